// Stand-in for Simulated's ServerRopeStrand.
package dev.simulated_team.simulated.content.blocks.rope.strand.server;
import dev.simulated_team.simulated.content.blocks.rope.strand.RopeAttachment;import java.util.*;
public class ServerRopeStrand{final UUID id;final List<RopeAttachment> a;public ServerRopeStrand(UUID id,List<RopeAttachment> a){this.id=id;this.a=a;}
public UUID getUUID(){return id;}public List<RopeAttachment> getAttachments(){return a;}}
