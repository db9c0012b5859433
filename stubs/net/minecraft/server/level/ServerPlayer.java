// Stand-in: Minecraft's ServerPlayer.
package net.minecraft.server.level;
import java.util.UUID;
public class ServerPlayer {
    private final UUID uuid;
    public ServerPlayer(UUID uuid) { this.uuid = uuid; }
    public UUID getUUID() { return uuid; }
}
