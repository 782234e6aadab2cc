/*
 * Drives a chat panel built from either a portrait or a landscape view binding. Both constructors
 * pull the same widgets out of their binding, build a scroll listener and then call init to wire
 * the input, send and scroll handlers. User input is forwarded as ChatAction values to the action
 * consumer, while render applies each ChatViewState to the input field, the icons and the adapter.
 * The adapter's list listener calls onMessagesChanged, which reads the messageSent and
 * userScrolled flags to decide whether to show the scroll arrow and whether to jump to position 0.
 * A CountDown state schedules a decrement action one second later, so each render in that state
 * advances the countdown.
 */
package com.melrelio.android.screen.game.chat.component

import android.content.Context
import android.content.ContextWrapper
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.postDelayed
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.melrelio.android.R
import com.melrelio.android.databinding.CompChatLandscapeBinding
import com.melrelio.android.databinding.CompChatPortraitBinding
import com.melrelio.android.extensions.focusAndShowKeyboard
import com.melrelio.android.extensions.hideKeyboard
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.common.StatefulViewComponent
import com.melrelio.android.screen.common.adapter.addListListener
import com.melrelio.android.screen.common.adapter.removeListListener
import com.melrelio.android.screen.game.chat.ChatAction
import com.melrelio.android.screen.game.chat.ChatAdapter
import com.melrelio.android.screen.game.chat.ChatMessageViewState
import com.melrelio.android.screen.game.chat.ChatStateHolder
import com.melrelio.android.screen.game.chat.ChatViewState
import com.melrelio.android.screen.game.chat.NextMessageTimeState
import com.melrelio.android.screen.game.stream.ScreenOrientation
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Delay between hiding the keyboard and scrolling to position 0 after a message is sent.
 */
private const val WAIT_SCROLL_MILLIS = 300L

abstract class BaseChatViewComponent : StatefulViewComponent<ChatViewState, ViewBinding> {
    private val actionConsumer: ActionConsumer<ChatAction>
    private val errorDelegate: ErrorDelegate
    protected val messagesAdapter: ChatAdapter
    protected val sendButton: FloatingActionButton
    protected val charErrorIcon: ImageView
    protected val progress: ProgressBar
    protected val input: EditText
    protected val scrollBottomArrow: ImageView
    protected val chatWrapper: ViewGroup
    protected val messagesRecycler: RecyclerView
    protected val messagesScrollListener: RecyclerView.OnScrollListener
    /**
     * Set on send and cleared at the end of the next onMessagesChanged, so the list update that
     * follows the user's own message does not show the scroll arrow.
     */
    private var messageSent = false
    /**
     * True from the moment the user drags the list until it settles where it cannot scroll further
     * down; while true, new messages do not force a scroll to position 0.
     */
    private var userScrolled = false

