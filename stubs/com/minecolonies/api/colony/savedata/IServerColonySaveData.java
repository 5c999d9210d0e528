// Stand-in for MineColonies' colony save data: a level's colonies.
package com.minecolonies.api.colony.savedata;
import com.minecolonies.api.colony.IColony;import java.util.*;import net.minecraft.server.level.ServerLevel;
public interface IServerColonySaveData{Map<ServerLevel,IServerColonySaveData> ALL=new WeakHashMap<>();
static IServerColonySaveData getSaveData(ServerLevel l){List<IColony> c=new ArrayList<>();return ALL.computeIfAbsent(l,k->new IServerColonySaveData(){
public List<IColony> getColonies(){return c;}public void deleteColony(int id){c.removeIf(x->x.getID()==id);}public void addColony(IColony x){c.add(x);}});}
List<IColony> getColonies();void deleteColony(int id);void addColony(IColony c);}
