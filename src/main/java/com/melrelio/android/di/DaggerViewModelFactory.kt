/*
 * Supplies ViewModels from a map of injected providers keyed by class.
 */
package com.melrelio.android.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class DaggerViewModelFactory(private val viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The lookup uses the exact requested class, so a superclass or interface key never
        // matches. A missing key throws instead of falling back to reflective creation.
        val viewModel: ViewModel? = this.viewModels[modelClass]?.get()
            ?: throw IllegalStateException(
                "ViewModel $modelClass not found in this dagger component." +
                    " Have you set @Binds @IntoMap @ViewModelKey in [this component]?"
            )

        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }
}
