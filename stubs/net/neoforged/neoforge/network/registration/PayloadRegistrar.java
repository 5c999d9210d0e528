// Stand-in for NeoForge's PayloadRegistrar: keeps each play-to-client payload's codec and handler for PacketDistributor.
package net.neoforged.neoforge.network.registration;
import java.util.*;import net.minecraft.network.RegistryFriendlyByteBuf;import net.minecraft.network.codec.StreamCodec;import net.minecraft.network.protocol.common.custom.CustomPacketPayload;import net.neoforged.neoforge.network.handling.IPayloadHandler;
public class PayloadRegistrar{public static final Map<net.minecraft.resources.ResourceLocation,Object[]> TO_CLIENT=new HashMap<>();/* id -> codec, handler */public PayloadRegistrar(String version){}
public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type,StreamCodec<? super RegistryFriendlyByteBuf,T> codec,IPayloadHandler<T> handler){TO_CLIENT.put(type.id(),new Object[]{codec,handler});return this;}}
