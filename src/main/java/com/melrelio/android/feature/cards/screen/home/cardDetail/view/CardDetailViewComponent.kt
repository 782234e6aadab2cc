/*
 * Renders the card detail screen: the coin and fan counters, a loading spinner, errors with retry,
 * the expiry text and a card sub-component. At construction it applies status bar, navigation bar
 * and IME insets as top and bottom margins, and it wires the close button. On each render the body
 * state decides which views show. For claimed or locked bodies, the card sub-component is created
 * on first access to match the body type, and the body is then passed to it. Errors go to the
 * ErrorDelegate, whose retry sends FetchCardDetail for the card id held in the error state.
 */
package com.melrelio.android.feature.cards.screen.home.cardDetail.view

import android.view.View
import androidx.viewbinding.ViewBinding
import com.melrelio.android.cards.R
import com.melrelio.android.feature.cards.databinding.FragmentCardDetailBinding
import com.melrelio.android.feature.cards.screen.home.cardDetail.CardDetailAction
import com.melrelio.android.feature.cards.screen.home.cardDetail.view.CardDetailViewState.BodyViewState
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.ViewComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner
import dev.chrisbanes.insetter.applyInsetter

class CardDetailViewComponent(
    componentOwner: ComponentOwner,
    override val binding: FragmentCardDetailBinding,
    val actionConsumer: ActionConsumer<CardDetailAction>,
    private val onCloseClicked: () -> Unit,
    private val errorDelegate: ErrorDelegate,
) : UiComponent<CardDetailViewState>(componentOwner) {
    private val cardViewComponentDelegate = CardViewComponentDelegate()

    // Created once, on first access, from the body type of the current state
    val cardViewComponent: ViewComponent<*, out ViewBinding>?
        get() {
            // The null check makes creation happen once, and the stored component is then kept
            // whatever body type later states carry.
            if (cardViewComponentDelegate.cardViewComponent == null) {
                // If the state is null, Loading or Error, this yields null and the field stays
                // unset, so a later access tries again.
                cardViewComponentDelegate.cardViewComponent = when (state?.body) {
                    is BodyViewState.ClaimedCardDetailViewState -> {
                        // The layout set on binding.card matches the sub-component built next:
                        // claimed layout with claimed component, locked layout with locked
                        // component.
                        binding.card.setLayoutResource(R.layout.comp_goalkeeper_card_claimed)
                        ClaimedCardDetailViewComponent(this, binding.card)
                    }
                    is BodyViewState.LockedCardDetailViewState -> {
                        binding.card.setLayoutResource(R.layout.comp_goalkeeper_card_locked)
                        LockedCardDetailViewComponent(this, binding.card)
                    }
                    else -> null
                }
            }
            return cardViewComponentDelegate.cardViewComponent
        }

    init {
        binding.rootView.applyInsetter {
            type(statusBars = true, navigationBars = true, ime = true) {
                margin(top = true, bottom = true)
            }
        }
        binding.closeIcon.setOnClickListener { onCloseClicked() }
    }

    override fun onRender(
        viewState: CardDetailViewState,
        previousViewState: CardDetailViewState?
    ) {
        binding.fans.value = viewState.fans
        binding.liveCoins.value = viewState.liveCoins
        // Using the when as an expression forces it to cover every BodyViewState subtype, so any
        // new body type must be handled here.
        return when (val bodyViewState = viewState.body) {
            is BodyViewState.Loading -> {
                binding.progress.visibility = View.VISIBLE
                binding.expiration.visibility = View.GONE
            }
            is BodyViewState.Error -> {
                binding.progress.visibility = View.GONE
                binding.expiration.visibility = View.GONE
                // The retry callback fetches the card again with the id stored in the Error state,
                // which is why Error carries cardId.
                errorDelegate.resolveError(binding.rootView, bodyViewState.error) {
                    actionConsumer.onAction(
                        CardDetailAction.FetchCardDetail(bodyViewState.cardId)
                    )
                }
            }
            is BodyViewState.ClaimedCardDetailViewState -> {
                binding.progress.visibility = View.GONE
                // The expiry row shows only when the formatter produced a string, and its text is
                // set only in that case.
                binding.expiration.visibility =
                    if (bodyViewState.expiresIn != null) View.VISIBLE else View.GONE
                bodyViewState.expiresIn?.let {
                    binding.expiration.text =
                        getString(R.string.card_expiration, it)
                }
                (cardViewComponent as ClaimedCardDetailViewComponent).render(
                    bodyViewState
                )
            }
            is BodyViewState.LockedCardDetailViewState -> {
                binding.progress.visibility = View.GONE
                binding.expiration.visibility =
                    if (bodyViewState.expiresIn != null) View.VISIBLE else View.GONE
                bodyViewState.expiresIn?.let {
                    binding.expiration.text =
                        getString(R.string.card_expiration, it)
                }
                (cardViewComponent as LockedCardDetailViewComponent).render(
                    bodyViewState
                )
            }
        }
    }

    /**
     * The errorDelegate is not a create parameter, so each implementation has to supply it itself.
     */
    interface Factory {
        fun create(
            componentOwner: ComponentOwner,
            binding: FragmentCardDetailBinding,
            actionConsumer: ActionConsumer<CardDetailAction>,
            onCloseClicked: () -> Unit,
        ): CardDetailViewComponent
    }

    /**
     * An inner class that holds the lazily created card sub-component, and it keeps a reference to
     * the enclosing component.
     */
    inner class CardViewComponentDelegate {
        var cardViewComponent: ViewComponent<*, out ViewBinding>? = null
    }
}
