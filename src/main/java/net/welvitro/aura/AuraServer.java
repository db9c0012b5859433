/*
 * Runs the server-side aura logic. Each tick, every online player either charges or decays,
 * depending on whether their UUID is in the charging set. Every second tick, each player's stored
 * values go to AuraNetworking.sendSync. All state lives in AuraWorldData as immutable
 * PlayerAuraData records, so each change reads the current record and stores a new one.
 */
package net.welvitro.aura;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class AuraServer {
    public static final int MAX_LEVEL = 500;
    public static final float MAX_AURA = 500.0F;

    private static final float CHARGE_SPEED = 0.35F;
    private static final float DECAY_SPEED = 0.18F;

    /**
     * UUIDs of players holding charge, filled and emptied by setCharging and removePlayer. It is
     * kept only in memory and is not part of the saved data.
     */
    private static final Set<UUID> CHARGING_PLAYERS = new HashSet<>();
    private static int syncTimer = 0;

    private AuraServer() {
    }

    public static void tick(MinecraftServer server) {
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            if (CHARGING_PLAYERS.contains(player.getUUID())) {
                charge(server, player);
            } else {
                decay(server, player);
            }
        }

        // Sync aura data to clients every second tick
        syncTimer++;
        if (syncTimer >= 2) {
            syncTimer = 0;

            for (ServerPlayer player : server.getPlayerList().getPlayers()) {
                AuraNetworking.sendSync(player, getData(server, player));
            }
        }
    }

    public static void setCharging(ServerPlayer player, boolean charging) {
        UUID uuid = player.getUUID();

        if (charging) {
            CHARGING_PLAYERS.add(uuid);
        } else {
            CHARGING_PLAYERS.remove(uuid);
        }
    }

    public static void removePlayer(ServerPlayer player) {
        CHARGING_PLAYERS.remove(player.getUUID());
    }

    public static AuraWorldData.PlayerAuraData getData(MinecraftServer server, ServerPlayer player) {
        return AuraWorldData.get(server).getPlayer(player.getUUID());
    }

    public static void charge(MinecraftServer server, ServerPlayer player) {
        AuraWorldData data = AuraWorldData.get(server);
        AuraWorldData.PlayerAuraData current = data.getPlayer(player.getUUID());

        // The cap uses the level from before any level-up below, so a level gained this tick
        // raises the cap only from the next tick.
        float aura = Math.min(current.aura() + CHARGE_SPEED, getMaxAura(current.level()));
        int level = current.level();
        float xp = current.xp();

        if (level < MAX_LEVEL) {
            xp += getXpPerTick(level);

            // This is a loop so one tick can cross several levels. At level 1 a tick adds 0.25 XP
            // against 406 needed, so reaching level 2 takes about 1624 charging ticks.
            while (xp >= getXpRequired(level) && level < MAX_LEVEL) {
                xp -= getXpRequired(level);
                level++;
            }

            // Leftover XP is dropped at the top level, so max-level players stay at 0 XP.
            if (level >= MAX_LEVEL) {
                level = MAX_LEVEL;
                xp = 0.0F;
            }
        }

        data.setPlayer(player.getUUID(), new AuraWorldData.PlayerAuraData(level, xp, aura));
    }

    public static void decay(MinecraftServer server, ServerPlayer player) {
        AuraWorldData data = AuraWorldData.get(server);
        AuraWorldData.PlayerAuraData current = data.getPlayer(player.getUUID());

        // At 0.18 per tick, a full level-1 bar of 100 empties in about 556 ticks.
        float aura = Math.max(0.0F, current.aura() - DECAY_SPEED);

        data.setPlayer(
                player.getUUID(),
                new AuraWorldData.PlayerAuraData(current.level(), current.xp(), aura)
        );
    }

    /**
     * Linear from 100 at level 1 to 500 at the top. Level 250 gives 100 + (249/499) * 400, about
     * 299.6.
     */
    public static float getMaxAura(int level) {
        if (level >= MAX_LEVEL) {
            return MAX_AURA;
        }

        float progress = (level - 1.0F) / (MAX_LEVEL - 1.0F);
        return 100.0F + progress * 400.0F;
    }

    /**
     * Level 1 needs 406 and level 10 needs 460. At the top it is zero, so the loops that use it
     * are stopped by their level check.
     */
    public static float getXpRequired(int level) {
        if (level >= MAX_LEVEL) {
            return 0.0F;
        }

        return 400.0F + (level * 6.0F);
    }

    /**
     * Linear from 0.25 at level 1 toward 1.5 near the top. charge calls it only below MAX_LEVEL.
     */
    private static float getXpPerTick(int level) {
        float progress = (level - 1.0F) / (MAX_LEVEL - 1.0F);
        return 0.25F + progress * 1.25F;
    }

    public static void addAura(MinecraftServer server, ServerPlayer player, float amount) {
        AuraWorldData data = AuraWorldData.get(server);
        AuraWorldData.PlayerAuraData current = data.getPlayer(player.getUUID());

        // A negative amount drains aura, and the result stays between 0 and the current level's
        // cap.
        float aura = Math.max(0.0F, Math.min(current.aura() + amount, getMaxAura(current.level())));

        data.setPlayer(player.getUUID(), new AuraWorldData.PlayerAuraData(current.level(), current.xp(), aura));
    }

    public static void setAura(MinecraftServer server, ServerPlayer player, float amount) {
        AuraWorldData data = AuraWorldData.get(server);
        AuraWorldData.PlayerAuraData current = data.getPlayer(player.getUUID());

        float aura = Math.max(0.0F, Math.min(amount, getMaxAura(current.level())));

        data.setPlayer(player.getUUID(), new AuraWorldData.PlayerAuraData(current.level(), current.xp(), aura));
    }

    public static void addXp(MinecraftServer server, ServerPlayer player, float amount) {
        AuraWorldData data = AuraWorldData.get(server);
        AuraWorldData.PlayerAuraData current = data.getPlayer(player.getUUID());

        int level = current.level();
        float xp = current.xp() + amount;

        // Example: level 1 with 0 XP, adding 1000, spends 406 to reach level 2, then 412 to reach
        // level 3. That leaves 182, below the 418 needed next. Aura is left unchanged.
        while (level < MAX_LEVEL && xp >= getXpRequired(level)) {
            xp -= getXpRequired(level);
            level++;
        }

        if (level >= MAX_LEVEL) {
            level = MAX_LEVEL;
            xp = 0.0F;
        }

        data.setPlayer(player.getUUID(), new AuraWorldData.PlayerAuraData(level, xp, current.aura()));
    }

    public static void setLevel(MinecraftServer server, ServerPlayer player, int newLevel) {
        // Input is clamped, so 0 becomes level 1. XP is discarded, and aura is trimmed if the new
        // cap is lower.
        int level = Math.max(1, Math.min(MAX_LEVEL, newLevel));

        AuraWorldData data = AuraWorldData.get(server);
        AuraWorldData.PlayerAuraData current = data.getPlayer(player.getUUID());

        float aura = Math.min(current.aura(), getMaxAura(level));

        data.setPlayer(player.getUUID(), new AuraWorldData.PlayerAuraData(level, 0.0F, aura));
    }

    /**
     * Overwrites the record with the same starting state that getPlayer gives unknown players.
     */
    public static void reset(MinecraftServer server, ServerPlayer player) {
        AuraWorldData.get(server).setPlayer(
                player.getUUID(),
                new AuraWorldData.PlayerAuraData(1, 0.0F, 0.0F)
        );
    }
}
