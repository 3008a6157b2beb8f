// Stands in for the school's server (part of the local replacement in stubs/server): one page of a list.
package com.almevel.server;

import com.google.gson.JsonArray;

/**
 * The page a request asks for: number from pageNum/page/pageNo/pageIndex/current (1 first, 1 when
 * none), size from pageSize/rows/size/limit (10 when none).
 */
public final class Paging {

    public final JsonArray items;
    public final int total;
    public final int pageNum;
    public final int pageSize;
    public final int pages;

    private Paging(JsonArray items, int total, int pageNum, int pageSize) {
        this.items = items;
        this.total = total;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.pages = (total + pageSize - 1) / pageSize;
    }

    public static Paging of(Call call, JsonArray all) throws ApiError {
        int pageNum = first(call, 1, "pageNum", "page", "pageNo", "pageIndex", "current");
        int pageSize = first(call, 10, "pageSize", "rows", "size", "limit");
        return of(all, pageNum, pageSize);
    }

    /** Page pageNum (from 1) of pageSize items; past the end it is empty. */
    public static Paging of(JsonArray all, int pageNum, int pageSize) throws ApiError {
        if (pageNum < 1 || pageSize < 1) {
            throw new ApiError(ApiError.BAD_PARAM, "分页参数错误: " + pageNum + "/" + pageSize);
        }
        JsonArray page = new JsonArray();
        long from = (long) (pageNum - 1) * pageSize;
        for (long i = from; i < all.size() && i < from + pageSize; i++) {
            page.add(all.get((int) i));
        }
        return new Paging(page, all.size(), pageNum, pageSize);
    }

    private static int first(Call call, int def, String... names) throws ApiError {
        for (String name : names) {
            if (call.param(name, null) != null) {
                return call.intParam(name, def);
            }
        }
        return def;
    }
}
