// Stand-in for Forge's SimpleChannel (stubs/, see README): messages by id, encoded, decoded on the other side and handled.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {

    private final ResourceLocation name;
    private final Map<Class<?>, MessageBuilder<?>> byType = new HashMap<>();
    private final Map<Integer, MessageBuilder<?>> byId = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
        return new MessageBuilder<>(this, type, id, direction);
    }

    /** From the client to the integrated server, as the client's player. */
    public void sendToServer(Object message) {
        Minecraft mc = Minecraft.m_91087_();
        deliver(message, NetworkDirection.PLAY_TO_SERVER, mc.server.m_6846_().m_11259_(mc.f_91074_.m_20148_()));
    }

    /** From the server to the one client. */
    public void send(PacketDistributor.PacketTarget target, Object message) {
        // The target is ignored and the message is handled at once with no sending player, where
        // Forge sends it over the network to the target's clients.
        deliver(message, NetworkDirection.PLAY_TO_CLIENT, null);
    }

    @SuppressWarnings("unchecked")
    private void deliver(Object message, NetworkDirection direction, ServerPlayer sender) {
        MessageBuilder<Object> out = (MessageBuilder<Object>) byType.get(message.getClass());
        if (out == null || out.direction != direction) {
            throw new IllegalStateException(message.getClass().getName() + " is not registered on " + name + " for " + direction);
        }
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.m_130130_(out.id);
        out.encoder.accept(message, buf);

        MessageBuilder<Object> in = (MessageBuilder<Object>) byId.get(buf.m_130242_());
        NetworkEvent.Context context = new NetworkEvent.Context(sender);
        // The decoded message reaches its handler inside the send call itself, whereas Forge runs
        // the handler later on the receiving side.
        in.consumer.accept(in.decoder.apply(buf), () -> context);
    }

    public static class MessageBuilder<M> {

        private final SimpleChannel channel;
        private final Class<M> type;
        private final int id;
        private final NetworkDirection direction;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        MessageBuilder(SimpleChannel channel, Class<M> type, int id, NetworkDirection direction) {
            this.channel = channel;
            this.type = type;
            this.id = id;
            this.direction = direction;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        /** Handled on the game's main thread; here everything runs on it. */
        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
            this.consumer = consumer;
            return this;
        }

        public void add() {
            channel.byType.put(type, this);
            channel.byId.put(id, this);
        }
    }
}
