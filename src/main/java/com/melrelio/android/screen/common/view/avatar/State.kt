/*
 * Maps the built-in avatar icon ids 1 to 16 to their drawables and treats id 1 as the default.
 */
package com.melrelio.android.screen.common.view.avatar

import com.melrelio.android.R

/**
 * Keys are Long to match the one-based ids AvatarIconClickListener sends; ids outside 1–16 have no
 * entry.
 */
internal val avatarIdsMap = mapOf(
    1.toLong() to R.drawable.ic_avatar_1,
    2.toLong() to R.drawable.ic_avatar_2,
    3.toLong() to R.drawable.ic_avatar_3,
    4.toLong() to R.drawable.ic_avatar_4,
    5.toLong() to R.drawable.ic_avatar_5,
    6.toLong() to R.drawable.ic_avatar_6,
    7.toLong() to R.drawable.ic_avatar_7,
    8.toLong() to R.drawable.ic_avatar_8,
    9.toLong() to R.drawable.ic_avatar_9,
    10.toLong() to R.drawable.ic_avatar_10,
    11.toLong() to R.drawable.ic_avatar_11,
    12.toLong() to R.drawable.ic_avatar_12,
    13.toLong() to R.drawable.ic_avatar_13,
    14.toLong() to R.drawable.ic_avatar_14,
    15.toLong() to R.drawable.ic_avatar_15,
    16.toLong() to R.drawable.ic_avatar_16,
)

/**
 * getValue throws on a missing key, but key 1 is present in this fixed map, so this returns
 * ic_avatar_1.
 */
internal fun defaultAvatarRes(): Int = avatarIdsMap.getValue(1)
