// Stand-in for Minecraft 1.20.1 in this project (Minecraft is not served here): the server's advancements, read from
// data/<namespace>/advancements/<path>.json on the classpath.
package net.minecraft.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, Advancement> advancements = new HashMap<>();

    /** getAdvancement: null when there is no such advancement */
    public Advancement m_136041_(ResourceLocation id) {
        // Reads the file on first request, not at data-pack reload as in Minecraft; a missing file
        // gives null, which computeIfAbsent does not store.
        return advancements.computeIfAbsent(id, ServerAdvancementManager::read);
    }

    private static Advancement read(ResourceLocation id) {
        String path = "data/" + id.getNamespace() + "/advancements/" + id.getPath() + ".json";
        InputStream in = ServerAdvancementManager.class.getClassLoader().getResourceAsStream(path);
        if (in == null) return null;
        try (Reader reader = new InputStreamReader(in)) {
            JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
            JsonElement title = json.getAsJsonObject("display").get("title");
            return new Advancement(id, new ArrayList<>(json.getAsJsonObject("criteria").keySet()),
                    title.isJsonObject() ? title.getAsJsonObject().get("text").getAsString() : title.getAsString());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
