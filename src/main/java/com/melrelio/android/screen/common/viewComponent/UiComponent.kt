package com.melrelio.android.screen.common.viewComponent

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner
import com.melrelio.tools.logger.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/**
 * A screen part that renders states of type S. Its lifecycle follows its owner's, so what it
 * launches in lifecycleScope stops, and onDestroy runs, when the owner is destroyed or destroy()
 * is called. It owns the components it creates in turn.
 */
abstract class UiComponent<S>(
    componentOwner: ComponentOwner,
    private val container: ViewGroup? = null,
) : ViewComponent<S, ViewBinding>, LifecycleOwner, ComponentOwner {

    protected val lifecycleRegistry = LifecycleRegistry(this)
    private val ownerLifecycle = componentOwner.componentLifecycleOwner.lifecycle
    private val ownerObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) destroy() else lifecycleRegistry.handleLifecycleEvent(event)
    }

    private var isDestroyed = false

    /**
     * The last rendered state, null before the first render.
     */
    var state: S? = null
        protected set

    /**
     * Logs every rendered state when set.
     */
    var stateLogging: Boolean = false

    override val componentLifecycleOwner: LifecycleOwner
        get() = this

    /**
     * The container's context when one is given, so it is there before the binding is.
     */
    val context: Context
        get() = container?.context ?: binding.root.context

    val Int.string: String
        get() = getString(this)

    init {
        ownerLifecycle.addObserver(ownerObserver)
    }

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String = context.getString(resId, *formatArgs)

    final override fun render(state: S) {
        val previousState = this.state
        this.state = state
        if (stateLogging) Logger.instance.v("State: $state", javaClass.simpleName)
        onRender(state, previousState)
    }

    /**
     * Renders each state of the flow while this component is at least started, until it is
     * destroyed.
     */
    infix fun bindTo(state: Flow<S>) {
        lifecycleScope.launchWhenStarted {
            state.collect { render(it) }
        }
    }

    /**
     * Stops following the owner, cancels lifecycleScope and calls onDestroy, once.
     */
    fun destroy() {
        if (isDestroyed) return
        isDestroyed = true
        ownerLifecycle.removeObserver(ownerObserver)
        // A lifecycle that never got created has nothing to stop and can't be moved down.
        if (lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
        }
        onDestroy()
    }

    protected abstract fun onRender(state: S, previousState: S?)

    protected open fun onDestroy() {
    }
}
