/*
 * Fills the same person-info layout as the teacher card, with both the school row and the class
 * row shown. Empty values go through InfoFragmentAT.text.
 */
package com.almevel.acfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.almevel.mumuclass.lib_common.entity.PersonCardBean;
import com.almevel.template.R;

/**
 * The details of a student's card: school and class. type is the caller's kind of card (0 a
 * person's card).
 */
public class InfoFragmentS extends BaseFragment {

    private int type;
    private PersonCardBean card;

    public InfoFragmentS() {
    }

    public InfoFragmentS(int type, PersonCardBean card) {
        this.type = type;
        this.card = card;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_person_info, container, false);
        // Without a card both rows keep the layout's text. With a card, a null class shows just
        // "班级：".
        if (card != null) {
            ((TextView) view.findViewById(R.id.info_school_tv)).setText("学校：" + InfoFragmentAT.text(card.getOrgName()));
            ((TextView) view.findViewById(R.id.info_class_tv)).setText("班级：" + InfoFragmentAT.text(card.getStuClass()));
        }
        return view;
    }
}
