// Stand-in for MineColonies' IColony.
package com.minecolonies.api.colony;
import com.minecolonies.api.colony.managers.interfaces.ICommonRegisteredStructureManager;import net.minecraft.server.level.ServerLevel;import net.minecraft.world.level.Level;
public interface IColony{int getID();void onWorldLoad(ServerLevel w);void onWorldUnload(Level w);void markDirty();ICommonRegisteredStructureManager getServerBuildingManager();}
