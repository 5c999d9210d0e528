// Stand-in for MineColonies' CitizenColonyHandler.
package com.minecolonies.core.entity.citizen.citizenhandlers;
public class CitizenColonyHandler{public com.minecolonies.api.colony.IColony colony;public boolean registered;}
