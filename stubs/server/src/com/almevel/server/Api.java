// Stands in for the school's server (part of the local replacement in stubs/server): the endpoints of one area.
package com.almevel.server;

/** An area's endpoints; Apis lists every area the server starts with. */
public interface Api {
    void register(SchoolServer server);
}
