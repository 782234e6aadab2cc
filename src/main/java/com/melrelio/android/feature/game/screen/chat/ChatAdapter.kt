/*
 * Shows chat messages in a list, picking one of three row layouts from the orientation and
 * full-screen flag fixed at construction. It wraps each row's view binding in a
 * ChatItemViewComponent and renders every message state into it. The layout id doubles as the view
 * type, so getItemViewType and onCreateComponent must agree on the same three ids.
 */
package com.melrelio.android.feature.game.screen.chat

import android.view.View
import androidx.viewbinding.ViewBinding
import com.melrelio.android.extensions.ScreenOrientation
import com.melrelio.android.feature.game.databinding.CompChatMessageLandscapeBinding
import com.melrelio.android.feature.game.databinding.CompChatMessageLandscapeInGameBinding
import com.melrelio.android.feature.game.databinding.CompChatMessagePortraitBinding
import com.melrelio.android.feature.game.screen.chat.component.ChatItemViewComponent
import com.melrelio.android.game.R
import com.melrelio.android.screen.common.adapter.ViewComponentAdapter
import com.melrelio.android.screen.common.adapter.theSameDiffer
import com.melrelio.android.screen.common.adapter.throwUnknownItemType
import com.melrelio.android.screen.common.viewComponent.ViewComponent

class ChatAdapter(
    private val orientation: ScreenOrientation,
    private val isFullScreen: Boolean
) : ViewComponentAdapter<ChatMessageViewState>(theSameDiffer<ChatMessageViewState>()) {

    override fun onBindComponent(
        component: ViewComponent<*, *>,
        position: Int,
        state: ChatMessageViewState
    ) {
        (component as ChatItemViewComponent).render(state)
    }

    override fun onCreateComponent(contentView: View, viewType: Int): ViewComponent<*, out ViewBinding> =
        when (viewType) {
            R.layout.comp_chat_message_portrait -> ChatItemViewComponent(
                this,
                CompChatMessagePortraitBinding.bind(contentView)
            )
            R.layout.comp_chat_message_landscape -> ChatItemViewComponent(
                this,
                CompChatMessageLandscapeBinding.bind(contentView)
            )
            R.layout.comp_chat_message_landscape_in_game -> ChatItemViewComponent(
                this,
                CompChatMessageLandscapeInGameBinding.bind(contentView)
            )
            else -> throwUnknownItemType(viewType)
        }

    /**
     * The message state is ignored, so every row in one adapter gets the same type. For example,
     * PORTRAIT yields the portrait layout whatever isFullScreen is, while landscape with
     * isFullScreen false yields the in-game layout.
     */
    override fun getItemViewType(state: ChatMessageViewState): Int {
        return if (orientation == ScreenOrientation.PORTRAIT) {
            R.layout.comp_chat_message_portrait
        } else {
            if (isFullScreen) {
                R.layout.comp_chat_message_landscape
            } else {
                R.layout.comp_chat_message_landscape_in_game
            }
        }
    }
}
