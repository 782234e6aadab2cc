package com.melrelio.android.feature.cards.di;

/**
 * Marks the constructor of DaggerCardsFeatureComponent that its Builder calls (with null).
 */
final class DaggerCardsFeatureComponent$1 {
}
