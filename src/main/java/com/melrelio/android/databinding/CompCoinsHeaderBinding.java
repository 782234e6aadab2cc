/*
 * Binds an inflated view tree whose LinearLayout root holds a FrameLayout with id buy_coins and a
 * TextView with id coins, and exposes the root and both children. bind checks the two ids in order
 * and throws a NullPointerException naming the first one absent.
 */
package com.melrelio.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.R;

public final class CompCoinsHeaderBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout buyCoins;

    @NonNull
    public final TextView coins;

    /**
     * userCoins receives the root a second time and is not stored.
     */
    public CompCoinsHeaderBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout buyCoins,
                                  @NonNull TextView coins, @NonNull LinearLayout userCoins) {
        this.rootView = rootView;
        this.buyCoins = buyCoins;
        this.coins = coins;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CompCoinsHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.buy_coins;
            // A view of a different class under buy_coins fails the implicit cast here.
            FrameLayout buyCoins = rootView.findViewById(id);
            if (buyCoins == null) {
                break missingId;
            }

            id = R.id.coins;
            TextView coins = rootView.findViewById(id);
            if (coins == null) {
                break missingId;
            }

            // The root stands in for the container; a root that is not a LinearLayout throws
            // ClassCastException here, after both lookups succeed.
            LinearLayout userCoins = (LinearLayout) rootView;
            return new CompCoinsHeaderBinding(userCoins, buyCoins, coins, userCoins);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
