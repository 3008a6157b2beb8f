/*
 * Starts the app the way a launcher would, against a local SchoolServer, and records what appears
 * on screen. The ByMachine runner keeps one of the two tests, depending on the processor. Both
 * tests call startServerAndRun, which points every URL key at the server and the classroom lookups
 * at loopback, calls run, then stops the server. run resolves and builds the launcher activity,
 * lets the main looper run for a while, and writes a dump of the visible views. On native machines
 * it also saves a PNG of the screen and checks that it is not blank.
 */
package com.almevel.mumuclass;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almevel.base.util.PropertiesUtil;
import com.almevel.server.SchoolServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's start (README): the server replacement on 127.0.0.1, then the manifest's launcher
 * activity. Writes target/start/screen.txt (the visible views) and, where the native graphics
 * runtime exists (x86_64), target/start/screen.png. Not part of the normal test run:
 * mvn -q test -Dtest=AppStart
 */
@RunWith(AppStart.ByMachine.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    /**
     * matches needs the whole property to be amd64 or x86_64. When the property is missing, the
     * default empty string gives false.
     */
    private static final boolean NATIVE = System.getProperty("os.arch", "").matches("amd64|x86_64");

    /** Runs start() where the native graphics runtime exists, startWithoutScreenshot() elsewhere. */
    public static class ByMachine extends RobolectricTestRunner {
        public ByMachine(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected List<FrameworkMethod> getChildren() {
            List<FrameworkMethod> chosen = new ArrayList<>();
            for (FrameworkMethod method : super.getChildren()) {
                if ((method.getAnnotation(GraphicsMode.class) != null) == NATIVE) {
                    chosen.add(method);
                }
            }
            return chosen;
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void start() throws Exception {
        startServerAndRun();
    }

    @Test
    public void startWithoutScreenshot() throws Exception {
        startServerAndRun();
    }

    private void startServerAndRun() throws Exception {
        // The try/finally stops the server even if run throws or an assertion fails.
        SchoolServer server = SchoolServer.startNew();
        try {
            // Every URL the app reads from PropertiesUtil's keys is pointed at the local server.
            for (String key : PropertiesUtil.URL_KEYS) {
                PropertiesUtil.saveUrl(key, server.baseUrl());
            }
            // the classroom PC is looked for on this machine only
            PropertiesUtil.saveClassroom("udpIp", "127.0.0.1");
            PropertiesUtil.saveClassroom("scanNetwork", "127.0.0.1");
            System.out.println("[start] school server replacement on " + server.baseUrl());
            run();
        } finally {
            server.stop();
        }
    }

    private void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The output folder comes from the start.out property, with target/start as the default,
        // and is made absolute.
        File out = new File(System.getProperty("start.out", "target/start")).getAbsoluteFile();
        out.mkdirs();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // Only activities in this app's package that answer MAIN with the LAUNCHER category are
        // considered. The first match is used.
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(launch, 0);
        assertFalse("no launcher activity in the manifest", found.isEmpty());
        String activityName = found.get(0).activityInfo.name;
        // The intent now names the component, so the activity receives the same intent it was
        // resolved from.
        launch.setClassName(context, activityName);
        Activity activity = Robolectric.buildActivity(Class.forName(activityName).asSubclass(Activity.class), launch).setup().get();
        // Moves the main looper's clock forward by start.idleMs milliseconds (1000 by default), so
        // messages posted with delays up to that long get to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.getLong("start.idleMs", 1000L)));

        View decor = activity.getWindow().getDecorView();
        int w = decor.getWidth();
        int h = decor.getHeight();
        // A zero width or height means the window was never laid out, and both the dump and the
        // bitmap need its size.
        assertTrue("decor view laid out: " + w + "x" + h, w > 0 && h > 0);

        StringBuilder dump = new StringBuilder();
        dump.append("activity ").append(activityName).append("  screen ").append(w).append('x').append(h).append(" px\n");
        dumpViews(decor, 0, dump);
        Files.write(new File(out, "screen.txt").toPath(), dump.toString().getBytes(StandardCharsets.UTF_8));
        System.out.print(dump);

        if (!NATIVE) {
            System.out.println("[start] " + System.getProperty("os.arch")
                    + ": Robolectric's native graphics runtime exists for x86_64 only; no screenshot, only target/start/screen.txt");
            return;
        }
        Bitmap copy = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // -1 marks that the PixelCopy callback has not run yet. result::set stores the result code
        // it reports.
        AtomicInteger result = new AtomicInteger(-1);
        PixelCopy.request(activity.getWindow(), copy, result::set, new Handler(Looper.getMainLooper()));
        // The callback is posted to the main handler, so idling the looper is what delivers the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap screen = copy;
        // When the copy fails, or its callback never runs, the decor view is drawn onto a white
        // bitmap of the same size instead.
        if (result.get() != PixelCopy.SUCCESS) {
            screen = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            screen.eraseColor(Color.WHITE);
            decor.draw(new Canvas(screen));
        }
        try (OutputStream os = new FileOutputStream(new File(out, "screen.png"))) {
            assertTrue(screen.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        // Three or more distinct pixel colours are needed to count as a real screen.
        assertTrue("screenshot is not blank", distinctColours(screen) > 2);
        System.out.println("[start] " + new File(out, "screen.png"));
    }

    /**
     * Stops counting once 1000 distinct ARGB values are found, so the result is at most 1000. That
     * is enough for the check above and avoids growing the set for every pixel.
     */
    private static int distinctColours(Bitmap b) {
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        Set<Integer> colours = new HashSet<>();
        for (int p : pixels) {
            if (colours.add(p) && colours.size() >= 1000) {
                break;
            }
        }
        return colours.size();
    }

    /**
     * Writes one line per view: two spaces of indent for each level of depth, the class name, the
     * id's entry name, the screen position and size, any non-empty text, and any content
     * description. Views that are not shown or have no area are left out together with their
     * subtrees.
     */
    private static void dumpViews(View v, int depth, StringBuilder sb) {
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) {
            return;
        }
        int[] loc = new int[2];
        v.getLocationOnScreen(loc);
        for (int i = 0; i < depth; i++) {
            sb.append("  ");
        }
        sb.append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            String name;
            try {
                // Ids not defined in resources make this lookup throw, and the hex value of the id
                // is written instead.
                name = v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                name = Integer.toHexString(v.getId());
            }
            sb.append(" #").append(name);
        }
        sb.append(" [").append(loc[0]).append(',').append(loc[1]).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(" text=\"").append(((TextView) v).getText()).append('"');
        }
        if (v.getContentDescription() != null) {
            sb.append(" desc=\"").append(v.getContentDescription()).append('"');
        }
        sb.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                dumpViews(group.getChildAt(i), depth + 1, sb);
            }
        }
    }
}
