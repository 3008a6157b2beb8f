// Stands in for the school's server (part of the local replacement in stubs/server): the state, in memory.
package com.almevel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Each area's state is the JSON object of data/&lt;area&gt;.json, read when first asked for and then
 * changed in memory only; a new server starts from the files again.
 */
public class Store {

    private final Path dataDir;
    private final Map<String, JsonObject> areas = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(100000);
    private final Map<String, Call.Part> files = new HashMap<>();

    public Store(Path dataDir) {
        this.dataDir = dataDir;
    }

    /** The whole state of an area. */
    public synchronized JsonObject area(String name) {
        JsonObject area = areas.get(name);
        if (area == null) {
            Path file = dataDir.resolve(name + ".json");
            try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                area = JsonParser.parseReader(reader).getAsJsonObject();
            } catch (IOException e) {
                throw new IllegalStateException("cannot read seed data " + file, e);
            }
            areas.put(name, area);
        }
        return area;
    }

    /** The array under key in an area; an empty one is added when there is none. */
    public synchronized JsonArray list(String areaName, String key) {
        JsonObject area = area(areaName);
        JsonElement list = area.get(key);
        if (list == null || !list.isJsonArray()) {
            list = new JsonArray();
            area.add(key, list);
        }
        return list.getAsJsonArray();
    }

    /** The first object of the list whose field, as text, equals value; null when none does. */
    public synchronized JsonObject find(String areaName, String key, String field, String value) {
        for (JsonElement element : list(areaName, key)) {
            if (element.isJsonObject()) {
                JsonElement v = element.getAsJsonObject().get(field);
                if (v != null && v.isJsonPrimitive() && v.getAsString().equals(value)) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** Like find, or ApiError NOT_FOUND with what was looked for. */
    public JsonObject require(String areaName, String key, String field, String value) throws ApiError {
        JsonObject found = find(areaName, key, field, value);
        if (found == null) {
            throw new ApiError(ApiError.NOT_FOUND, "不存在: " + field + "=" + value);
        }
        return found;
    }

    /** Keeps an uploaded file; answers its path below the server ("files/<id>/<name>"). */
    public synchronized String putFile(Call.Part file) {
        String path = "files/" + nextId() + "/" + file.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(path, file);
        return path;
    }

    /** A kept file by its path; null when there is none. */
    public synchronized Call.Part file(String path) {
        return files.get(path);
    }

    /** A new id, unique on this server. */
    public String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }
}
