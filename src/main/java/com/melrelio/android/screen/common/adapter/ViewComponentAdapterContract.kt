package com.melrelio.android.screen.common.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import com.melrelio.android.screen.common.viewComponent.ViewComponent
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner

/**
 * Hooks that both adapters call: build a component for an inflated row, bind an item to it, and
 * map an item to its view type.
 */
interface ViewComponentAdapterContract<S> : ItemComponentOwner {

    fun onCreateComponent(rootView: View, viewType: Int): ViewComponent<*, out ViewBinding>

    fun onBindComponent(component: ViewComponent<*, out ViewBinding>, position: Int, item: S)

    fun getItemViewType(item: S): Int
}
