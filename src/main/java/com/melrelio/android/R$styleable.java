package com.melrelio.android;

/**
 * Each array holds the attribute ids of one styleable. Code that reads a styled value by index
 * depends on this element order, so entries must not be reordered.
 */
public final class R$styleable {
    public static final int[] ExtraLivesView = {2130968955};
    public static final int[] FansView = {2130968964};
    public static final int[] GoalsView = {2130969016};
    public static final int[] LiveCoinsView = {2130969188};
    public static final int[] LivePointsView = {2130969320};
    public static final int[] ToggleWidget = {2130969592, 2130969593, 2130969594, 2130969595};
    public static final int[] UserStatsView = {16843103, 2130969433, 2130969434, 2130969435, 2130969436, 2130969437, 2130969438, 2130969439};
}
