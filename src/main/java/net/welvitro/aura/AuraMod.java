/*
 * Server entry point: registers both packet types and the charging receiver, runs AuraServer.tick
 * at the end of every server tick, and calls AuraServer.removePlayer for each player who
 * disconnects.
 */
package net.welvitro.aura;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;

public final class AuraMod implements ModInitializer {
    @Override
    public void onInitialize() {
        AuraNetworking.register();
        ServerTickEvents.END_SERVER_TICK.register(AuraServer::tick);
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> AuraServer.removePlayer(handler.player));
    }
}
