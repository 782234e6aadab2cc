/*
 * Turns how-to-play item states into list rows. For each state it picks a layout resource to use
 * as the view type, builds the matching view component from the row's view, and then renders the
 * state into that component. The view type is the layout id itself, so every layout that
 * getItemViewType can return needs a branch in onCreateComponent. Sections with an image use a
 * separate layout but the same component class. Any state or view type not handled here goes to
 * throwUnknownItemType.
 */
package com.melrelio.android.screen.howtoplay

import android.view.View

import com.melrelio.android.R
import com.melrelio.android.databinding.CompHowToPlayFooterBinding
import com.melrelio.android.databinding.CompHowToPlayHeaderBinding
import com.melrelio.android.databinding.CompHowToPlaySectionBinding
import com.melrelio.android.databinding.CompHowToPlaySectionImageBinding
import com.melrelio.android.screen.common.adapter.ViewComponentAdapter
import com.melrelio.android.screen.common.adapter.theSameDiffer
import com.melrelio.android.screen.common.adapter.throwUnknownItemType
import com.melrelio.android.screen.common.viewComponent.ViewComponent
import com.melrelio.android.screen.howtoplay.view.HowToPlayFooterViewComponent
import com.melrelio.android.screen.howtoplay.view.HowToPlayHeaderViewComponent
import com.melrelio.android.screen.howtoplay.view.HowToPlaySectionViewComponent

class HowToPlayItemsAdapter : ViewComponentAdapter<HowToPlayItemViewState>(theSameDiffer()) {

    override fun getItemViewType(state: HowToPlayItemViewState): Int {
        return when (state) {
            is HowToPlayHeaderViewState -> R.layout.comp_how_to_play_header
            is HowToPlaySectionViewState -> if (state.section.imageRes != null) {
                R.layout.comp_how_to_play_section_image
            } else {
                R.layout.comp_how_to_play_section
            }
            is HowToPlayFooterViewState -> R.layout.comp_how_to_play_footer
            else -> throwUnknownItemType(state)
        }
    }

    override fun onCreateComponent(contentView: View, viewType: Int): ViewComponent<*, *> {
        return when (viewType) {
            R.layout.comp_how_to_play_header -> HowToPlayHeaderViewComponent(this, CompHowToPlayHeaderBinding.bind(contentView))

            R.layout.comp_how_to_play_section -> HowToPlaySectionViewComponent(this, CompHowToPlaySectionBinding.bind(contentView))

            // This row uses the same component class as the plain section. Its other constructor
            // also picks up the image view from this binding.
            R.layout.comp_how_to_play_section_image -> HowToPlaySectionViewComponent(this, CompHowToPlaySectionImageBinding.bind(contentView))

            R.layout.comp_how_to_play_footer -> HowToPlayFooterViewComponent(this, CompHowToPlayFooterBinding.bind(contentView))

            else -> throwUnknownItemType(viewType)
        }
    }

    /**
     * The casts depend on getItemViewType having chosen the component class for this same state
     * type. If the two whens get out of step, the cast throws ClassCastException.
     */
    override fun onBindComponent(component: ViewComponent<*, *>, position: Int, state: HowToPlayItemViewState) {
        when (state) {
            is HowToPlayHeaderViewState -> (component as HowToPlayHeaderViewComponent).render(state)
            is HowToPlaySectionViewState -> (component as HowToPlaySectionViewComponent).render(state)
            is HowToPlayFooterViewState -> (component as HowToPlayFooterViewComponent).render(state)
            else -> throwUnknownItemType(state)
        }
    }
}
