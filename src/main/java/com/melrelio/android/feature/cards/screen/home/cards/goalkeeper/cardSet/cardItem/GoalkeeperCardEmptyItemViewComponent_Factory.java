/*
 * Carries no dependencies; its Impl builds empty-card components from caller arguments alone.
 */
package com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet.cardItem;

public final class GoalkeeperCardEmptyItemViewComponent_Factory {
  public GoalkeeperCardEmptyItemViewComponent_Factory() {
  }
}
