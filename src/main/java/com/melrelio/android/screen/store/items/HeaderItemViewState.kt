/*
 * A section header row in the store list, identified by its text alone.
 */
package com.melrelio.android.screen.store.items

data class HeaderItemViewState(val header: String) : StoreItemViewState {

    override fun isItemTheSame(other: Any): Boolean {
        return other is HeaderItemViewState
                && header == other.header
    }

    /**
     * Matching items already have equal text, so there is no other content to compare.
     */
    override fun isContentTheSame(other: Any): Boolean {
        return true
    }

}
