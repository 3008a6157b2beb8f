// Stand-in for NiceSpinner (org.angmarch.views), which is not served here.
package org.angmarch.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListPopupWindow;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A text view showing the selected entry of a list; a tap opens the list below it and picking an
 * entry selects it and tells the OnItemSelectedListener.
 */
public class NiceSpinner extends AppCompatTextView {
    private final List<Object> items = new ArrayList<>();
    private int selectedIndex;
    private AdapterView.OnItemSelectedListener onItemSelectedListener;
    private ListPopupWindow popup;
    private Drawable arrowDrawable;
    private boolean arrowHidden;

    public NiceSpinner(Context context) {
        this(context, null);
    }

    public NiceSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public NiceSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setOnClickListener(v -> {
            if (isEnabled() && !items.isEmpty()) showDropDown();
        });
        float size = getTextSize() * 0.6f;
        Path path = new Path();
        path.moveTo(0, 0);
        path.lineTo(size, 0);
        path.lineTo(size / 2, size / 2);
        path.close();
        ShapeDrawable arrow = new ShapeDrawable(new PathShape(path, size, size / 2));
        arrow.getPaint().setColor(Color.GRAY);
        arrow.setBounds(0, 0, (int) size, (int) (size / 2));
        setArrowDrawable(arrow);
    }

    public <T> void attachDataSource(List<T> list) {
        items.clear();
        if (list != null) items.addAll(list);
        selectedIndex = 0;
        setText(items.isEmpty() ? "" : String.valueOf(items.get(0)));
    }

    public void setSelectedIndex(int position) {
        // An out-of-range position is ignored here, while NiceSpinner throws an
        // IllegalArgumentException for it.
        if (position < 0 || position >= items.size()) return;
        selectedIndex = position;
        setText(String.valueOf(items.get(position)));
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public Object getSelectedItem() {
        return items.isEmpty() ? null : items.get(selectedIndex);
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void hideArrow() {
        arrowHidden = true;
        setCompoundDrawables(null, null, null, null);
    }

    public void showArrow() {
        arrowHidden = false;
        setCompoundDrawables(null, null, arrowDrawable, null);
    }

    public void setArrowDrawable(Drawable drawable) {
        arrowDrawable = drawable;
        if (drawable != null && drawable.getBounds().isEmpty()) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
        if (!arrowHidden) setCompoundDrawables(null, null, drawable, null);
    }

    public void showDropDown() {
        if (popup == null) {
            popup = new ListPopupWindow(getContext());
            popup.setAnchorView(this);
            popup.setModal(true);
            popup.setOnItemClickListener(this::onPicked);
        }
        // The list shows every item, the selected one included; NiceSpinner leaves the currently
        // selected item out of its drop-down.
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        popup.setWidth(getWidth() > 0 ? getWidth() : ListPopupWindow.WRAP_CONTENT);
        popup.show();
    }

    public void dismissDropDown() {
        if (popup != null) popup.dismiss();
    }

    private void onPicked(AdapterView<?> parent, View view, int position, long id) {
        setSelectedIndex(position);
        dismissDropDown();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(parent, view, position, id);
        }
    }
}
