// Stand-in: Minecraft's client.
package net.minecraft.client;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.server.level.ServerPlayer;
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Object font = new Object();
    /**
     * Holds a ServerPlayer, where Minecraft's client holds a LocalPlayer.
     */
    public ServerPlayer player;
    public static Minecraft getInstance() { return INSTANCE; }
    public void tick() { ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.accept(this)); }
    public String drawHud() {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        HudElementRegistry.ELEMENTS.forEach(element -> element.extractRenderState(graphics, null));
        return graphics.drawn.toString();
    }
}
