package com.almevel.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.almevel.comm.views.EbagGridView;
import com.almevel.comm.views.TagViewPager;
import com.almevel.main.R;
import com.almevel.mumuview.view.MyScrollView;

/**
 * Holds the views of main_fragment_home_student. Every view is final and annotated non-null, and
 * each is set once in the constructor, so the layout must contain each of them.
 */
public abstract class MainFragmentHomeStudentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final ImageButton imageButton;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final ImageView thirdImageView;

  @NonNull
  public final LinearLayout firstLinearLayout;

  @NonNull
  public final ImageView fourthImageView;

  /**
   * Typed as MyScrollView, so the view in the layout must be that class or a subclass for the
   * assignment to hold.
   */
  @NonNull
  public final MyScrollView scrollView;

  @NonNull
  public final RelativeLayout firstRelativeLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final View firstView;

  @NonNull
  public final RelativeLayout secondRelativeLayout;

  @NonNull
  public final ImageView fifthImageView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final TextView sixthTextView;

  @NonNull
  public final RelativeLayout thirdRelativeLayout;

  @NonNull
  public final LinearLayout secondLinearLayout;

  @NonNull
  public final TextView seventhTextView;

  @NonNull
  public final RelativeLayout fourthRelativeLayout;

  @NonNull
  public final ImageView sixthImageView;

  @NonNull
  public final TextView eighthTextView;

  @NonNull
  public final TextView ninthTextView;

  @NonNull
  public final TextView tenthTextView;

  @NonNull
  public final TextView eleventhTextView;

  @NonNull
  public final RelativeLayout fifthRelativeLayout;

  @NonNull
  public final ImageView seventhImageView;

  @NonNull
  public final TextView twelfthTextView;

  @NonNull
  public final TextView thirteenthTextView;

  @NonNull
  public final TextView fourteenthTextView;

  @NonNull
  public final TextView fifteenthTextView;

  @NonNull
  public final View secondView;

  @NonNull
  public final View thirdView;

  @NonNull
  public final RelativeLayout sixthRelativeLayout;

  @NonNull
  public final Button button;

  @NonNull
  public final LinearLayout thirdLinearLayout;

  @NonNull
  public final TextView sixteenthTextView;

  @NonNull
  public final TextView seventeenthTextView;

  @NonNull
  public final RelativeLayout seventhRelativeLayout;

  @NonNull
  public final TextView eighteenthTextView;

  @NonNull
  public final TextView nineteenthTextView;

  @NonNull
  public final TextView twentiethTextView;

  @NonNull
  public final RelativeLayout eighthRelativeLayout;

  @NonNull
  public final TextView twentyFirstTextView;

  @NonNull
  public final TextView twentySecondTextView;

  @NonNull
  public final View fourthView;

  /**
   * Typed as EbagGridView, so the layout must declare that class or a subclass.
   */
  @NonNull
  public final EbagGridView gridView;

  @NonNull
  public final RelativeLayout ninthRelativeLayout;

  @NonNull
  public final TextView twentyThirdTextView;

  @NonNull
  public final TextView twentyFourthTextView;

  @NonNull
  public final View fifthView;

  /**
   * Typed as TagViewPager, so the layout must declare that class or a subclass.
   */
  @NonNull
  public final TagViewPager viewPager;

  @NonNull
  public final TextView twentyFifthTextView;

  @NonNull
  public final TextView twentySixthTextView;

  @NonNull
  public final TextView twentySeventhTextView;

  @NonNull
  public final RelativeLayout tenthRelativeLayout;

  @NonNull
  public final RelativeLayout eleventhRelativeLayout;

  /**
   * Many parameters share a type, for example 27 TextViews and 11 RelativeLayouts. An argument
   * passed in the wrong position still compiles but binds the wrong view, so callers must keep
   * exactly this order.
   */
  public MainFragmentHomeStudentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView firstImageView, ImageButton imageButton, ImageView secondImageView,
      ImageView thirdImageView, LinearLayout firstLinearLayout, ImageView fourthImageView,
      MyScrollView scrollView, RelativeLayout firstRelativeLayout, TextView firstTextView,
      TextView secondTextView, TextView thirdTextView, View firstView, RelativeLayout secondRelativeLayout,
      ImageView fifthImageView, TextView fourthTextView, TextView fifthTextView, TextView sixthTextView,
      RelativeLayout thirdRelativeLayout, LinearLayout secondLinearLayout, TextView seventhTextView,
      RelativeLayout fourthRelativeLayout, ImageView sixthImageView, TextView eighthTextView, TextView ninthTextView,
      TextView tenthTextView, TextView eleventhTextView, RelativeLayout fifthRelativeLayout,
      ImageView seventhImageView, TextView twelfthTextView, TextView thirteenthTextView, TextView fourteenthTextView,
      TextView fifteenthTextView, View secondView, View thirdView, RelativeLayout sixthRelativeLayout,
      Button button, LinearLayout thirdLinearLayout, TextView sixteenthTextView, TextView seventeenthTextView,
      RelativeLayout seventhRelativeLayout, TextView eighteenthTextView, TextView nineteenthTextView, TextView twentiethTextView,
      RelativeLayout eighthRelativeLayout, TextView twentyFirstTextView, TextView twentySecondTextView, View fourthView,
      EbagGridView gridView, RelativeLayout ninthRelativeLayout, TextView twentyThirdTextView, TextView twentyFourthTextView,
      View fifthView, TagViewPager viewPager, TextView twentyFifthTextView, TextView twentySixthTextView,
      TextView twentySeventhTextView, RelativeLayout tenthRelativeLayout, RelativeLayout eleventhRelativeLayout) {
    // The base class is set up first. Each field below is final and must be assigned exactly once
    // before the constructor returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImageView = firstImageView;
    this.imageButton = imageButton;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.firstLinearLayout = firstLinearLayout;
    this.fourthImageView = fourthImageView;
    this.scrollView = scrollView;
    this.firstRelativeLayout = firstRelativeLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.firstView = firstView;
    this.secondRelativeLayout = secondRelativeLayout;
    this.fifthImageView = fifthImageView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.thirdRelativeLayout = thirdRelativeLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.seventhTextView = seventhTextView;
    this.fourthRelativeLayout = fourthRelativeLayout;
    this.sixthImageView = sixthImageView;
    this.eighthTextView = eighthTextView;
    this.ninthTextView = ninthTextView;
    this.tenthTextView = tenthTextView;
    this.eleventhTextView = eleventhTextView;
    this.fifthRelativeLayout = fifthRelativeLayout;
    this.seventhImageView = seventhImageView;
    this.twelfthTextView = twelfthTextView;
    this.thirteenthTextView = thirteenthTextView;
    this.fourteenthTextView = fourteenthTextView;
    this.fifteenthTextView = fifteenthTextView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.sixthRelativeLayout = sixthRelativeLayout;
    this.button = button;
    this.thirdLinearLayout = thirdLinearLayout;
    this.sixteenthTextView = sixteenthTextView;
    this.seventeenthTextView = seventeenthTextView;
    this.seventhRelativeLayout = seventhRelativeLayout;
    this.eighteenthTextView = eighteenthTextView;
    this.nineteenthTextView = nineteenthTextView;
    this.twentiethTextView = twentiethTextView;
    this.eighthRelativeLayout = eighthRelativeLayout;
    this.twentyFirstTextView = twentyFirstTextView;
    this.twentySecondTextView = twentySecondTextView;
    this.fourthView = fourthView;
    this.gridView = gridView;
    this.ninthRelativeLayout = ninthRelativeLayout;
    this.twentyThirdTextView = twentyThirdTextView;
    this.twentyFourthTextView = twentyFourthTextView;
    this.fifthView = fifthView;
    this.viewPager = viewPager;
    this.twentyFifthTextView = twentyFifthTextView;
    this.twentySixthTextView = twentySixthTextView;
    this.twentySeventhTextView = twentySeventhTextView;
    this.tenthRelativeLayout = tenthRelativeLayout;
    this.eleventhRelativeLayout = eleventhRelativeLayout;
  }

  @NonNull
  public static MainFragmentHomeStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered through DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainFragmentHomeStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFragmentHomeStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null, it supplies the layout params. When attachToRoot is true, the
    // inflated view is also added to root. When root is null, attachToRoot has no effect.
    return ViewDataBinding.<MainFragmentHomeStudentBinding>inflateInternal(inflater, R.layout.main_fragment_home_student, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MainFragmentHomeStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root view is returned detached. The caller must add it to a hierarchy before it is
    // shown.
    return ViewDataBinding.<MainFragmentHomeStudentBinding>inflateInternal(inflater, R.layout.main_fragment_home_student, null, false, component);
  }

  public static MainFragmentHomeStudentBinding bind(@NonNull View view) {
    // Binds with the default component from DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFragmentHomeStudentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root inflated from main_fragment_home_student, because the result is
    // cast to this binding type.
    return (MainFragmentHomeStudentBinding)bind(component, view, R.layout.main_fragment_home_student);
  }
}
