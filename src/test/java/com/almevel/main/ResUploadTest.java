/*
 * Covers uploads from the resource picker, the upload service and the upload record list. In
 * setUp, the Media provider is registered under the MediaStore authority, so the app's media
 * queries return exactly the files that localFile wrote. The first test picks a document, starts
 * the upload service by hand with a copy of the stored upload list, and finds the result among the
 * teacher's resources. The second test follows the camera tile through the FileProvider uri back
 * to the picker's grid. The third deletes a record while another finishes and checks which one
 * goes.
 */
package com.almevel.main;

import static com.almevel.main.AppServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.almevel.base.bean.DataBean;
import com.almevel.base.bean.UploadResInfo;
import com.almevel.base.db.DBAppBeenManager;
import com.almevel.base.util.FileUtil;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.res.R;
import com.almevel.res.home.NewResActivity;
import com.almevel.res.uploadres.SelectedResActivity;
import com.almevel.res.uploadres.UploadResService;
import com.almevel.res.uploadres.record.UploadRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** Uploading a local document into the chapter shown, found then among the teacher's uploads. */
@RunWith(RobolectricTestRunner.class)
public class ResUploadTest {

    /** The device's media store: every file of FILES, for any table. */
    public static class Media extends ContentProvider {
        /**
         * Static, so that the provider instance Robolectric creates and the test methods see one
         * list. It is cleared before each test.
         */
        static final List<File> FILES = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (File file : FILES) {
                cursor.addRow(new Object[]{file.getAbsolutePath(), file.length(), file.lastModified() / 1000});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private AppServer app;

    @Before
    public void setUp() throws Exception {
        app = new AppServer();
        Media.FILES.clear();
        // Registered after the list is cleared, so the first query already sees only this test's
        // files.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /**
     * Writes the text as UTF-8 under external storage, creating missing folders first. It adds the
     * file to FILES so the media query lists it.
     */
    private static File localFile(String name, String text) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes("UTF-8"));
        }
        Media.FILES.add(file);
        return file;
    }

