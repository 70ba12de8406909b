// Stand-in for Minecraft's MutableComponent (stubs/, see README): a translatable text.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public class MutableComponent implements Component {

    private final String key;

    MutableComponent(String key) {
        this.key = key;
    }

    @Override
    public String getString() {
        return Language.TEXT.getOrDefault(key, key);
    }
}
