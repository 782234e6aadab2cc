/*
 * Binds a MaterialCardView root holding two background images, an inner ConstraintLayout and a
 * BlurView ribbon, along with text and layout helper views. bind checks twelve ids, from
 * background through ribbon_top, in a fixed order and throws a NullPointerException naming the
 * first absent one. The guidelines, barriers, live tag and ribbon texts must all exist, although
 * the instance exposes only the root, card, backgrounds, eventItemWrapper and ribbon.
 */
package com.melrelio.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.melrelio.android.R;

import eightbitlab.com.blurview.BlurView;

public final class CompScoutingRoomBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final AppCompatImageView backgroundCopy;

  /**
   * When the instance is built by bind, card is the same object as rootView.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ConstraintLayout eventItemWrapper;

  @NonNull
  public final BlurView ribbon;

  public CompScoutingRoomBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView background, @NonNull AppCompatImageView backgroundCopy,
      @NonNull MaterialCardView card, @NonNull ConstraintLayout eventItemWrapper,
      @NonNull Guideline guideBox, @NonNull Guideline guideEnd, @NonNull Guideline guideStart,
      @NonNull TextView liveTag, @NonNull BlurView ribbon, @NonNull AppCompatTextView ribbonMiddle,
      @NonNull Barrier ribbonMiddleBarrierBottom, @NonNull Barrier ribbonMiddleBarrierTop,
      @NonNull AppCompatTextView ribbonTop) {
    this.rootView = rootView;
    this.background = background;
    this.backgroundCopy = backgroundCopy;
    this.card = card;
    this.eventItemWrapper = eventItemWrapper;
    this.ribbon = ribbon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompScoutingRoomBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block is the only route to the error below; a block that runs
    // to the end returns inside it.
    missingId: {
      id = R.id.background;
      AppCompatImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.background_copy;
      AppCompatImageView backgroundCopy = rootView.findViewById(id);
      if (backgroundCopy == null) {
        break missingId;
      }

      id = R.id.event_item_wrapper;
      ConstraintLayout eventItemWrapper = rootView.findViewById(id);
      if (eventItemWrapper == null) {
        break missingId;
      }

      // Guidelines and barriers are ConstraintLayout helpers; each one is required here, so
      // removing one from the layout makes bind throw.
      id = R.id.guide_box;
      Guideline guideBox = rootView.findViewById(id);
      if (guideBox == null) {
        break missingId;
      }

      id = R.id.guide_end;
      Guideline guideEnd = rootView.findViewById(id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guide_start;
      Guideline guideStart = rootView.findViewById(id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.live_tag;
      TextView liveTag = rootView.findViewById(id);
      if (liveTag == null) {
        break missingId;
      }

      // The ribbon is typed as BlurView, so a view of another type under this id throws
      // ClassCastException instead of the missing-id error.
      id = R.id.ribbon;
      BlurView ribbon = rootView.findViewById(id);
      if (ribbon == null) {
        break missingId;
      }

      id = R.id.ribbon_middle;
      AppCompatTextView ribbonMiddle = rootView.findViewById(id);
      if (ribbonMiddle == null) {
        break missingId;
      }

      id = R.id.ribbon_middle_barrier_bottom;
      Barrier ribbonMiddleBarrierBottom = rootView.findViewById(id);
      if (ribbonMiddleBarrierBottom == null) {
        break missingId;
      }

      id = R.id.ribbon_middle_barrier_top;
      Barrier ribbonMiddleBarrierTop = rootView.findViewById(id);
      if (ribbonMiddleBarrierTop == null) {
        break missingId;
      }

      id = R.id.ribbon_top;
      AppCompatTextView ribbonTop = rootView.findViewById(id);
      if (ribbonTop == null) {
        break missingId;
      }

      // The cast happens after all twelve lookups, so a root that is not a MaterialCardView is
      // reported only once every child exists.
      MaterialCardView card = (MaterialCardView) rootView;
      // The same card reference fills both the rootView and card parameters.
      return new CompScoutingRoomBinding(card, background, backgroundCopy, card, eventItemWrapper,
          guideBox, guideEnd, guideStart, liveTag, ribbon, ribbonMiddle, ribbonMiddleBarrierBottom,
          ribbonMiddleBarrierTop, ribbonTop);
    }
    // Example: a layout without ribbon_middle but with every earlier id breaks at that lookup, so
    // the message ends with the resource name of ribbon_middle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
