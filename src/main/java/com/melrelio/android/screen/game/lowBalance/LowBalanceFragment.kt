/*
 * Shows a low-balance warning by reusing the shared warning layout and view component rather than
 * a screen-specific layout. bindComponents sets up a close button, attaches a WarningViewComponent
 * to the view model's WarningStateHolder, and then sends an Init action carrying the icon, title,
 * text with an inline coin image, and button label. Actions coming back from the component go
 * through onAction. Confirm opens the store through the host activity's navigation, and every
 * other action is forwarded to the state holder. The host activity must be a GameController.
 */
package com.melrelio.android.screen.game.lowBalance

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.viewbinding.ViewBinding
import com.melrelio.android.R
import com.melrelio.android.databinding.FragmentWarningBinding
import com.melrelio.android.screen.MelreLioFragment
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.view.warning.WarningAction
import com.melrelio.android.screen.common.view.warning.WarningViewComponent
import com.melrelio.android.screen.game.GameController

class LowBalanceFragment : MelreLioFragment(), ActionConsumer<WarningAction> {

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FragmentWarningBinding.inflate(inflater, container, false)

    private val lowBalanceViewModel: LowBalanceViewModel by viewModels()

    override fun bindComponents(binding: ViewBinding, savedInstanceState: Bundle?) {
        // The smart cast relies on inflateView returning a FragmentWarningBinding. Any other
        // binding type would throw a ClassCastException here.
        binding as FragmentWarningBinding
        binding.toolbarLayout.toolbar.apply {
            navigationIcon = ContextCompat.getDrawable(context, R.drawable.ic_cross)
            setNavigationOnClickListener { requireActivity().onBackPressed() }
        }
        WarningViewComponent(
            binding,
            lowBalanceViewModel.warningStateHolder,
            this
        )
        // The text parts are resolved here and handed over in the Init action, so the component
        // receives them ready to display.
        val warningTitle = getString(R.string.low_balance)
        val livecoinSpan = ImageSpan(
            requireContext(),
            R.drawable.ic_livecoin_span,
            DynamicDrawableSpan.ALIGN_BASELINE
        )
        val warningText = getString(R.string.low_balance_info)
        val warningInfoSpannableString = SpannableString(warningText)
        // Only one character is replaced by the coin image: the third from the end. For a
        // 20-character string the span covers index 17 up to, but not including, 18. The string
        // needs at least three characters, or the start index becomes negative and setSpan throws.
        warningInfoSpannableString.setSpan(
            livecoinSpan,
            warningInfoSpannableString.length - 3,
            warningInfoSpannableString.length - 2,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val continueButtonText = getString(R.string.visit_store)
        // Init is routed through onAction rather than straight to the state holder. It falls into
        // the else branch and is forwarded like any other non-Confirm action.
        onAction(
            WarningAction.Init(
                R.drawable.ic_livecoin_big,
                warningTitle,
                warningInfoSpannableString,
                continueButtonText
            )
        )
    }

    override fun onAction(action: WarningAction) = when (action) {
        // Confirm is handled here and never reaches the state holder. The cast throws if the host
        // activity is not a GameController.
        WarningAction.Confirm -> (requireActivity() as GameController).activityNavigation.navigate(
            ActionOnlyNavDirections(
                R.id.store_fragment
            )
        )
        else -> lowBalanceViewModel.warningStateHolder.onAction(action)

    }
}
