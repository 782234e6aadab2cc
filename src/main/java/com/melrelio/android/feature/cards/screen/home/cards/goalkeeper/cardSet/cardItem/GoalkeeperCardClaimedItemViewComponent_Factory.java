/*
 * Holds no dependencies; its Impl builds components from caller arguments alone.
 */
package com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet.cardItem;

public final class GoalkeeperCardClaimedItemViewComponent_Factory {
  public GoalkeeperCardClaimedItemViewComponent_Factory() {
  }
}
