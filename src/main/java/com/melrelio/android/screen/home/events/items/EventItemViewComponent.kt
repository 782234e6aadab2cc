/*
 * Base view component for event list items: subclasses supply the background image, title, blurred
 * ribbon and wrapper views. This class renders a state's name and image URL into them and sets up
 * the ribbon's live blur over the wrapper.
 */
package com.melrelio.android.screen.home.events.items

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.doOnNextLayout
import androidx.viewbinding.ViewBinding

import com.google.firebase.perf.util.load
import com.melrelio.android.screen.common.ViewComponent
import com.melrelio.android.screen.home.events.upcoming.EventItemViewState

import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur

abstract class EventItemViewComponent<Upper : EventItemViewState, Binding : ViewBinding>(
    binding: Binding,
) : ViewComponent<Upper, Binding> {

    abstract val background: ImageView
    abstract val title: TextView
    abstract val ribbon: BlurView
    abstract val eventItemWrapper: ViewGroup

    init {
        // The blur is set up after the next layout, not directly in init, because the abstract
        // view properties are backed by subclass fields that are not yet set while this base init
        // runs.
        binding.root.doOnNextLayout {
            ribbon.setupWith(eventItemWrapper)
                .setBlurAlgorithm(RenderScriptBlur(binding.root.context))
                .setBlurRadius(25f)
                .setBlurAutoUpdate(true)
        }
    }

    override fun render(state: Upper) {
        title.text = state.name
        background.load(state.imageUrl)
    }
}
