// Stand-in for MineColonies' Colony.
package com.minecolonies.core.colony;
import java.util.*;import net.minecraft.core.*;import net.minecraft.nbt.*;
public class Colony implements com.minecolonies.api.colony.IColony{final int id;public String name;public final Map<BlockPos,String> buildings=new HashMap<>();public Colony(int id,String n){this.id=id;name=n;}
public int getID(){return id;}public com.minecolonies.api.colony.managers.interfaces.ICommonRegisteredStructureManager getServerBuildingManager(){return()->buildings;}
/**
 * write and loadColony keep only the id, the name and the building names, while MineColonies'
 * Colony saves far more.
 */
public CompoundTag write(CompoundTag t,HolderLookup.Provider p){t.putInt("id",id);t.putString("name",name);var b=new CompoundTag();buildings.forEach((k,v)->b.putString(""+k.asLong(),v));t.put("b",b);return t;}
public static Colony loadColony(CompoundTag t,net.minecraft.server.level.ServerLevel w,HolderLookup.Provider p){var c=new Colony(t.getInt("id"),t.getString("name"));CompoundTag b=t.getCompound("b");
for(var k:b.getAllKeys())c.buildings.put(BlockPos.of(Long.parseLong(k)),b.getString(k));return c;}}
