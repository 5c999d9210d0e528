// Stand-in for Minecraft's ClientboundBlockEntityDataPacket.
package net.minecraft.network.protocol.game;
/**
 * Keeps the block entity itself, not a tag.
 */
public record ClientboundBlockEntityDataPacket(net.minecraft.world.level.block.entity.BlockEntity be)implements net.minecraft.network.protocol.Packet<ClientGamePacketListener>{public net.minecraft.core.BlockPos getPos(){return be.getBlockPos();}}
