package com.melrelio.android.screen.common.view.warning

import androidx.annotation.DrawableRes

/**
 * What the warning screen shows: an icon, a title, a body and the text of its action button, which
 * a progress bar replaces while isProgressVisible.
 */
data class WarningViewState(
    @DrawableRes val iconResourceId: Int,
    val title: CharSequence,
    val body: CharSequence,
    val confirmText: CharSequence,
    val isProgressVisible: Boolean = false,
)
