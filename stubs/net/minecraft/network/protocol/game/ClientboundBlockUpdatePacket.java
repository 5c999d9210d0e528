// Stand-in for Minecraft's ClientboundBlockUpdatePacket.
package net.minecraft.network.protocol.game;
public record ClientboundBlockUpdatePacket(net.minecraft.core.BlockPos getPos,net.minecraft.world.level.block.state.BlockState getBlockState)implements net.minecraft.network.protocol.Packet<ClientGamePacketListener>{}
