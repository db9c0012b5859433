// Stand-in: Fabric API's ServerPlayConnectionEvents.
package net.fabricmc.fabric.api.networking.v1;
import java.util.function.BiConsumer;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
public class ServerPlayConnectionEvents {
    /**
     * Listeners are BiConsumers here, not Fabric's Disconnect interface.
     */
    public static final Event<BiConsumer<ServerGamePacketListenerImpl, MinecraftServer>> DISCONNECT = new Event<>();
}
