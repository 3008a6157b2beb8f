/*
 * Pins the number formatting, blank checks and URL and HTML helpers of StringUtils and Utils with
 * literal inputs and expected strings.
 */
package com.almevel.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StringUtilsTest {

    @Test
    public void numbersDropTrailingZeros() {
        assertEquals("3", StringUtils.formatFloat(3.0f));
        // Trailing zeros go, but a real fraction stays: 2.50 gives "2.5".
        assertEquals("2.5", StringUtils.formatFloat(2.50f));
        assertEquals("10", Utils.getScoreString(10f));
        assertEquals("33.33", Utils.getFormatFloat2(33.333f));
        // Values under ten get a leading zero.
        assertEquals("05", StringUtils.formatIntTime(5));
    }

    @Test
    public void blankAndFileTypeRules() {
        // The text "null" with spaces around it counts as blank, as does an empty collection.
        assertTrue(StringUtils.isNullOrBlanK(" null "));
        assertTrue(StringUtils.isNullOrBlanK(new ArrayList<String>()));
        List<String> one = new ArrayList<>();
        one.add("a");
        assertFalse(StringUtils.isNullOrBlanK(one));
        // The extension check ignores case and the query string.
        assertTrue(StringUtils.isPDF("http://h/a/File.PDF?x=1"));
        assertFalse(StringUtils.isOpen("http://h/a.pdf/video.mp4"));
        assertFalse(StringUtils.canLoadWeb("taobao://item"));
        // Both quote styles and an upper-case tag are matched, returned in document order.
        assertEquals("[http://h/a.png, b.jpg]",
                Utils.getImg("<p><img src=\"http://h/a.png\"/> x <IMG alt='' src='b.jpg'></p>").toString());
    }
}
