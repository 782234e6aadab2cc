package com.melrelio.android.extensions

import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.melrelio.android.screen.MelreLioActivityContract

/**
 * The host activity's navigation, for destinations of the activity's graph.
 */
val Fragment.activityNavigation: NavController
    get() = (requireActivity() as MelreLioActivityContract).activityNavigation

/**
 * The navigation of the nav host nearest to this fragment: inside home, the home tabs' one.
 */
val Fragment.homeNavigator: NavController
    get() = findNavController()

/**
 * Hands each result a dialog leaves under key in entry's saved state to onResult, once, when the
 * entry resumes, until this fragment's view is destroyed.
 */
fun <T> Fragment.onDialogResult(entry: NavBackStackEntry, key: String, onResult: (T) -> Unit) {
    val observer = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) entry.savedStateHandle.remove<T>(key)?.let(onResult)
    }
    entry.lifecycle.addObserver(observer)
    viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) entry.lifecycle.removeObserver(observer)
    })
}

/**
 * A factory that makes every view model with create.
 */
fun <VM : ViewModel> createFactory(creator: () -> VM): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = creator() as T
}

/**
 * A view model of this fragment made by create, for view models with arguments.
 */
inline fun <reified VM : ViewModel> Fragment.customViewModels(noinline create: () -> VM) =
    viewModels<VM> { createFactory(create) }

inline fun <reified VM : ViewModel> ComponentActivity.customViewModels(noinline create: () -> VM) =
    viewModels<VM> { createFactory(create) }
