package com.melrelio.android.feature.cards.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.melrelio.android.widget.stats.FansView;
import com.melrelio.android.widget.stats.LiveCoinsView;

/**
 * The root is a MotionLayout. getRoot returns it as View, so use rootView or a cast to drive its
 * transitions.
 */
public final class FragmentMyGoalkeepersBinding implements ViewBinding {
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
     * The refresh indicator stays on after a pull until setRefreshing(false) is called on this
     * container.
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
    public View getRoot() {
        return rootView;
    }

}
