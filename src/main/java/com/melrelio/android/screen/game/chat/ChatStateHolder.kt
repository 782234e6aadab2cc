/*
 * Holds the chat screen's view state in a conflated broadcast channel exposed as a flow, and
 * handles each action in a new coroutine on the given scope that reads the latest state, copies it
 * with changes and offers it back. Init builds the first state from the signed-in user, or a
 * login-required error, then fires the message and user subscriptions. Those are long-running
 * collections that keep rewriting the message list, the ban flag and the next-message countdown.
 * Most handlers read `_state.value`, which throws until Init has offered a state. Because handlers
 * run in separate coroutines, their read-copy-offer steps can interleave.
 */
package com.melrelio.android.screen.game.chat

import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.StateEmitter
import com.melrelio.domain.AppError
import com.melrelio.domain.CrashReporter
import com.melrelio.domain.Either
import com.melrelio.domain.Logger
import com.melrelio.domain.repository.ChatRepository
import com.melrelio.domain.repository.TimeRepository
import com.melrelio.domain.repository.UserRepository
import com.melrelio.domain.shared.RemoteConfig
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ChatStateHolder(
    private val scope: CoroutineScope,
    private val userRepository: UserRepository,
    private val chatRepository: ChatRepository,
    private val chatMessageSerializer: ChatMessageSerializer,
    private val signedInUserMapper: SignedInUserMapper,
    private val remoteConfig: RemoteConfig,
    private val timeRepository: TimeRepository,
) : ActionConsumer<ChatAction>, StateEmitter<ChatViewState> {
    /**
     * Conflated, so only the newest state is kept and each new collector receives it first.
     * `valueOrNull` is null until the first offer.
     */
    private val _state = ConflatedBroadcastChannel<ChatViewState>()
    override val state: Flow<ChatViewState> = _state.asFlow()

    /**
     * An existing state makes this return at once, so a repeated Init starts no second set of
     * subscriptions.
     */
    suspend fun initializeState(eventId: Long) {
        if (_state.valueOrNull != null) return
        if (!userRepository.isSignedIn()) {
            Logger.instance.e("User is log out.", null)
            _state.offer(
                ChatViewState(
                    eventId = eventId,
                    chatUser = null,
                    error = AppError.LoginRequired,
                )
            )
            return
        }

        // Mapping can fail. The Error branch stores the error with a null chatUser, yet the
        // subscriptions below still start in both branches.
        val chatUser = signedInUserMapper.map(userRepository.requireUser())
        _state.offer(
            when (chatUser) {
                is Either.Error -> ChatViewState(
                    eventId = eventId,
                    chatUser = null,
                    error = chatUser.error,
                )
                is Either.Value -> ChatViewState(
                    eventId = eventId,
                    chatUser = chatUser.value,
                )
            }
        )
        // `onAction` launches these on the scope, so they run after this method returns, not
        // inline.
        onAction(ChatAction.SubscribeMessages(eventId))
        onAction(ChatAction.SubscribeToRealTimeUser)
    }

    /**
     * The snapshot taken here serves both the request and the restore on failure. Blank input or a
     * missing chat user means nothing is sent.
     */
    suspend fun sendMessage() {
        val state = _state.value
        if (state.input.isBlank() || state.chatUser == null) return

        // The input is cleared before the network call, so the field empties at once even if
        // sending later fails.
        _state.offer(_state.value.copy(input = ""))

        // The author id comes from a fresh `requireUser` call, not from the snapshot's chatUser.
        // The message is built from the snapshot and converted with `mapReverse`.
        val result = chatRepository.sendMessage(
            eventId = state.eventId,
            chatUserId = userRepository.requireUser().user.firestoreId,
            message = chatMessageSerializer.mapReverse(
                ChatMessageViewState(null, state.chatUser, state.input, false)
            ),
        )
        when (result) {
            is Either.Error -> {
                val error = result.error
                Logger.instance.e(error.toString(), null)
                // Restore the unsent input so the user can retry
                _state.offer(
                    _state.value.copy(
                        error = error,
                        input = state.input,
                        isSending = false
                    )
                )
            }
            is Either.Value -> {
                // Success only logs the id and leaves the state untouched.
                val messageId = result.value
                Logger.instance.d("Message with id = $messageId has been sent", null)
            }
        }
    }

    /**
     * Starts the collection on the scope and returns without waiting. Each emitted user record
     * replaces the ban flag and the countdown.
     */
    suspend fun subscribeToRealTimeUser() {
        val user = userRepository.requireUser()

        userRepository.realTimeUser(user.user.firestoreId)
            .onEach {

                when (it) {
                    is Either.Error -> _state.offer(
                        _state.value.copy(
                            error = it.error,
                        )
                    )
                    is Either.Value -> {

                        // This read happens per emission, so the copy at the offer keeps the
                        // latest messages and input.
                        val state = _state.value

                        // Next message is allowed once the configured limit has passed since the last one
                        val nextMessageTimeState =
                            it.value.lastChatMessageSentAt?.plusSeconds(remoteConfig.getChatDurationLimit().seconds)
                                ?.let {
                                    // If the last message was sent at t=100s with a 30s limit, the
                                    // end time is 130s. At now=110s the duration is 20s, which
                                    // gives a CountDown. At 130s or later it is zero or negative,
                                    // which gives TimeOut. A null send time also gives TimeOut.
                                    val duration = Duration.between(timeRepository.now(), it)

                                    if (duration.isZero || duration.isNegative) {
                                        NextMessageTimeState.TimeOut
                                    } else {
                                        NextMessageTimeState.CountDown(
                                            endsAt = it,
                                            duration = duration,
                                        )
                                    }
                                } ?: NextMessageTimeState.TimeOut

                        _state.offer(
                            state.copy(
                                bannedFromChat = it.value.bannedFromChat,
                                nextMessageTimeState = nextMessageTimeState
                            )
                        )
                    }
                }
            }
            .launchIn(scope)
    }

    /**
     * Each action is logged to the Logger and the CrashReporter, then handled in a launched
     * coroutine. This call returns before handling finishes.
     */
    override fun onAction(action: ChatAction) {

        Logger.instance.v("Action: $action", null)
        CrashReporter.instance.log("Action: $action")


        scope.launch {
            when (action) {
                is ChatAction.Init -> initializeState(action.eventId)
                is ChatAction.SubscribeMessages -> {
                    // Each success replaces the whole message list with the mapped list and clears
                    // isSending. Errors keep the old list. The collection is launched on the
                    // scope, so it outlives this coroutine.
                    chatRepository.messages(action.eventId, 50L)
                        .onEach {
                            when (it) {
                                is Either.Error -> {
                                    val error = it.error
                                    Logger.instance.e("Chat messages error: ${error.message}", null)
                                    _state.offer(
                                        _state.value.copy(
                                            error = error,
                                            isSending = false,
                                        )
                                    )
                                }
                                is Either.Value -> {
                                    val messages = it.value
                                    val state = _state.value
                                    _state.offer(
                                        state.copy(
                                            isSending = false,
                                            messages = messages.map { chatMessageSerializer.map(it) }
                                        )
                                    )
                                }
                            }
                        }.launchIn(scope)
                }
                is ChatAction.SubscribeToRealTimeUser -> subscribeToRealTimeUser()
                is ChatAction.InputChanged -> {
                    val input = action.input
                    // This is ignored before the first state exists, since `value` would throw.
                    if (_state.valueOrNull == null) return@launch
                    _state.offer(
                        _state.value.copy(
                            input = input,
                        )
                    )
                }
                is ChatAction.SendMessage -> sendMessage()
                is ChatAction.InputFocusChanged -> _state.offer(
                    _state.value.copy(
                        hasFocus = action.hasFocus,
                    )
                )
                is ChatAction.ResetError -> {
                    // The same guard applies, so a reset before Init is a no-op.
                    if (_state.valueOrNull == null) return@launch
                    _state.offer(
                        _state.value.copy(
                            error = null,
                        )
                    )
                }
                is ChatAction.OnChatIconClick -> _state.offer(
                    _state.value.copy(
                        isChatOpen = true,
                    )
                )
                is ChatAction.OnCloseFullScreenChat -> _state.offer(
                    _state.value.copy(
                        isChatOpen = false
                    )
                )
                is ChatAction.DecrementNextMessageCountDown -> {
                    val state = _state.value
                    val nextMessageStatus = state.nextMessageTimeState
                    // Only a running CountDown is recomputed. TimeOut stays as it is, and the
                    // countdown advances only when this action arrives.
                    if (nextMessageStatus is NextMessageTimeState.CountDown) {
                        // Uses the same arithmetic as the subscription. With an end time of 130s,
                        // now=125s gives a 5s CountDown, while now=131s gives TimeOut.
                        val duration = Duration.between(timeRepository.now(), nextMessageStatus.endsAt)

                        // The copy is made from a fresh `_state.value` rather than the snapshot,
                        // so changes offered in between are kept.
                        _state.offer(
                            _state.value.copy(
                                nextMessageTimeState =
                                if (duration.isNegative || duration.isZero) {
                                    NextMessageTimeState.TimeOut
                                } else {
                                    NextMessageTimeState.CountDown(
                                        endsAt = nextMessageStatus.endsAt,
                                        duration = duration,
                                    )
                                }
                            )
                        )
                    }
                }
            }
        }
    }
}
