/*
 * Gives typed access to a FrameLayout root holding a RecyclerView and two ViewStubs. inflate is
 * the only entry point: it creates the tree from R.layout.fragment_events_list and resolves each
 * child by ID itself, throwing a NullPointerException named after the first missing ID.
 */
package com.melrelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.R;

public final class FragmentEventsListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ViewStub emptyWrapper;

  @NonNull
  public final RecyclerView events;

  /**
   * The same object as rootView; the layout root is cast and passed for both parameters.
   */
  @NonNull
  public final FrameLayout eventsListWrapper;

  /**
   * This progress wrapper is a ViewStub rather than a nested binding, so it holds no child views
   * until inflated.
   */
  @NonNull
  public final ViewStub progressWrapper;

  public FragmentEventsListBinding(@NonNull FrameLayout rootView, @NonNull ViewStub emptyWrapper,
      @NonNull RecyclerView events, @NonNull FrameLayout eventsListWrapper,
      @NonNull ViewStub progressWrapper) {
    this.rootView = rootView;
    this.emptyWrapper = emptyWrapper;
    this.events = events;
    this.eventsListWrapper = eventsListWrapper;
    this.progressWrapper = progressWrapper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the inflated layout itself; parent must be non-null when
    // attachToParent is true because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_events_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }

    int id;
    missingId: {
      id = R.id.empty_wrapper;
      ViewStub emptyWrapper = root.findViewById(id);
      if (emptyWrapper == null) {
        break missingId;
      }

      id = R.id.events;
      RecyclerView events = root.findViewById(id);
      if (events == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it needs no ID check; a root that is not a
      // FrameLayout throws a ClassCastException here, after empty_wrapper and events were already
      // found.
      FrameLayout eventsListWrapper = (FrameLayout) root;

      id = R.id.progress_wrapper;
      ViewStub progressWrapper = root.findViewById(id);
      if (progressWrapper == null) {
        break missingId;
      }

      return new FragmentEventsListBinding(eventsListWrapper, emptyWrapper, events,
          eventsListWrapper, progressWrapper);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
