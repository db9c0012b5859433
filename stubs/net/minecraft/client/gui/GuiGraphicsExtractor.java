// Stand-in: Minecraft's GuiGraphicsExtractor; keeps the text drawn.
package net.minecraft.client.gui;
public class GuiGraphicsExtractor {
    public final StringBuilder drawn = new StringBuilder();
    public void text(Object font, String text, int x, int y, int color) { drawn.append(text).append('\n'); }
}
