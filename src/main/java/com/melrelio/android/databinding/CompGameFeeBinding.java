/*
 * Binds a FrameLayout-rooted fee view with a TextView and two ImageViews. bind looks up game_fee,
 * icon_coin and icon_coins in that order and stops at the first absent id with a
 * NullPointerException naming it.
 */
package com.melrelio.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.R;

public final class CompGameFeeBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView gameFee;

    @NonNull
    public final ImageView iconCoin;

    @NonNull
    public final ImageView iconCoins;

    public CompGameFeeBinding(@NonNull FrameLayout rootView, @NonNull TextView gameFee,
            @NonNull ImageView iconCoin, @NonNull ImageView iconCoins) {
        this.rootView = rootView;
        this.gameFee = gameFee;
        this.iconCoin = iconCoin;
        this.iconCoins = iconCoins;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CompGameFeeBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource id for the error message.
        int id;
        missingId: {
            id = R.id.game_fee;
            // A view of another class under game_fee fails the implicit cast and throws
            // ClassCastException instead.
            TextView gameFee = rootView.findViewById(id);
            if (gameFee == null) {
                break missingId;
            }

            id = R.id.icon_coin;
            // icon_coin and icon_coins are separate ids, and both must be present. For example, a
            // layout with only icon_coins fails here and names icon_coin.
            ImageView iconCoin = rootView.findViewById(id);
            if (iconCoin == null) {
                break missingId;
            }

            id = R.id.icon_coins;
            ImageView iconCoins = rootView.findViewById(id);
            if (iconCoins == null) {
                break missingId;
            }

            // The root is cast last, so a root that is not a FrameLayout throws ClassCastException
            // only after all three children are found.
            return new CompGameFeeBinding((FrameLayout) rootView, gameFee, iconCoin, iconCoins);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
