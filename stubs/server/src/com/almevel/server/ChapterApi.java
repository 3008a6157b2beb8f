// Stands in for the school's server (part of the local replacement in stubs/server): the textbooks' chapter trees.
package com.almevel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Chapter trees are data/chapters.json "chapterTrees", one a textbook (bookId) with its nested nodes
 * (nodeId, nodeName, level, sort, pid, subTreeList).
 * <ul>
 * <li>external/chapterTree.api (bookId): the book's top-level nodes, each with its sub-tree; an unknown book
 * has an empty tree.</li>
 * </ul>
 */
public class ChapterApi implements Api {

    static final String AREA = "chapters";

    @Override
    public void register(SchoolServer server) {
        Store store = server.store();
        server.handle("external/chapterTree.api", call -> tree(store, call.required("bookId")));
    }

    private static JsonArray tree(Store store, String bookId) {
        for (JsonElement element : store.list(AREA, "chapterTrees")) {
            JsonObject book = element.getAsJsonObject();
            if (bookId.equals(book.get("bookId").getAsString())) {
                return book.getAsJsonArray("nodes").deepCopy();
            }
        }
        return new JsonArray();
    }
}
