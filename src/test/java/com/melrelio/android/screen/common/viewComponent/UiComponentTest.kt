/*
 * Tests UiComponent's binding with a hand-driven lifecycle. Owner is both the component's owner
 * and its own lifecycle owner, and the test moves its LifecycleRegistry from RESUMED to DESTROYED.
 * TextComponent writes "previous>state" on each render and records when it is destroyed. Renders
 * run on the main looper, so each state change is followed by idling that looper before the text
 * is read. Logger is replaced with one that drops every message.
 */
package com.melrelio.android.screen.common.viewComponent

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.melrelio.android.extensions.bindTo
import com.melrelio.android.screen.common.State
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner
import com.melrelio.tools.logger.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UiComponentTest {

    private class Owner : ComponentOwner, LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override fun getLifecycle(): Lifecycle = registry
        /**
         * The owner is its own lifecycle owner, so setting the registry's state drives the
         * component's lifecycle.
         */
        override val componentLifecycleOwner: LifecycleOwner get() = this
    }

    private class TextComponent(owner: ComponentOwner) : UiComponent<String>(owner) {
        val text = TextView(RuntimeEnvironment.getApplication())
        override val binding = object : ViewBinding {
            override fun getRoot(): View = text
        }
        var destroyed = false
        override fun onRender(state: String, previousState: String?) {
            // The first render writes "null>a", since a null previous state prints as "null" in a
            // string template.
            text.text = "$previousState>$state"
        }
        override fun onDestroy() {
            destroyed = true
        }
    }

    @Test
    fun `a bound component renders each new state and stops with its owner`() {
        Logger.instance = object : Logger {
            override fun v(message: String, tag: String?) {}
            override fun i(message: String, tag: String?) {}
            override fun e(message: String, tag: String?) {}
            override fun e(throwable: Throwable, message: String?, tag: String?) {}
            override fun d(message: String, tag: String?) {}
        }
        // The owner is resumed before binding, so the first state renders as soon as the looper
        // runs.
        val owner = Owner().apply { registry.currentState = Lifecycle.State.RESUMED }
        val flow = MutableStateFlow("a")
        val component = TextComponent(owner)
        owner.bindTo(component, State(flow, component.lifecycleScope))
        // Runs the first render, "null>a", so the next render has "a" as its previous state.
        shadowOf(Looper.getMainLooper()).idle()
        flow.value = "b"
        shadowOf(Looper.getMainLooper()).idle()
        // "a>b" shows that the previous state passed in is the last rendered one.
        assertEquals("a>b", component.text.text.toString())

        owner.registry.currentState = Lifecycle.State.DESTROYED
        flow.value = "c"
        // After the owner is destroyed, the "c" emission is never rendered, and the component's
        // lifecycle and onDestroy follow the owner's.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("a>b", component.text.text.toString())
        assertEquals(Lifecycle.State.DESTROYED, component.lifecycle.currentState)
        assertTrue(component.destroyed)
    }
}
