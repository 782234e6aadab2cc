/*
 * Shows an abilities panel in one of three modes: hidden, a compact strip of icons, or a full
 * layout with one item component per ability. Activation actions from the item components are
 * turned into GameAbilitiesAction and passed to the outer consumer. A tap on the compact
 * background asks for FULL, and a single tap on the root asks for COMPACT. The mode changes only
 * when a new state arrives through onRender. The slide animation runs only when the panel enters
 * or leaves INVISIBLE.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.abilities

import android.view.GestureDetector
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.transition.Slide
import androidx.transition.TransitionManager
import com.melrelio.android.extensions.tintRes
import com.melrelio.android.feature.game.databinding.CompGameAbilitiesBinding
import com.melrelio.android.feature.game.databinding.CompGameAbilitiesCompactBinding
import com.melrelio.android.feature.game.screen.penalty.landscape.abilities.action.GameAbilitiesAction
import com.melrelio.android.feature.game.screen.penalty.landscape.abilities.action.GameAbilitiesItemAction
import com.melrelio.android.feature.game.screen.penalty.landscape.abilities.state.GameAbilitiesViewMode
import com.melrelio.android.feature.game.screen.penalty.landscape.abilities.state.GameAbilitiesViewState
import com.melrelio.android.feature.game.screen.penalty.landscape.abilities.state.GameAbilityItemViewState
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner
import com.melrelio.domain.model.game.abilities.GameAbilityType
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class GameAbilitiesViewComponent @AssistedInject constructor(
    @Assisted componentOwner: ComponentOwner,
    @Assisted override val binding: CompGameAbilitiesBinding,
    @Assisted val actionConsumer: ActionConsumer<GameAbilitiesAction>,
    itemFactory: GameAbilitiesItemViewComponent.Factory
) : UiComponent<GameAbilitiesViewState>(componentOwner) {

    /**
     * Item components report activation with the whole ability. This turns it into the panel-level
     * action carrying only id and type, so the outer consumer deals with a single action type.
     */
    val abilityItemActionConsumer: ActionConsumer<GameAbilitiesItemAction> = ActionConsumer { action ->
        when (action) {
            is GameAbilitiesItemAction.ActivateAbility -> actionConsumer.onAction(
                GameAbilitiesAction.ActivateAbility(action.ability.id, action.ability.type)
            )
        }
    }

    /**
     * The compact views are bound from the same root as the full layout, so both bindings share
     * binding.root.
     */
    private val compactBinding = CompGameAbilitiesCompactBinding.bind(binding.root)
    /**
     * There are exactly three item components, one per ability type, and they are created once. In
     * FULL mode only the types keyed here are rendered.
     */
    private val abilityViewComponents: Map<GameAbilityType, GameAbilitiesItemViewComponent> = mapOf(
        GameAbilityType.PRE_PUMP to itemFactory.create(
            this,
            binding.abilitiesFull.productPrepump,
            abilityItemActionConsumer
        ),
        GameAbilityType.NITRATE to itemFactory.create(
            this,
            binding.abilitiesFull.productNitrate,
            abilityItemActionConsumer
        ),
        GameAbilityType.CAFFEINE to itemFactory.create(
            this,
            binding.abilitiesFull.productCaffeine,
            abilityItemActionConsumer
        )
    )
    /**
     * Keyed by the same ability types as abilityViewComponents, so each type has a matching
     * compact icon.
     */
    private val compactViews: Map<GameAbilityType, ImageView> = mapOf(
        GameAbilityType.PRE_PUMP to compactBinding.prepump,
        GameAbilityType.NITRATE to compactBinding.nitrate,
        GameAbilityType.CAFFEINE to compactBinding.caffeine
    )
    /**
     * A 200 ms slide from the bottom, limited to the two panel roots so other children of the root
     * are not animated.
     */
    private val slideTransition: Slide = Slide(Gravity.BOTTOM).apply {
        duration = 200L
        addTarget(binding.abilitiesFull.root)
        addTarget(compactBinding.abilitiesCompact)
    }

    init {
        // Tapping the compact strip only requests expansion. The layout changes when the resulting
        // state is rendered.
        compactBinding.compactBackground.setOnClickListener {
            actionConsumer.onAction(GameAbilitiesAction.ChangeMode(GameAbilitiesViewMode.FULL))
        }

        // The detector returns false from onDown when nothing has been rendered yet or the mode is
        // INVISIBLE. The root then does not consume the touch and receives no later events of that
        // gesture, so touches pass through the hidden panel.
        val swipeGestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean {
                val currentState = state ?: return false
                return currentState.mode != GameAbilitiesViewMode.INVISIBLE
            }

            // Any single tap on the visible root requests COMPACT, even when the panel is already
            // COMPACT.
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                actionConsumer.onAction(GameAbilitiesAction.ChangeMode(GameAbilitiesViewMode.COMPACT))
                return true
            }
        })
        // Returning the detector's result means the root consumes a touch only when the detector
        // handled it.
        binding.root.setOnTouchListener { _, event ->
            swipeGestureDetector.onTouchEvent(event)
        }
    }

    override fun onRender(state: GameAbilitiesViewState, oldState: GameAbilitiesViewState?) {
        // Only changes into or out of INVISIBLE are animated, so COMPACT and FULL switch between
        // each other instantly. A first render, where oldState is null, animates only if its mode
        // is INVISIBLE.
        if (oldState?.mode == GameAbilitiesViewMode.INVISIBLE || state.mode == GameAbilitiesViewMode.INVISIBLE) {
            TransitionManager.beginDelayedTransition(binding.root as ViewGroup, slideTransition)
        }

        when (state.mode) {
            GameAbilitiesViewMode.INVISIBLE -> {
                binding.abilitiesFull.root.visibility = View.GONE
                compactBinding.abilitiesCompact.visibility = View.GONE
            }
            GameAbilitiesViewMode.COMPACT -> {
                binding.abilitiesFull.root.visibility = View.GONE
                compactBinding.abilitiesCompact.visibility = View.VISIBLE

                // An icon is hidden when its type is missing from state.abilities or is not
                // Content. For example, if only NITRATE is Content, the prepump and caffeine icons
                // become GONE.
                compactViews.forEach { (abilityType, view) ->
                    val abilityViewState = state.abilities[abilityType] as? GameAbilityItemViewState.Content
                    if (abilityViewState == null) {
                        view.visibility = View.GONE
                    } else {
                        view.visibility = View.VISIBLE
                        // The tint resource ids from the state are resolved against the icon's own
                        // context.
                        view.backgroundTintList = view.context.tintRes(abilityViewState.iconBackgroundTint)
                        view.imageTintList = view.context.tintRes(abilityViewState.iconTint)
                    }
                }
            }
            GameAbilitiesViewMode.FULL -> {
                binding.abilitiesFull.root.visibility = View.VISIBLE
                compactBinding.abilitiesCompact.visibility = View.GONE

                // Missing or non-Content entries are rendered as Hidden, so every item component
                // gets a state on each FULL render. In COMPACT and INVISIBLE modes the item
                // components are not re-rendered and keep their last state.
                abilityViewComponents.forEach { (abilityType, component) ->
                    component.render(
                        (state.abilities[abilityType] as? GameAbilityItemViewState.Content) ?: GameAbilityItemViewState.Hidden
                    )
                }
            }
        }
    }

    /**
     * Dagger supplies itemFactory, and the caller passes the owner, binding and consumer through
     * this factory.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            componentOwner: ComponentOwner,
            componentBinding: CompGameAbilitiesBinding,
            actionConsumer: ActionConsumer<GameAbilitiesAction>
        ): GameAbilitiesViewComponent
    }
}
