// Stands in for the school's server (part of the local replacement in stubs/server): the school's app list.
package com.almevel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * Seed: data/apps.json. An app's mobileType says how it opens (1 installed app, 2 web page); its
 * platforms list the device types it is offered on; its url is its page or package below this
 * server ("apps/&lt;file&gt;", one of the seed's "files": type and text), answered with the
 * server's address in front.
 */
public class AppsApi implements Api {

    @Override
    public void register(SchoolServer server) {
        Store store = server.store();
        server.handle("api/platform/findAppList4MobileType", call -> apps(server, store, call.required("mobileType")));
        server.handle("apps/*", call -> file(store, call.path().substring("apps/".length())));
    }

    /** The apps offered on the asking device type. */
    private static JsonArray apps(SchoolServer server, Store store, String deviceType) {
        JsonArray found = new JsonArray();
        for (JsonElement e : store.list("apps", "apps")) {
            JsonObject app = e.getAsJsonObject();
            for (JsonElement platform : app.getAsJsonArray("platforms")) {
                if (deviceType.equals(platform.getAsString())) {
                    JsonObject bean = app.deepCopy();
                    bean.addProperty("url", server.baseUrl() + app.get("url").getAsString());
                    found.add(bean);
                    break;
                }
            }
        }
        return found;
    }

    private static Call.Part file(Store store, String name) throws ApiError {
        JsonElement file = store.area("apps").getAsJsonObject("files").get(name);
        if (file == null) {
            throw new ApiError(ApiError.NOT_FOUND, "不存在: " + name);
        }
        JsonObject f = file.getAsJsonObject();
        return new Call.Part("file", name, f.get("type").getAsString(), f.get("text").getAsString().getBytes(StandardCharsets.UTF_8));
    }
}
