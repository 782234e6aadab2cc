/*
 * Hosts the card-detail screen. It reads the navigation arguments and builds a
 * CardDetailStateHolder from them. It then inflates the detail layout and binds a view component
 * that sends user actions to the holder and renders its state.
 */
package com.melrelio.android.feature.cards.screen.home.cardDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding

import com.melrelio.android.extensions.bindTo
import com.melrelio.android.extensions.customViewModels
import com.melrelio.android.feature.cards.databinding.FragmentCardDetailBinding
import com.melrelio.android.feature.cards.screen.home.cardDetail.view.CardDetailViewComponent
import com.melrelio.android.screen.MelreLioFragment
import com.melrelio.android.screen.main.ScreenProperties

/**
 * Factories arrive through the constructor, so this fragment has to be created by a fragment
 * factory rather than through the default no-argument instantiation.
 */
class CardDetailFragment(
    cardDetailStateHolderFactory: CardDetailStateHolder.Factory,
    private val cardDetailViewComponentFactory: CardDetailViewComponent.Factory,
) : MelreLioFragment<ViewBinding>() {
    override val screenProperties: ScreenProperties = ScreenProperties(
        drawUnderStatusBar = true,
        drawUnderNavigationBar = true,
        bottomNavigationVisible = true,
    )

    private val args by navArgs<CardDetailFragmentArgs>()
    /**
     * Builds the holder from the three navigation arguments; args is read inside the lambda, so
     * the arguments are resolved only when the holder is built.
     */
    private val stateHolder by customViewModels<CardDetailStateHolder> {
        cardDetailStateHolderFactory.create(
            cardId = args.cardId,
            coins = args.coins,
            fans = args.fans,
        )
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FragmentCardDetailBinding.inflate(inflater)

    /**
     * The cast holds because inflateView always returns a FragmentCardDetailBinding; on close,
     * popping the back stack returns to the previous destination.
     */
    override fun bindComponents(binding: ViewBinding, savedInstanceState: Bundle?) {
        bindTo(
            component = cardDetailViewComponentFactory.create(
                this,
                binding = binding as FragmentCardDetailBinding,
                actionConsumer = stateHolder,
                onCloseClicked = { findNavController().popBackStack() },
            ),
            state = stateHolder.state,
        )
    }
}
