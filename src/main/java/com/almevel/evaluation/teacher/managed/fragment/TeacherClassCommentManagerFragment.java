/*
 * Shows one type of teacher comment item, either add ("001") or deduct ("002"), chosen by the
 * argument passed to newInstance, and lets the user delete an item from a swipe menu or reorder
 * items by long-press drag. Loading, deleting and sorting are requested through the fragment's
 * view model. Results come back on two LiveDatabus keys that every instance listens to, so each
 * instance filters them: a loaded list is taken only if its first item matches this type, and a
 * delete result only if its position equals the one this instance asked to delete. onCreate must
 * read the type before setView builds the list, and the host must be
 * TeacherClassCommentManagerActivity for loadData to work.
 */
package com.almevel.evaluation.teacher.managed.fragment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almevel.base.base.view.BaseMvvmFragment;
import com.almevel.base.bean.evaluate.TeacherCommentItem;
import com.almevel.base.livedatabus.LiveDatabus;
import com.almevel.base.util.DialogUtil;
import com.almevel.base.util.StringUtils;
import com.almevel.evaluation.R;
import com.almevel.evaluation.databinding.EvaluateFragmentTeacherManagerBinding;
import com.almevel.evaluation.teacher.managed.EvaluateManagedViewModel;
import com.almevel.evaluation.teacher.managed.TeacherClassCommentManagerActivity;
import com.almevel.evaluation.teacher.managed.adapter.TeacherCommentManagerFragmentAdapter;

import java.util.ArrayList;
import java.util.List;

