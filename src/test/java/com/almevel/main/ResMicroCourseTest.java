/*
 * Drives the micro-course flow under Robolectric, with a fresh AppServer for each test.
 * materialChosen logs teacher01 into the library, picks the first lesson, opens the picture
 * chooser, switches to the radio2 tab, picks the same lesson there and ticks its single picture.
 * Both tests start from that state. The first test goes through the maker, preview, setting and
 * music list screens, saves, and reads the stored course back from the server's store. The second
 * flips to the radio1 tab and back, then checks that the choice survived. Each step reaches the
 * next screen through next(), which builds the activity the previous one started.
 */
package com.almevel.main;

import static com.almevel.main.AppServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.almevel.res.R;
import com.almevel.res.home.NewResActivity;
import com.almevel.res.wk.WK_MainActivity;
import com.almevel.res.wk.imageselect.WK_ImageSelectActivity1;
import com.almevel.res.wk.musiclist.WK_MusicListActivity;
import com.almevel.res.wk.preview.WK_PreviewActivity;
import com.almevel.res.wk.setting.WK_SettingActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** A micro-course made from the teacher's own picture, with background music, and saved. */
@RunWith(RobolectricTestRunner.class)
public class ResMicroCourseTest {

    /**
     * Created before each test and stopped after it, so no server state carries from one test to
     * the next.
     */
    private AppServer app;

    @Before
    public void setUp() throws Exception {
        app = new AppServer();
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Takes the intent the given activity started last, checks it targets the expected class, and
     * runs that class through its lifecycle with that intent. getNextStartedActivity removes the
     * intent it returns, so each start can be followed only once. If nothing was started, the
     * intent is null and the call throws before the assertion.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(type, started).setup().get();
    }

    /** The picture chooser opened from the library, with the teacher's one picture of the first lesson chosen. */
    private static WK_ImageSelectActivity1 materialChosen() throws Exception {
        NewResActivity library = ResLibraryTest.openLibrary("teacher01");
        ResLibraryTest.pickChapter(library, "b1", "b1-u1-l1", "1 大青树下的小学");
        tap(library.findViewById(R.id.res_wkj_btn));
        WK_ImageSelectActivity1 select = next(library, WK_ImageSelectActivity1.class);

        tap(select.findViewById(R.id.radio2));
        // Idling the main looper lets the tab change finish before the chooser's own chapter
        // picker is used.
        shadowOf(Looper.getMainLooper()).idle();
        ResLibraryTest.pickChapter(select, "b1", "b1-u1-l1", "1 大青树下的小学");
        GridView materials = select.findViewById(R.id.gridview_imageselect2);
        // A count of one on the adapter only means the data has arrived. The second wait makes
        // sure the grid has laid out a child view, because getChildAt(0) is null until it has.
        AppServer.waitUntil("the teacher's pictures", () -> materials.getAdapter() != null && materials.getAdapter().getCount() == 1);
        AppServer.waitUntil("the picture shown", () -> materials.getChildCount() == 1);
        tap(materials.getChildAt(0).findViewById(R.id.choosed));
        return select;
    }

    @Test
    public void aTeacherMakesAMicroCourseOfHerPictureAndSavesIt() throws Exception {
        WK_ImageSelectActivity1 select = materialChosen();
        tap(select.findViewById(R.id.submit_btn));
        WK_MainActivity maker = next(select, WK_MainActivity.class);
        // The title carries (1/1), matching the single picture chosen.
        assertEquals("微课(1/1)", ((TextView) maker.findViewById(R.id.title)).getText().toString());

        tap(maker.findViewById(R.id.right_tv));
        // peekNextStartedActivity leaves the intent in place, so next() can still consume it once
        // the wait succeeds.
        AppServer.waitUntil("the pages drawn", () -> shadowOf(maker).peekNextStartedActivity() != null);
        WK_PreviewActivity preview = next(maker, WK_PreviewActivity.class);
        tap(preview.findViewById(R.id.right_tv));
        WK_SettingActivity setting = next(preview, WK_SettingActivity.class);

        tap(setting.findViewById(R.id.music_text));
        // The for-result request is only peeked, not consumed, because its intent is needed later
        // to hand the music list's result back to the setting screen.
        Intent musicIntent = shadowOf(setting).peekNextStartedActivityForResult().intent;
        // Each media source gets a duration of 1000 ms and no preparation delay, so any player the
        // music list prepares has media info to use.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        WK_MusicListActivity music = next(setting, WK_MusicListActivity.class);
        ListView tracks = music.findViewById(R.id.mListView);
        AppServer.waitUntil("the music", () -> tracks.getAdapter() != null && tracks.getAdapter().getCount() == 3);
        // Clicks the last of the three tracks, at position 2 with id 2. A null view is enough for
        // performItemClick.
        tracks.performItemClick(null, 2, 2);
        tap(music.findViewById(R.id.right_tv));
        // The music list's result code and intent are handed to the setting screen by hand, as its
        // onActivityResult, using the intent of the original request.
        shadowOf(setting).receiveResult(musicIntent, shadowOf(music).getResultCode(), shadowOf(music).getResultIntent());
        assertEquals("雨声", ((TextView) setting.findViewById(R.id.music_text)).getText().toString());

        tap(setting.findViewById(R.id.right_tv));
        // The save reaches the server asynchronously, so the test waits until exactly one C001
        // record is stored.
        AppServer.waitUntil("the course saved", () -> courses(app).size() == 1);
        JsonObject course = courses(app).get(0).getAsJsonObject();
        assertEquals("b1-u1-l1", course.get("dirId").getAsString());
        assertTrue(course.get("name").getAsString().startsWith("微课件"));
    }

    /**
     * Checks that switching to the radio1 tab and back to radio2 leaves the picture chosen, so the
     * maker still opens with (1/1).
     */
    @Test
    public void aMaterialChosenStaysChosenAfterALookAtTheAlbum() throws Exception {
        WK_ImageSelectActivity1 select = materialChosen();
        tap(select.findViewById(R.id.radio1));
        shadowOf(Looper.getMainLooper()).idle();
        tap(select.findViewById(R.id.radio2));
        shadowOf(Looper.getMainLooper()).idle();

        tap(select.findViewById(R.id.submit_btn));
        WK_MainActivity maker = next(select, WK_MainActivity.class);
        assertEquals("微课(1/1)", ((TextView) maker.findViewById(R.id.title)).getText().toString());
    }

    /** The micro-courses the server keeps. */
    private static java.util.List<JsonElement> courses(AppServer app) {
        java.util.List<JsonElement> found = new java.util.ArrayList<>();
        for (JsonElement r : app.server.store().list("res", "resources")) {
            if ("C001".equals(r.getAsJsonObject().get("category").getAsString())) {
                found.add(r);
            }
        }
        return found;
    }
}
