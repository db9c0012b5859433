/*
 * Client side of the mod. It keeps the last level, XP and aura snapshot the server sent and tells
 * the server when the aura key is pressed or released. It also draws the snapshot as three HUD
 * lines that a second key toggles. Each sync packet replaces the stored snapshot as a whole. The
 * tick listener compares the key with the last state it sent, so one packet goes out per press and
 * one per release, not one per tick.
 */
package net.welvitro.aura;

import java.util.Locale;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

public final class AuraModClient implements ClientModInitializer {
    /**
     * Starting snapshot until the first sync arrives: level 1 with zero XP and aura, so the HUD
     * can draw before any packet.
     */
    private static AuraNetworking.SyncPayload synced = new AuraNetworking.SyncPayload(1, 0.0F, 0.0F);
    private static boolean charging;
    private static boolean hudVisible = true;

    @Override
    public void onInitializeClient() {
        ModKeybinds.register();
        ClientPlayNetworking.registerGlobalReceiver(AuraNetworking.SyncPayload.TYPE, (payload, context) -> synced = payload);

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            if (ModKeybinds.AURA_KEY.isDown() != charging) {
                charging = !charging;
                ClientPlayNetworking.send(new AuraNetworking.ChargingPayload(charging));
            }
            // Drains every queued click, so two presses between ticks toggle twice and cancel out.
            while (ModKeybinds.HUD_KEY.consumeClick()) {
                hudVisible = !hudVisible;
            }
        });

        HudElementRegistry.addLast(Identifier.fromNamespaceAndPath("auramod", "hud"), (graphics, deltaTracker) -> {
            if (!hudVisible) {
                return;
            }

            int level = synced.level();
            // Locale.ROOT keeps the decimal point a dot whatever the system locale. The maxima are
            // computed on the client from the synced level through AuraServer, not sent in the
            // packet.
            String text = String.format(Locale.ROOT, "Level: %d\nXP: %.1f / %.1f\nAura: %.1f / %.1f", level, synced.xp(),
                    AuraServer.getXpRequired(level), synced.aura(), AuraServer.getMaxAura(level));
            int y = 10;
            // Each line is drawn 10 pixels below the previous one, starting at (10, 10), in opaque
            // white.
            for (String line : text.split("\n")) {
                graphics.text(Minecraft.getInstance().font, line, 10, y, 0xFFFFFFFF);
                y += 10;
            }
        });
    }
}
