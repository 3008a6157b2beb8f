/*
 * Gives typed access to the thirteen views of the test_activity_main layout, which are Buttons and
 * EditTexts under a ScrollView root. The two inflate overloads share one path: inflate the layout,
 * optionally attach it, then call bind. bind checks every id in turn and builds the binding only
 * when all thirteen are present, so callers can use any field without a null check. Because each
 * field is final and set once, a binding always refers to the same view objects that bind found.
 */
package com.almevel.test.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.test.R;

public final class TestActivityMainBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button changeBtn;

  @NonNull
  public final Button deleteBtn;

  @NonNull
  public final Button devBtn;

  @NonNull
  public final EditText eduUrlEt;

  @NonNull
  public final EditText evaluateUrlEt;

  @NonNull
  public final EditText interfaceUrlEt;

  @NonNull
  public final EditText messageUrlEt;

  @NonNull
  public final EditText questionUrlEt;

  @NonNull
  public final EditText scoreUrlEt;

  @NonNull
  public final Button sureBtn;

  @NonNull
  public final EditText taskUrlEt;

  @NonNull
  public final Button testBtn;

  @NonNull
  public final EditText wrongUrlEt;

  /**
   * Private, so the only way to obtain an instance is through bind, which guarantees that every
   * argument is non-null.
   */
  private TestActivityMainBinding(@NonNull ScrollView rootView, @NonNull Button changeBtn,
      @NonNull Button deleteBtn, @NonNull Button devBtn, @NonNull EditText eduUrlEt,
      @NonNull EditText evaluateUrlEt, @NonNull EditText interfaceUrlEt,
      @NonNull EditText messageUrlEt, @NonNull EditText questionUrlEt, @NonNull EditText scoreUrlEt,
      @NonNull Button sureBtn, @NonNull EditText taskUrlEt, @NonNull Button testBtn,
      @NonNull EditText wrongUrlEt) {
    this.rootView = rootView;
    this.changeBtn = changeBtn;
    this.deleteBtn = deleteBtn;
    this.devBtn = devBtn;
    this.eduUrlEt = eduUrlEt;
    this.evaluateUrlEt = evaluateUrlEt;
    this.interfaceUrlEt = interfaceUrlEt;
    this.messageUrlEt = messageUrlEt;
    this.questionUrlEt = questionUrlEt;
    this.scoreUrlEt = scoreUrlEt;
    this.sureBtn = sureBtn;
    this.taskUrlEt = taskUrlEt;
    this.testBtn = testBtn;
    this.wrongUrlEt = wrongUrlEt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TestActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent; the root then gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the ScrollView root itself rather than the parent, which is the
    // view bind must receive; the parent is still used to generate layout params.
    View root = inflater.inflate(R.layout.test_activity_main, parent, false);
    // This branch calls addView on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestActivityMainBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that a missing view can be reported by name.
    int id;
    // The thirteen lookups run in a fixed order, from change_btn to wrong_url_et, and each one
    // writes its id into id before searching. The first null breaks out of the block, so only that
    // id is reported. For example, if sure_btn and test_btn are both absent, the exception names
    // sure_btn, because test_btn is never searched.
    missingId: {
      id = R.id.change_btn;
      Button changeBtn = rootView.findViewById(id);
      if (changeBtn == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      Button deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.dev_btn;
      Button devBtn = rootView.findViewById(id);
      if (devBtn == null) {
        break missingId;
      }

      id = R.id.edu_url_et;
      EditText eduUrlEt = rootView.findViewById(id);
      if (eduUrlEt == null) {
        break missingId;
      }

      id = R.id.evaluate_url_et;
      EditText evaluateUrlEt = rootView.findViewById(id);
      if (evaluateUrlEt == null) {
        break missingId;
      }

      id = R.id.interface_url_et;
      EditText interfaceUrlEt = rootView.findViewById(id);
      if (interfaceUrlEt == null) {
        break missingId;
      }

      id = R.id.message_url_et;
      EditText messageUrlEt = rootView.findViewById(id);
      if (messageUrlEt == null) {
        break missingId;
      }

      id = R.id.question_url_et;
      EditText questionUrlEt = rootView.findViewById(id);
      if (questionUrlEt == null) {
        break missingId;
      }

      id = R.id.score_url_et;
      EditText scoreUrlEt = rootView.findViewById(id);
      if (scoreUrlEt == null) {
        break missingId;
      }

      id = R.id.sure_btn;
      Button sureBtn = rootView.findViewById(id);
      if (sureBtn == null) {
        break missingId;
      }

      id = R.id.task_url_et;
      EditText taskUrlEt = rootView.findViewById(id);
      if (taskUrlEt == null) {
        break missingId;
      }

      id = R.id.test_btn;
      Button testBtn = rootView.findViewById(id);
      if (testBtn == null) {
        break missingId;
      }

      id = R.id.wrong_url_et;
      EditText wrongUrlEt = rootView.findViewById(id);
      if (wrongUrlEt == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. The cast requires the layout root to be a
      // ScrollView, or it throws ClassCastException.
      return new TestActivityMainBinding((ScrollView) rootView, changeBtn, deleteBtn, devBtn,
          eduUrlEt, evaluateUrlEt, interfaceUrlEt, messageUrlEt, questionUrlEt, scoreUrlEt,
          sureBtn, taskUrlEt, testBtn, wrongUrlEt);
    }
    // Converts the id left by the failed lookup into its resource name, so the message points at
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
