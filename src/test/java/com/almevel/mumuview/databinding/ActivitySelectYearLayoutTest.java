/*
 * Inflates the select-year layout with no parent and wraps it in the generated binding class. It
 * checks that the binding's root and list field are the very views found by id in the inflated
 * tree. It also checks that the included title bar brings its back button and title into that same
 * tree.
 */
package com.almevel.mumuview.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import com.almevel.mumuview.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ActivitySelectYearLayoutTest {

    @Test
    public void inflatedLayoutMapsOntoItsBindingAndHoldsTheTitleBar() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.activity_select_year, null, false);
        ActivitySelectYearBindingImpl binding = new ActivitySelectYearBindingImpl(null, root);

        assertSame(root, binding.getRoot());
        assertNotNull(binding.selectYearListView);
        assertSame(root.findViewById(R.id.select_year_lv), binding.selectYearListView);
        // The include's id maps to includeView, so the title bar's inner ids are looked up from
        // the root below.
        assertSame(root.findViewById(R.id.include2), binding.includeView);
        assertNotNull(root.findViewById(R.id.menu_back));
        assertNotNull(root.findViewById(R.id.title));
    }
}
