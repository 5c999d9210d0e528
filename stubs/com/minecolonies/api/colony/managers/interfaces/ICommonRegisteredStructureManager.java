// Stand-in for MineColonies' building manager.
package com.minecolonies.api.colony.managers.interfaces;
public interface ICommonRegisteredStructureManager{java.util.Map<net.minecraft.core.BlockPos,?> getBuildings();}
