/*
 * Paged adapter for upcoming events that uses two kinds of card. getItemViewType picks the view
 * type from each item. onCreateComponent maps that type to a view component built by one of two
 * injected factories. onBindComponent renders the item into whichever component it receives. Both
 * card kinds get the same click callback.
 */
package com.melrelio.android.screen.home.events.upcoming

import android.view.View
import com.melrelio.android.R
import com.melrelio.android.databinding.CompEventHighlightedCardBinding
import com.melrelio.android.databinding.CompEventItemCardBinding
import com.melrelio.android.screen.common.adapter.ViewComponentPagingAdapter
import com.melrelio.android.screen.common.adapter.theSameDiffer
import com.melrelio.android.screen.common.adapter.throwUnknownItemType
import com.melrelio.android.screen.common.viewComponent.ViewComponent
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class UpcomingEventsPagedAdapter @AssistedInject constructor(
    @Assisted private val viewEvent: (UpcomingEventItemViewState) -> Unit,
    private val highlightedEventItemViewComponentFactory: HighlightedEventItemViewComponent.Factory,
    private val upcomingEventItemViewComponentFactory: UpcomingEventItemViewComponent.Factory
) : ViewComponentPagingAdapter<UpcomingEventItemViewState>(theSameDiffer()) {

  override fun onBindComponent(
      component: ViewComponent<*, *>,
      position: Int,
      item: UpcomingEventItemViewState?
  ) {
    // Null items are skipped without binding, and any unexpected component type throws.
    item?.also {
      when (component) {
        is HighlightedEventItemViewComponent -> component.render(item)
        is UpcomingEventItemViewComponent -> component.render(item)
        else -> throwUnknownItemType(item)
      }
    }
  }

  /**
   * The view type is the layout resource id. For example, an item whose startWithinOneDay is true
   * gets comp_event_highlighted_card, and every other item gets comp_event_item_card. A null item
   * throws.
   */
  override fun getItemViewType(item: UpcomingEventItemViewState?): Int = when (item) {
    null -> throwUnknownItemType(item)
    else -> if (item.startWithinOneDay()) {
      R.layout.comp_event_highlighted_card
    } else {
      R.layout.comp_event_item_card
    }
  }

  /**
   * Reverses getItemViewType by binding the inflated view to the matching card binding. Any other
   * view type throws.
   */
  override fun onCreateComponent(contentView: View, viewType: Int): ViewComponent<*, *> = when (viewType) {
    R.layout.comp_event_highlighted_card -> highlightedEventItemViewComponentFactory.create(
        this,
        CompEventHighlightedCardBinding.bind(contentView),
        viewEvent
    )
    R.layout.comp_event_item_card -> upcomingEventItemViewComponentFactory.create(
        this,
        CompEventItemCardBinding.bind(contentView),
        viewEvent
    )
    else -> throwUnknownItemType(viewType)
  }

  /**
   * Callers pass only the click callback, and Dagger supplies the two component factories.
   */
  @AssistedFactory
  interface Factory {
    fun create(viewEvent: (UpcomingEventItemViewState) -> Unit): UpcomingEventsPagedAdapter
  }
}
