/*
 * Renders one chat message row into one of three view-binding layouts, loading the sender avatar
 * as a circle and building styled title and body text. The constructor chosen decides which text
 * views exist: both landscape layouts fill title and body and leave titleBody null, and the
 * portrait layout does the reverse. onRender then writes to whichever views are non-null through
 * safe calls. The body text is built once and reused inside the combined portrait line.
 */
package com.melrelio.android.feature.game.screen.chat.component

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.melrelio.android.R
import com.melrelio.android.extensions.getColorInt
import com.melrelio.android.extensions.loadCircle
import com.melrelio.android.feature.game.databinding.CompChatMessageLandscapeBinding
import com.melrelio.android.feature.game.databinding.CompChatMessageLandscapeInGameBinding
import com.melrelio.android.feature.game.databinding.CompChatMessagePortraitBinding
import com.melrelio.android.feature.game.screen.chat.ChatMessageViewState
import com.melrelio.android.screen.common.viewComponent.ItemUiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner

class ChatItemViewComponent : ItemUiComponent<Any?> {
    override val binding: ViewBinding
    val photo: ImageView
    val title: TextView?
    val body: TextView?
    val titleBody: TextView?

    constructor(
        componentOwner: ItemComponentOwner,
        binding: CompChatMessageLandscapeBinding,
    ) : super(componentOwner) {
        this.binding = binding
        photo = binding.icon
        title = binding.title
        body = binding.body
        titleBody = null
    }

    /**
     * The portrait layout shows title and body in one TextView, so the separate title and body
     * stay null.
     */
    constructor(
        componentOwner: ItemComponentOwner,
        binding: CompChatMessagePortraitBinding,
    ) : super(componentOwner) {
        this.binding = binding
        photo = binding.icon
        title = null
        body = null
        titleBody = binding.titleBody
    }

    constructor(
        componentOwner: ItemComponentOwner,
        binding: CompChatMessageLandscapeInGameBinding,
    ) : super(componentOwner) {
        this.binding = binding
        photo = binding.icon
        title = binding.title
        body = binding.body
        titleBody = null
    }

    override fun onRender(state: Any?, oldState: Any?) {
        // A state that is not a ChatMessageViewState, including null, throws ClassCastException
        // here.
        val newState = state as ChatMessageViewState

        photo.loadCircle(newState.chatUser.avatarUrl)
        val bodyText = SpannableStringBuilder().apply {
            // For a banned user, a localized notice in italics replaces the message body.
            if (newState.banned) {
                val span = StyleSpan(Typeface.ITALIC)
                // The start is read before appending so the span covers exactly the appended text;
                // the builder is empty here, so it is 0.
                var start = length
                append(getString(R.string.user_banned_from_chat))
                setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            } else {
                append(newState.body)
            }
        }.let {
            // The text is frozen into an immutable SpannedString before being set on views or
            // appended again.
            SpannedString(it)
        }
        title?.text = newState.title
        body?.text = bodyText
        // The title is coloured grey216, then a space and the body follow, keeping any italic
        // span. For example, title "Ann" and body "hi" give "Ann hi", with the colour on positions
        // 0 to 3.
        titleBody?.text = SpannableStringBuilder().apply {
            val color= context.getColorInt(R.color.grey216)
            val span = ForegroundColorSpan(color)
            var start = length
            append(newState.title)
            setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            append(" ")
            append(bodyText)
        }.let {
            SpannedString(it)
        }
    }
}
