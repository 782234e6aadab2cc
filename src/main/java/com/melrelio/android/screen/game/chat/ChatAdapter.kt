/*
 * Picks one of three chat-message row layouts from the orientation and full-screen flags fixed at
 * construction. It then builds a ChatItemViewComponent around the matching binding and renders
 * each ChatMessageViewState into it. The layout resource id is also the view type, so
 * getItemViewType and onCreateComponent must list the same three ids.
 */
package com.melrelio.android.screen.game.chat

import android.view.View
import androidx.viewbinding.ViewBinding
import com.google.firebase.perf.util.URLWhitelist
import com.melrelio.android.R
import com.melrelio.android.databinding.CompChatMessageLandscapeBinding
import com.melrelio.android.databinding.CompChatMessageLandscapeInGameBinding
import com.melrelio.android.databinding.CompChatMessagePortraitBinding
import com.melrelio.android.screen.common.State
import com.melrelio.android.screen.common.ViewComponent
import com.melrelio.android.screen.common.adapter.ViewComponentAdapter
import com.melrelio.android.screen.common.adapter.theSameDiffer
import com.melrelio.android.screen.game.chat.component.ChatItemViewComponent
import com.melrelio.android.screen.game.stream.ScreenOrientation

class ChatAdapter(
    val orientation: ScreenOrientation,
    val isFullScreen: Boolean,
) : ViewComponentAdapter(theSameDiffer())  {

    /**
     * The item itself does not affect the choice. PORTRAIT always wins, so isFullScreen only
     * matters in landscape; for example, LANDSCAPE with isFullScreen false yields
     * comp_chat_message_landscape_in_game.
     */
    override fun getItemViewType(state: State): Int {
        state as ChatMessageViewState
        return when {
            orientation == ScreenOrientation.PORTRAIT -> R.layout.comp_chat_message_portrait
            isFullScreen -> R.layout.comp_chat_message_landscape
            else -> R.layout.comp_chat_message_landscape_in_game
        }
    }

    override fun onCreateComponent(
        contentView: View,
        viewType: Int
    ): ViewComponent<*, out ViewBinding> {
        // Any view type other than the three layout ids falls to the else branch.
        return when (viewType) {
            R.layout.comp_chat_message_portrait -> ChatItemViewComponent(CompChatMessagePortraitBinding.bind(contentView))
            R.layout.comp_chat_message_landscape -> ChatItemViewComponent(CompChatMessageLandscapeBinding.bind(contentView))
            R.layout.comp_chat_message_landscape_in_game -> ChatItemViewComponent(CompChatMessageLandscapeInGameBinding.bind(contentView))
            else -> URLWhitelist.throwUnknownItemType(viewType)
        }
    }

    /**
     * Both casts rely on every item being a ChatMessageViewState and every component coming from
     * onCreateComponent.
     */
    override fun onBindComponent(component: ViewComponent<*, *>, position: Int, state: State) {
        (component as ChatItemViewComponent).render(state as ChatMessageViewState)
    }
}
