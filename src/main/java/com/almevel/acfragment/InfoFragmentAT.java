/*
 * Fills the shared person-info layout with a teacher's school and hides the class row. text turns
 * a null or empty value into an empty string, both here and in InfoFragmentS.
 */
package com.almevel.acfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.almevel.mumuclass.lib_common.entity.PersonCardBean;
import com.almevel.template.R;

/**
 * The details of a teacher's card: the school.
 */
public class InfoFragmentAT extends BaseFragment {

    /**
     * Null when the fragment is made through the no-argument constructor; the school row then
     * keeps the layout's own text.
     */
    private PersonCardBean card;

    public InfoFragmentAT() {
    }

    public InfoFragmentAT(PersonCardBean card) {
        this.card = card;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_person_info, container, false);
        if (card != null) {
            ((TextView) view.findViewById(R.id.info_school_tv)).setText("学校：" + text(card.getOrgName()));
        }
        // Hidden whether or not a card was given.
        view.findViewById(R.id.info_class_tv).setVisibility(View.GONE);
        return view;
    }

    /**
     * Null and "" both give "", so a missing school shows "学校：" rather than "学校：null".
     */
    static String text(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }
}
