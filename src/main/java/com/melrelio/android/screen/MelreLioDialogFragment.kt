/*
 * Base dialog fragment whose view components follow the view lifecycle, not the fragment
 * lifecycle, through the ComponentOwner contract.
 */
package com.melrelio.android.screen

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LifecycleOwner

abstract class MelreLioDialogFragment : DialogFragment(), MelreLioFragmentContract {

    override val componentLifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwner
}
