// Stand-in for MineColonies' colony save data.
package com.minecolonies.api.colony.savedata;
import com.minecolonies.api.colony.*;import java.util.*;import net.minecraft.server.level.*;
public interface IServerColonySaveData{Map<ServerLevel,IServerColonySaveData> ALL=new WeakHashMap<>();static IServerColonySaveData getSaveData(ServerLevel l){return ALL.computeIfAbsent(l,k->{List<IColony> c=new ArrayList<>();return()->c;});}
List<IColony> getColonies();default void deleteColony(int id){getColonies().removeIf(c->c.getID()==id);}default void addColony(IColony c){getColonies().add(c);}}
