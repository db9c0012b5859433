// Stand-in: Minecraft's server, its player list folded in.
package net.minecraft.server;
import java.io.IOException;
import java.nio.file.Path;
import java.util.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.level.*;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
/**
 * Unlike Minecraft, getPlayerList returns this server itself, and tickServer only fires
 * END_SERVER_TICK listeners instead of also ticking levels and players.
 */
public class MinecraftServer {
    private final List<ServerPlayer> players = new ArrayList<>();
    private final ServerLevel overworld;
    public MinecraftServer(Path worldFolder) { overworld = new ServerLevel(worldFolder); }
    public MinecraftServer getPlayerList() { return this; }
    public List<ServerPlayer> getPlayers() { return players; }
    public void join(ServerPlayer player) { players.add(player); }
    public void leave(ServerPlayer player) {
        players.remove(player);
        ServerPlayConnectionEvents.DISCONNECT.forEach(listener -> listener.accept(new ServerGamePacketListenerImpl(player), this));
    }
    public ServerLevel getLevel(Object dimension) { return dimension == ServerLevel.OVERWORLD ? overworld : null; }
    public void tickServer() { ServerTickEvents.END_SERVER_TICK.forEach(listener -> listener.accept(this)); }
    public void stopServer() throws IOException {
        List.copyOf(players).forEach(this::leave);
        overworld.save();
    }
}
