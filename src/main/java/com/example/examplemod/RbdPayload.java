/*
 * Carries a single action code from the server to one player. The code travels as a VarInt. On the
 * client, the registered handler passes the payload to ClientPayloads.handle, whose switch ignores
 * codes other than these four.
 */
package com.example.examplemod;

import com.example.examplemod.client.ClientPayloads;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.*;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

/** Server to client: which step of the Return by Death the client runs. */
public record RbdPayload(int action) implements CustomPacketPayload {
    /**
     * The codes are told apart in ClientPayloads' switch, so each must stay distinct.
     */
    public static final int LOOP_START = 0;
    public static final int FLASHBACK = 1;
    public static final int TEST_FLASHBACK = 2;
    public static final int FALL_CUTSCENE = 3;

    public static final Type<RbdPayload> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath(ReturnByDeath.MODID, "rbd"));
    public static final StreamCodec<ByteBuf, RbdPayload> STREAM_CODEC =
            StreamCodec.composite(ByteBufCodecs.VAR_INT, RbdPayload::action, RbdPayload::new);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

    static void register(RegisterPayloadHandlersEvent event) {
        // The registrar's version string is "1", and the payload is registered for the client
        // direction only.
        event.registrar("1").playToClient(TYPE, STREAM_CODEC, (payload, context) -> ClientPayloads.handle(payload));
    }

    static void send(ServerPlayer player, int action) {
        PacketDistributor.sendToPlayer(player, new RbdPayload(action));
    }
}
