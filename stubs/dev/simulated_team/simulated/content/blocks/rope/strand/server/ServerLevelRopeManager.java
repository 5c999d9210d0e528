// Stand-in for Simulated's ServerLevelRopeManager.
package dev.simulated_team.simulated.content.blocks.rope.strand.server;
import java.util.*;
public class ServerLevelRopeManager{static Map<Object,ServerLevelRopeManager> M=new WeakHashMap<>();public final Map<UUID,ServerRopeStrand> strands=new HashMap<>();
public static ServerLevelRopeManager getOrCreate(net.minecraft.world.level.Level l){return M.computeIfAbsent(l,k->new ServerLevelRopeManager());}
public Collection<ServerRopeStrand> getAllStrands(){return strands.values();}public void removeStrand(UUID id){strands.remove(id);}}
