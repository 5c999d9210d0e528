// Stand-in for MineColonies' building manager: buildings by hut position.
package com.minecolonies.api.colony.managers.interfaces;
public interface ICommonRegisteredStructureManager{java.util.Map<net.minecraft.core.BlockPos,?> getBuildings();}
