/*
 * Turns a list of event detail item states into RecyclerView rows. Each item is cast to
 * EventDetailItemState and mapped to a layout resource id that serves as its view type. That id
 * then picks which view component is built, and at bind time the state's class picks which
 * component renders it. The three when blocks must stay in step: a new state class needs a layout
 * branch, a component branch and a render branch. Video taps leave through the onVideoClicked
 * callback given at construction.
 */
package com.melrelio.android.feature.game.screen.event.detail

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.melrelio.android.R
import com.melrelio.android.databinding.CompContentBinding
import com.melrelio.android.databinding.CompGameFeeBinding
import com.melrelio.android.databinding.CompPhotoCaptionBodyBinding
import com.melrelio.android.databinding.CompTitleBinding
import com.melrelio.android.databinding.CompVideosBinding
import com.melrelio.android.feature.game.screen.event.common.EventDetailItemState
import com.melrelio.android.feature.game.screen.event.detail.state.EventDetailContentViewState
import com.melrelio.android.feature.game.screen.event.detail.state.EventDetailPhotoCaptionBodyViewState
import com.melrelio.android.feature.game.screen.event.leaders.item.title.EventDetailLeadersTitleViewState
import com.melrelio.android.feature.game.screen.event.leaders.item.video.EventDetailLeadersVideosViewComponent
import com.melrelio.android.feature.game.screen.event.leaders.item.video.EventDetailLeadersVideosViewState
import com.melrelio.android.screen.common.adapter.ViewComponentAdapter
import com.melrelio.android.screen.common.adapter.itemDecoration
import com.melrelio.android.screen.common.adapter.theSameDiffer
import com.melrelio.android.screen.common.adapter.throwUnknownItemType
import com.melrelio.android.screen.common.view.ContentView
import com.melrelio.android.screen.common.view.GameFeeView
import com.melrelio.android.screen.common.view.GameFeeViewState
import com.melrelio.android.screen.common.view.PhotoCaptionBodyView
import com.melrelio.android.screen.common.view.TitleView
import com.melrelio.android.screen.common.viewComponent.ViewComponent

class EventDetailAdapter(val onVideoClicked: (String) -> Unit) : ViewComponentAdapter<Any>(theSameDiffer()) {
    /**
     * Layout resource ids double as view type ids, so onCreateComponent and
     * EventDetailItemDecoration can match on them directly. An item that is not an
     * EventDetailItemState fails the cast with ClassCastException before reaching the else branch.
     */
    override fun getItemViewType(item: Any): Int = when (val state = item as EventDetailItemState) {
        is EventDetailLeadersTitleViewState -> R.layout.comp_title
        is EventDetailContentViewState -> R.layout.comp_content
        is EventDetailPhotoCaptionBodyViewState -> R.layout.comp_photo_caption_body
        is EventDetailLeadersVideosViewState -> R.layout.comp_videos
        is GameFeeViewState -> R.layout.comp_game_fee
        else -> throwUnknownItemType(state)
    }

    override fun onCreateComponent(contentView: View, viewType: Int): ViewComponent<*, out ViewBinding> =
        when (viewType) {
            R.layout.comp_title -> TitleView(this, CompTitleBinding.bind(contentView))
            R.layout.comp_content -> ContentView(this, CompContentBinding.bind(contentView))
            R.layout.comp_photo_caption_body -> PhotoCaptionBodyView(this, CompPhotoCaptionBodyBinding.bind(contentView))
            // The videos layout's root view is itself the RecyclerView, so the binding is
            // constructed from the cast root rather than through bind. The callback is passed down
            // so tapped videos reach onVideoClicked.
            R.layout.comp_videos -> EventDetailLeadersVideosViewComponent(this, CompVideosBinding(contentView as RecyclerView), onVideoClicked)
            R.layout.comp_game_fee -> GameFeeView(this, CompGameFeeBinding.bind(contentView))
            else -> throwUnknownItemType(viewType)
        }

    /**
     * Each cast relies on getItemViewType having chosen the matching component for this state
     * class; a mismatch throws ClassCastException.
     */
    override fun onBindComponent(component: ViewComponent<*, *>, position: Int, item: Any) {
        when (val state = item as EventDetailItemState) {
            is EventDetailLeadersTitleViewState -> (component as TitleView).render(state)
            is EventDetailContentViewState -> (component as ContentView).render(state)
            is EventDetailPhotoCaptionBodyViewState -> (component as PhotoCaptionBodyView).render(state)
            is EventDetailLeadersVideosViewState -> (component as EventDetailLeadersVideosViewComponent).render(state)
            is GameFeeViewState -> (component as GameFeeView).render(state)
            else -> throwUnknownItemType(state)
        }
    }

    /**
     * Converts the event card margin dimension to pixels and applies it through
     * EventDetailItemDecoration, which leaves video rows at full width.
     */
    fun createItemDecoration(context: Context): RecyclerView.ItemDecoration =
        itemDecoration(EventDetailItemDecoration(context.resources.getDimensionPixelSize(R.dimen.event_card_margin)))
}
