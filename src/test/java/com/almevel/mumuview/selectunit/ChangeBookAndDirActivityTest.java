/*
 * Runs ChangeBookAndDirActivity against a local SchoolServer whose base URL is saved under every
 * key in PropertiesUtil.URL_KEYS. It also provides tapRow and pickChapter, public helpers that
 * pick a chapter the way a user would. pickChapter taps the host's chapter row and builds the
 * picker from the intent the host started. It taps the matching book if the book list is shown,
 * then keeps tapping the chapter row whose subtree holds the wanted chapter until the picker
 * finishes. Finally it hands the picker's result back to the host. stopServer clears the static
 * subjectId so one test's subject does not leak into the next.
 */
package com.almevel.mumuview.selectunit;

import static com.almevel.main.AppServer.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.bean.DirOrPointBean;
import com.almevel.base.bean.GiveLessonsSubjectBean;
import com.almevel.base.bean.User;
import com.almevel.base.util.PropertiesUtil;
import com.almevel.main.AppServer;
import com.almevel.mumuview.R;
import com.almevel.server.SchoolServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ChangeBookAndDirActivityTest {

    private SchoolServer server;

    @Before
    public void startServer() throws Exception {
        GlobalVariable.getInstance().setContext(RuntimeEnvironment.getApplication());
        server = SchoolServer.startNew();
        for (String key : PropertiesUtil.URL_KEYS) {
            PropertiesUtil.saveUrl(key, server.baseUrl());
        }
    }

    @After
    public void stopServer() {
        server.stop();
        GlobalVariable.subjectId = null;
    }

    /**
     * Up to 1000 rounds of idling the main looper and sleeping 20 ms each. The final assertion
     * checks once more, so a timeout fails with the named condition.
     */
    private static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** A user's tap on a list's row: the row is shown on the screen, and the tap is the list's item click. */
    public static void tapRow(AdapterView<?> list, int position) throws InterruptedException {
        // Advancing the main looper by 100 ms first lets pending layout and posted work run, so
        // the row exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View row = AppServer.shownRow(list, position);
        // The row is tapped and the item click is then performed, so both the row's own handlers
        // and the list's item-click listener run.
        tap(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /**
     * Chooses a chapter as a user does: host's chapter row opens the picker, where the book's row (when
     * the books are listed) and then the rows down to the chapter are tapped; the picker's answer goes to host.
     */
    public static void pickChapter(Activity host, String bookId, String dirId) throws InterruptedException {
        tap(host.findViewById(R.id.select_dir_layout));
        ChangeBookAndDirActivity picker = Robolectric.buildActivity(ChangeBookAndDirActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        ListView books = picker.findViewById(R.id.bookListView);
        // The book list either hides or fills with rows, and either state ends the wait.
        AppServer.waitUntil("the books or the chapters", () -> !books.isShown() || books.getChildCount() > 0);
        // isShown is re-checked each round, so the scan stops as soon as tapping a book hides the
        // list. When the list is hidden from the start, no book is tapped.
        for (int i = 0; books.isShown() && i < books.getCount(); i++) {
            if (bookId.equals(((GiveLessonsSubjectBean) books.getItemAtPosition(i)).getBookId())) {
                tapRow(books, i);
            }
        }
        // Each round goes one level down: wait for the chapter list, tap the first row whose node
        // is or contains dirId, and repeat until the picker finishes itself.
        while (!picker.isFinishing()) {
            AppServer.waitUntil("the chapters", () -> picker.findViewById(R.id.dir_and_point_listview) != null
                    && ((ListView) picker.findViewById(R.id.dir_and_point_listview)).getChildCount() > 0);
            ListView rows = picker.findViewById(R.id.dir_and_point_listview);
            int row = 0;
            while (!leadsTo((DirOrPointBean) rows.getItemAtPosition(row), dirId)) {
                row++;
            }
            tapRow(rows, row);
        }
        // Delivers the picker's request intent, result code and result data to host, as the
        // platform would when the picker returns.
        shadowOf(host).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Depth-first search that returns true if node's id or any descendant's id equals dirId; a
     * null subtree list counts as a leaf. For A with child B with child C, leadsTo(A, "C") checks
     * A, then B, then C and returns true. The !found test stops the loop from visiting further
     * siblings.
     */
    private static boolean leadsTo(DirOrPointBean node, String dirId) {
        boolean found = dirId.equals(node.getNodeId());
        for (int i = 0; !found && node.getSubTreeList() != null && i < node.getSubTreeList().size(); i++) {
            found = leadsTo(node.getSubTreeList().get(i), dirId);
        }
        return found;
    }

    @Test
    public void teacherWithOneBookOfTheSubjectGetsItsChaptersAtOnce() throws Exception {
        User teacher = new User();
        teacher.setUid("1001");
        User.Identity identity = new User.Identity();
        identity.setIdentity(1);
        teacher.setIdentity(identity);
        // The user and subject are global state, set before the activity is built because the test
        // expects the screen to load this teacher's books for sub2 as soon as it starts.
        GlobalVariable.getInstance().setUser(teacher);
        GlobalVariable.subjectId = "sub2";

        ChangeBookAndDirActivity activity = Robolectric.buildActivity(ChangeBookAndDirActivity.class).setup().get();
        View dirView = activity.findViewById(R.id.dir_view);
        TextView bookName = activity.findViewById(R.id.bookName_tv);
        // Teacher 1001 teaches one maths book, so it is chosen without showing the book list.
        waitUntil("the chapter tree under the book", () -> {
            ListView level = dirView.findViewById(R.id.dir_and_point_listview);
            // The load counts as done only when both hold: the chapter list has two top-level rows
            // and the book name text matches.
            return level != null && level.getAdapter() != null && level.getAdapter().getCount() == 2
                    && "数学 > 三年级上册".contentEquals(bookName.getText());
        });
        assertEquals(View.GONE, activity.findViewById(R.id.bookListView).getVisibility());
        assertEquals(View.VISIBLE, dirView.getVisibility());
    }
}
