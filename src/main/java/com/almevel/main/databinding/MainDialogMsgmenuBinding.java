/*
 * Wraps the two-item menu layout main_dialog_msgmenu with plain view binding, finding the delete
 * and makeTop views by id instead of going through the data binding library. inflateView inflates
 * the layout and hands the tree to bindView. bindView looks the views up in a fixed order and
 * builds the binding only when both are present.
 */
package com.almevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.main.R;

public final class MainDialogMsgmenuBinding implements ViewBinding {

    @NonNull
    private final LinearLayout root;
    @NonNull
    public final TextView delete;
    @NonNull
    public final TextView makeTop;

    private MainDialogMsgmenuBinding(@NonNull LinearLayout root, @NonNull TextView delete, @NonNull TextView makeTop) {
        this.root = root;
        this.delete = delete;
        this.makeTop = makeTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    //---------------------bind---------------------------------------

    /**
     * bind之后就是正常的流程了，与findViewByID（）无异
     */
    @NonNull
    public static MainDialogMsgmenuBinding bindView(@NonNull View rootView) {

        // Holds the id currently being looked up, so when a lookup returns null the error can
        // still name the view that was missing.
        int id;
        missingId:
        {

            id = R.id.delete;
            TextView delete= (TextView) rootView.findViewById(id);
            if (delete != null) {
                id = R.id.makeTop;
                TextView makeTop = (TextView) rootView.findViewById(id);
                if (makeTop != null) {
                    // The root view is cast to LinearLayout, so the layout's top element must be
                    // one.
                    return new MainDialogMsgmenuBinding((LinearLayout) rootView, delete, makeTop);
                }
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);

    }


    //---------------------inflate---------------------------------------

    @NonNull
    public static MainDialogMsgmenuBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, null, false);
    }

    @NonNull
    public static MainDialogMsgmenuBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still uses parent for layout parameters; attaching is
        // done separately below so that root is the inflated view, not the parent.
        View root = inflater.inflate(R.layout.main_dialog_msgmenu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bindView(root);
    }


}
