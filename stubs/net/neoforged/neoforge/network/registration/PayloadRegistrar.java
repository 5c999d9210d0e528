// Stand-in for NeoForge's PayloadRegistrar.
package net.neoforged.neoforge.network.registration;
import java.util.*;import java.util.function.*;import net.minecraft.network.*;import net.minecraft.network.codec.*;import net.minecraft.network.protocol.common.custom.*;import net.neoforged.neoforge.network.handling.*;
public class PayloadRegistrar{public static final Map<Object,BiConsumer<RegistryFriendlyByteBuf,Object>> TO_CLIENT=new HashMap<>();
@SuppressWarnings("unchecked") public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type,StreamCodec<? super RegistryFriendlyByteBuf,T> codec,IPayloadHandler<T> handler){
// Encodes, decodes and handles within one call; NeoForge handles on receipt.
TO_CLIENT.put(type,(buf,p)->{codec.encode(buf,(T)p);handler.handle(codec.decode(buf),()->net.minecraft.client.Minecraft.getInstance().player);});return this;}}
