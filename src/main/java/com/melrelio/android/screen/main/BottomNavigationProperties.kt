/*
 * Bottom-navigation visibility and dark flag, with light always the inverse of dark.
 */
package com.melrelio.android.screen.main

data class BottomNavigationProperties(
    val bottomNavigationVisible: Boolean = true,
    val bottomNavigationDark: Boolean = false
) {
    val bottomNavigationLight = bottomNavigationDark.not()
}
