/*
 * Stateless class whose instance is handed to PenaltyActionButtonViewComponent_Factory_Impl as its
 * delegate.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.gameButton;

public final class PenaltyActionButtonViewComponent_Factory {
}
