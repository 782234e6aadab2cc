/*
 * Renders one chat message into one of three row layouts. Each constructor takes a different
 * binding: the portrait layout has a single combined titleBody view, and both landscape layouts
 * have separate title and body views. Views a layout lacks are stored as null, so render writes
 * through safe calls and touches only the views that exist. render first builds the body text,
 * then copies it into body or prefixes it with the coloured title for titleBody.
 */
package com.melrelio.android.screen.game.chat.component

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding

import com.google.firebase.perf.util.URLWhitelist
import com.melrelio.android.R
import com.melrelio.android.databinding.CompChatMessageLandscapeBinding
import com.melrelio.android.databinding.CompChatMessageLandscapeInGameBinding
import com.melrelio.android.databinding.CompChatMessagePortraitBinding
import com.melrelio.android.screen.common.ItemViewComponent
import com.melrelio.android.screen.game.chat.ChatMessageViewState

/**
 * Holds whichever binding a constructor received; exactly one of titleBody or the title and body
 * pair is non-null.
 */
class ChatItemViewComponent : ItemViewComponent<ChatMessageViewState, ViewBinding> {

    override val binding: ViewBinding
    val photo: ImageView
    val title: TextView?
    val body: TextView?
    val titleBody: TextView?

    constructor(binding: CompChatMessagePortraitBinding) {
        // Portrait keeps title and body null, so only the combined view is filled.
        this.binding = binding
        photo = binding.icon
        title = null
        body = null
        titleBody = binding.titleBody
    }

    constructor(binding: CompChatMessageLandscapeBinding) {
        this.binding = binding
        photo = binding.icon
        title = binding.title
        body = binding.body
        titleBody = null
    }

    constructor(binding: CompChatMessageLandscapeInGameBinding) {
        this.binding = binding
        photo = binding.icon
        title = binding.title
        body = binding.body
        titleBody = null
    }

    override fun render(state: ChatMessageViewState) {
        // Hands the avatar URL and the photo view to URLWhitelist.loadCircle on every render.
        URLWhitelist.loadCircle(photo, state.chatUser.avatarUrl)
        val bodyString = SpannableStringBuilder().run {
            // A banned user's text is replaced by a localized notice in italics, so the original
            // body is never shown.
            if (state.banned) {
                val style = StyleSpan(Typeface.ITALIC)
                // The builder is fresh, so start is 0 and the span covers exactly the appended
                // notice.
                val start = length
                append(URLWhitelist.getString(this@ChatItemViewComponent, R.string.user_banned_from_chat))
                setSpan(style, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            } else {
                append(state.body)
            }
            // Freezes the builder into an immutable SpannedString so the same text can be reused
            // below.
            SpannedString(this)
        }
        title?.text = state.title
        body?.text = bodyString
        // For title "Ann" and body "hi", this builds "Ann hi" with the grey216 colour span over
        // positions 0 to 3 and the body's own spans kept after the space.
        titleBody?.run {
            val titleBodyString = SpannableStringBuilder().run {
                val titleColor = ForegroundColorSpan(
                    URLWhitelist.colorRes(URLWhitelist.getContext(this@ChatItemViewComponent), R.color.grey216)
                )
                val start = length
                append(state.title)
                setSpan(titleColor, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                append(" ")
                append(bodyString)
                SpannedString(this)
            }
            text = titleBodyString
        }
    }

    /**
     * Subclasses that override this must call super.
     */
    @CallSuper
    override fun onViewRecycled() {
    }
}
