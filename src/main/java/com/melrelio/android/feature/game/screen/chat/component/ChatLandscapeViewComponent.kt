/*
 * Builds on the base chat component: the base class renders the shared chat state first, then each
 * render feeds the same messages to a second, in-game list and shows or hides the full-screen
 * wrapper. Icon and background taps become ChatAction values for actionConsumer, while how-to-play
 * calls the caller's callback directly.
 */
package com.melrelio.android.feature.game.screen.chat.component

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.melrelio.android.extensions.ScreenOrientation
import com.melrelio.android.extensions.setOnClickListenerDebounced
import com.melrelio.android.feature.game.databinding.CompChatLandscapeBinding
import com.melrelio.android.feature.game.screen.chat.ChatAction
import com.melrelio.android.feature.game.screen.chat.ChatAdapter
import com.melrelio.android.feature.game.screen.chat.ChatViewState
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner

/**
 * Landscape chat screen: the latest messages over the game with a chat icon that opens the
 * full-screen chat (the base chat component plus a how-to-play button); a tap on its background
 * closes it.
 */
class ChatLandscapeViewComponent(
    componentOwner: ComponentOwner,
    override val binding: CompChatLandscapeBinding,
    actionConsumer: ActionConsumer<in ChatAction>,
    errorDelegate: ErrorDelegate,
    onHowToPlayClick: () -> Unit,
) : BaseChatViewComponent(
    componentOwner,
    binding,
    ScreenOrientation.LANDSCAPE,
    actionConsumer,
    errorDelegate
) {
    /**
     * Its own adapter, apart from anything the base class keeps; it is set on messagesInGame below
     * and dropped in onDestroy.
     */
    private val inGameMessagesAdapter = ChatAdapter(ScreenOrientation.LANDSCAPE, false)

    init {
        binding.messagesInGame.adapter = inGameMessagesAdapter
        binding.chatIcon.setOnClickListener { actionConsumer.onAction(ChatAction.OnChatIconClick) }
        binding.chatWrapper.setOnClickListener { actionConsumer.onAction(ChatAction.OnCloseFullScreenChat) }
        // Debounced in lifecycleScope, so quick repeated taps open how-to-play once.
        binding.howToPlayButton.setOnClickListenerDebounced(lifecycleScope) {
            onHowToPlayClick()
        }
    }

    override fun onRender(state: ChatViewState, prevState: ChatViewState?) {
        super.onRender(state, prevState)
        inGameMessagesAdapter.submitList(state.messages)
        // The wrapper shows only while the state asks for full-screen chat, and tapping it sends
        // the close action.
        binding.chatWrapper.isVisible = state.isFullScreenChat
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the list's adapter so the view no longer holds it once the component is
        // destroyed.
        binding.messagesInGame.adapter = null
    }
}
