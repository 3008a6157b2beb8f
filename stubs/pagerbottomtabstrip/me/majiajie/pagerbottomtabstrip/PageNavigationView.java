// Stand-in for PagerBottomTabStrip (me.majiajie.pagerbottomtabstrip), which is not served here.
package me.majiajie.pagerbottomtabstrip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

/** A bottom row of tabs (icon over title); material() builds them, the controller selects them. */
public class PageNavigationView extends LinearLayout {
    final List<Item> items = new ArrayList<>();
    final List<OnTabItemSelectedListener> listeners = new ArrayList<>();
    int selected = -1;
    private int defaultColor = 0x56000000;

    public PageNavigationView(Context context) {
        this(context, null);
    }

    public PageNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public MaterialBuilder material() {
        return new MaterialBuilder();
    }

    void select(int index, boolean notify) {
        if (index < 0 || index >= items.size()) return;
        int old = selected;
        selected = index;
        for (int i = 0; i < items.size(); i++) items.get(i).setChecked(i == index);
        if (!notify) return;
        for (OnTabItemSelectedListener listener : new ArrayList<>(listeners)) {
            if (old == index) listener.onRepeat(index);
            else listener.onSelected(index, old);
        }
    }

    public class MaterialBuilder {
        private final List<Object[]> specs = new ArrayList<>();

        public MaterialBuilder addItem(int drawableRes, String title, int checkedColor) {
            return addItem(drawableRes, drawableRes, title, checkedColor);
        }

        public MaterialBuilder addItem(int drawableRes, int checkedDrawableRes, String title, int checkedColor) {
            specs.add(new Object[]{drawableRes, checkedDrawableRes, title, checkedColor});
            return this;
        }

        public MaterialBuilder setDefaultColor(int color) {
            defaultColor = color;
            return this;
        }

        public NavigationController build() {
            removeAllViews();
            items.clear();
            for (Object[] spec : specs) {
                final Item item = new Item(getContext(), (int) spec[0], (int) spec[1], (String) spec[2], (int) spec[3]);
                final int index = items.size();
                item.setOnClickListener(v -> select(index, true));
                items.add(item);
                addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            }
            select(0, false);
            return new NavigationController(PageNavigationView.this);
        }
    }

    /**
     * Each tab here only swaps its icon and title colour when checked, with no animation; the
     * library's material items also animate their icon and title as the selection changes.
     */
    class Item extends LinearLayout {
        private final ImageView icon;
        private final TextView title;
        private final Drawable normal, checked;
        private final int checkedColor;

        Item(Context context, int drawableRes, int checkedDrawableRes, String text, int checkedColor) {
            super(context);
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);
            this.checkedColor = checkedColor;
            normal = ContextCompat.getDrawable(context, drawableRes);
            checked = drawableRes == checkedDrawableRes && normal != null
                    ? DrawableCompat.wrap(normal.getConstantState().newDrawable().mutate())
                    : ContextCompat.getDrawable(context, checkedDrawableRes);
            if (drawableRes == checkedDrawableRes && checked != null) DrawableCompat.setTint(checked, checkedColor);
            icon = new ImageView(context);
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
            addView(icon, new LayoutParams(size, size));
            title = new TextView(context);
            title.setText(text);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            addView(title);
            setChecked(false);
        }

        void setChecked(boolean on) {
            icon.setImageDrawable(on ? checked : normal);
            title.setTextColor(on ? checkedColor : (defaultColor == 0 ? Color.GRAY : defaultColor));
        }
    }
}
