/*
 * Keeps each player's level, XP and aura, keyed by UUID, as saved data attached to the overworld.
 * get fetches or creates the stored instance, and getPlayer returns a record, creating a default
 * one if needed. setPlayer and removePlayer change the map and mark it dirty so the game writes it
 * back. On disk the map is stored through CODEC as a list of uuid/data entries.
 */
package net.welvitro.aura;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.UUIDUtil;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.saveddata.SavedDataType;

public class AuraWorldData extends SavedData {
    private final Map<UUID, PlayerAuraData> players;

    private static final Codec<PlayerAuraData> PLAYER_CODEC =
            RecordCodecBuilder.create(instance -> instance.group(
                    Codec.INT.fieldOf("level").forGetter(PlayerAuraData::level),
                    Codec.FLOAT.fieldOf("xp").forGetter(PlayerAuraData::xp),
                    Codec.FLOAT.fieldOf("aura").forGetter(PlayerAuraData::aura)
            ).apply(instance, PlayerAuraData::new));

    private static final Codec<AuraEntry> ENTRY_CODEC =
            RecordCodecBuilder.create(instance -> instance.group(
                    UUIDUtil.CODEC.fieldOf("uuid").forGetter(AuraEntry::uuid),
                    PLAYER_CODEC.fieldOf("data").forGetter(AuraEntry::data)
            ).apply(instance, AuraEntry::new));

    /**
     * Decoding puts entries into a map, so if a UUID appears twice the later entry wins. Encoding
     * emits entries in HashMap iteration order.
     */
    private static final Codec<AuraWorldData> CODEC =
            ENTRY_CODEC.listOf().xmap(
                    entries -> {
                        Map<UUID, PlayerAuraData> map = new HashMap<>();

                        for (AuraEntry entry : entries) {
                            map.put(entry.uuid(), entry.data());
                        }

                        return new AuraWorldData(map);
                    },
                    data -> {
                        List<AuraEntry> entries = new ArrayList<>();

                        for (Map.Entry<UUID, PlayerAuraData> entry : data.players.entrySet()) {
                            entries.add(new AuraEntry(entry.getKey(), entry.getValue()));
                        }

                        return entries;
                    }
            );

    private static final SavedDataType<AuraWorldData> TYPE =
            new SavedDataType<>(
                    Identifier.fromNamespaceAndPath("auramod", "players"),
                    AuraWorldData::new,
                    CODEC,
                    null
            );

    public AuraWorldData() {
        this.players = new HashMap<>();
    }

    /**
     * Copies the given map so later changes to the caller's map do not reach this instance.
     */
    public AuraWorldData(Map<UUID, PlayerAuraData> players) {
        this.players = new HashMap<>(players);
    }

    public static AuraWorldData get(MinecraftServer server) {
        ServerLevel overworld = server.getLevel(ServerLevel.OVERWORLD);

        // Without an overworld, a fresh unattached instance is returned, so writes made through it
        // are not saved.
        if (overworld == null) {
            return new AuraWorldData();
        }

        return overworld.getDataStorage().computeIfAbsent(TYPE);
    }

    public PlayerAuraData getPlayer(UUID uuid) {
        // A missing player gets a level-1 record with zero XP and zero aura. It is put into the
        // map but not marked dirty, so it is written only once something else marks the data
        // dirty.
        return players.computeIfAbsent(uuid, unused -> new PlayerAuraData(1, 0.0F, 0.0F));
    }

    public void setPlayer(UUID uuid, PlayerAuraData data) {
        players.put(uuid, data);
        setDirty();
    }

    public void removePlayer(UUID uuid) {
        // Marks the data dirty only when an entry was actually removed.
        if (players.remove(uuid) != null) {
            setDirty();
        }
    }

    public record PlayerAuraData(int level, float xp, float aura) {
        /**
         * Every record is clamped on construction: level into 1..MAX_LEVEL, XP to at least 0, and
         * aura into 0..MAX_AURA. Out-of-range decoded or computed values are corrected rather than
         * rejected. Example: (0, -5, 600) becomes (1, 0, 500).
         */
        public PlayerAuraData {
            if (level < 1) {
                level = 1;
            }
            if (level > AuraServer.MAX_LEVEL) {
                level = AuraServer.MAX_LEVEL;
            }
            if (xp < 0.0F) {
                xp = 0.0F;
            }
            if (aura < 0.0F) {
                aura = 0.0F;
            }
            if (aura > AuraServer.MAX_AURA) {
                aura = AuraServer.MAX_AURA;
            }
        }
    }

    /**
     * Serialized form of one map entry, used only by ENTRY_CODEC and CODEC.
     */
    private record AuraEntry(UUID uuid, PlayerAuraData data) {
    }
}