import com.yanzhenjie.recyclerview.touch.OnItemMoveListener;
import com.yanzhenjie.recyclerview.touch.OnItemStateChangedListener;
import com.almevel.comm.util.ScreenUtil;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link TeacherClassCommentManagerFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class TeacherClassCommentManagerFragment extends BaseMvvmFragment<EvaluateFragmentTeacherManagerBinding, EvaluateManagedViewModel> {

    /**
     * Type codes compared with each item's getCommentType; the adapter also uses TYPE_DEDUCT to
     * pick the score sign.
     */
    public static final String TYPE_ADD = "001";
    public static final String TYPE_DEDUCT = "002";
    private String commentType = TYPE_ADD;
    /**
     * The same list instance is handed to the adapter, so it is only ever changed in place and
     * never reassigned.
     */
    private List<TeacherCommentItem> commentItems = new ArrayList<>();
    private TeacherCommentManagerFragmentAdapter adapter;
    /**
     * Adapter position where the current drag began, or -1 when no drag is running.
     */
    private int dragPosition = -1;
    /**
     * -1 means this instance has no delete waiting. Otherwise it holds the row index whose delete
     * this instance requested.
     */
    private int pendingDeletePosition = -1;

    /**
     * Records the position before the request so onDeleteData can tell its own result apart from
     * another instance's.
     */
    private void deleteComment(int position) {
        TeacherCommentItem comment = commentItems.get(position);
        pendingDeletePosition = position;
        viewModel.deleteComment(comment.getTeacherCommentId(), position);
    }

    private void initRecyclerView() {
        adapter = new TeacherCommentManagerFragmentAdapter(getActivity(), commentItems);

        /**
         * 创建菜单：
         */
        SwipeMenuCreator mSwipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
            SwipeMenuItem deleteItem = new SwipeMenuItem(getActivity());
            deleteItem.setBackground(new ColorDrawable(Color.RED));
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            // Converts 60 dp to pixels, for example 180 px at a density of 3.0.
            deleteItem.setWidth((int) (60 * ScreenUtil.getDensity(getActivity())));
            deleteItem.setText("删除");
            deleteItem.setTextColor(Color.WHITE);
            deleteItem.setTextSize(15);
            rightMenu.addMenuItem(deleteItem);
        };

        /**
         * 菜单点击事件：
         */
        OnItemMenuClickListener mItemMenuClickListener = (menuBridge, position) -> {
            // Closes the swipe menu first so the row is back in place before the confirmation
            // dialog opens.
            menuBridge.closeMenu();
            DialogUtil.show(commentItems.get(position).getCommentName(), "确认删除此评价项?", "删除", "取消",
                    getActivity(), (dialog, which) -> {
                // Uses the position captured when the menu was clicked; the item leaves the list
                // only after the view model reports back.
                deleteComment(position);
            }, null);

        };

        OnItemStateChangedListener onItemStateChangedListener = (viewHolder, actionState) -> {
            // 拖拽的时候改变背景色。
            if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                // Remembers where the drag started so that a release at the same position sends no
                // sort update.
                dragPosition = viewHolder.getAdapterPosition();
                viewHolder.itemView.findViewById(R.id.item_root).setBackgroundColor(Color.parseColor("#bbeeeeee"));
            } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
                // 在手松开的时候还原背景。
                viewHolder.itemView.findViewById(R.id.item_root).setBackgroundColor(Color.WHITE);
                // Compares the start and end positions. For example, dragging from 0 to 2 leaves
                // the item at 2 with sort 3, and that id and sort are sent once on release.
                if (dragPosition != viewHolder.getAdapterPosition()) {
                    TeacherCommentItem changeItem = commentItems.get(viewHolder.getAdapterPosition());
                    updateSort(changeItem);
                }
                dragPosition = -1;
            }
        };

        OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
            @Override
            public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
                int fromPosition = srcHolder.getAdapterPosition();
                int toPosition = targetHolder.getAdapterPosition();
                // Remove then insert shifts the rows in between: [A,B,C] moving 0 to 1 becomes
                // [B,A,C], and A gets sort 2 (one-based). Only the dragged item's sort field is
                // changed.
                TeacherCommentItem item = commentItems.remove(fromPosition);
                item.setSort(toPosition+1);
                commentItems.add(toPosition,item);
                // Tells the adapter about the move after the list edit so rows and data stay
                // matched.
                adapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {

            }
        };

        // 设置菜单创建器。
        dataBinding.commentRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        // 设置菜单Item点击监听。
        dataBinding.commentRecyclerView.setOnItemMenuClickListener(mItemMenuClickListener);
        dataBinding.commentRecyclerView.setOnItemStateChangedListener(onItemStateChangedListener);
        // 监听拖拽，更新UI。
        dataBinding.commentRecyclerView.setOnItemMoveListener(mItemMoveListener);
        //打开拖拽排序时的拖动功能
        dataBinding.commentRecyclerView.setLongPressDragEnabled(true);
        // Swipe-to-dismiss is off so horizontal swipes open the delete menu, which leaves
        // onItemDismiss unused.
        dataBinding.commentRecyclerView.setItemViewSwipeEnabled(false);
        dataBinding.commentRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        dataBinding.commentRecyclerView.setAdapter(adapter);
    }

    /**
     * The bus value is the deleted row's position and must be an Integer; any other type fails the
     * int cast.
     */
    private void onDeleteData(Object object) {
        // The bus key is shared by every instance; only the one that requested this delete acts.
        if (pendingDeletePosition != (int) object) {
            return;
        }
        // Clears the pending marker before the bounds check, so a later unrelated result is not
        // taken as this one.
        pendingDeletePosition = -1;
        // A position equal to the list size has no row to remove; for example, with 3 items,
        // position 3 is ignored.
        if (commentItems.size() == (int) object) {
            return;
        }
        commentItems.remove((int) object);
        adapter.notifyItemRemoved((int) object);
    }

    /**
     * An empty or null result leaves the current rows on screen unchanged.
     */
    private void onManagedData(Object object) {
        List<TeacherCommentItem> teacherCommentItems = (List<TeacherCommentItem>) object;
        if (StringUtils.isEmpty(teacherCommentItems)) {
            return;
        }
        // Only the first item's type is checked; a list whose first item is of the other type
        // belongs to the other fragment.
        if (!commentType.equals(teacherCommentItems.get(0).getCommentType())) {
            return;
        }
        // Refills in place instead of replacing the reference so the adapter keeps seeing the same
        // list.
        commentItems.clear();
        commentItems.addAll((List<TeacherCommentItem>) object);
        adapter.notifyDataSetChanged();
    }

    private void updateSort(TeacherCommentItem changeItem) {
        // Only the dragged item's id and its new one-based sort are sent.
        viewModel.sortComment(changeItem.getTeacherCommentId(), changeItem.getSort());
    }

    private void observeDeleteData() {
        LiveDatabus.getInstance().with(EvaluateManagedViewModel.deleteDataKey).observe(this, object -> {
            onDeleteData(object);
        });
    }

    private void observeGetData() {
        LiveDatabus.getInstance().with(EvaluateManagedViewModel.getDataKey).observe(this, object -> {
            onManagedData(object);
        });
    }

    /**
     * Stores the type under "commentType", the key onCreate reads back.
     */
    public static TeacherClassCommentManagerFragment newInstance(String commentType) {
        TeacherClassCommentManagerFragment fragment = new TeacherClassCommentManagerFragment();
        Bundle args = new Bundle();
        args.putString("commentType", commentType);
        fragment.setArguments(args);
        return fragment;
    }

    public void loadData() {
        // Casts the host twice, so any other host activity throws ClassCastException.
        viewModel.loadComments(((TeacherClassCommentManagerActivity) getActivity()).getSubjectId(),
                ((TeacherClassCommentManagerActivity) getActivity()).getClassId(),
                commentType);
    }

    @Override
    public EvaluateManagedViewModel getViewModel() {
        // Scoped to this fragment, so each tab-like instance holds its own view model while the
        // bus keys are shared.
        return new ViewModelProvider(this).get(EvaluateManagedViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.evaluate_fragment_teacher_manager;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment made without newInstance has null arguments, and this line would throw.
        commentType = getArguments().getString("commentType");
    }

    @Override
    public void setView() {
        // The adapter is built before the observers are registered, since both callbacks notify
        // it.
        super.setView();
        initRecyclerView();
        observeGetData();
        observeDeleteData();
    }
}
