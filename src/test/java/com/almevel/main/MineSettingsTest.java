/*
 * Covers the mine tab's teaching settings and downloads, the version update and the classroom
 * client download, each against a fresh AppServer. The teaching test edits teacher 1001's taught
 * subjects through the screens and checks the home.teaching records in the store, then logs in
 * again to see the home follow. The download test runs DownLoadUtil directly and then works the
 * list in MyDownLoadingActivity. The last two build the settings and download activities straight
 * from an intent after a login, then check the files under FileUtil's download path and the
 * installer intent.
 */
package com.almevel.main;

import static com.almevel.main.AppServer.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.almevel.activity.ClassDoanloadActivity;
import com.almevel.activity.ConfigMainActivity;
import com.almevel.base.bean.DataBean;
import com.almevel.base.bean.FileInfo;
import com.almevel.base.db.DBAppBeenManager;
import com.almevel.base.downfile.DownLoadService;
import com.almevel.base.downfile.DownLoadUtil;
import com.almevel.base.util.FileUtil;
import com.almevel.base.util.SaveDate;
import com.almevel.mine.download.MyDownLoadingActivity;
import com.almevel.mine.setting.teaching.TeachingSettingActivity;
import com.almevel.mine.setting.teaching.addsubject.AddSubjectActivity;
import com.almevel.mine.setting.teaching.addsubject.ListPickerDialog;
import com.almevel.server.Call;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** The mine tab's teaching settings and downloads; the settings' version update and the classroom client's download. */
@RunWith(RobolectricTestRunner.class)
public class MineSettingsTest {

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
     * Waits for both the mine tab and SaveDate's study period, because the settings read the
     * stored term.
     */
    private static MainActivity mineTab() throws Exception {
        MainActivity main = AppServer.loginToMain("teacher01");
        ((ViewPager) main.findViewById(R.id.cv_content_view)).setCurrentItem(2);
        AppServer.waitUntil("the mine tab", () -> main.findViewById(com.almevel.mine.R.id.user_name) != null);
        // The settings show the term the main screen stores once the school years have arrived.
        AppServer.waitUntil("the current term", () -> !SaveDate.getInstance().getStudyPeriod().isEmpty());
        return main;
    }

    /** The teacher's taught subject, by subject id; null when it is not taught. */
    private JsonObject taught(String subjectId) {
        for (JsonElement e : app.server.store().list("home", "teaching")) {
            JsonObject teaching = e.getAsJsonObject();
            if ("1001".equals(teaching.get("teacherId").getAsString()) && subjectId.equals(teaching.get("subjectId").getAsString())) {
                return teaching;
            }
        }
        return null;
    }

