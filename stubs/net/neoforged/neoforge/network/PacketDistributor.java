// Stand-in for NeoForge's PacketDistributor.
package net.neoforged.neoforge.network;
import net.minecraft.network.protocol.common.custom.*;import net.minecraft.server.level.*;
/**
 * Handles payloads in-process; NeoForge sends them over the network.
 */
public class PacketDistributor{public static void sendToPlayer(ServerPlayer player,CustomPacketPayload payload,CustomPacketPayload... payloads){
net.neoforged.neoforge.network.registration.PayloadRegistrar.TO_CLIENT.get(payload.type()).accept(new net.minecraft.network.RegistryFriendlyByteBuf(io.netty.buffer.Unpooled.buffer(),player.level().registryAccess()),payload);
for(var p:payloads)sendToPlayer(player,p);}}
