// Stand-in for Forge's NetworkEvent (stubs/, see README): the context a message is handled in.
package net.minecraftforge.network;

import net.minecraft.server.level.ServerPlayer;

public class NetworkEvent {

    public static class Context {

        private final ServerPlayer sender;

        public Context(ServerPlayer sender) {
            this.sender = sender;
        }

        /** The player who sent it to the server; null on the client. */
        public ServerPlayer getSender() {
            return sender;
        }

        /** Nothing here reports unhandled messages. */
        public void setPacketHandled(boolean handled) {
        }
    }
}
