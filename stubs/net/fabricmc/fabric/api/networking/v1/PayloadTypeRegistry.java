// Stand-in: Fabric API's PayloadTypeRegistry (see StreamCodec).
package net.fabricmc.fabric.api.networking.v1;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
public class PayloadTypeRegistry {
    public static PayloadTypeRegistry serverboundPlay() { return new PayloadTypeRegistry(); }
    public static PayloadTypeRegistry clientboundPlay() { return new PayloadTypeRegistry(); }
    /**
     * Records nothing, unlike Fabric, which registers the codec.
     */
    public <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<?, T> codec) { }
}
