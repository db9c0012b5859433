/*
 * JUnit tests that drive both initializers through the host's tick loop and then check a player's
 * stored level, XP and aura to within 0.01. The static block registers the listeners once per
 * class. Before each test a new server is created over a world folder named after a random player,
 * and that player joins it. Each tick runs the client tick first, then the server tick.
 */
package net.welvitro.aura;

import static host.Launcher.play;
import static net.welvitro.aura.AuraServer.*;
import static org.junit.Assert.assertEquals;

import java.nio.file.*;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import org.junit.*;

public class AuraModTest {
    /**
     * A random UUID gives each test its own world folder, so no save from an earlier run is found.
     */
    private final ServerPlayer player = new ServerPlayer(UUID.randomUUID());
    private final Path world = Path.of("target/worlds", player.getUUID().toString());
    private MinecraftServer server;

    static {
        // Runs once per class, because the listeners sit in static lists and registering again
        // would add second copies that fire twice per tick.
        new AuraMod().onInitialize();
        new AuraModClient().onInitializeClient();
    }

    @Before
    public void start() {
        server = new MinecraftServer(world);
        server.join(player);
    }

    private void check(int level, double xp, double aura) {
        AuraWorldData.PlayerAuraData data = getData(server, player);
        assertEquals(level, data.level());
        assertEquals(xp, data.xp(), 0.01);
        assertEquals(aura, data.aura(), 0.01);
    }

    @Test
    public void chargingRaisesAuraAndLevelsUpToTheTop() {
        setCharging(player, true);
        play(server, 1625);
        check(2, 0.25, 100.35);
        // Sets the player one level below the top and adds XP. Two ticks later the level is held
        // at 500 with XP at 0.
        setLevel(server, player, 499);
        addXp(server, player, 3393);
        play(server, 2);
        check(500, 0, 101.05);
    }

    @Test
    public void auraDecaysAfterLeavingWhileCharging() {
        setCharging(player, true);
        play(server, 10);
        // Leaving runs the disconnect listener AuraMod registered. The ticks after rejoining are
        // checked with charging never set again.
        server.leave(player);
        server.join(player);
        play(server, 10);
        check(1, 2.5, 1.7);
    }

    @Test
    public void progressIsSavedAndLoadedClamped() throws Exception {
        Path saved = world.resolve("data/auramod/players.json");
        String entry = "[{\"uuid\":\"" + player.getUUID() + "\",\"data\":{\"level\":";
        setLevel(server, player, 3);
        // stopServer disconnects the player and writes the dirty data, so the file holds exactly
        // this JSON, with fields in codec order.
        server.stopServer();
        assertEquals(entry + "3,\"xp\":0.0,\"aura\":0.0}}]", Files.readString(saved));
        // Writes out-of-range values. The checks below expect level 0 to load as 1 and aura 900 as
        // 500, while XP 1000 is kept.
        Files.writeString(saved, entry + "0,\"xp\":1000,\"aura\":900}}]");
        // A new server on the same folder starts with empty data storage, so the values are
        // decoded from the edited file.
        start();
        check(1, 1000, 500);
        setCharging(player, true);
        // One charging tick spends the loaded 1000 XP on two level-ups, leaving 182.25.
        play(server, 1);
        check(3, 182.25, 100);
    }

    @Test
    public void offeredCallsKeepTheirBounds() {
        addAura(server, player, 150);
        addAura(server, player, -130);
        // The -500 XP afterwards does not undo the levels gained, so the result is level 3 with 0
        // XP.
        addXp(server, player, 1000);
        addXp(server, player, -500);
        check(3, 0, 0);
        setLevel(server, player, 600);
        setAura(server, player, 600);
        check(500, 0, 500);
        // Level -1 becomes 1, and the stored aura of 500 drops to 100 with it.
        setLevel(server, player, -1);
        check(1, 0, 100);
        // With the entry gone, getData reads back level 1 with no XP or aura.
        AuraWorldData.get(server).removePlayer(player.getUUID());
        check(1, 0, 0);
    }

    @Test
    public void clientChargesWithGAndTogglesTheHudWithH() {
        // Sync packets reach the HUD only for Minecraft.getInstance().player, and client packets
        // are sent as that player, so it must be this player.
        Minecraft.getInstance().player = player;
        ModKeybinds.AURA_KEY.setDown(true);
        play(server, 1700);
        ModKeybinds.AURA_KEY.setDown(false);
        play(server, 600);
        String hud = "Level: 2\nXP: 19.2 / 412.0\nAura: 0.0 / 100.8\n";
        // Expected HUD: shown, then empty after one toggle, then shown again. Each press and
        // release queues one click, which the next client tick consumes.
        for (String shown : new String[] {hud, "", hud}) {
            assertEquals(shown, Minecraft.getInstance().drawHud());
            ModKeybinds.HUD_KEY.setDown(true);
            ModKeybinds.HUD_KEY.setDown(false);
            play(server, 1);
        }
    }
}
