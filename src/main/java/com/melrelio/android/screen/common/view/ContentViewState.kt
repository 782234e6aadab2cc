/*
 * State contract that gives ContentView its display text; it also extends TheSame.
 */
package com.melrelio.android.screen.common.view

import com.melrelio.android.screen.common.adapter.TheSame

interface ContentViewState : TheSame {
    val content: String
}
