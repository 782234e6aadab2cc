/*
 * Paging adapter that shows each PastEventItemViewState as an event card. The layout id
 * R.layout.comp_event_item_card serves as the view type, which links getItemViewType to
 * onCreateComponent. onCreateComponent builds a PastEventItemViewComponent from the card binding,
 * passing this adapter as owner along with the viewEvent callback. onBindComponent then renders
 * the item into that component.
 */
package com.melrelio.android.screen.home.events.past

import android.view.View
import androidx.viewbinding.ViewBinding
import com.melrelio.android.R
import com.melrelio.android.databinding.CompEventItemCardBinding
import com.melrelio.android.screen.common.adapter.ViewComponentPagingAdapter
import com.melrelio.android.screen.common.adapter.theSameDiffer
import com.melrelio.android.screen.common.adapter.throwUnknownItemType
import com.melrelio.android.screen.common.viewComponent.ViewComponent
import com.melrelio.android.screen.home.events.upcoming.EventItemViewState
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

/**
 * viewEvent is passed in through Factory at creation, while Dagger supplies the component factory.
 */
class PastEventsPagedAdapter @AssistedInject constructor(
    @Assisted private val viewEvent: (EventItemViewState) -> Unit,
    private val pastEventItemViewComponentFactory: PastEventItemViewComponent.Factory
) : ViewComponentPagingAdapter<PastEventItemViewState>(theSameDiffer()) {

    @AssistedFactory
    interface Factory {

        fun create(viewEvent: (EventItemViewState) -> Unit): PastEventsPagedAdapter
    }

    /**
     * A null placeholder item fails the is check and so reaches throwUnknownItemType.
     */
    override fun getItemViewType(item: PastEventItemViewState?): Int = when (item) {

        is PastEventItemViewState -> R.layout.comp_event_item_card
        else -> throwUnknownItemType(item)
    }

    override fun onBindComponent(component: ViewComponent<*, *>, position: Int, item: PastEventItemViewState?) {
        // Null items are skipped, so the component keeps whatever it last rendered; the cast
        // depends on the card being the only view type created.
        if (item != null) (component as PastEventItemViewComponent).render(item)
    }

    override fun onCreateComponent(contentView: View, viewType: Int): ViewComponent<*, out ViewBinding> = when (viewType) {

        R.layout.comp_event_item_card -> pastEventItemViewComponentFactory.create(this, CompEventItemCardBinding.bind(contentView), viewEvent)
        else -> throwUnknownItemType(viewType)
    }
}
