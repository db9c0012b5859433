// Stand-in: Minecraft's ServerLevel with its data storage: <world>/data/<namespace>/<path>.json.
package net.minecraft.server.level;
import com.google.gson.JsonParser;
import java.io.*;
import java.nio.file.*;
import java.util.*;
import net.minecraft.world.level.saveddata.*;
public class ServerLevel {
    public static final Object OVERWORLD = new Object();
    private final Map<SavedDataType, SavedData> data = new HashMap<>();
    private final Path folder;
    public ServerLevel(Path worldFolder) { folder = worldFolder.resolve("data"); }
    public ServerLevel getDataStorage() { return this; }
    public <T extends SavedData> T computeIfAbsent(SavedDataType<T> type) {
        return (T) data.computeIfAbsent(type, key -> {
            try {
                // A read or decode failure throws here, where Minecraft logs the error instead.
                return Files.exists(file(type)) ? type.codec().decoder().apply(JsonParser.parseString(Files.readString(file(type)))) : type.constructor().get();
            } catch (IOException e) { throw new UncheckedIOException(e); }
        });
    }
    public void save() throws IOException {
        for (SavedDataType type : data.keySet()) {
            // The dirty flag is never cleared after writing, unlike Minecraft.
            if (!data.get(type).isDirty()) continue;
            Files.createDirectories(file(type).getParent());
            Files.writeString(file(type), type.codec().encoder().apply(data.get(type)).toString());
        }
    }
    private Path file(SavedDataType type) { return folder.resolve(type.id().namespace() + "/" + type.id().path() + ".json"); }
}
