package com.melrelio.android.feature.cards;

public final class R$styleable {
    /**
     * Holds a single attribute id, so index 0 is the only valid index into this array.
     */
    public static final int[] GoalkeeperCardView = { 2097217536 };
}
