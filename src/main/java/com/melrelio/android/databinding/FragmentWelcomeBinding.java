/*
 * Binds the welcome layout: a ConstraintLayout root with an included full-screen video block, a
 * tab indicator, a pager and a start button. inflate builds the tree from
 * R.layout.fragment_welcome and calls bind. bind resolves the include first, delegating to
 * CompFullScreenVideoBinding.bind, before making the three direct lookups. The first missing ID
 * ends bind with a NullPointerException naming it.
 */
package com.melrelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melrelio.android.R;
import com.melrelio.android.widget.ProgressButton;

public final class FragmentWelcomeBinding implements ViewBinding {
  /**
   * Unlike the CoordinatorLayout roots of the neighbouring bindings, this root is a
   * ConstraintLayout, and bind casts to that type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding for the included video block, built by CompFullScreenVideoBinding.bind.
   */
  @NonNull
  public final CompFullScreenVideoBinding compFullScreenVideo;

  @NonNull
  public final TabLayout indicator;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final ProgressButton start;

  public FragmentWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CompFullScreenVideoBinding compFullScreenVideo, @NonNull TabLayout indicator,
      @NonNull ViewPager pager, @NonNull ProgressButton start) {
    this.rootView = rootView;
    this.compFullScreenVideo = compFullScreenVideo;
    this.indicator = indicator;
    this.pager = pager;
    this.start = start;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.comp_full_screen_video;
      // Fetched as a plain View; the nested bind performs its own lookups inside and may throw for
      // IDs missing there.
      View compFullScreenVideo = rootView.findViewById(id);
      if (compFullScreenVideo == null) {
        break missingId;
      }
      CompFullScreenVideoBinding binding_compFullScreenVideo =
          CompFullScreenVideoBinding.bind(compFullScreenVideo);

      id = R.id.indicator;
      TabLayout indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.start;
      // ProgressButton is an app widget type; a view of another class under start makes this
      // implicit cast throw ClassCastException.
      ProgressButton start = rootView.findViewById(id);
      if (start == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after every lookup
      // has passed.
      return new FragmentWelcomeBinding((ConstraintLayout) rootView, binding_compFullScreenVideo,
          indicator, pager, start);
    }
    // A missing pager, for example, produces a message ending in ":id/pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
