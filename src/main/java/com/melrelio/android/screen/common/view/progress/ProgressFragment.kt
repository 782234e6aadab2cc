/*
 * Shows a progress layout that has no bound views. inflateView creates the binding without
 * attaching it to the parent, and the screen allows full sensor rotation.
 */
package com.melrelio.android.screen.common.view.progress

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.melrelio.android.databinding.FragmentProgressBinding
import com.melrelio.android.screen.MelreLioFragment
import com.melrelio.android.screen.main.ScreenProperties

class ProgressFragment : MelreLioFragment<ViewBinding>() {
    override fun inflateView(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        return FragmentProgressBinding.inflate(inflater, group, false)
    }

    override fun bindComponents(binding: ViewBinding, savedStateBundle: Bundle?) {
        // The cast throws if the base class passes in any other binding type.
        binding as FragmentProgressBinding

        // no bindings
    }

    override val screenProperties: ScreenProperties = ScreenProperties(true, true, true, true, ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR)
}
