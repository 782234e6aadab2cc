package com.melrelio.android.screen.common.viewComponent

import android.content.Context
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import com.melrelio.android.screen.common.adapter.ViewComponentViewHolder
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner
import java.lang.ref.WeakReference

/**
 * A list item that renders states of type S. Its adapter owns it and recycles it with its view
 * holder; it owns the item components it creates in turn.
 */
abstract class ItemUiComponent<S>(
    componentOwner: ItemComponentOwner,
) : ViewComponent<S, ViewBinding>, ItemComponentOwner {

    /**
     * The last rendered state, null before the first render and after recycle.
     */
    var state: S? = null
        private set

    /**
     * The holder that shows this item, set when the holder is created.
     */
    var viewHolderRef: WeakReference<ViewComponentViewHolder<*>>? = null

    val context: Context
        get() = binding.root.context

    fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String = context.getString(resId, *formatArgs)

    final override fun render(state: S) {
        val previousState = this.state
        this.state = state
        onRender(state, previousState)
    }

    /**
     * Called by the adapter when the holder is recycled: forgets the state, then onRecycle.
     */
    fun recycle() {
        state = null
        onRecycle()
    }

    protected abstract fun onRender(state: S, previousState: S?)

    protected open fun onRecycle() {
    }
}
