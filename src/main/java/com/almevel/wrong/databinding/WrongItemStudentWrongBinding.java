/*
 * Binds the item layout wrong_item_student_wrong to typed fields. Both inflate overloads load the
 * layout and pass its root to bind. bind looks up ten child views by id under that root and hands
 * them to the private constructor, together with the root, which is passed twice (once as
 * rootCopy). Callers may also call bind directly on a view they inflated themselves; every path
 * ends in bind, so a missing id fails the same way. The instance keeps only these final
 * references, all tied to the single view tree it was built from.
 */
package com.almevel.wrong.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.almevel.wrong.R;

public final class WrongItemStudentWrongBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the given view to FrameLayout to fill this field, so a root
   * of another type cannot produce a binding.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final Button btnConsolidateJoined;

  @NonNull
  public final RelativeLayout consolidateTitle;

  @NonNull
  public final WebView content;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView exercisesNumber;

  @NonNull
  public final TextView lostSocreTv;

  @NonNull
  public final LinearLayout musicLayout;

  @NonNull
  public final RecyclerView optionRv;

  @NonNull
  public final TextView tvIssubjective;

  /**
   * Holds the same object as rootView, because bind fills both from the one root it was given.
   * Reading either field reaches the same FrameLayout.
   */
  @NonNull
  public final FrameLayout rootCopy;

  private WrongItemStudentWrongBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout answerLayout, @NonNull Button btnConsolidateJoined,
      @NonNull RelativeLayout consolidateTitle, @NonNull WebView content,
      @NonNull LinearLayout contentLayout, @NonNull TextView exercisesNumber,
      @NonNull TextView lostSocreTv, @NonNull LinearLayout musicLayout,
      @NonNull RecyclerView optionRv, @NonNull TextView tvIssubjective,
      @NonNull FrameLayout rootCopy) {
    this.rootView = rootView;
    this.answerLayout = answerLayout;
    this.btnConsolidateJoined = btnConsolidateJoined;
    this.consolidateTitle = consolidateTitle;
    this.content = content;
    this.contentLayout = contentLayout;
    this.exercisesNumber = exercisesNumber;
    this.lostSocreTv = lostSocreTv;
    this.musicLayout = musicLayout;
    this.optionRv = optionRv;
    this.tvIssubjective = tvIssubjective;
    this.rootCopy = rootCopy;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WrongItemStudentWrongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WrongItemStudentWrongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent with attachToRoot false. The root then gets LayoutParams matching
    // parent without being added to it; adding happens below only when asked. Passing
    // attachToParent true with a null parent makes parent.addView throw NullPointerException.
    View root = inflater.inflate(R.layout.wrong_item_student_wrong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WrongItemStudentWrongBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it in the error.
    int id;
    missingId: {
      id = R.id.answer_layout;
      LinearLayout answerLayout = rootView.findViewById(id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.btn_consolidate_joined;
      Button btnConsolidateJoined = rootView.findViewById(id);
      if (btnConsolidateJoined == null) {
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

      id = R.id.lost_socre_tv;
      TextView lostSocreTv = rootView.findViewById(id);
      if (lostSocreTv == null) {
        break missingId;
      }

      id = R.id.music_layout;
      LinearLayout musicLayout = rootView.findViewById(id);
      if (musicLayout == null) {
        break missingId;
      }

      id = R.id.option_rv;
      RecyclerView optionRv = rootView.findViewById(id);
      if (optionRv == null) {
        break missingId;
      }

      id = R.id.tv_issubjective;
      TextView tvIssubjective = rootView.findViewById(id);
      if (tvIssubjective == null) {
        break missingId;
      }

      // This cast runs only after all ten lookups succeed. A root that is not a FrameLayout but
      // has every child throws ClassCastException here; a root missing a child is reported first
      // as NullPointerException.
      FrameLayout rootCopy = (FrameLayout) rootView;

      return new WrongItemStudentWrongBinding((FrameLayout) rootView, answerLayout,
          btnConsolidateJoined, consolidateTitle, content, contentLayout, exercisesNumber,
          lostSocreTv, musicLayout, optionRv, tvIssubjective, rootCopy);
    }
    // getResourceName expands the int id into its full package:id/name form. For example, a layout
    // lacking the WebView gives a message ending in id/content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
