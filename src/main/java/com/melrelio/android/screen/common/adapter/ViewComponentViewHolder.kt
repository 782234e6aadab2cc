/*
 * Row holder whose root view comes from its component's binding.
 */
package com.melrelio.android.screen.common.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.melrelio.android.screen.common.viewComponent.ItemUiComponent
import com.melrelio.android.screen.common.viewComponent.ViewComponent
import java.lang.ref.WeakReference

class ViewComponentViewHolder<C : ViewComponent<*, out ViewBinding>>(val component: C) : RecyclerView.ViewHolder(component.binding.root) {

    /**
     * The adapter that bound this holder; only read while it is bound.
     */
    val adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>
        get() = requireNotNull(bindingAdapter)

    /**
     * Item components get a weak reference back to their holder, which does not keep the holder
     * alive.
     */
    init {
        (component as? ItemUiComponent<*>)?.viewHolderRef = WeakReference(this)
    }
}
