/*
 * Portrait chat panel that passes its binding and dependencies to BaseChatViewComponent with the
 * orientation fixed to PORTRAIT. It adds only a click handler on the info view.
 */
package com.melrelio.android.screen.game.chat.component

import com.melrelio.android.databinding.CompChatPortraitBinding
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.game.chat.ChatAction
import com.melrelio.android.screen.game.chat.ChatStateHolder
import com.melrelio.android.screen.game.stream.ScreenOrientation

class ChatPortraitViewComponent(
    binding: CompChatPortraitBinding,
    stateHolder: ChatStateHolder,
    actionConsumer: ActionConsumer<ChatAction>,
    errorDelegate: ErrorDelegate,
    onInfoClick: () -> Unit
) :
    BaseChatViewComponent(
        binding = binding,
        orientation = ScreenOrientation.PORTRAIT,
        chatStateHolder = stateHolder,
        actionConsumer = actionConsumer,
        errorDelegate = errorDelegate
    ) {

    init {
        // Calls onInfoClick with no arguments on every click, so the caller decides what the info
        // button opens.
        binding.info.setOnClickListener { onInfoClick() }
    }
}
