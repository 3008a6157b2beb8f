// Stand-in for PagerBottomTabStrip (me.majiajie.pagerbottomtabstrip), which is not served here.
package me.majiajie.pagerbottomtabstrip;

import androidx.viewpager.widget.ViewPager;

import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

/** Selects tabs of a PageNavigationView and keeps a pager in step with them. */
public class NavigationController {
    private final PageNavigationView view;

    NavigationController(PageNavigationView view) {
        this.view = view;
    }

    public void setSelect(int index) {
        view.select(index, true);
    }

    public int getSelected() {
        return view.selected;
    }

    public int getItemCount() {
        return view.items.size();
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        view.listeners.add(listener);
    }

    public void setupWithViewPager(final ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                view.select(position, true);
            }
        });
        addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
                if (viewPager.getCurrentItem() != index) viewPager.setCurrentItem(index, false);
            }

            @Override
            public void onRepeat(int index) {
            }
        });
    }
}
