// Stand-in: Fabric API's ClientPlayNetworking; sends to the server as the client's player.
package net.fabricmc.fabric.api.client.networking.v1;
import java.util.*;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
public class ClientPlayNetworking {
    private static final Map<Object, PlayPayloadHandler> RECEIVERS = new HashMap<>();
    public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) { RECEIVERS.put(type, handler); }
    /**
     * Calls the server handler directly in the same call, where Fabric sends a packet over the
     * connection.
     */
    public static void send(CustomPacketPayload payload) { ServerPlayNetworking.receive(Minecraft.getInstance().player, payload); }
    public static void receive(CustomPacketPayload payload) { RECEIVERS.get(payload.type()).receive(payload, Minecraft.getInstance()); }
    public interface PlayPayloadHandler<T extends CustomPacketPayload> { void receive(T payload, Minecraft client); }
}
