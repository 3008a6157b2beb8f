/*
 * Binds main_dialog_splash_layout with plain view binding: a title, a message, a content container
 * and two buttons, kept as final fields under a RelativeLayout root. inflateView inflates the
 * layout and passes it to bindView, which looks up the five ids one after another. The binding is
 * built only if every lookup succeeds; otherwise bindView throws with the resource name of the
 * first id not found.
 */
package com.almevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.main.R;

public final class MainDialogSplashLayoutBinding implements ViewBinding{

    @NonNull
    private final RelativeLayout root;
    @NonNull
    public final Button btn1;
    @NonNull
    public final TextView btn2;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView msgContent;
    @NonNull
    public final TextView titleTv;

    private MainDialogSplashLayoutBinding(@NonNull RelativeLayout root, @NonNull Button btn1
            , @NonNull TextView btn2, @NonNull LinearLayout contentLayout, @NonNull TextView msgContent
            , @NonNull TextView titleTv) {
        this.root = root;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.contentLayout = contentLayout;
        this.msgContent = msgContent;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    //---------------------bind---------------------------------------

    /**
     * bind之后就是正常的流程了，与findViewByID（）无异
     */
    @NonNull
    public static MainDialogSplashLayoutBinding bindView(@NonNull View rootView) {

        // Always holds the id of the latest lookup, so when one fails, control leaves the nested
        // checks with that id still set.
        int id;
        missingId:
        {

            // Lookups run in a fixed order and stop at the first null: if btn_2 exists but
            // content_layout does not, id is R.id.content_layout and the later ids are never
            // looked up.
            id = R.id.btn_1;
            Button btn1 = (Button) rootView.findViewById(id);
            if (btn1 != null) {
                id = R.id.btn_2;
                TextView btn2 = (TextView) rootView.findViewById(id);
                if (btn2 != null) {
                    id = R.id.content_layout;
                    LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
                    if (contentLayout != null) {
                        id = R.id.msg_content;
                        TextView msgContent = (TextView) rootView.findViewById(id);
                        if (msgContent != null) {
                            id = R.id.title_tv;
                            TextView titleTv = (TextView) rootView.findViewById(id);
                            if (titleTv != null) {
                                // Casts the root to RelativeLayout, so the layout's top element
                                // must be one.
                                return new MainDialogSplashLayoutBinding((RelativeLayout) rootView, btn1, btn2, contentLayout, msgContent, titleTv);
                            }
                        }

                    }

                }

            }

        }

        // getResourceName gives the full package:type/entry name of the id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + missingId);

    }


    //---------------------inflate---------------------------------------

    @NonNull
    public static MainDialogSplashLayoutBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, null, false);
    }

    @NonNull
    public static MainDialogSplashLayoutBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that the returned root is the layout itself; the parent
        // still supplies layout parameters, and addView attaches the view only when asked.
        View root = inflater.inflate(R.layout.main_dialog_splash_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bindView(root);
    }


}
