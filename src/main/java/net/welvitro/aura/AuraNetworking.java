/*
 * Declares the mod's two custom packets and their wire formats: a server-to-client snapshot of
 * level, XP and aura, and a client-to-server flag saying whether the player is charging. register
 * sets up both types and the server-side receiver, so it has to run before any packet is sent.
 * sendSync builds a snapshot from a player's stored data and sends it to that player only.
 */
package net.welvitro.aura;

import io.netty.buffer.ByteBuf;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

public final class AuraNetworking {
    private AuraNetworking() {
    }

    public static void register() {
        PayloadTypeRegistry.clientboundPlay().register(SyncPayload.TYPE, SyncPayload.CODEC);
        PayloadTypeRegistry.serverboundPlay().register(ChargingPayload.TYPE, ChargingPayload.CODEC);
        // The handler is given the sending player, so a client can only set its own charging flag.
        ServerPlayNetworking.registerGlobalReceiver(ChargingPayload.TYPE,
                (payload, context) -> AuraServer.setCharging(context.player(), payload.charging()));
    }

    public static void sendSync(ServerPlayer player, AuraWorldData.PlayerAuraData data) {
        ServerPlayNetworking.send(player, new SyncPayload(data.level(), data.xp(), data.aura()));
    }

    public record SyncPayload(int level, float xp, float aura) implements CustomPacketPayload {
        public static final Type<SyncPayload> TYPE = new Type<>(Identifier.fromNamespaceAndPath("auramod", "sync"));
        /**
         * Fields are written in this order: level as a variable-length int, then XP and aura as
         * floats. The decoder reads them back in the same order into the canonical constructor, so
         * changing the order on one side alone breaks decoding.
         */
        public static final StreamCodec<ByteBuf, SyncPayload> CODEC = StreamCodec.composite(
                ByteBufCodecs.VAR_INT, SyncPayload::level,
                ByteBufCodecs.FLOAT, SyncPayload::xp,
                ByteBufCodecs.FLOAT, SyncPayload::aura,
                SyncPayload::new
        );

        @Override
        public Type<SyncPayload> type() {
            return TYPE;
        }
    }

    public record ChargingPayload(boolean charging) implements CustomPacketPayload {
        public static final Type<ChargingPayload> TYPE = new Type<>(Identifier.fromNamespaceAndPath("auramod", "charging"));
        public static final StreamCodec<ByteBuf, ChargingPayload> CODEC =
                StreamCodec.composite(ByteBufCodecs.BOOL, ChargingPayload::charging, ChargingPayload::new);

        @Override
        public Type<ChargingPayload> type() {
            return TYPE;
        }
    }
}
