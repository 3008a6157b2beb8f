// Stands in for the school's server (part of the local replacement in stubs/server): the school's app list.
package com.almevel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Seed: data/apps.json. An app's mobileType says how it opens (1 installed app, 2 web page); its
 * platforms list the device types it is offered on.
 */
public class AppsApi implements Api {

    @Override
    public void register(SchoolServer server) {
        Store store = server.store();
        server.handle("api/platform/findAppList4MobileType", call -> apps(store, call.required("mobileType")));
    }

    /** The apps offered on the asking device type. */
    private static JsonArray apps(Store store, String deviceType) {
        JsonArray found = new JsonArray();
        for (JsonElement e : store.list("apps", "apps")) {
            JsonObject app = e.getAsJsonObject();
            for (JsonElement platform : app.getAsJsonArray("platforms")) {
                if (deviceType.equals(platform.getAsString())) {
                    found.add(app);
                    break;
                }
            }
        }
        return found;
    }
}
