/*
 * Checks LiveDatabus on the key "k". A value set before observing is not delivered to an observer
 * from with(), but is delivered to one from withSticky(), and both get later values. Removing the
 * with() observer stops its deliveries, while the sticky one keeps observing.
 */
package com.almevel.base.livedatabus;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.Observer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LiveDatabusTest {

    @Test
    public void withDeliversOnlyLaterValuesAndWithStickyTheLastOne() {
        LiveDatabus bus = LiveDatabus.getInstance();
        bus.with("k", String.class).setValue("before");

        List<String> fresh = new ArrayList<>();
        List<Object> sticky = new ArrayList<>();
        Observer<String> freshObserver = fresh::add;
        bus.with("k", String.class).observeForever(freshObserver);
        // The sticky observer uses the same key, so it receives "before" as soon as it starts
        // observing.
        bus.withSticky("k").observeForever(sticky::add);
        assertEquals(0, fresh.size());
        assertEquals("[before]", sticky.toString());

        // The untyped with("k") reaches the same channel, so both observers receive "after".
        bus.with("k").setValue("after");
        assertEquals("[after]", fresh.toString());
        assertEquals("[before, after]", sticky.toString());

        bus.with("k", String.class).removeObserver(freshObserver);
        // Only the fresh observer was removed. "gone" must not reach it, although the sticky
        // observer is still attached.
        bus.with("k", String.class).setValue("gone");
        assertEquals("[after]", fresh.toString());
    }
}
