package com.melrelio.android.screen.common.viewComponent

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.viewbinding.ViewBinding
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner

/**
 * A UiComponent whose layout waits in a ViewStub: the first use of binding, usually the first
 * render, inflates it. initState counts as already shown, so the first render gets it as the
 * previous state.
 */
abstract class LazyUiComponent<VB : ViewBinding, S>(
    componentOwner: ComponentOwner,
    private val stub: ViewStub,
    initState: S?,
) : UiComponent<S>(componentOwner, stub.parent as? ViewGroup) {

    private var inflatedBinding: VB? = null

    final override val binding: VB
        get() = inflatedBinding ?: bindView(stub.inflate()).also {
            inflatedBinding = it
            onInflated(it)
        }

    init {
        state = initState
    }

    abstract fun bindView(inflated: View): VB

    protected open fun onInflated(binding: VB) {
    }

    final override fun onDestroy() {
        onDestroy(inflatedBinding)
    }

    /**
     * binding is null when the stub was never inflated.
     */
    protected open fun onDestroy(binding: VB?) {
    }
}
