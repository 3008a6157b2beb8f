/*
 * Checks one resource from the official list of the first lesson, as teacher01. The test finds the
 * row by its name, clicks it, and builds the preview from the intent the library started. It then
 * favourites the resource and checks the server's favourites table. Next it downloads the file,
 * accepting the metered-network dialog, and checks the saved file's header. tearDown stops the
 * server and cancels the device's download record for sys01.
 */
package com.almevel.main;

import static com.almevel.main.AppServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.almevel.base.bean.DataBean;
import com.almevel.base.downfile.DownLoadUtil;
import com.almevel.base.util.FileUtil;
import com.almevel.res.R;
import com.almevel.res.home.NewResActivity;
import com.almevel.res.respreview.ResPreviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** A resource opened from the library: shown, favourited, downloaded from the server. */
@RunWith(RobolectricTestRunner.class)
public class ResPreviewTest {

    private AppServer app;

    @Before
    public void setUp() throws Exception {
        app = new AppServer();
    }

    @After
    public void tearDown() {
        app.stop();
        // the device's download records outlive a test: this one's go
        DownLoadUtil.cancelDown(RuntimeEnvironment.getApplication(), DownLoadUtil.findSQLFileInfo("sys01"));
    }

    /**
     * Reads the current text of the TextView with the given id in the preview.
     */
    private static String text(ResPreviewActivity preview, int id) {
        return ((TextView) preview.findViewById(id)).getText().toString();
    }

    @Test
    public void anOfficialPictureIsShownFavouritedAndDownloaded() throws Exception {
        NewResActivity library = ResLibraryTest.openLibrary("teacher01");
        ResLibraryTest.pickChapter(library, "b1", "b1-u1-l1", "1 大青树下的小学");
        ResLibraryTest.choose(library.findViewById(R.id.res_locaiton_tv), "官网资源");
        // The list is only read once all 12 official rows are loaded.
        AppServer.waitUntil("the official list", () -> ResLibraryTest.rows(library, R.id.res_official_lv) == 12);
        ListView list = library.findViewById(R.id.res_official_lv);
        int picture = 0;
        // The picture's row is found by name rather than by a fixed position. If no row has that
        // name, the loop runs past the end of the list.
        while (!"大青树下的小学 插图".equals(((DataBean) list.getAdapter().getItem(picture)).getName())) {
            picture++;
        }
        list.performItemClick(null, picture, picture);
        ResPreviewActivity preview = Robolectric.buildActivity(ResPreviewActivity.class,
                shadowOf(library).getNextStartedActivity()).setup().get();
        assertEquals("大青树下的小学 插图", text(preview, R.id.title));
        assertEquals("1/1", text(preview, R.id.page));

        // the button shows 收藏 before the picture's details have come; a tap before them is undone when they come
        AppServer.waitUntil("the picture's details", () -> preview.getViewModel().getLiveDataPostContentData().getValue() != null);
        tap(preview.findViewById(R.id.flowTv));
        AppServer.waitUntil("the favourite", () -> "取消收藏".equals(text(preview, R.id.flowTv)));
        // The favourite must exist on the server, stored under resId sys01, and not only in the
        // button's label.
        assertTrue(app.server.store().find("res", "favorites", "resId", "sys01") != null);

        File file = new File(FileUtil.getDownLoadPath(), "green.png");
        // Removes any copy left by an earlier run, so the bytes read below come from this
        // download.
        file.delete();
        tap(preview.findViewById(R.id.downloadTv));
        // on a metered network (as here) the app asks first
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The button switches to 查看 once the download has finished.
        AppServer.waitUntil("the download", () -> "查看".equals(text(preview, R.id.downloadTv)));
        byte[] png = Files.readAllBytes(file.toPath());
        // Bytes 1 to 3 of a PNG file's signature spell PNG in ASCII.
        assertEquals("PNG", new String(png, 1, 3, StandardCharsets.US_ASCII));
    }
}
