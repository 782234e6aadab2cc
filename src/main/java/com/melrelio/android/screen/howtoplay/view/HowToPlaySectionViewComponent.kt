/*
 * Renders one section into either of two layouts, one with an image and one without. Each
 * constructor takes the title, message and index views from the binding it receives, so onRender
 * works the same on both. The adapter chooses which constructor to call from the section's
 * imageRes.
 */
package com.melrelio.android.screen.howtoplay.view

import android.widget.ImageView
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.melrelio.android.databinding.CompHowToPlaySectionBinding
import com.melrelio.android.databinding.CompHowToPlaySectionImageBinding
import com.melrelio.android.extensions.load
import com.melrelio.android.screen.common.viewComponent.ItemUiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner
import com.melrelio.android.screen.howtoplay.HowToPlaySectionViewState

class HowToPlaySectionViewComponent : ItemUiComponent<HowToPlaySectionViewState> {

    override val binding: ViewBinding

    val title: TextView
    val message: TextView
    val index: TextView
    /**
     * This is null when the component is built from CompHowToPlaySectionBinding, the layout with
     * no image.
     */
    val image: ImageView?

    constructor(componentOwner: ItemComponentOwner, binding: CompHowToPlaySectionBinding) : super(componentOwner) {
        this.binding = binding
        this.image = null
        this.title = binding.title
        this.message = binding.message
        this.index = binding.index
    }

    constructor(componentOwner: ItemComponentOwner, binding: CompHowToPlaySectionImageBinding) : super(componentOwner) {
        this.binding = binding
        this.image = binding.image
        this.title = binding.title
        this.message = binding.message
        this.index = binding.index
    }

    override fun onRender(state: HowToPlaySectionViewState, previousState: HowToPlaySectionViewState?) {
        title.setText(state.section.titleRes)
        message.setText(state.section.messageRes)
        // The image is loaded only when the section has a drawable and the view has an ImageView.
        // The adapter chooses the image layout exactly when imageRes is not null, so both are
        // present together.
        state.section.imageRes?.let { imageRes -> image?.let { it.load(imageRes) } }
        // The Int is turned into text, so POINTS shows "5". Passing the Int straight to setText
        // would make TextView treat it as a string resource id.
        index.text = state.section.index.toString()
    }
}
