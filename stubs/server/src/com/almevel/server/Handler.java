// Stands in for the school's server (part of the local replacement in stubs/server): one endpoint.
package com.almevel.server;

/** Returns the payload of a 2000 answer (anything Gson writes, or a JsonElement), or throws ApiError. */
public interface Handler {
    Object handle(Call call) throws ApiError;
}
