/*
 * Base screen fragment that owns a view binding, builds ViewModels with an injected factory and
 * pushes its screen properties to the host activity. onCreateView stores the binding from
 * inflateView. onViewCreated passes that binding to bindComponents and then hands this fragment's
 * screenProperties to the activity. onDestroyView clears the binding again. The host activity must
 * implement MelreLioActivityContract, because screenState and updateScreenProperties cast
 * requireActivity to it.
 */
package com.melrelio.android.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.melrelio.android.di.DaggerViewModelFactory
import com.melrelio.android.screen.main.ScreenProperties
import javax.inject.Inject
import kotlinx.coroutines.channels.ConflatedBroadcastChannel

abstract class MelreLioFragment<T : ViewBinding> : Fragment(), MelreLioFragmentContract {

    /**
     * Backing field only. Read it through binding, which throws outside the view's lifetime.
     */
    private var _binding: T? = null
    /**
     * Public, because the generated fragment factories set it.
     */
    @Inject lateinit var viewModelFactory: dagger.Lazy<DaggerViewModelFactory>

    /**
     * Lazy because requireActivity works only once attached; the host activity must implement
     * MelreLioActivityContract.
     */
    protected val screenState: ConflatedBroadcastChannel<ScreenProperties> by lazy {
        (requireActivity() as MelreLioActivityContract).screenState
    }

    protected val binding: T
        get() = _binding ?: throw IllegalStateException("Binding may be accessed only from onCreateView - onDestroyView")
    /**
     * Subclasses override this to describe their screen; the default is a fresh
     * ScreenProperties(). It is applied only after bindComponents has run.
     */
    protected open val screenProperties = ScreenProperties()

    override val componentLifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwner

    /**
     * ViewModels from the default delegates are built by the injected factory, which must be set
     * before the first request.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory = viewModelFactory.get()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = inflateView(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super, so a fragment kept on the back stack holds no destroyed views. Any
        // later binding access throws.
        _binding = null
        super.onDestroyView()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindComponents runs before the properties update, so subclasses can finish setting up
        // views first.
        bindComponents(binding, savedInstanceState)
        // The lambda ignores the current value, so the activity's properties are replaced
        // wholesale with this fragment's, not merged.
        updateScreenProperties { screenProperties }
    }

    protected abstract fun bindComponents(binding: T, savedInstanceState: Bundle?)
    protected abstract fun inflateView(inflater: LayoutInflater, container: ViewGroup?): T

    /**
     * Throws ClassCastException if the host activity does not implement
     * MelreLioActivityContract.
     */
    protected fun updateScreenProperties(updateProperties: (ScreenProperties) -> ScreenProperties) {
        (requireActivity() as MelreLioActivityContract).updateScreenProperties(updateProperties)
    }
}
