/*
 * Checks the duration, date and time text helpers of DateFormats and the list and map readers of
 * JsonUtil2, including what each returns for bad input.
 */
package com.almevel.comm.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DateFormatsTest {

    @Test
    public void durationsAndDates() {
        // Negative durations clamp to zero.
        assertEquals("00:00", DateFormats.formatDuration(-5));
        // 65,999 ms truncates to 65 s, which is 1 min 5 s.
        assertEquals("01:05", DateFormats.formatDuration(65_999));
        // 3,601,000 ms is 1 h 0 min 1 s, and the hours are not zero-padded.
        assertEquals("1:00:01", DateFormats.formatMillis(3_601_000));
        assertEquals("1990-01-02", DateFormats.compactToDashed("19900102"));
        // Only the eight-digit form is rewritten; other text comes back unchanged.
        assertEquals("1990-1-2x", DateFormats.compactToDashed("1990-1-2x"));
        assertEquals("1990-01-02", DateFormats.formatDashedDate("1990-1-2"));
        // Empty or unparseable text yields 0 rather than an exception.
        assertEquals(0, DateFormats.parseTime("", "yyyy-MM-dd HH:mm"));
        assertEquals(0, DateFormats.toMillis("soon", "yyyy-MM-dd HH:mm"));
        assertEquals("2024-03-05 08:09", DateFormats.formatTime("2024-03-05 08:09:10"));
        assertEquals("昨天", DateFormats.formatTime("昨天"));
    }

    @Test
    public void jsonListsAndMaps() {
        List<Item> fromObject = JsonUtil2.parseList("{\"classes\":[{\"name\":\"a\"},{\"name\":\"b\"}]}", Item.class, "classes");
        assertEquals(2, fromObject.size());
        assertEquals("b", fromObject.get(1).name);
        // A bare array is read as the list itself, and the key is ignored.
        assertEquals(1, JsonUtil2.parseList("[{\"name\":\"c\"}]", Item.class, "classes").size());
        assertEquals(0, JsonUtil2.parseList("{\"other\":[]}", Item.class, "classes").size());
        Map<String, String> map = JsonUtil2.toStringMap("{\"ok\":true,\"n\":3,\"o\":{\"k\":1},\"z\":null}");
        assertEquals("true", map.get("ok"));
        assertEquals("3", map.get("n"));
        // Nested objects come back as their JSON text, and a JSON null maps to null.
        assertEquals("{\"k\":1}", map.get("o"));
        assertEquals(null, map.get("z"));
        // Text that is not JSON yields an empty map.
        assertEquals(0, JsonUtil2.toStringMap("not json").size());
    }

    static class Item {
        String name;
    }
}
