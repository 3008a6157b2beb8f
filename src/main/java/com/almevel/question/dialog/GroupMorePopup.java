/*
 * Builds the action list for one pack from the list type, the opening screen and the pack's own
 * fields, then shows it as a grid at the bottom of the screen. codes decides which actions apply
 * and in what order. label turns each code into its text and is also used by GroupItemDialog for
 * titles. show binds both to the grid. Picking an entry only dismisses the popup and posts a
 * GroupItemBottomEvnet, and the receiver of that event performs the action. setPackBean must come
 * before show, because both the codes and the title are read then.
 */
package com.almevel.question.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.almevel.base.base.GlobalVariable;
import com.almevel.base.bean.QuestionGroupBean;
import com.almevel.base.event.GroupItemBottomEvnet;
import com.almevel.question.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * What can be done with a pack, as a bottom popup: each choice tells GroupItemBottomEvnet with its
 * code and the pack. 1298 删除, 1299 分享, 1300 取消分享, 1301 取消收藏, 1302 收藏; on a detail
 * screen (from DETAIL) also 1303 编辑 and 1304 选题. The list type (81 created, 82 favourited,
 * 83 shared, 84 public) decides which apply.
 */
public class GroupMorePopup extends PopupWindow {

    /** The popup is opened on a pack's detail screen. */
    public static final int DETAIL = 1364;
    /** The group list types (QuestionGroupActivity.GROUP_TYPE_*): created, favourited, shared. */
    private static final int CREATED = 0x051;
    private static final int FAVOURITED = 0x052;
    private static final int SHARED = 0x053;

    private final Activity activity;
    /**
     * DETAIL adds the edit and pick entries. The two-argument constructor passes 0, so popups
     * built that way never get them.
     */
    private final int from;
    private final int type;
    private QuestionGroupBean.DataListBean packBean;

    public GroupMorePopup(Activity activity, int type) {
        this(activity, 0, type);
    }

    public GroupMorePopup(Activity activity, int from, int type) {
        // The boolean makes the popup focusable. Together with setOutsideTouchable below, a touch
        // outside the popup dismisses it.
        super(LayoutInflater.from(activity).inflate(R.layout.question_popup_group_edit_bottom_layout, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.activity = activity;
        this.from = from;
        this.type = type;
        setOutsideTouchable(true);
    }

    public void setPackBean(QuestionGroupBean.DataListBean packBean) {
        this.packBean = packBean;
    }

    /** The codes offered for the pack, in order. */
    public List<Integer> codes() {
        List<Integer> codes = new ArrayList<>();
        // mine compares the current user's uid with the pack's creator. With no pack set, mine,
        // shared and card are all false.
        boolean mine = packBean != null && GlobalVariable.getInstance().getUser().getUid().equals(packBean.getCreator());
        boolean shared = packBean != null && ("1".equals(packBean.getCommonShared()) || "1".equals(packBean.getSchoolShared()));
        boolean card = packBean != null && "1".equals(packBean.getPackType());
        // A shared-list pack the user created gets the same actions as a created one. For example,
        // CREATED from DETAIL with a shared pack whose packType is "0" gives [1300, 1303, 1298,
        // 1304].
        if (type == CREATED || (type == SHARED && mine)) {
            codes.add(shared ? 1300 : 1299);
            if (from == DETAIL) {
                codes.add(1303);
            }
            codes.add(1298);
        } else if (type == FAVOURITED) {
            codes.add(1301);
        } else if (!mine && !"001".equals(packBean == null ? null : packBean.getFavoriteFlag())) {
            codes.add(1302);
        }
        // 选题 is left out for packs whose packType is "1".
        if (from == DETAIL && !card) {
            codes.add(1304);
        }
        return codes;
    }

    static String label(int code) {
        switch (code) {
            case 1298:
                return "删除";
            case 1299:
                return "分享";
            case 1300:
                return "取消分享";
            case 1301:
                return "取消收藏";
            case 1302:
                return "收藏";
            case 1303:
                return "编辑";
            // Any code other than 1298 to 1303 gets 选题, which is how 1304 is labelled.
            default:
                return "选题";
        }
    }

    public void show(View anchor) {
        // The list is built once per show and captured by the click listener, so each grid
        // position maps back to the code it was labelled from.
        List<Integer> codes = codes();
        List<String> labels = new ArrayList<>();
        for (int code : codes) {
            labels.add(label(code));
        }
        View content = getContentView();
        ((TextView) content.findViewById(R.id.popup_group_edit_title_tv)).setText(packBean == null ? "" : packBean.getPackName());
        GridView grid = content.findViewById(R.id.popup_group_edit_gridview);
        grid.setAdapter(new ArrayAdapter<>(activity, R.layout.question_item_tv_layout, R.id.item_tv, labels));
        grid.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            GroupItemBottomEvnet event = new GroupItemBottomEvnet();
            event.setType(codes.get(position));
            event.setPackageBean(packBean);
            event.setCurrentActivity(activity);
            // The event carries the code, the pack and the activity; nothing in this class acts on
            // the choice.
            EventBus.getDefault().post(event);
        });
        showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }
}
