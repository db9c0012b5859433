// Stand-in host: starts the mod; a player holds G args[1] ticks, lets go args[2].
package host;
import java.io.IOException;
import java.nio.file.Path;
import java.util.UUID;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.welvitro.aura.*;
public class Launcher {
    public static void play(MinecraftServer server, int ticks) {
        for (int tick = 0; tick < ticks; tick++) {
            Minecraft.getInstance().tick();
            server.tickServer();
        }
    }
    public static void main(String[] args) throws IOException {
        new AuraMod().onInitialize();
        new AuraModClient().onInitializeClient();
        MinecraftServer server = new MinecraftServer(Path.of(args[0]));
        server.join(Minecraft.getInstance().player = new ServerPlayer(new UUID(0, 1)));
        for (int phase = 1; phase <= 2; phase++) {
            ModKeybinds.AURA_KEY.setDown(phase == 1);
            play(server, Integer.parseInt(args[phase]));
            System.out.print((phase == 1 ? "Held G " : "Let go ") + args[phase] + " ticks:\n" + Minecraft.getInstance().drawHud());
        }
        server.stopServer();
    }
}
