/*
 * View component for a how-to-play section that can be built from either a text-only or an image
 * layout binding. Each constructor copies the title, message and index views into shared fields,
 * so callers handle both layouts through one type.
 */
package com.melrelio.android.screen.howtoplay

import android.widget.ImageView
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import com.melrelio.android.databinding.CompHowToPlaySectionBinding
import com.melrelio.android.databinding.CompHowToPlaySectionImageBinding
import com.melrelio.android.screen.common.ViewComponent

class HowToPlaySectionViewComponent : ViewComponent<HowToPlaySectionViewState, ViewBinding> {

    override val binding: ViewBinding
    val title: TextView
    val message: TextView
    val index: TextView
    /**
     * Null when built from the text-only binding, so callers must check it before use.
     */
    val image: ImageView?

    constructor(binding: CompHowToPlaySectionBinding) {
        this.binding = binding
        this.title = binding.title
        this.message = binding.message
        this.index = binding.index
        this.image = null
    }

    constructor(binding: CompHowToPlaySectionImageBinding) {
        this.binding = binding
        this.title = binding.title
        this.message = binding.message
        this.index = binding.index
        this.image = binding.image
    }
}
