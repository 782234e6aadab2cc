/*
 * Has no dependencies; its Impl builds progress-card components from caller arguments alone.
 */
package com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet.cardItem;

public final class GoalkeeperCardProgressItemViewComponent_Factory {
  public GoalkeeperCardProgressItemViewComponent_Factory() {
  }
}
