package com.melrelio.android.extensions

import androidx.browser.customtabs.CustomTabsIntent

/**
 * Makes a Custom Tab show the page title.
 */
object ShowTitleBuilder : (CustomTabsIntent.Builder) -> Unit {

    /**
     * setShowTitle returns the builder, and let discards it to return Unit.
     */
    override fun invoke(builder: CustomTabsIntent.Builder) = builder.setShowTitle(true).let { Unit }
}
