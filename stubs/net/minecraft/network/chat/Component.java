// Stand-in for Minecraft's Component (stubs/, see README): a piece of chat or GUI text.
package net.minecraft.network.chat;

public interface Component extends FormattedText {

    /** translatable: text looked up by key in the language. */
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key);
    }
}
