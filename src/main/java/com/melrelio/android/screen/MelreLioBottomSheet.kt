/*
 * Base for bottom-sheet dialogs that own a view binding and get their ViewModel factory by
 * injection. onCreateView stores the binding that the subclass's inflateView returns.
 * onViewCreated then hands that binding to bindComponents, and onDestroyView clears it. Components
 * follow the view lifecycle, not the fragment lifecycle.
 */
package com.melrelio.android.screen

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melrelio.android.di.DaggerViewModelFactory
import javax.inject.Inject

abstract class MelreLioBottomSheet<T : ViewBinding> : BottomSheetDialogFragment(), MelreLioFragmentContract {

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var _binding: T? = null
    /**
     * Public, because the generated fragment factories set it.
     */
    @Inject lateinit var viewModelFactory: dagger.Lazy<DaggerViewModelFactory>

    override val componentLifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwner

    /**
     * ViewModels from the default delegates are built by the injected factory. viewModelFactory
     * must be set before the first request, or the lateinit access throws.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory = viewModelFactory.get()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            behavior.apply {
                // Asks the sheet behavior to save and restore all of its saveable properties along
                // with the instance state.
                saveFlags = BottomSheetBehavior.SAVE_ALL
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = inflateView(inflater, container)
        return _binding!!.root
    }

    override fun onDestroyView() {
        // Cleared before super, so a fragment that outlives its view keeps no reference to the
        // destroyed views.
        _binding = null
        super.onDestroyView()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Final, so subclasses set up views only in bindComponents, which receives the non-null
        // binding.
        bindComponents(_binding ?: throw IllegalStateException("Binding may be accessed only from onCreateView - onDestroyView"), savedInstanceState)
    }

    protected abstract fun bindComponents(binding: T, savedInstanceState: Bundle?)
    protected abstract fun inflateView(inflater: LayoutInflater, container: ViewGroup?): T
}
