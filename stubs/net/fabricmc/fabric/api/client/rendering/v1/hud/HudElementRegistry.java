// Stand-in: Fabric API's HudElementRegistry, HudElement folded in.
package net.fabricmc.fabric.api.client.rendering.v1.hud;
import java.util.*;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.resources.Identifier;
public class HudElementRegistry {
    public static final List<HudElement> ELEMENTS = new ArrayList<>();
    /**
     * Ignores the id, which Fabric's registry keeps.
     */
    public static void addLast(Identifier id, HudElement element) { ELEMENTS.add(element); }
    public interface HudElement { void extractRenderState(GuiGraphicsExtractor graphics, Object deltaTracker); }
}
