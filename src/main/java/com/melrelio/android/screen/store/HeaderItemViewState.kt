/*
 * A store list section header; headers match by their text, and their content never differs.
 */
package com.melrelio.android.screen.store

data class HeaderItemViewState constructor(
    val header: String,
) : StoreItemViewState {

    override fun isItemTheSame(other: Any) = (other as? HeaderItemViewState)?.let { header == it.header } ?: false

    override fun isContentTheSame(other: Any) = true
}
