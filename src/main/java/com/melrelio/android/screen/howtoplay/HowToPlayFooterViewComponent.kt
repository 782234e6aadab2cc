/*
 * Footer component of the how-to-play screen; it renders no state and only makes links in its
 * message text respond to taps.
 */
package com.melrelio.android.screen.howtoplay

import android.text.method.LinkMovementMethod

import com.melrelio.android.databinding.CompHowToPlayFooterBinding
import com.melrelio.android.screen.common.State
import com.melrelio.android.screen.common.ViewComponent

class HowToPlayFooterViewComponent(
    override val binding: CompHowToPlayFooterBinding,
) : ViewComponent<State, CompHowToPlayFooterBinding> {

    init {
        // linkable message
        binding.message.movementMethod = LinkMovementMethod.getInstance()
    }
}
