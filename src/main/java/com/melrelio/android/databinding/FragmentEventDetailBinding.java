/*
 * Gives typed access to a CoordinatorLayout root with an app bar, collapsing toolbar,
 * RecyclerView, ViewStub, included progress wrapper and MaterialToolbar. inflate is the only entry
 * point: it both creates the tree from R.layout.fragment_event_detail and resolves each child by
 * ID itself, throwing a NullPointerException named after the first missing ID.
 */
package com.melrelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrelio.android.R;

public final class FragmentEventDetailBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RecyclerView eventDetailsRecycler;

  /**
   * A ViewStub stays an empty placeholder in the hierarchy until it is inflated, so this reference
   * points at the stub, not at the layout that later replaces it.
   */
  @NonNull
  public final ViewStub eventHeader;

  @NonNull
  public final CompProgressWrapperBinding progressWrapper;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentEventDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull CoordinatorLayout coordinator, @NonNull RecyclerView eventDetailsRecycler,
      @NonNull ViewStub eventHeader, @NonNull CompProgressWrapperBinding progressWrapper,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.collapsingToolbar = collapsingToolbar;
    this.eventDetailsRecycler = eventDetailsRecycler;
    this.eventHeader = eventHeader;
    this.progressWrapper = progressWrapper;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent afterwards, so root is always the inflated
    // layout; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_event_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = root.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = root.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // The root itself is the coordinator, so it is cast rather than looked up, and the same
      // object is passed to the constructor as both the root and the coordinator argument.
      CoordinatorLayout coordinator = (CoordinatorLayout) root;

      id = R.id.event_details_recycler;
      RecyclerView eventDetailsRecycler = root.findViewById(id);
      if (eventDetailsRecycler == null) {
        break missingId;
      }

      id = R.id.event_header;
      ViewStub eventHeader = root.findViewById(id);
      if (eventHeader == null) {
        break missingId;
      }

      id = R.id.progress_wrapper;
      View progressWrapper = root.findViewById(id);
      if (progressWrapper == null) {
        break missingId;
      }
      // The included view is wrapped by calling the CompProgressWrapperBinding constructor with a
      // LinearLayout cast, so an included root of another type throws a ClassCastException here.
      CompProgressWrapperBinding binding_progressWrapper =
          new CompProgressWrapperBinding((LinearLayout) progressWrapper);

      id = R.id.toolbar;
      MaterialToolbar toolbar = root.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentEventDetailBinding(coordinator, appbar, collapsingToolbar,
          coordinator, eventDetailsRecycler, eventHeader, binding_progressWrapper, toolbar);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
