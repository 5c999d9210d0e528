// Stand-in for Simulated's RopeAttachment.
package dev.simulated_team.simulated.content.blocks.rope.strand;
public record RopeAttachment(RopeAttachmentPoint point,java.util.UUID subLevelID,net.minecraft.core.BlockPos blockAttachment){public enum RopeAttachmentPoint{START,END}}