    private static void pick(int position) throws Exception {
        // Waits for a ListPickerDialog that is showing, since an earlier picker can still be the
        // latest dialog.
        AppServer.waitUntil("the picker", () -> ShadowDialog.getLatestDialog() instanceof ListPickerDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ListView list = ((ListPickerDialog) ShadowDialog.getLatestDialog()).getListView();
        // Clicking with position and id equal selects the item at that position.
        list.performItemClick(null, position, position);
    }

    @Test
    public void teachingSettingsChangeWhatTheTeacherHomeShows() throws Exception {
        MainActivity main = mineTab();
        tap(main.findViewById(com.almevel.mine.R.id.teaching_setting));
        TeachingSettingActivity settings = AppServer.next(main);
        // The subjects' page is added once the school years have arrived.
        AppServer.waitUntil("the taught subjects", () -> {
            ListView list = settings.findViewById(com.almevel.mine.R.id.tea_set_subject_lv);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() == 2;
        });
        ListView subjects = settings.findViewById(com.almevel.mine.R.id.tea_set_subject_lv);

        // Row 1 is sub2; making it the main subject sets its isMajor to "1" and clears sub1's to
        // "0".
        tap(subjects.getChildAt(1).findViewById(com.almevel.mine.R.id.set_subject_tv));
        AppServer.waitUntil("the main subject", () -> "设置主授科目成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", taught("sub2").get("isMajor").getAsString());
        assertEquals("0", taught("sub1").get("isMajor").getAsString());

        // Row 0 is sub1, whose record the removal deletes from the store.
        tap(subjects.getChildAt(0).findViewById(com.almevel.mine.R.id.delete_tv));
        AppServer.waitUntil("the removal", () -> "删除授课科目成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(taught("sub1"));

        tap(settings.findViewById(com.almevel.mine.R.id.add_subject_bt));
        AddSubjectActivity add = AppServer.next(settings);
        AppServer.waitUntil("the grade", () -> "三年级".equals(((TextView) add.findViewById(com.almevel.mine.R.id.add_phase_tv)).getText().toString()));
        // Confirming stays disabled until subject, book version and book have all been picked.
        assertFalse(add.findViewById(com.almevel.mine.R.id.add_yes_bt).isEnabled());
        tap(add.findViewById(com.almevel.mine.R.id.add_subject_ll));
        // Item 2 of the subject picker is sub3, the subject the test looks up after saving.
        pick(2);
        tap(add.findViewById(com.almevel.mine.R.id.add_book_version_ll));
        pick(0);
        tap(add.findViewById(com.almevel.mine.R.id.add_book_ll));
        pick(0);
        tap(add.findViewById(com.almevel.mine.R.id.add_yes_bt));
        AppServer.waitUntil("the saving", add::isFinishing);
        JsonObject english = taught("sub3");
        assertEquals("b3", english.get("bookId").getAsString());
        // The added subject is assigned both of the teacher's classes, c1 and c2.
        assertEquals("[\"c1\",\"c2\"]", english.get("classIds").toString());
        // Chinese taught last school year is not this term's subject.
        JsonObject past = english.deepCopy();
        // The copy keeps sub3's book and classes; only its subject and study year change.
        past.addProperty("subjectId", "sub1");
        past.addProperty("studyYear", "2025-2026");
        app.server.store().list("home", "teaching").add(past);

        MainActivity home = AppServer.loginToMain("teacher01");
        RecyclerView homeSubjects = home.findViewById(R.id.main_home_subject_recylerview);
        // Two subjects remain for this term, sub2 and sub3; the removed sub1 and the past-year
        // copy are not shown.
        AppServer.waitUntil("the teacher home", () -> homeSubjects.getAdapter() != null && homeSubjects.getAdapter().getItemCount() == 2);
    }

    @Test
    public void downloadedFileIsListedOpenedAndDeleted() throws Exception {
        // putFile keeps the bytes on the server and returns a path that, joined to the base URL,
        // becomes the resource's file location.
        String path = app.server.store().putFile(new Call.Part("file", "lesson.doc", "application/msword",
                "第一课".getBytes(StandardCharsets.UTF_8)));
        DataBean resource = new DataBean();
        resource.setUid("r1");
        resource.setName("第一课课件");
        resource.setFileType("T001");
        resource.setFileLocation(app.server.baseUrl() + path);
        FileInfo info = DownLoadUtil.setNewFileInfo(RuntimeEnvironment.getApplication(), resource, "语文", "sub1");
        DownLoadUtil.startDown(RuntimeEnvironment.getApplication(), info);
        // Polls the stored download record until its code reports the download finished.
        AppServer.waitUntil("the download", () -> DBAppBeenManager.getInstance().queryFileInfo("r1").getFinishedCode() == DownLoadService.CODE_FINISHED);
        // The file lands under DownLoadService.DOWNLOAD_URL, named after the uploaded part.
        File file = new File(DownLoadService.DOWNLOAD_URL + "lesson.doc");
        assertTrue(file.exists());

        MainActivity main = mineTab();
        tap(main.findViewById(com.almevel.mine.R.id.student_down_load));
        MyDownLoadingActivity downloads = AppServer.next(main);
        ListView list = downloads.findViewById(com.almevel.mine.R.id.download_list_view);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        // No app under Robolectric can open the .doc, so opening it shows this toast instead of
        // starting a viewer.
        assertEquals("没有找到第三方插件", ShadowToast.getTextOfLatestToast());

        // The right bar button turns on selection, after which select-all and delete act on every
        // row.
        tap(downloads.findViewById(com.almevel.mine.R.id.right_tv));
        tap(downloads.findViewById(com.almevel.mine.R.id.down_load_select_all_tv));
        tap(downloads.findViewById(com.almevel.mine.R.id.down_load_delete_tv));
        assertEquals(0, list.getAdapter().getCount());
        // Deleting from the list also removes the file and its database record.
        assertFalse(file.exists());
        assertNull(DBAppBeenManager.getInstance().queryFileInfo("r1"));
    }

    @Test
    public void versionCheckDownloadsTheNewVersionAndOpensTheInstaller() throws Exception {
        // FileUtil keeps the storage folder of the first test in this process; the FileProvider shares from the current one
        ShadowEnvironment.setExternalStorageDirectory(new File(FileUtil.DOWNLOAD_URL).getParentFile().getParentFile().toPath());
        MainActivity main = AppServer.loginToMain("teacher01");
        // Built straight from an intent, since only its version item is needed.
        ConfigMainActivity settings = Robolectric.buildActivity(ConfigMainActivity.class, new Intent(main, ConfigMainActivity.class)).setup().get();
        tap(settings.findViewById(com.almevel.template.R.id.version));
        // this build (1) is below the oldest one still allowed (20): the update cannot be put off
        AppServer.waitUntil("the new version", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && "发现新版本 V3.2.0".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString()));
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        // The hidden negative button leaves no way to dismiss the offer without updating.
        assertEquals(View.GONE, offer.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        tap(offer.getButton(AlertDialog.BUTTON_POSITIVE));
        Intent[] install = new Intent[1];
        // The array keeps the intent from the poll that found it, since getNextStartedActivity
        // consumes what it returns.
        AppServer.waitUntil("the installer", () -> (install[0] = shadowOf(settings).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // the installer reads the package through the app's FileProvider, as Android 7 and later require
        File apk = new File(FileUtil.getDownLoadPath(), "3.2.0.apk");
        assertEquals("content", install[0].getData().getScheme());
        assertEquals(FileUtil.getUriForFile(settings, apk), install[0].getData());
        // The package holds exactly the bytes the server served, so the installer points at a
        // complete download.
        assertArrayEquals("mumuclass 3.2.0".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void classroomClientIsDownloadedAndNotInstalledUnlessSignedAsTheApp() throws Exception {
        MainActivity main = AppServer.loginToMain("teacher01");
        ClassDoanloadActivity download = Robolectric.buildActivity(ClassDoanloadActivity.class, new Intent(main, ClassDoanloadActivity.class)).setup().get();
        // The download starts when the screen opens; the toast marks its end.
        AppServer.waitUntil("the download", () -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        // After the download no 2.1.0.apk remains in the download path, and no installer was
        // started.
        assertFalse(new File(FileUtil.getDownLoadPath(), "2.1.0.apk").exists());
        assertNull(shadowOf(download).getNextStartedActivity());
    }
}
