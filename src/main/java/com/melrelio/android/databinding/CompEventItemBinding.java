/*
 * Binds an event row rooted in a ConstraintLayout with a background image, a live TextView, a
 * BlurView ribbon, a description and a title, plus two Guidelines. bind looks up seven ids in a
 * fixed order and throws a NullPointerException naming the first absent one. The Guidelines are
 * required but not kept, and the root is exposed twice, as rootView and eventItemWrapper.
 */
package com.melrelio.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.R;

import eightbitlab.com.blurview.BlurView;

public final class CompEventItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView background;

    /**
     * The same object as rootView, taken from the cast in bind.
     */
    @NonNull
    public final ConstraintLayout eventItemWrapper;

    @NonNull
    public final TextView liveTag;

    @NonNull
    public final AppCompatTextView playOnDescription;

    @NonNull
    public final BlurView ribbon;

    @NonNull
    public final AppCompatTextView title;

    /**
     * guideEnd and guideStart are accepted, but no field receives them.
     */
    public CompEventItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView background, @NonNull ConstraintLayout eventItemWrapper,
            @NonNull Guideline guideEnd, @NonNull Guideline guideStart,
            @NonNull TextView liveTag, @NonNull AppCompatTextView playOnDescription,
            @NonNull BlurView ribbon, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.background = background;
        this.eventItemWrapper = eventItemWrapper;
        this.liveTag = liveTag;
        this.playOnDescription = playOnDescription;
        this.ribbon = ribbon;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CompEventItemBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource id for the error message.
        int id;
        missingId: {
            id = R.id.background;
            AppCompatImageView background = rootView.findViewById(id);
            if (background == null) {
                break missingId;
            }

            // Cast right after the first lookup, so a root of the wrong type throws
            // ClassCastException once background is found, before the guideline checks.
            ConstraintLayout eventItemWrapper = (ConstraintLayout) rootView;

            id = R.id.guide_end;
            // A layout without guide_end stops binding here even though the Guideline is never
            // exposed.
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

            id = R.id.play_on_description;
            // playOnDescription is typed AppCompatTextView, so a plain TextView under
            // play_on_description fails the implicit cast.
            AppCompatTextView playOnDescription = rootView.findViewById(id);
            if (playOnDescription == null) {
                break missingId;
            }

            id = R.id.ribbon;
            // The BlurView is bound as found; this class does no blur setup.
            BlurView ribbon = rootView.findViewById(id);
            if (ribbon == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            return new CompEventItemBinding((ConstraintLayout) rootView, background,
                    eventItemWrapper, guideEnd, guideStart, liveTag, playOnDescription, ribbon,
                    title);
        }
        // Reached only after a break. For example, with live_tag and title both absent, the
        // message names live_tag, which is checked earlier.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