    constructor(
        binding: CompChatPortraitBinding,
        screenOrientation: ScreenOrientation,
        stateHolder: ChatStateHolder,
        actionConsumer: ActionConsumer<ChatAction>,
        errorDelegate: ErrorDelegate
    ) : super(binding, stateHolder) {
        this.actionConsumer = actionConsumer
        this.errorDelegate = errorDelegate
        this.messagesAdapter = ChatAdapter(screenOrientation, true)
        sendButton = binding.fabSend
        charErrorIcon = binding.disabled
        progress = binding.progress
        input = binding.input
        scrollBottomArrow = binding.scrollBottomArrow
        chatWrapper = binding.chatWrapper
        messagesRecycler = binding.messages

        // A drag marks the user as scrolling. Once the list goes idle with canScrollVertically(1)
        // false, the arrow is hidden and auto-scrolling resumes.
        messagesScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolled = true
                }
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollBottomArrow.visibility = View.GONE
                    userScrolled = false
                }
            }
        }

        // Runs after every field is assigned, because the listeners it installs read these fields.
        init()
    }

    /**
     * Mirrors the portrait constructor field for field, since the two generated binding types
     * share no common type that exposes these widgets.
     */
    constructor(
        binding: CompChatLandscapeBinding,
        screenOrientation: ScreenOrientation,
        stateHolder: ChatStateHolder,
        actionConsumer: ActionConsumer<ChatAction>,
        errorDelegate: ErrorDelegate
    ) : super(binding, stateHolder) {
        this.actionConsumer = actionConsumer
        this.errorDelegate = errorDelegate
        this.messagesAdapter = ChatAdapter(screenOrientation, true)
        sendButton = binding.fabSend
        charErrorIcon = binding.disabled
        progress = binding.progress
        input = binding.input
        scrollBottomArrow = binding.scrollBottomArrow
        chatWrapper = binding.chatWrapper
        messagesRecycler = binding.messages

        messagesScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    userScrolled = true
                }
                if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollBottomArrow.visibility = View.GONE
                    userScrolled = false
                }
            }
        }

        init()
    }

    /**
     * Emits SendMessage first and then hides the keyboard through the hosting activity. It throws
     * IllegalStateException if the context chain ends without reaching an AppCompatActivity.
     */
    private fun onMessageSent() {
        actionConsumer.onAction(ChatAction.SendMessage)
        // Walk up the context chain to find the hosting activity
        var context: Context = binding.root.context
        // A view's context can be wrapped several times, so baseContext is followed until an
        // activity is found or the context is no longer a wrapper.
        while (context is ContextWrapper) {
            if (context is AppCompatActivity) {
                context.hideKeyboard()
                // Raised before the posted scroll so that the list update caused by this send
                // keeps the arrow hidden.
                messageSent = true
                messagesRecycler.postDelayed(WAIT_SCROLL_MILLIS) {
                    messagesRecycler.scrollToPosition(0)
                }
                return
            }
            context = context.baseContext
        }
        throw IllegalStateException("There is no activity attached")
    }

    private fun init() {
        sendButton.setOnClickListener {
            onMessageSent()
        }
        // Focus changes reach the state, where they select the hint text and decide send button
        // visibility in render.
        input.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            actionConsumer.onAction(ChatAction.InputFocusChanged(hasFocus))
            if (hasFocus) {
                input.focusAndShowKeyboard()
            }
        }
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            // Every change sends the whole current text, so state.input tracks the field.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                actionConsumer.onAction(ChatAction.InputChanged(s.toString()))

            override fun afterTextChanged(s: Editable?) = Unit
        })

        // Returning true consumes the IME send action; any other action is left to the default
        // handling.
        input.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                onMessageSent()
                true
            } else {
                false
            }
        }

        // Messages submitted in render reach onMessagesChanged through this listener.
        messagesAdapter.addListListener(::onMessagesChanged)
        messagesRecycler.adapter = messagesAdapter
        messagesRecycler.addOnScrollListener(messagesScrollListener)

        scrollBottomArrow.setOnClickListener {
            messagesRecycler.smoothScrollToPosition(0)
            scrollBottomArrow.visibility = View.GONE
        }
    }

    /**
     * Undoes the adapter wiring from init so that the adapter no longer calls back into this
     * component.
     */
    override fun onDetachedFromWindow() {
        messagesAdapter.removeListListener(::onMessagesChanged)
        messagesRecycler.adapter = null
    }

    open fun onMessagesChanged(
        prevMessages: List<ChatMessageViewState?>,
        messages: List<ChatMessageViewState?>
    ) {
        // Animates the arrow's visibility change as a slide from the bottom edge.
        TransitionManager.beginDelayedTransition(chatWrapper, Slide(Gravity.BOTTOM))
        // The arrow shows only for non-empty updates not caused by the user's own send and only
        // while the list can still scroll down. For example, a message that arrives while the user
        // reads older ones shows it.
        scrollBottomArrow.visibility =
            if (!messageSent && messages.isNotEmpty() && messagesRecycler.canScrollVertically(1)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // Auto-scroll happens only when the user is not dragging away from position 0. The scroll
        // is posted 50 ms later rather than run immediately.
        if (messages.isNotEmpty() && !userScrolled) {
            messagesRecycler.postDelayed({
                messagesRecycler.scrollToPosition(0)
            }, 50L)
        }
        messageSent = false
    }

    @CallSuper
    override fun render(state: ChatViewState) {
        // Clears typed text once the user is banned or in a countdown. Otherwise the field is
        // rewritten only when its emptiness differs from state.input: a field holding "hi" against
        // a state of "hello" is left alone, while an empty field against "hi" is set.
        if (input.text.isNotEmpty() && (state.isBanned || state.nextMessageTimeState is NextMessageTimeState.CountDown)) {
            input.setText("")
        } else if (input.text.isNullOrEmpty() != state.input.isEmpty()) {
            input.setText(state.input)
        }

        // The ban message takes priority over the slow-chat counter, which takes priority over the
        // two focus-dependent hints.
        input.hint = when {
            state.isBanned -> getString(R.string.you_are_suspended_from_chat)
            state.nextMessageTimeState is NextMessageTimeState.CountDown -> getString(
                R.string.slow_chat_counter,
                state.nextMessageTimeState.remaining.seconds
            )
            state.hasInputFocus -> getString(R.string.hint_write_your_message_focus_normal)
            else -> getString(R.string.hint_write_your_message_focus_small)
        }

        // The field is usable only when the user is not banned and the timer is in TimeOut.
        input.isEnabled =
            !state.isBanned && state.nextMessageTimeState is NextMessageTimeState.TimeOut
        input.isClickable =
            !state.isBanned && state.nextMessageTimeState is NextMessageTimeState.TimeOut
        // Hidden while the input is blank and unfocused, while banned, or outside TimeOut. For
        // example, a blank but focused field in TimeOut still shows the button.
        sendButton.visibility =
            if ((state.input.isBlank() && !state.hasInputFocus) || state.isBanned || state.nextMessageTimeState !is NextMessageTimeState.TimeOut) {
                View.GONE
            } else {
                View.VISIBLE
            }
        charErrorIcon.visibility =
            if (state.isBanned || state.nextMessageTimeState is NextMessageTimeState.CountDown) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // Submitting the list leads to onMessagesChanged through the listener added in init.
        messagesAdapter.submitList(state.messages)

        progress.visibility = if (state.isLoading) View.VISIBLE else View.GONE

        // Each error is shown once and then cleared through ResetError, so a later render does not
        // show it again.
        if (state.error != null) {
            errorDelegate.resolveError(binding.root, state.error)
            actionConsumer(ChatAction.ResetError)
        }

        // Each render in CountDown launches one delayed decrement. The resulting state renders
        // again and schedules the next tick, until the state leaves CountDown.
        if (state.nextMessageTimeState is NextMessageTimeState.CountDown) {
            scope.launch {
                delay(1000)
                actionConsumer(ChatAction.DecrementNextMessageCountDown)
            }
        }
    }
}
