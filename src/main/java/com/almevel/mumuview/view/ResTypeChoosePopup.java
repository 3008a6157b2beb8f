/*
 * Lists the type names except the hidden one and maps the picked row back to its type position
 * before calling onSelected.
 */
package com.almevel.mumuview.view;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 资源类型选择弹层：列出 {@link ResChooseTypeView} 的各类型（hidden 那一项不列），当前类型高亮。
 */
public class ResTypeChoosePopup extends OptionListPopup {

    /**
     * Maps row index to type position. With four types and hidden 1 this is [0, 2, 3], so row 1
     * means type 2.
     */
    private final List<Integer> positions;

    public ResTypeChoosePopup(Activity activity, int selected, int hidden, int margin) {
        this(activity, selected, margin, visiblePositions(hidden));
    }

    /**
     * Takes the precomputed list so the same list can feed both the super call and the field.
     */
    private ResTypeChoosePopup(Activity activity, int selected, int margin, List<Integer> positions) {
        // If selected is the hidden type or otherwise absent, indexOf gives -1 and no row is
        // highlighted.
        super(activity, labels(positions), positions.indexOf(selected), margin);
        this.positions = positions;
    }

    private static List<Integer> visiblePositions(int hidden) {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < ResChooseTypeView.typeNames.length; i++) {
            // A hidden value outside the range of types hides nothing.
            if (i != hidden) {
                list.add(i);
            }
        }
        return list;
    }

    private static List<String> labels(List<Integer> positions) {
        List<String> labels = new ArrayList<>();
        for (int p : positions) {
            labels.add(ResChooseTypeView.typeNames[p]);
        }
        return labels;
    }

    @Override
    protected void onPicked(int index) {
        int position = positions.get(index);
        // onSelected is empty here; a subclass overrides it to receive the position, code and
        // name.
        onSelected(position, ResChooseTypeView.TYPE_CODES[position], ResChooseTypeView.typeNames[position]);
    }

    /** 选中第 position 个类型（类型编码 paramId，名称 paramName）。 */
    public void onSelected(int position, String paramId, String paramName) {
    }
}
