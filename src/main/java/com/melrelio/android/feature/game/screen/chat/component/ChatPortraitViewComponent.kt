/*
 * Portrait chat panel that hands its binding, the PORTRAIT orientation, the action consumer and
 * the error delegate to BaseChatViewComponent. Its only extra behaviour is an info button that
 * calls the caller's callback.
 */
package com.melrelio.android.feature.game.screen.chat.component

import androidx.lifecycle.lifecycleScope
import com.melrelio.android.extensions.ScreenOrientation
import com.melrelio.android.extensions.setOnClickListenerDebounced
import com.melrelio.android.feature.game.databinding.CompChatPortraitBinding
import com.melrelio.android.feature.game.screen.chat.ChatAction
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner

class ChatPortraitViewComponent(
    componentOwner: ComponentOwner,
    override val binding: CompChatPortraitBinding,
    actionConsumer: ActionConsumer<in ChatAction>,
    errorDelegate: ErrorDelegate,
    onInfoClick: () -> Unit,
) : BaseChatViewComponent(
    componentOwner,
    binding,
    ScreenOrientation.PORTRAIT,
    actionConsumer,
    errorDelegate
) {
    init {
        // Clicks are debounced in the component's lifecycleScope before onInfoClick runs.
        binding.info.setOnClickListenerDebounced(lifecycleScope) {
            onInfoClick()
        }
    }

}