    @Test
    public void aDocumentPickedOnTheDeviceIsUploadedToTheChapterAsItsType() throws Exception {
        // Three files are written, but the picker is expected to group only two of them, as word
        // and ppt; the zip shows in neither group.
        localFile("教案/认识时间.docx", "认识时间 教学设计");
        localFile("教案/复习.pptx", "复习");
        localFile("下载/资料.zip", "压缩包");
        NewResActivity library = ResLibraryTest.openLibrary("teacher01");
        ResLibraryTest.pickChapter(library, "b1", "b1-u1-l2", "2 花的学校");
        // Before the upload, the chapter's own list holds one row, so the later count of two shows
        // the upload arrived.
        AppServer.waitUntil("the teacher's recording", () -> ResLibraryTest.rows(library, R.id.res_mine_lv) == 1);

        tap(library.findViewById(R.id.btn_camare));
        SelectedResActivity picker = Robolectric.buildActivity(SelectedResActivity.class,
                shadowOf(library).getNextStartedActivity()).setup().get();
        ExpandableListView documents = picker.findViewById(R.id.select_res_expand_list);
        AppServer.waitUntil("the documents by type", () -> documents.getExpandableListAdapter() != null
                && documents.getExpandableListAdapter().getGroupCount() == 2);
        ExpandableListAdapter groups = documents.getExpandableListAdapter();
        assertEquals("word", groups.getGroup(0));
        assertEquals("ppt", groups.getGroup(1));
        // The view at index 1 of the list's parent is taken as the empty-state view. It must not
        // be visible with a height while documents are listed.
        View empty = ((ViewGroup) documents.getParent()).getChildAt(1);
        assertFalse("暂无数据 over the documents", empty.isShown() && empty.getHeight() > 0);

        // getChildAt counts laid-out rows, and that count matches this flat position while the
        // list is still scrolled to its top.
        int first = documents.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0));
        AppServer.waitUntil("the first document shown", () -> documents.getChildCount() > first);
        tap(documents.getChildAt(first).findViewById(R.id.upload_res_doc_child_selected_image));
        tap(picker.findViewById(R.id.select_res_doc_upload_layout));
        // A device hands the service a copy of the chosen files; here the intent still holds the
        // picker's list, which it cleared after starting the upload: the copy is what it stored.
        Intent upload = new Intent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService())
                .putExtra("datas", new ArrayList<>(DBAppBeenManager.getInstance().queryAllUploadResInfoList()));
        // Starts the service with flags 0 and start id 1, passing the intent rebuilt above.
        Robolectric.buildService(UploadResService.class, upload).create().startCommand(0, 1);

        AppServer.waitUntil("the upload among the teacher's", () -> ResLibraryTest.rows(library, R.id.res_mine_lv) == 2);
        ListView uploads = library.findViewById(R.id.res_mine_lv);
        DataBean uploaded = (DataBean) uploads.getAdapter().getItem(0);
        // The two rows come in no fixed order, so the upload is looked for in either position.
        if (!"认识时间".equals(uploaded.getName())) {
            uploaded = (DataBean) uploads.getAdapter().getItem(1);
        }
        assertEquals("认识时间", uploaded.getName());
        // The document is stored with file type T001.
        assertEquals("T001", uploaded.getFileType());
    }

    @Test
    public void aPhotoTakenWithTheCameraTileIsChosenForUpload() throws Exception {
        // FileUtil keeps the storage folder of the first test in this process; the FileProvider shares from the current one
        ShadowEnvironment.setExternalStorageDirectory(new File(FileUtil.CACHEPATH).getParentFile().getParentFile().toPath());
        // With Media.FILES empty, the picture grid's only item is the camera tile.
        NewResActivity library = ResLibraryTest.openLibrary("teacher01");
        ResLibraryTest.pickChapter(library, "b1", "b1-u1-l2", "2 花的学校");
        tap(library.findViewById(R.id.btn_camare));
        SelectedResActivity picker = Robolectric.buildActivity(SelectedResActivity.class,
                shadowOf(library).getNextStartedActivity()).setup().get();
        ((ViewPager) picker.findViewById(R.id.select_res_viewpage)).setCurrentItem(3, false);
        GridView pictures = picker.findViewById(R.id.select_res_upload_pic_list);
        AppServer.waitUntil("the camera tile", () -> pictures.getAdapter() != null && pictures.getAdapter().getCount() == 1);
        // shownRow returns a row that has been laid out, so its size and visibility can be checked
        // before it is clicked.
        View cameraTile = AppServer.shownRow(pictures, 0);
        assertTrue("the camera tile is shown", cameraTile.isShown() && cameraTile.getWidth() > 0);
        pictures.performItemClick(cameraTile, 0, 0);

        // the camera app gets a uri of the app's FileProvider, which Android 7 and later require, and may write it
        Intent camera = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        // The uri's authority is the process name followed by .fileprovider.
        assertEquals(PropertiesUtil.PROCESS_NAME + ".fileprovider", output.getAuthority());
        assertTrue("the camera may write the photo", (camera.getFlags() & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) != 0);
        // the camera writes the photo into the file that the uri shares (external-path "external")
        File photo = new File(Environment.getExternalStorageDirectory(), output.getPath().substring("/external/".length()));
        try (OutputStream out = new FileOutputStream(photo)) {
            // A few bytes, so that the photo file exists and is not empty when the result comes
            // back.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        // The result is RESULT_OK with no data, since the photo is already at the output uri.
        // Idling runs the picker's handling of it.
        shadowOf(picker).receiveResult(camera, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();

        // The camera tile stays at index 0, and the photo is added after it.
        assertEquals(2, pictures.getAdapter().getCount());
        assertEquals(photo.getAbsolutePath(), ((UploadResInfo) pictures.getAdapter().getItem(1)).getFilePath());
        assertEquals("(1/9)张", ((TextView) picker.findViewById(R.id.select_res_pic_upload_count_tv)).getText().toString());
    }

    @Test
    public void deletingARecordWhileAnotherFinishesDeletesTheOneChosen() throws Exception {
        AppServer.loginToMain("teacher01");
        List<UploadResInfo> pending = new ArrayList<>();
        for (String name : new String[]{"认识时间.docx", "复习.pptx", "资料.pdf"}) {
            UploadResInfo info = new UploadResInfo();
            info.setFileName(name);
            pending.add(info);
        }
        // Three pending records go into the local database, in the order the list shows them.
        DBAppBeenManager.getInstance().insertUploadResList(pending);
        UploadRecordActivity records = Robolectric.buildActivity(UploadRecordActivity.class).setup().get();
        ListView list = records.findViewById(R.id.upload_record_list);
        // Long-clicks the second row, the pptx, which opens the menu dialog.
        list.getOnItemLongClickListener().onItemLongClick(list, AppServer.shownRow(list, 1), 1, 1);

        // the first finishes uploading while the menu is open, as UploadManager tells it
        UploadResInfo done = pending.get(0);
        DBAppBeenManager.getInstance().deleteUploadResInfo(done);
        done.setState(4);
        LocalBroadcastManager.getInstance(records).sendBroadcast(new Intent("change").putExtra("info", done));
        // Idling delivers the broadcast, so the list drops the finished first row while the menu
        // is still open.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Menu item 0 deletes the record that was long-clicked. With both the docx and the pptx
        // gone, only the pdf is left, in the list and in the database.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, list.getAdapter().getCount());
        assertEquals("资料.pdf", ((UploadResInfo) list.getAdapter().getItem(0)).getFileName());
        assertEquals("资料.pdf", DBAppBeenManager.getInstance().queryAllUploadResInfoList().get(0).getFileName());
        DBAppBeenManager.getInstance().deleteUploadResInfo(pending.get(2)); // the records outlive the test
    }
}
