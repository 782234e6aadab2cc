/*
 * Typed access to the locked card progress section: a LinearLayout root holding a goals set and a
 * points set, each with a label, a needed-count text, a ProgressBar and a scored view (GoalsView
 * or LivePointsView). bind looks up eight IDs, goals first then points, and throws naming the
 * first absent one; the two labels must exist but are not kept as fields.
 * CompGoalkeeperCardLockedBinding also binds this layout as its scouting_progress section, so a
 * failure here surfaces from that outer bind.
 */
package com.melrelio.android.feature.cards.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.cards.R;
import com.melrelio.android.widget.stats.GoalsView;
import com.melrelio.android.widget.stats.LivePointsView;

public final class LayoutCardLockedProgressBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Text for how many goals are still needed; paired with goalsProgress and goalsScored in the
     * goals set.
     */
    @NonNull
    public final TextView goalsNeeded;

    @NonNull
    public final ProgressBar goalsProgress;

    @NonNull
    public final GoalsView goalsScored;

    @NonNull
    public final TextView pointsNeeded;

    /**
     * Points counterpart of goalsProgress; the two bars are independent views set separately by
     * the caller.
     */
    @NonNull
    public final ProgressBar pointsProgress;

    @NonNull
    public final LivePointsView pointsScored;

    public LayoutCardLockedProgressBinding(@NonNull LinearLayout rootView,
            @NonNull TextView goalsLabel,
            @NonNull TextView goalsNeeded,
            @NonNull ProgressBar goalsProgress,
            @NonNull GoalsView goalsScored,
            @NonNull TextView pointsLabel,
            @NonNull TextView pointsNeeded,
            @NonNull ProgressBar pointsProgress,
            @NonNull LivePointsView pointsScored) {
        this.rootView = rootView;
        this.goalsNeeded = goalsNeeded;
        this.goalsProgress = goalsProgress;
        this.goalsScored = goalsScored;
        this.pointsNeeded = pointsNeeded;
        this.pointsProgress = pointsProgress;
        this.pointsScored = pointsScored;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCardLockedProgressBinding bind(@NonNull View rootView) {
        int id;
        // All four goals views are checked before any points view. If goals_scored and
        // points_label are both missing, id holds R.id.goals_scored at the break and only that
        // name appears in the message.
        missingId: {
            id = R.id.goals_label;
            TextView goalsLabel = rootView.findViewById(id);
            if (goalsLabel == null) {
                break missingId;
            }

            id = R.id.goals_needed;
            TextView goalsNeeded = rootView.findViewById(id);
            if (goalsNeeded == null) {
                break missingId;
            }

            id = R.id.goals_progress;
            ProgressBar goalsProgress = rootView.findViewById(id);
            if (goalsProgress == null) {
                break missingId;
            }

            id = R.id.goals_scored;
            GoalsView goalsScored = rootView.findViewById(id);
            if (goalsScored == null) {
                break missingId;
            }

            // The points label is required here but, like goals_label, not kept by the
            // constructor.
            id = R.id.points_label;
            TextView pointsLabel = rootView.findViewById(id);
            if (pointsLabel == null) {
                break missingId;
            }

            id = R.id.points_needed;
            TextView pointsNeeded = rootView.findViewById(id);
            if (pointsNeeded == null) {
                break missingId;
            }

            id = R.id.points_progress;
            ProgressBar pointsProgress = rootView.findViewById(id);
            if (pointsProgress == null) {
                break missingId;
            }

            id = R.id.points_scored;
            LivePointsView pointsScored = rootView.findViewById(id);
            if (pointsScored == null) {
                break missingId;
            }

            // The LinearLayout cast runs last, so when bound as the nested scouting_progress
            // section, a non-LinearLayout include root fails with ClassCastException only after
            // all eight children were found.
            return new LayoutCardLockedProgressBinding((LinearLayout) rootView, goalsLabel,
                    goalsNeeded, goalsProgress, goalsScored, pointsLabel, pointsNeeded,
                    pointsProgress, pointsScored);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
