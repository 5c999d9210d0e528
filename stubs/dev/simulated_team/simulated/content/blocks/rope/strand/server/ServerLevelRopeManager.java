// Stand-in for Simulated's ServerLevelRopeManager: a level's strands by id.
package dev.simulated_team.simulated.content.blocks.rope.strand.server;
import java.util.*;import net.minecraft.world.level.Level;
public class ServerLevelRopeManager{static Map<Level,ServerLevelRopeManager> M=new WeakHashMap<>();public final Map<UUID,ServerRopeStrand> strands=new HashMap<>();
public static ServerLevelRopeManager getOrCreate(Level l){return M.computeIfAbsent(l,k->new ServerLevelRopeManager());}
public Collection<ServerRopeStrand> getAllStrands(){return strands.values();}public void removeStrand(UUID id){strands.remove(id);}}
