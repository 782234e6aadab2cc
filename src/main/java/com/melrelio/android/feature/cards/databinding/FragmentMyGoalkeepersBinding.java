/*
 * Typed access to the my-goalkeepers screen, whose root is a MotionLayout holding fans and live
 * coins views, a filter text, a goalkeeper cards list, a swipe-refresh container, a title, a
 * toolbar and three guidelines. inflate inflates the layout and passes its root to bind. bind
 * checks ten IDs in order and throws with the resource name of the first one missing. The stat
 * views, filter, list and swipe container are kept as fields; the guidelines, title and toolbar
 * must exist but are not exposed.
 */
package com.melrelio.android.feature.cards.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.melrelio.android.cards.R;
import com.melrelio.android.widget.stats.FansView;
import com.melrelio.android.widget.stats.LiveCoinsView;

public final class FragmentMyGoalkeepersBinding implements ViewBinding {
    /**
     * Typed as MotionLayout, so a caller can drive the screen's transitions through getRoot
     * without casting.
     */
    @NonNull
    public final MotionLayout rootView;

    @NonNull
    public final FansView fans;

    @NonNull
    public final TextView filter;

    @NonNull
    public final RecyclerView goalkeeperCards;

    @NonNull
    public final LiveCoinsView liveCoins;

    /**
     * Exposed so the caller can set its refresh listener and clear the refreshing indicator when
     * loading ends.
     */
    @NonNull
    public final SwipeRefreshLayout swipeContainer;

    public FragmentMyGoalkeepersBinding(@NonNull MotionLayout rootView,
            @NonNull FansView fans,
            @NonNull TextView filter,
            @NonNull RecyclerView goalkeeperCards,
            @NonNull Guideline guideEnd,
            @NonNull Guideline guideStart,
            @NonNull Guideline guideTop,
            @NonNull LiveCoinsView liveCoins,
            @NonNull SwipeRefreshLayout swipeContainer,
            @NonNull TextView title,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.fans = fans;
        this.filter = filter;
        this.goalkeeperCards = goalkeeperCards;
        this.liveCoins = liveCoins;
        this.swipeContainer = swipeContainer;
    }

    @Override
    @NonNull
    public MotionLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyGoalkeepersBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent for layout parameters; a fragment usually passes its
        // container to the three-argument form.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyGoalkeepersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; when attachToParent is true, the view is
        // added by hand and parent must be non-null.
        View root = inflater.inflate(R.layout.fragment_my_goalkeepers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMyGoalkeepersBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in a fixed order and stop at the first miss. For example, if title and
        // toolbar are both absent, id is R.id.title at the break and only title is named; toolbar
        // is never searched.
        missingId: {
            id = R.id.fans;
            FansView fans = rootView.findViewById(id);
            if (fans == null) {
                break missingId;
            }

            id = R.id.filter;
            TextView filter = rootView.findViewById(id);
            if (filter == null) {
                break missingId;
            }

            id = R.id.goalkeeper_cards;
            RecyclerView goalkeeperCards = rootView.findViewById(id);
            if (goalkeeperCards == null) {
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

            id = R.id.guide_top;
            Guideline guideTop = rootView.findViewById(id);
            if (guideTop == null) {
                break missingId;
            }

            id = R.id.live_coins;
            LiveCoinsView liveCoins = rootView.findViewById(id);
            if (liveCoins == null) {
                break missingId;
            }

            id = R.id.swipe_container;
            SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
            if (swipeContainer == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The toolbar is the last required child; finding it is the final condition before the
            // root cast.
            id = R.id.toolbar;
            MaterialToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The MotionLayout cast runs last, so a wrong root type throws ClassCastException only
            // after all ten views were found.
            return new FragmentMyGoalkeepersBinding((MotionLayout) rootView, fans, filter,
                    goalkeeperCards, guideEnd, guideStart, guideTop, liveCoins, swipeContainer,
                    title, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
