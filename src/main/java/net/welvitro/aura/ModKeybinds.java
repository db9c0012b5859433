/*
 * Registers two client key mappings in a shared "auramod:general" category when the class is
 * initialized: G defaults to the aura key and H to the HUD key.
 */
package net.welvitro.aura;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;
import org.lwjgl.glfw.GLFW;

public final class ModKeybinds {
    private static final String MOD_ID = "auramod";

    private static final KeyMapping.Category AURA_CATEGORY =
            KeyMapping.Category.register(
                    Identifier.fromNamespaceAndPath(MOD_ID, "general")
            );

    public static final KeyMapping AURA_KEY = KeyMappingHelper.registerKeyMapping(
            new KeyMapping(
                    "key.auramod.aura",
                    InputConstants.Type.KEYSYM,
                    GLFW.GLFW_KEY_G,
                    AURA_CATEGORY
            )
    );

    public static final KeyMapping HUD_KEY = KeyMappingHelper.registerKeyMapping(
            new KeyMapping(
                    "key.auramod.hud",
                    InputConstants.Type.KEYSYM,
                    GLFW.GLFW_KEY_H,
                    AURA_CATEGORY
            )
    );

    private ModKeybinds() {
    }

    /**
     * Has no body. Calling it triggers class initialization, which runs the static registrations
     * above.
     */
    public static void register() {
    }
}
