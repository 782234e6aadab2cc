/*
 * Header component of the how-to-play screen that exposes its binding and adds no setup or
 * rendering.
 */
package com.melrelio.android.screen.howtoplay

import com.melrelio.android.databinding.CompHowToPlayHeaderBinding
import com.melrelio.android.screen.common.State
import com.melrelio.android.screen.common.ViewComponent

class HowToPlayHeaderViewComponent(
    override val binding: CompHowToPlayHeaderBinding,
) : ViewComponent<State, CompHowToPlayHeaderBinding>
