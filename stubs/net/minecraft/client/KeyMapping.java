// Stand-in: Minecraft's KeyMapping.
package net.minecraft.client;
import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.resources.Identifier;
public class KeyMapping {
    private boolean down;
    private int clicks;
    /**
     * Ignores all arguments, unlike Minecraft, which keeps the name and key.
     */
    public KeyMapping(String name, InputConstants.Type type, int key, Category category) { }
    public boolean isDown() { return down; }
    public void setDown(boolean down) { if (down && !this.down) clicks++; this.down = down; }
    public boolean consumeClick() { return clicks > 0 && clicks-- > 0; }
    public record Category(Identifier id) {
        public static Category register(Identifier id) { return new Category(id); }
    }
}
