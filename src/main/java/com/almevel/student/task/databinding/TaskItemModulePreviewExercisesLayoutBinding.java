/*
 * Wraps one inflated task_item_module_preview_exercises_layout tree and holds its thirteen
 * required children as final fields, so callers reach them without repeated lookups. An instance
 * comes only from inflate or bind: inflate builds the tree from the layout resource and passes its
 * root to bind, which looks up every child in a fixed order and calls the private constructor only
 * when all of them are present. The root must be a FrameLayout, and getRoot hands back that same
 * object. Fields are assigned once in the constructor and never changed, so the references stay
 * fixed for the life of the binding.
 */
package com.almevel.student.task.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.student.task.R;

public final class TaskItemModulePreviewExercisesLayoutBinding implements ViewBinding {
    /**
     * Private so the root is reached only through getRoot, the accessor that the ViewBinding
     * interface requires.
     */
    @NonNull
    private final FrameLayout rootLayout;

    @NonNull
    public final LinearLayout answerLayout;

    @NonNull
    public final ImageButton buttonAdd;

    @NonNull
    public final ImageButton buttonReduce;

    @NonNull
    public final LinearLayout consolidateSettingLl;

    @NonNull
    public final RelativeLayout consolidateTitle;

    @NonNull
    public final WebView content;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView exercisesNumber;

    @NonNull
    public final TextView itemExerciseScoreTv;

    @NonNull
    public final LinearLayout musicLayout;

    @NonNull
    public final LinearLayout scoreLayout;

    @NonNull
    public final TextView tvIssubjective;

    @NonNull
    public final TextView tvScoreChild;

    private TaskItemModulePreviewExercisesLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout answerLayout, @NonNull ImageButton buttonAdd,
            @NonNull ImageButton buttonReduce, @NonNull LinearLayout consolidateSettingLl,
            @NonNull RelativeLayout consolidateTitle, @NonNull WebView content,
            @NonNull LinearLayout contentLayout, @NonNull TextView exercisesNumber,
            @NonNull TextView itemExerciseScoreTv, @NonNull LinearLayout musicLayout,
            @NonNull LinearLayout scoreLayout, @NonNull TextView tvIssubjective,
            @NonNull TextView tvScoreChild) {
        this.rootLayout = rootView;
        this.answerLayout = answerLayout;
        this.buttonAdd = buttonAdd;
        this.buttonReduce = buttonReduce;
        this.consolidateSettingLl = consolidateSettingLl;
        this.consolidateTitle = consolidateTitle;
        this.content = content;
        this.contentLayout = contentLayout;
        this.exercisesNumber = exercisesNumber;
        this.itemExerciseScoreTv = itemExerciseScoreTv;
        this.musicLayout = musicLayout;
        this.scoreLayout = scoreLayout;
        this.tvIssubjective = tvIssubjective;
        this.tvScoreChild = tvScoreChild;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes get no container to apply to and
     * the view stays detached until the caller adds it somewhere.
     */
    @NonNull
    public static TaskItemModulePreviewExercisesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TaskItemModulePreviewExercisesLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout_ attributes become LayoutParams suited to that
        // parent, but attach is false so the inflater returns the layout root itself rather than
        // the parent; attaching happens separately below.
        View root = inflater.inflate(R.layout.task_item_module_preview_exercises_layout, parent, false);
        // With attachToParent true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // A required child absent from the freshly inflated tree surfaces here as the exception
        // thrown by bind.
        return bind(root);
    }

    @NonNull
    public static TaskItemModulePreviewExercisesLayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // Any failed lookup breaks out of this labeled block straight to the error path, with id
        // still holding the identifier that failed; reaching the return means all thirteen lookups
        // succeeded.
        missingId: {
            id = R.id.answer_layout;
            // findViewById searches the root and all its descendants, so a view with this id
            // nested at any depth satisfies the check.
            LinearLayout answerLayout = rootView.findViewById(id);
            if (answerLayout == null) {
                break missingId;
            }

            id = R.id.button_add;
            ImageButton buttonAdd = rootView.findViewById(id);
            if (buttonAdd == null) {
                break missingId;
            }

            id = R.id.button_reduce;
            ImageButton buttonReduce = rootView.findViewById(id);
            if (buttonReduce == null) {
                break missingId;
            }

            id = R.id.consolidate_setting_ll;
            LinearLayout consolidateSettingLl = rootView.findViewById(id);
            if (consolidateSettingLl == null) {
                break missingId;
            }

            id = R.id.consolidate_title;
            RelativeLayout consolidateTitle = rootView.findViewById(id);
            if (consolidateTitle == null) {
                break missingId;
            }

            id = R.id.content;
            WebView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.content_layout;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.exercises_number;
            TextView exercisesNumber = rootView.findViewById(id);
            if (exercisesNumber == null) {
                break missingId;
            }

            id = R.id.item_exercise_score_tv;
            TextView itemExerciseScoreTv = rootView.findViewById(id);
            if (itemExerciseScoreTv == null) {
                break missingId;
            }

            id = R.id.music_layout;
            LinearLayout musicLayout = rootView.findViewById(id);
            if (musicLayout == null) {
                break missingId;
            }

            id = R.id.score_layout;
            LinearLayout scoreLayout = rootView.findViewById(id);
            if (scoreLayout == null) {
                break missingId;
            }

            id = R.id.tv_issubjective;
            TextView tvIssubjective = rootView.findViewById(id);
            if (tvIssubjective == null) {
                break missingId;
            }

            id = R.id.tv_score_child;
            TextView tvScoreChild = rootView.findViewById(id);
            if (tvScoreChild == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout; any other root type throws
            // ClassCastException here even when every child was found.
            return new TaskItemModulePreviewExercisesLayoutBinding((FrameLayout) rootView,
                    answerLayout, buttonAdd, buttonReduce, consolidateSettingLl,
                    consolidateTitle, content, contentLayout, exercisesNumber, itemExerciseScoreTv,
                    musicLayout, scoreLayout, tvIssubjective, tvScoreChild);
        }
        // id is the last value assigned before the break, which is the missing one; for example,
        // if every view but tv_score_child exists, id is R.id.tv_score_child and getResourceName
        // gives its package:id/name form instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here makes a layout that lacks a required view fail at binding time, not later
        // when a field is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
