// Stand-in for MineColonies' IColony.
package com.minecolonies.api.colony;
public interface IColony{int getID();default void onWorldLoad(net.minecraft.server.level.ServerLevel w){}default void onWorldUnload(net.minecraft.world.level.Level w){}default void markDirty(){}
com.minecolonies.api.colony.managers.interfaces.ICommonRegisteredStructureManager getServerBuildingManager();}
