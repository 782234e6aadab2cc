/*
 * State contract that supplies a title string; TitleView and TextPlaceholderViewComponent both use
 * it.
 */
package com.melrelio.android.screen.common.view

import com.melrelio.android.screen.common.adapter.TheSame

interface TitleViewState : TheSame {
    val title: String
}
