package com.melrelio.android.feature.game;

/**
 * Each array lists attribute ids in ascending order. A value's position here is the index used to
 * read it from a TypedArray, so reordering shifts every index.
 */
public final class R$styleable {
  public static final int[] ClippingBackgroundView = { 0x7e020002, 0x7e020003, 0x7e02000c, 0x7e020012, 0x7e020013, 0x7e020017 };

  public static final int[] CurveView = { 0x7e020014, 0x7e020015, 0x7e020018, 0x7e02001a, 0x7e020026, 0x7e02003b, 0x7e02003c, 0x7e02003d };

  public static final int[] GameScoreView = { 0x7e02001c, 0x7e02001d, 0x7e02001e, 0x7e02001f };

  public static final int[] HexagonOverlayView = { 0x7e020011, 0x7e02001a, 0x7e020026, 0x7e02003c };

  public static final int[] LedView = { 0x7e020006 };

  public static final int[] RoundCircleView = { 0x7e020006, 0x7e02000a, 0x7e020010 };

  public static final int[] RoundHexagonView = { 0x7e020006, 0x7e02000a, 0x7e02000d, 0x7e02000e, 0x7e02000f, 0x7e020010, 0x7e020017, 0x7e02002a, 0x7e02002b };

  public static final int[] TitleTextView = { 0x7e02001a, 0x7e020026, 0x7e02003c };
}
