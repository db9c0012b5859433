// Stand-in: Fabric API's ServerPlayNetworking; sends to the client if it is that player.
package net.fabricmc.fabric.api.networking.v1;
import java.util.*;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
public class ServerPlayNetworking {
    private static final Map<Object, PlayPayloadHandler> RECEIVERS = new HashMap<>();
    public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) { RECEIVERS.put(type, handler); }
    /**
     * Drops payloads for any player but the client's own, where Fabric sends to each player's
     * connection.
     */
    public static void send(ServerPlayer player, CustomPacketPayload payload) { if (player == Minecraft.getInstance().player) ClientPlayNetworking.receive(payload); }
    public static void receive(ServerPlayer player, CustomPacketPayload payload) { RECEIVERS.get(payload.type()).receive(payload, new Context(player)); }
    public interface PlayPayloadHandler<T extends CustomPacketPayload> { void receive(T payload, Context context); }
    public record Context(ServerPlayer player) { }
}
