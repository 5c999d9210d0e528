// Stand-in for Simulated's ServerRopeStrand.
package dev.simulated_team.simulated.content.blocks.rope.strand.server;
public record ServerRopeStrand(java.util.UUID getUUID,java.util.List<dev.simulated_team.simulated.content.blocks.rope.strand.RopeAttachment> getAttachments){}
