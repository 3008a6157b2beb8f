/*
 * Wraps the views of main_activity_qrcapture in a ViewBinding with no data binding support. bind
 * looks up each required view by id and throws if one is absent, so a returned object always holds
 * non-null references. inflate builds the tree without attaching it, attaches it only if asked,
 * and then goes through the same bind path.
 */
package com.almevel.main.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.almevel.main.R;
import com.almevel.main.barcode.core.ViewfinderView;

/**
 * Final and built only through bind, so every instance has passed the lookup of all required
 * views.
 */
public final class MainActivityQrcaptureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final View include;

  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final ViewfinderView viewfinderView;

  private MainActivityQrcaptureBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull View include, @NonNull SurfaceView previewView,
      @NonNull TextView statusView, @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.include = include;
    this.previewView = previewView;
    this.statusView = statusView;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static MainActivityQrcaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityQrcaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned view is the layout's own root rather than
    // the parent. That keeps the cast in bind valid.
    View root = inflater.inflate(R.layout.main_activity_qrcapture, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityQrcaptureBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the most recent lookup. Breaking out of the block therefore leaves
    // it naming the first view that was missing, which the exception reports.
    missingId: {
      // The root itself is the FrameLayout, so it fills both rootView and frameLayout. A root of
      // any other type throws ClassCastException here.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.include;
      View include = rootView.findViewById(id);
      if (include == null) {
        break missingId;
      }

      id = R.id.preview_view;
      SurfaceView previewView = (SurfaceView) rootView.findViewById(id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.status_view;
      TextView statusView = (TextView) rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      ViewfinderView viewfinderView = (ViewfinderView) rootView.findViewById(id);
      if (viewfinderView == null) {
        break missingId;
      }

      // Reached only when all four lookups found a view.
      return new MainActivityQrcaptureBinding(frameLayout, frameLayout, include,
          previewView, statusView, viewfinderView);
    }
    // Turns the missing id back into its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
