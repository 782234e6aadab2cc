/*
 * Builds one row of the goalkeepers list: a tinted background, an optional background image, a
 * nested grid of cards and the goalkeeper's name and flag. The constructor wires the card recycler
 * once; each render resizes the grid to the card count, submits the cards and passes the nested
 * info state to a child component bound to the same root view.
 */
package com.melrelio.android.feature.cards.screen.home.cards.goalkeeper

import android.content.res.ColorStateList
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melrelio.android.cards.R
import com.melrelio.android.extensions.getColor
import com.melrelio.android.extensions.load
import com.melrelio.android.feature.cards.databinding.CompGoalkeeperInfoBinding
import com.melrelio.android.feature.cards.databinding.CompMyGoalkeepersItemBinding
import com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.cardSet.GoalkeeperCardSetAdapter
import com.melrelio.android.screen.common.adapter.itemDecoration
import com.melrelio.android.screen.common.viewComponent.ItemUiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner

class MyGoalkeepersItemViewComponent(
    componentOwner: ItemComponentOwner,
    recycledCardsPool: RecyclerView.RecycledViewPool,
    override val binding: CompMyGoalkeepersItemBinding,
    onCardClick: (Long) -> Unit,
    cardSetAdapterFactory: GoalkeeperCardSetAdapter.Factory
) : ItemUiComponent<MyGoalkeepersItemViewState>(componentOwner) {

    /**
     * The child binds the info views inside this row's own layout and uses this component as its
     * owner.
     */
    private val goalkeeperInfoViewComponent: GoalkeeperInfoViewComponent = GoalkeeperInfoViewComponent(
        componentOwner = this,
        binding = CompGoalkeeperInfoBinding.bind(binding.root),
    )

    /**
     * Starts at one span; each render resets it to the card count so all cards sit in a single
     * row.
     */
    private val gridLayoutManager: GridLayoutManager = GridLayoutManager(context, 1)
    /**
     * The adapter is created once per row and receives the click callback, which is given a card
     * id.
     */
    private val cardsAdapter: GoalkeeperCardSetAdapter = cardSetAdapterFactory.create(onCardClick)

    init {
        with(binding) {
            val itemSpacing = context.resources.getDimensionPixelSize(R.dimen.goalkeeper_card_margin)
            // Spacing goes on both sides of every card, so neighbouring cards end up twice
            // itemSpacing apart.
            cardsRecycler.addItemDecoration(
                itemDecoration {
                        outRect, _, _, _ ->
                    with(outRect) {
                        left = itemSpacing
                        right = itemSpacing
                    }
                }
            )
            // The pool comes from the caller, so rows can reuse card views recycled by other rows.
            cardsRecycler.setRecycledViewPool(recycledCardsPool)
            cardsRecycler.adapter = cardsAdapter
            cardsRecycler.layoutManager = gridLayoutManager
        }
    }

    override fun onRender(state: MyGoalkeepersItemViewState, previousViewState: MyGoalkeepersItemViewState?) {
        state.let { viewState ->
            with(binding) {
                // A goalkeeper without cards keeps one span: GridLayoutManager rejects a span count of 0.
                val spanCount = viewState.cards.size
                gridLayoutManager.spanCount = spanCount.coerceAtLeast(1)
                // Each card takes a third of the parent width
                cardsRecycler.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    // For example, 2 cards give 2 / 3f ≈ 0.67 of the parent width, 3 cards give
                    // the full width, and 0 cards give 0.
                    matchConstraintPercentWidth = spanCount / 3f
                }
                // The tint is reapplied on every render because a reused row may have shown a
                // different tint before.
                rootView.backgroundTintList = ColorStateList.valueOf(rootView.getColor(viewState.cardTint.tintAttr))
                viewState.backgroundUrl?.let {
                    goalkeeperBackground.load(it)
                } ?: goalkeeperBackground.setImageDrawable(null)
                // The list submitted here has the same size as the span count set above, so the
                // cards fill exactly one row.
                cardsAdapter.submitList(viewState.cards)
                goalkeeperInfoViewComponent.render(viewState.goalkeeperInfo)
            }
        }
    }

    /**
     * Callers supply the owner, pool, binding and click callback; the card set adapter factory is
     * not a parameter here, so each implementation must provide it.
     */
    interface Factory {
        fun create(
            componentOwner: ItemComponentOwner,
            recycledCardsPool: RecyclerView.RecycledViewPool,
            binding: CompMyGoalkeepersItemBinding,
            onCardClick: (Long) -> Unit
        ): MyGoalkeepersItemViewComponent
    }
}
