/*
 * Binds an event view tree rooted in a ConstraintLayout: two AppCompatImageViews, a live TextView,
 * a BlurView ribbon with three text lines, a title, three Guidelines and two Barriers. bind looks
 * up thirteen ids in a fixed order and throws a NullPointerException naming the first one absent.
 * The Guidelines and Barriers must exist for binding to succeed. Only the root, the image views,
 * the text views and the BlurView become fields, with the root held twice, as rootView and
 * eventItemWrapper.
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

import com.melrelio.android.R;

import eightbitlab.com.blurview.BlurView;

public final class CompEventHighlightedBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView background;

    @NonNull
    public final AppCompatImageView backgroundCopy;

    /**
     * Holds the same object as rootView; bind casts the root once for each.
     */
    @NonNull
    public final ConstraintLayout eventItemWrapper;

    @NonNull
    public final TextView liveTag;

    /**
     * BlurView comes from the blurview library; it is bound here like any other view, and this
     * class does no blur setup.
     */
    @NonNull
    public final BlurView ribbon;

    @NonNull
    public final AppCompatTextView ribbonBottom;

    @NonNull
    public final AppCompatTextView ribbonMiddle;

    @NonNull
    public final AppCompatTextView ribbonTop;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Takes fifteen arguments; guideBox, guideEnd, guideStart and both Barriers are accepted and
     * then dropped.
     */
    public CompEventHighlightedBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView background, @NonNull AppCompatImageView backgroundCopy,
            @NonNull ConstraintLayout eventItemWrapper, @NonNull Guideline guideBox,
            @NonNull Guideline guideEnd, @NonNull Guideline guideStart,
            @NonNull TextView liveTag, @NonNull BlurView ribbon,
            @NonNull AppCompatTextView ribbonBottom, @NonNull AppCompatTextView ribbonMiddle,
            @NonNull Barrier ribbonMiddleBarrierBottom, @NonNull Barrier ribbonMiddleBarrierTop,
            @NonNull AppCompatTextView ribbonTop, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.background = background;
        this.backgroundCopy = backgroundCopy;
        this.eventItemWrapper = eventItemWrapper;
        this.liveTag = liveTag;
        this.ribbon = ribbon;
        this.ribbonBottom = ribbonBottom;
        this.ribbonMiddle = ribbonMiddle;
        this.ribbonTop = ribbonTop;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CompEventHighlightedBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource id for the error message.
        int id;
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

            // The cast runs before any guideline lookup, so a root of another type throws
            // ClassCastException even when background and background_copy were found.
            ConstraintLayout eventItemWrapper = (ConstraintLayout) rootView;

            id = R.id.guide_box;
            // Guidelines only mark positions, yet a layout lacking guide_box still ends binding
            // here.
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

            id = R.id.ribbon;
            BlurView ribbon = rootView.findViewById(id);
            if (ribbon == null) {
                break missingId;
            }

            id = R.id.ribbon_bottom;
            AppCompatTextView ribbonBottom = rootView.findViewById(id);
            if (ribbonBottom == null) {
                break missingId;
            }

            id = R.id.ribbon_middle;
            AppCompatTextView ribbonMiddle = rootView.findViewById(id);
            if (ribbonMiddle == null) {
                break missingId;
            }

            id = R.id.ribbon_middle_barrier_bottom;
            // The two Barriers are checked like the views they bound, and a missing one throws
            // with its name even though neither is kept.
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

            id = R.id.title;
            // title is typed AppCompatTextView here, while liveTag is a plain TextView; a view
            // under this id that is not an AppCompatTextView fails the implicit cast.
            AppCompatTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The root is cast a second time for the rootView argument, giving the same
            // ConstraintLayout as eventItemWrapper.
            return new CompEventHighlightedBinding((ConstraintLayout) rootView, background,
                    backgroundCopy, eventItemWrapper, guideBox, guideEnd, guideStart, liveTag,
                    ribbon, ribbonBottom, ribbonMiddle, ribbonMiddleBarrierBottom,
                    ribbonMiddleBarrierTop, ribbonTop, title);
        }
        // Reached only through a break. For example, a layout lacking ribbon_middle and title
        // names ribbon_middle, the earlier of the two.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
