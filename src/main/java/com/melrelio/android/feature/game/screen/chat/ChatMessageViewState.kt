package com.melrelio.android.feature.game.screen.chat

import com.melrelio.android.screen.common.adapter.TheSame

data class ChatMessageViewState(
    val id: String?,
    val chatUser: ChatUserViewState,
    val body: String,
    val banned: Boolean
) : TheSame {

    /**
     * Needs a non-empty firstName, since first() throws on an empty string. For example, "Ann" and
     * "Lee" give "A Lee".
     */
    val title = "${chatUser.firstName.first()} ${chatUser.lastName}"

    /**
     * Only body, banned and the user's names count as content, so changes to other user fields do
     * not trigger a rebind.
     */
    override fun isContentTheSame(other: Any): Boolean =
        other is ChatMessageViewState &&
            body == other.body &&
            banned == other.banned &&
            chatUser.firstName == other.chatUser.firstName &&
            chatUser.lastName == other.chatUser.lastName

    /**
     * Identity is the id alone, so two messages with null ids count as the same item.
     */
    override fun isItemTheSame(other: Any): Boolean =
        other is ChatMessageViewState && id == other.id
}
