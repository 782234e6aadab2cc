/*
 * Holds one chat row's display data and tells the list differ when two rows are the same item and
 * when their content changed.
 */
package com.melrelio.android.screen.game.chat

import com.melrelio.android.screen.common.State
import com.melrelio.android.screen.common.adapter.TheSame

data class ChatMessageViewState(
    val id: String?,
    val chatUser: ChatUserViewState,
    val body: String,
    val banned: Boolean,
) : State, TheSame {

    /**
     * Shortens the first name to its initial: "Alex" and "Stone" give "A Stone". An empty
     * firstName makes first() throw.
     */
    val title = "${chatUser.firstName.first()} ${chatUser.lastName}"

    /**
     * Two messages that both have a null id count as the same item.
     */
    override fun isItemTheSame(other: Any): Boolean =
        other is ChatMessageViewState && id == other.id

    /**
     * userId and avatarUrl are not compared, so a change to only those fields counts as unchanged
     * content.
     */
    override fun isContentTheSame(other: Any): Boolean = other is ChatMessageViewState
            && body == other.body
            && banned == other.banned
            && chatUser.firstName == other.chatUser.firstName
            && chatUser.lastName == other.chatUser.lastName
}
