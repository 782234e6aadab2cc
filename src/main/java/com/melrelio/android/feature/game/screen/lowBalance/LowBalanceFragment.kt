/*
 * Shows a low-balance warning screen driven by LowBalanceViewModel's warning state holder. The
 * fragment inflates a warning layout, gives its toolbar a close icon that triggers back
 * navigation, and binds a WarningViewComponent to the holder's state. Warning actions reaching
 * onAction either navigate to the store, for Confirm, or go back to the state holder.
 */
package com.melrelio.android.feature.game.screen.lowBalance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.viewbinding.ViewBinding

import com.melrelio.android.R
import com.melrelio.android.databinding.FragmentWarningBinding
import com.melrelio.android.extensions.bindTo
import com.melrelio.android.screen.MelreLioActivityContract
import com.melrelio.android.screen.MelreLioFragment
import com.melrelio.android.screen.common.Action
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.view.warning.WarningAction
import com.melrelio.android.screen.common.view.warning.WarningViewComponent

class LowBalanceFragment : MelreLioFragment<ViewBinding>(), ActionConsumer<Action> {

    private val lowBalanceViewModel by viewModels<LowBalanceViewModel>()

    override fun inflateView(inflater: LayoutInflater, viewGroup: ViewGroup?) = FragmentWarningBinding.inflate(
        inflater,
        viewGroup,
        false
    )

    override fun bindComponents(binding: ViewBinding, savedInstanceState: Bundle?) {
        // Throws ClassCastException if the binding is not the one built by inflateView; after this
        // the binding is smart-cast for the rest of the method.
        binding as FragmentWarningBinding
        binding.toolbar.apply {
            navigationIcon = ContextCompat.getDrawable(context, R.drawable.ic_cross)
            setNavigationOnClickListener { requireActivity().onBackPressed() }
        }
        // The fragment is passed in twice, as the lifecycle owner and as the consumer of the
        // component's actions, so those actions arrive in onAction.
        bindTo(WarningViewComponent(this, binding, this), lowBalanceViewModel.warningStateHolder.state)
    }

    override fun invoke(action: Action) {
        // Narrows to WarningAction before delegating, so any other Action type throws here.
        super.invoke(action as WarningAction)
    }

    override fun onAction(action: Action) {
        action as WarningAction
        // Confirm leaves this screen for the store destination through the activity's navigation;
        // the activity must implement MelreLioActivityContract or the cast fails.
        if (action == WarningAction.Confirm) {
            (requireActivity() as MelreLioActivityContract).activityNavigation.navigate(
                ActionOnlyNavDirections(com.melrelio.android.game.R.id.store_fragment)
            )
        } else {
            // Every non-Confirm warning action, such as a dismiss, is handled by the state holder,
            // which may update the bound state.
            lowBalanceViewModel.warningStateHolder.onAction(action)
        }
    }
}
