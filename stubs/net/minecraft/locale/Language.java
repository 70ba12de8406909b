// Stand-in for Minecraft's Language (stubs/, see README): the loaded en_us translations.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Language {

    public static final Map<String, String> TEXT = new HashMap<>();

    /** Host: adds a lang file's keys. */
    public static void load(InputStream in) {
        JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
            .entrySet().forEach(e -> TEXT.put(e.getKey(), e.getValue().getAsString()));
    }
}
