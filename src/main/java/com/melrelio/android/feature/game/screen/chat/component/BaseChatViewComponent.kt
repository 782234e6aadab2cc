/*
 * Drives a chat panel: it turns each ChatViewState into the look of an input field, send button,
 * error icon, progress bar and message list, and sends user input back as ChatAction values
 * through actionConsumer. Both constructors copy the same views out of a landscape or portrait
 * binding and then call init, which attaches the listeners and the adapter. onRender hands the
 * messages to the adapter, and its differ later calls onMessagesChanged to set the scroll arrow
 * and auto-scroll. The messageSent and userScrolled flags are shared by the send path, the scroll
 * listener and that callback. onDestroy undoes what init attached to the differ and the recycler.
 */
package com.melrelio.android.feature.game.screen.chat.component

import android.content.Context
import android.content.ContextWrapper
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.melrelio.android.R
import com.melrelio.android.extensions.ScreenOrientation
import com.melrelio.android.extensions.hideKeyboard
import com.melrelio.android.feature.game.databinding.CompChatLandscapeBinding
import com.melrelio.android.feature.game.databinding.CompChatPortraitBinding
import com.melrelio.android.feature.game.screen.chat.ChatAction
import com.melrelio.android.feature.game.screen.chat.ChatAdapter
import com.melrelio.android.feature.game.screen.chat.ChatMessageViewState
import com.melrelio.android.feature.game.screen.chat.ChatViewState
import com.melrelio.android.feature.game.screen.chat.NextMessageTimeState
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseChatViewComponent : UiComponent<ChatViewState> {

    protected val actionConsumer: ActionConsumer<ChatAction>
    protected val errorDelegate: ErrorDelegate
    protected val messagesAdapter: ChatAdapter

    protected val sendButton: FloatingActionButton
    protected val chatErrorIcon: ImageView
    protected val progress: ProgressBar
    protected val input: EditText
    protected val scrollBottomArrow: ImageView
    protected val chatWrapper: ViewGroup
    protected val messagesRecycler: RecyclerView
    /**
     * Set by onMessageSent and cleared by the next onMessagesChanged, so the list update after
     * one's own send does not show the scroll arrow.
     */
    private var messageSent: Boolean = false
    /**
     * Becomes true once the user drags the list, which stops auto-scroll in onMessagesChanged
     * until the list comes to rest where it cannot scroll further down.
     */
    private var userScrolled = false
    private val messagesScrollListener: RecyclerView.OnScrollListener
    // One listener instance, so the one added is the one removed.
    private val messagesListListener = AsyncListDiffer.ListListener<ChatMessageViewState>(::onMessagesChanged)

    constructor(
        componentOwner: ComponentOwner,
        binding: CompChatLandscapeBinding,
        screenOrientation: ScreenOrientation,
        actionConsumer: ActionConsumer<ChatAction>,
        errorDelegate: ErrorDelegate
    ) : super(componentOwner, null) {
        this.actionConsumer = actionConsumer
        this.errorDelegate = errorDelegate
        messagesAdapter = ChatAdapter(screenOrientation, true)
        sendButton = binding.fabSend
        chatErrorIcon = binding.disabled
        progress = binding.progress
        input = binding.input
        scrollBottomArrow = binding.scrollBottomArrow
        chatWrapper = binding.chatWrapper
        messagesRecycler = binding.messages
        messagesScrollListener = ScrollListener()

        // Must run last, since init reads every view field assigned above.
        init()
    }

    constructor(
        componentOwner: ComponentOwner,
        binding: CompChatPortraitBinding,
        screenOrientation: ScreenOrientation,
        actionConsumer: ActionConsumer<ChatAction>,
        errorDelegate: ErrorDelegate
    ) : super(componentOwner, null) {
        this.actionConsumer = actionConsumer
        this.errorDelegate = errorDelegate
        messagesAdapter = ChatAdapter(screenOrientation, true)
        sendButton = binding.fabSend
        chatErrorIcon = binding.disabled
        progress = binding.progress
        input = binding.input
        scrollBottomArrow = binding.scrollBottomArrow
        chatWrapper = binding.chatWrapper
        messagesRecycler = binding.messages
        messagesScrollListener = ScrollListener()

        init()
    }

    /**
     * Dragging marks the user as scrolling; coming to rest at the end hides the arrow and resets
     * that mark.
     */
    private inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                userScrolled = true
            }
            // canScrollVertically(1) is false when no more content lies below, so the end has been
            // reached once the list is also idle.
            if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
                scrollBottomArrow.visibility = View.GONE
                userScrolled = false
            }
        }
    }

    private fun onSendButtonClicked(view: View) = onMessageSent()

    /**
     * Focus is reported to the consumer first; on gaining focus the keyboard is shown at once if
     * the window has focus, otherwise on the first window-focus gain.
     */
    private fun onInputFocusChanged(view: View, hasFocus: Boolean) {
        with(actionConsumer) { onAction(ChatAction.InputFocusChanged(hasFocus)) }
        if (hasFocus) {
            input.requestFocus()
            if (input.hasWindowFocus()) {
                if (input.isFocused) {
                    // Posting defers the keyboard request until the current focus event has been
                    // handled.
                    input.post { showKeyboard() }
                }
            } else {
                // The keyboard can only be shown once the window has focus
                input.viewTreeObserver.addOnWindowFocusChangeListener(object : ViewTreeObserver.OnWindowFocusChangeListener {
                    override fun onWindowFocusChanged(windowHasFocus: Boolean) {
                        if (windowHasFocus) {
                            input.post { showKeyboard() }
                            // The listener removes itself, so it shows the keyboard only once.
                            input.viewTreeObserver.removeOnWindowFocusChangeListener(this)
                        }
                    }
                })
            }
        }
    }

    private fun showKeyboard() {
        val inputMethodManager = input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(input, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Only IME_ACTION_SEND is consumed (true); any other action returns false and keeps its
     * default handling.
     */
    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            onMessageSent()
            return true
        }
        return false
    }

    /**
     * Position 0 is the end that auto-scroll and the send path also return to.
     */
    private fun onScrollArrowClicked(view: View) {
        messagesRecycler.smoothScrollToPosition(0)
        scrollBottomArrow.visibility = View.GONE
    }

    /**
     * Wires listeners only. Every text change, including those made by setText in onRender, passes
     * through the text watcher as InputChanged.
     */
    protected fun init() {
        with(sendButton) {
            setOnClickListener(::onSendButtonClicked)
        }

        with(input) {
            setOnFocusChangeListener(::onInputFocusChanged)
            addTextChangedListener(onTextChanged = { charSequence, _, _, _ ->
                actionConsumer.onAction(ChatAction.InputChanged(charSequence.toString()))
            })
            setOnEditorActionListener(::onEditorAction)
        }

        // Paired with the removal in onDestroy; both use the same listener instance.
        messagesAdapter.differ.addListListener(messagesListListener)

        with(messagesRecycler) {
            adapter = messagesAdapter
            addOnScrollListener(messagesScrollListener)
        }

        with(scrollBottomArrow) {
            setOnClickListener(::onScrollArrowClicked)
        }
    }

    /**
     * Detaching the list listener and the adapter stops callbacks into this component after
     * destruction.
     */
    override fun onDestroy() {
        messagesAdapter.differ.removeListListener(messagesListListener)
        messagesRecycler.adapter = null
    }

    /**
     * Called by the adapter's differ once a submitted list has been applied.
     */
    open fun onMessagesChanged(
        @Suppress("UNUSED_PARAMETER") prevMessages: List<ChatMessageViewState>,
        messages: List<ChatMessageViewState>
    ) {
        TransitionManager.beginDelayedTransition(chatWrapper, Slide(Gravity.BOTTOM))
        // Example: the user has scrolled away and a new message arrives with no send pending, so
        // the list can still scroll down and the arrow appears; after one's own send, messageSent
        // keeps it hidden.
        scrollBottomArrow.visibility = if (!messageSent && messages.isNotEmpty() && messagesRecycler.canScrollVertically(1)) View.VISIBLE else View.GONE

        if (messages.isNotEmpty() && !userScrolled) {
            // Auto-scroll happens only if the user is not browsing older messages; it runs 50 ms
            // later through the view's message queue.
            messagesRecycler.postDelayed({ messagesRecycler.scrollToPosition(0) }, 50)
        }
        // Reset here so that only the first update after a send counts as one's own.
        messageSent = false
    }

    @CallSuper
    override fun onRender(state: ChatViewState, prevState: ChatViewState?) {
        when {
            // A ban or countdown clears any typed text. Otherwise the field is overwritten only
            // when exactly one side is empty: field "hi" with state "" becomes empty, while field
            // "hi" with state "hello" is left alone.
            input.text.isNotEmpty() && (state.isBanned || state.nextMessageTimeState is NextMessageTimeState.CountDown) ->
                input.setText("")
            input.text.isEmpty() != state.input.isEmpty() ->
                input.setText(state.input)
        }

        val hint: String
        // Hint priority: ban, then countdown with remaining seconds, then focused, then the short
        // unfocused hint.
        when {
            state.isBanned -> {
                hint = getString(R.string.you_are_suspended_from_chat)
            }
            state.nextMessageTimeState is NextMessageTimeState.CountDown -> {
                hint = getString(R.string.slow_chat_counter, state.nextMessageTimeState.remaining.seconds)
            }
            state.hasInputFocus -> {
                hint = getString(R.string.hint_write_your_message_focus_normal)
            }
            else -> {
                hint = getString(R.string.hint_write_your_message_focus_small)
            }
        }
        with(input) {
            setHint(hint)
            // The field is usable only when not banned and the message timer is TimeOut.
            isEnabled = !state.isBanned && state.nextMessageTimeState is NextMessageTimeState.TimeOut
            isClickable = !state.isBanned && state.nextMessageTimeState is NextMessageTimeState.TimeOut
        }

        // Example: not banned, TimeOut, empty input but focused gives VISIBLE; the same state
        // unfocused gives GONE.
        sendButton.visibility =
            if ((state.input.isBlank() && !state.hasInputFocus) || state.isBanned || state.nextMessageTimeState !is NextMessageTimeState.TimeOut)
                View.GONE
            else
                View.VISIBLE

        chatErrorIcon.visibility = if (state.isBanned || state.nextMessageTimeState is NextMessageTimeState.CountDown) View.VISIBLE else View.GONE

        // The differ compares lists and then calls onMessagesChanged, so the arrow and scroll are
        // updated by that callback, not here.
        messagesAdapter.submitList(state.messages)
        progress.visibility = if (state.isLoading) View.VISIBLE else View.GONE

        // The error is shown once, and ResetError is sent so the next render does not show it
        // again.
        if (state.error != null) {
            errorDelegate.resolveError(binding.root, state.error)
            actionConsumer.invoke(ChatAction.ResetError)
        }

        // Each render in CountDown schedules one decrement after 1000 ms; the state that results
        // renders again and schedules the next tick, so ticks chain until the state becomes
        // TimeOut.
        if (state.nextMessageTimeState is NextMessageTimeState.CountDown) {
            lifecycleScope.launch {
                delay(1000)
                actionConsumer.invoke(ChatAction.DecrementNextMessageCountDown)
            }
        }
    }

    /**
     * SendMessage is dispatched first. The context chain is then walked through ContextWrapper
     * base contexts to an AppCompatActivity to hide the keyboard, and a scroll to position 0 runs
     * after 300 ms. If no such activity is found, IllegalStateException is thrown after the action
     * has already been sent.
     */
    protected fun onMessageSent() {
        with(actionConsumer) {
            onAction(ChatAction.SendMessage)
        }

        with(binding.root) {
            var currentContext = context
            while (currentContext is ContextWrapper) {
                if (currentContext is AppCompatActivity) {
                    currentContext.hideKeyboard()
                    this@BaseChatViewComponent.messageSent = true
                    messagesRecycler.postDelayed({ messagesRecycler.scrollToPosition(0) }, 300)

                    return
                }
                currentContext = currentContext.baseContext
            }
            throw IllegalStateException("There is no activity attached")
        }
    }
}
