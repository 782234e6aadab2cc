/*
 * Builds the fixed content of the low-balance warning once, when the view model is created. A
 * title, a body with the coin icon placed inside its text, and the store button label are read
 * from resources and passed, with the icon id, into a WarningStateHolder that runs in
 * viewModelScope. The fragment binds to that holder and sends its actions there.
 */
package com.melrelio.android.feature.game.screen.lowBalance

import android.app.Application
import android.text.SpannableString
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan

import androidx.lifecycle.viewModelScope

import com.melrelio.android.R
import com.melrelio.android.extensions.drawable
import com.melrelio.android.screen.MelreLioViewModel
import com.melrelio.android.screen.common.view.warning.WarningStateHolder
import com.melrelio.android.screen.common.view.warning.WarningViewState

class LowBalanceViewModel(warningStateHolderFactory: WarningStateHolder.Factory, private val app: Application) :
    MelreLioViewModel() {

    val warningStateHolder: WarningStateHolder

    init {
        val body = app.getString(R.string.low_balance)

        val imageDrawable = app.drawable(R.drawable.ic_livecoin, R.color.greyish, R.dimen.low_balance_icon_size)
        val span = ImageSpan(imageDrawable, DynamicDrawableSpan.ALIGN_BASELINE)

        val info = app.getString(R.string.low_balance_info)
        val infoText = SpannableString(info).apply {
            // The icon replaces exactly one character, the third from the end: for a 20-character
            // string the span covers index 17 only. Strings shorter than 3 characters give a
            // negative start and setSpan throws.
            setSpan(span, length - 3, length - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        val buttonText = app.getString(R.string.visit_store)

        // The holder is created in viewModelScope, so it outlives configuration changes and is
        // cancelled with the view model.
        warningStateHolder = warningStateHolderFactory.create(
            viewModelScope,
            WarningViewState(
                iconResourceId = R.drawable.ic_livecoin,
                title = body,
                body = infoText,
                confirmText = buttonText
            )
        )
    }
}
