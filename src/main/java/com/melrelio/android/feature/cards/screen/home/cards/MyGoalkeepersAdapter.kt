/*
 * Shows paged goalkeeper item states in a list, with each row backed by a view component from an
 * injected factory. Each row's component is built once, when its view holder is created. Binding a
 * row only renders the current item state. The card click callback comes in at construction
 * through the assisted factory.
 */
package com.melrelio.android.feature.cards.screen.home.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melrelio.android.feature.cards.databinding.CompMyGoalkeepersItemBinding
import com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.MyGoalkeepersItemViewComponent
import com.melrelio.android.feature.cards.screen.home.cards.goalkeeper.MyGoalkeepersItemViewState
import com.melrelio.android.screen.common.adapter.ViewComponentViewHolder
import com.melrelio.android.screen.common.adapter.theSameDiffer
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class MyGoalkeepersAdapter @AssistedInject constructor(
    private val myGoalkeepersItemViewComponentFactory: MyGoalkeepersItemViewComponent.Factory,
    @Assisted private val onCardClick: (Long) -> Unit,
) : PagingDataAdapter<MyGoalkeepersItemViewState, ViewComponentViewHolder<MyGoalkeepersItemViewComponent>>(
    theSameDiffer()
), ItemComponentOwner {
    // Shared between all goalkeeper rows for their nested card lists
    private val recycledCardsPool = RecyclerView.RecycledViewPool()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewComponentViewHolder<MyGoalkeepersItemViewComponent> {
        // The view is inflated with attachToRoot false because RecyclerView attaches item views
        // itself.
        val binding = CompMyGoalkeepersItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The adapter passes itself as ItemComponentOwner, and every row gets the same card pool
        // and the same click callback.
        val component = myGoalkeepersItemViewComponentFactory.create(
            this, recycledCardsPool, binding, onCardClick
        )
        return ViewComponentViewHolder(component)
    }

    override fun onBindViewHolder(
        holder: ViewComponentViewHolder<MyGoalkeepersItemViewComponent>,
        position: Int
    ) {
        // Paging returns null for placeholder positions that are not loaded yet, so such rows skip
        // rendering and keep their previous content.
        val item = getItem(position) ?: return
        holder.component.render(item)
    }

    @AssistedFactory
    interface Factory {
        /**
         * Callers pass only the click handler, and Dagger injects the view component factory.
         */
        fun create(onCardClick: (Long) -> Unit): MyGoalkeepersAdapter
    }
}
