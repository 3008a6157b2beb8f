/*
 * Checks the drawing views under native graphics, so rendered pixels can be read back. stroke
 * sends a down event, ten moves and an up event along a straight line. The first test draws a
 * horizontal line through the centre of a 100×100 MyDrawableView and follows the path count and
 * the centre pixel through undo, redo and erasing. The other tests build canvas views inside a
 * real activity. They check that a second setup via resetCanvas leaves one child, that colour
 * selection reaches the new controls, and that the background toggle can be shown.
 */
package com.almevel.mumuview.view.canvasview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;

import com.almevel.mumuview.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyDrawableViewTest {

    private static void stroke(View v, float x0, float y0, float x1, float y1) {
        // All events share one down time t, with event times t, t+1 through t+11, so the gesture
        // is a single ordered sequence.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 10; i++) {
            // f runs from 0.1 to 1.0. For (10,50) to (90,50) the moves land at x = 18, 26, ...,
            // 90, with y fixed at 50.
            float f = i / 10f;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE,
                    x0 + (x1 - x0) * f, y0 + (y1 - y0) * f, 0));
        }
        // The up event at the end point closes the gesture, and the test expects exactly one path
        // per stroke after it.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    @Test
    public void drawsUndoesRedoesAndErasesStrokes() {
        MyDrawableView view = new MyDrawableView(RuntimeEnvironment.getApplication());
        DrawableViewConfig config = new DrawableViewConfig();
        config.setCanvasWidth(100);
        config.setCanvasHeight(100);
        config.setStrokeWidth(6);
        config.setStrokeColor(Color.BLACK);
        view.setConfig(config);
        // Layout gives the view its 100×100 bounds before any touch or capture.
        view.layout(0, 0, 100, 100);

        stroke(view, 10, 50, 90, 50);
        assertEquals(1, view.getPaths().size());
        // (50,50) lies on the stroke's line, and the stroke is 6 wide, so that pixel is expected
        // to be inked.
        assertNotEquals(Color.WHITE, view.captureBitmap().getPixel(50, 50));

        view.undo();
        assertEquals(0, view.getPaths().size());
        assertEquals(Color.WHITE, view.captureBitmap().getPixel(50, 50));
        view.redo();
        assertEquals(1, view.getPaths().size());

        // The eraser clears the ink layer only; a new stroke empties the redo stack.
        view.undo();
        view.redo();
        // The flag is set on the config object the view was given. The next stroke over the same
        // line is then expected to leave (50,50) white and to clear the redo stack.
        config.setDelte(true);
        stroke(view, 10, 50, 90, 50);
        assertEquals(0, view.redoPaths.size());
        Bitmap erased = view.captureBitmap();
        assertEquals(Color.WHITE, erased.getPixel(50, 50));
    }

    @Test
    public void aCanvasSetUpAgainHoldsOnlyItsNewLayout() {
        MyCanvasView canvas = new MyCanvasView(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        // A second setup through resetCanvas is expected to leave one child, not the old layout
        // plus the new one.
        canvas.setupCanvas(null);
        canvas.resetCanvas();
        assertEquals(1, canvas.getChildCount());
    }

    @Test
    public void aStudentCanvasSetUpAgainChecksTheColourOnItsNewControls() {
        StudentCanvasView canvas = new StudentCanvasView(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        canvas.setupCanvas(null);
        canvas.resetCanvas();
        // rootView is read after resetCanvas, so the radio button checked here must be the one in
        // the new layout.
        canvas.selectPaintColor(R.id.canvas_paint_color_red);
        assertTrue(((RadioButton) canvas.rootView.findViewById(R.id.canvas_paint_color_red)).isChecked());
    }

    @Test
    public void aStudentCanvasShowsItsBackgroundToggleWhenAskedTo() {
        StudentCanvasView canvas = new StudentCanvasView(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        canvas.setupCanvas(null);
        canvas.setBgTextVisible(true);
        assertEquals(View.VISIBLE, canvas.findViewById(R.id.show_bg_tv).getVisibility());
    }
}
