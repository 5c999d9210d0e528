// Stand-in for NeoForge's PacketDistributor: a payload to the integrated client is encoded, decoded and handled at once.
package net.neoforged.neoforge.network;
import java.util.stream.Stream;import net.minecraft.network.RegistryFriendlyByteBuf;import net.minecraft.network.codec.StreamCodec;import net.minecraft.network.protocol.common.custom.CustomPacketPayload;import net.minecraft.server.level.ServerPlayer;import net.neoforged.neoforge.network.handling.IPayloadHandler;
public final class PacketDistributor{@SuppressWarnings({"unchecked","rawtypes"}) public static void sendToPlayer(ServerPlayer player,CustomPacketPayload payload,CustomPacketPayload... payloads){
if(net.minecraft.client.Minecraft.getInstance()!=null)/* a client is connected */for(CustomPacketPayload p:Stream.concat(Stream.of(payload),Stream.of(payloads)).toList()){
Object[] r=net.neoforged.neoforge.network.registration.PayloadRegistrar.TO_CLIENT.get(p.type().id());var buf=new RegistryFriendlyByteBuf(io.netty.buffer.Unpooled.buffer(),player.level().registryAccess());
((StreamCodec)r[0]).encode(buf,p);((IPayloadHandler)r[1]).handle((CustomPacketPayload)((StreamCodec)r[0]).decode(buf),()->player);}}}
