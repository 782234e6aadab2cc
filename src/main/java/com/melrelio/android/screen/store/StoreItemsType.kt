/*
 * Lists store item kinds with their layouts; the adapter uses the ordinals as view types.
 */
package com.melrelio.android.screen.store

import androidx.annotation.LayoutRes

import com.melrelio.android.R

enum class StoreItemsType(@LayoutRes val layoutId: Int) {
    HEADER(R.layout.comp_store_header),
    IN_APP(R.layout.comp_in_app_product),
    AD(R.layout.comp_in_app_product)
}
