// Stand-in for MineColonies' Colony: id, name, buildings (hut -> type); write/loadColony.
package com.minecolonies.core.colony;
import com.minecolonies.api.colony.IColony;import com.minecolonies.api.colony.managers.interfaces.ICommonRegisteredStructureManager;import java.util.*;
import net.minecraft.core.*;import net.minecraft.nbt.CompoundTag;import net.minecraft.server.level.ServerLevel;import net.minecraft.world.level.Level;
public class Colony implements IColony{public final int id;public String name;public final Map<BlockPos,String> buildings=new HashMap<>();public ServerLevel world;public boolean dirty;
public Colony(int id,String n){this.id=id;name=n;}
public int getID(){return id;}public void onWorldLoad(ServerLevel w){world=w;}public void onWorldUnload(Level w){world=null;}public void markDirty(){dirty=true;}
public ICommonRegisteredStructureManager getServerBuildingManager(){return ()->buildings;}
public CompoundTag write(CompoundTag t,HolderLookup.Provider p){t.putInt("id",id);t.putString("name",name);CompoundTag b=new CompoundTag();buildings.forEach((k,v)->b.putString(""+k.asLong(),v));t.put("b",b);return t;}
public static Colony loadColony(CompoundTag t,ServerLevel w,HolderLookup.Provider p){Colony c=new Colony(t.getInt("id"),t.getString("name"));CompoundTag b=t.getCompound("b");
for(String k:b.getAllKeys())c.buildings.put(BlockPos.of(Long.parseLong(k)),b.getString(k));return c;}}
