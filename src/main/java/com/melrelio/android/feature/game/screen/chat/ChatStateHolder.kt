/*
 * Holds the chat screen state for one event and turns UI actions into updates of a single
 * MutableStateFlow, exposed as state. Every action passed to onAction is logged and handled in its
 * own coroutine on the injected scope. Init must come first: it checks sign-in, maps the user into
 * chatUser, then queues the message and real-time user subscriptions, which keep collecting for
 * the scope's lifetime. Sending needs a mapped chat user and non-blank input, and the next-message
 * countdown is always re-derived from a fixed end instant.
 */
package com.melrelio.android.feature.game.screen.chat

import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.State
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.repository.ChatRepository
import com.melrelio.domain.repository.UserRepository
import com.melrelio.tools.RemoteConfig
import com.melrelio.tools.Time
import com.melrelio.tools.logger.Logger
import com.melrelio.tools.reporter.CrashReporter
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class ChatStateHolder @AssistedInject constructor(
  @Assisted private val scope: CoroutineScope,
  @Assisted private val eventId: Long,
  private val userRepository: UserRepository,
  private val chatRepository: ChatRepository,
  private val chatMessageSerializer: ChatMessageSerializer,
  private val signedInUserMapper: SignedInUserMapper,
  private val remoteConfig: RemoteConfig,
  private val time: Time,
) : ActionConsumer<ChatAction> {

  @AssistedFactory
  interface Factory {
    fun create(scope: CoroutineScope, eventId: Long): ChatStateHolder
  }

  /**
   * Only eventId is set up front; the remaining fields keep ChatViewState's defaults until actions
   * fill them in.
   */
  private val _state = MutableStateFlow(ChatViewState(eventId = eventId))
  val state: State<ChatViewState> = State(_state, scope)

  override fun onAction(action: ChatAction) {
    Logger.v("Action: $action")
    CrashReporter.instance.log("Action: $action")
    // Launching per action means a suspending handler such as sendMessage does not hold up later
    // actions.
    scope.launch {
      when (action) {
        is ChatAction.Init -> initializeState()
        is ChatAction.SendMessage -> sendMessage()
        is ChatAction.ResetError -> _state.value = _state.value.copy(error = null)
        is ChatAction.SubscribeMessages -> subscribeToChatMessages()
        is ChatAction.SubscribeToRealTimeUser -> subscribeToRealTimeUser()
        is ChatAction.InputChanged -> _state.value = _state.value.copy(input = action.input)
        is ChatAction.InputFocusChanged -> _state.value = _state.value.copy(hasInputFocus = action.hasFocus)
        is ChatAction.OnChatIconClick -> _state.value = _state.value.copy(isFullScreenChat = true)
        is ChatAction.OnCloseFullScreenChat -> _state.value = _state.value.copy(isFullScreenChat = false)
        is ChatAction.DecrementNextMessageCountDown -> decrementNextMessageCountDown()
      }
    }
  }

  private suspend fun initializeState() {
    // A signed-out user gets LoginRequired and no subscriptions are started.
    if (!userRepository.isSignedIn()) {
      Logger.e("User is log out.")
      _state.value = _state.value.copy(chatUser = null, error = AppError.LoginRequired)
      return
    }

    val user = userRepository.requireUser()
    val mapped = signedInUserMapper.map(user)
    val state = _state.value
    // A mapping error leaves chatUser null, which later makes sendMessage return without sending.
    _state.value = when (val result = mapped) {
      is Either.Error -> state.copy(chatUser = null, error = result.error)
      is Either.Value -> state.copy(
        chatUser = result.value
      )
    }

    // These are queued through onAction even after a mapping error, so each subscription is logged
    // and runs in its own coroutine.
    onAction(ChatAction.SubscribeMessages)
    onAction(ChatAction.SubscribeToRealTimeUser)
  }

  private suspend fun sendMessage() {
    with(_state.value) {
      // Inside with, input and chatUser come from the snapshot taken above, so later state changes
      // do not affect what is checked or sent.
      if (input.isBlank() || chatUser == null) return
      // The field is cleared before the network call, while the snapshot's input is still used for
      // the message.
      _state.value = _state.value.copy(input = "")
      val userId = userRepository.requireUser().user.firestoreId
      // The message has a null id and a false flag and is turned into the repository form by
      // mapReverse.
      val message = ChatMessageViewState(
        null,
        chatUser,
        input,
        false
      ).let(chatMessageSerializer::mapReverse)
      when (
        val result = chatRepository.sendMessage(
          eventId = eventId,
          userId = userId,
          message = message
        )
      ) {
        is Either.Error -> {
          // The restored input is the snapshot text from before clearing, not whatever the user
          // typed meanwhile.
          val error = result.error
          Logger.e(error.toString())
          // Restore the unsent text so the user can retry
          _state.value = _state.value.copy(error = error, input = input, isLoading = false)
        }
        is Either.Value -> Logger.d("Message with id = ${result.value} has been sent")
      }
    }
  }

  private fun subscribeToChatMessages() {
    // Each emission of at most 50 messages replaces the whole list rather than appending to it.
    chatRepository.messages(
      eventId = eventId,
      limit = 50
    ).onEach { result ->
      when (result) {
        is Either.Error -> {
          val error = result.error
          Logger.e("Chat messages error: ${error.message}")
          // On error the previously shown messages are kept; only error and isLoading change.
          _state.value = _state.value.copy(error = error, isLoading = false)
        }
        is Either.Value -> {
          _state.value = _state.value.copy(
            isLoading = false,
            messages = result.value.map(chatMessageSerializer::map)
          )
        }
      }
    }.launchIn(scope)
  }

  private suspend fun subscribeToRealTimeUser() {
    // Called after Init has confirmed sign-in; the user's firestoreId keys the real-time stream.
    val firestoreUserId = userRepository.requireUser().user.firestoreId
    userRepository.realTimeUser(firestoreUserId)
      .onEach { result ->
        when (result) {
          is Either.Error -> {
            _state.value = _state.value.copy(error = result.error)
          }
          is Either.Value -> {
            val realTimeUser = result.value
            val state = _state.value
            // The next allowed send is lastChatMessageSentAt plus chatTimeLimit. For example, with
            // a last send at t, a 30 s limit and now at t+10 s, the result is CountDown with 20 s
            // remaining; at t+30 s or later it is TimeOut.
            _state.value = state.copy(isBanned = realTimeUser.bannedFromChat).let { newState ->
              newState.copy(
                nextMessageTimeState = realTimeUser.lastChatMessageSentAt
                  ?.plusSeconds(remoteConfig.chatTimeLimit.seconds)
                  ?.let { nextMessageAt ->
                    val timeLeft = Duration.between(time.now(), nextMessageAt)
                    // A null lastChatMessageSentAt also falls through to TimeOut via the elvis
                    // below.
                    if (timeLeft.isZero || timeLeft.isNegative) {
                      NextMessageTimeState.TimeOut
                    } else {
                      NextMessageTimeState.CountDown(
                        endsAt = nextMessageAt,
                        remaining = timeLeft
                      )
                    }
                  } ?: NextMessageTimeState.TimeOut
              )
            }
          }
        }
      }.launchIn(scope)
  }

  /**
   * Does nothing unless a countdown is running. Remaining time is recomputed from endsAt against
   * the clock, so late or missed ticks cause no drift: endsAt at t+30 s and a tick at t+25 s give
   * 5 s remaining.
   */
  private fun decrementNextMessageCountDown() {
    val currentState = _state.value.nextMessageTimeState
    if (currentState is NextMessageTimeState.CountDown) {
      val newDuration = Duration.between(time.now(), currentState.endsAt)
      _state.value = _state.value.copy(
        nextMessageTimeState = if (newDuration.isNegative || newDuration.isZero) {
          NextMessageTimeState.TimeOut
        } else {
          NextMessageTimeState.CountDown(
            endsAt = currentState.endsAt,
            remaining = newDuration
          )
        }
      )
    }
  }
}
