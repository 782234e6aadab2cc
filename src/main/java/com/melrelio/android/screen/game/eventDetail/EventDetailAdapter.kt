/*
 * Shows event detail rows in a RecyclerView, where each item state maps to a layout id that also
 * serves as its view type. The three when blocks must stay in step: getItemViewType picks the
 * layout, onCreateComponent builds a component for that layout, and onBindComponent casts the
 * component back and fills it. A state or layout missing from any block reaches
 * URLWhitelist.throwUnknownItemType.
 */
package com.melrelio.android.screen.game.eventDetail

import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.google.firebase.perf.util.URLWhitelist
import com.melrelio.android.R
import com.melrelio.android.databinding.CompContentBinding
import com.melrelio.android.databinding.CompGameFeeBinding
import com.melrelio.android.databinding.CompPhotoCaptionBodyBinding
import com.melrelio.android.databinding.CompTitleBinding
import com.melrelio.android.databinding.CompVideosBinding
import com.melrelio.android.screen.common.ViewComponent
import com.melrelio.android.screen.common.adapter.theSameDiffer
import com.melrelio.android.screen.common.adapter.ViewComponentAdapter
import com.melrelio.android.screen.common.view.ContentView
import com.melrelio.android.screen.common.view.GameFeeView
import com.melrelio.android.screen.common.view.GameFeeViewState
import com.melrelio.android.screen.common.view.PhotoCaptionBodyView
import com.melrelio.android.screen.common.view.TitleView
import com.melrelio.android.screen.game.eventDetail.leaders.item.title.EventDetailLeadersTitleViewState
import com.melrelio.android.screen.game.eventDetail.leaders.item.video.EventDetailLeadersVideosViewComponent
import com.melrelio.android.screen.game.eventDetail.leaders.item.video.EventDetailLeadersVideosViewState

class EventDetailAdapter(
    val onVideoClicked: (videoId: String) -> Unit
) : ViewComponentAdapter<EventDetailItemState>(theSameDiffer()) {

    /**
     * The first matching `is` branch wins, so a state that implements several of these types gets
     * the earliest one's layout.
     */
    override fun getItemViewType(state: EventDetailItemState): Int =
        when (state) {
            is EventDetailLeadersTitleViewState -> R.layout.comp_title
            is EventDetailContentViewState -> R.layout.comp_content
            is EventDetailPhotoCaptionBodyViewState -> R.layout.comp_photo_caption_body
            is EventDetailLeadersVideosViewState -> R.layout.comp_videos
            is GameFeeViewState -> R.layout.comp_game_fee
            else -> URLWhitelist.throwUnknownItemType(state)
        }

    override fun onCreateComponent(contentView: View, viewType: Int): ViewComponent<*, out ViewBinding> =
        when (viewType) {
            // Layout resource ids are used directly as view type ints, so every branch here must
            // match one returned by getItemViewType.
            R.layout.comp_title -> TitleView(CompTitleBinding.bind(contentView))
            R.layout.comp_content -> ContentView(CompContentBinding.bind(contentView))
            R.layout.comp_photo_caption_body -> PhotoCaptionBodyView(CompPhotoCaptionBodyBinding.bind(contentView))
            // The binding is built from the view itself, so the root of comp_videos must be a
            // RecyclerView; otherwise the cast throws ClassCastException. Video clicks are
            // forwarded unchanged to onVideoClicked.
            R.layout.comp_videos -> EventDetailLeadersVideosViewComponent(
                CompVideosBinding(contentView as RecyclerView),
                onVideoClicked
            )
            R.layout.comp_game_fee -> GameFeeView(CompGameFeeBinding.bind(contentView))
            else -> URLWhitelist.throwUnknownItemType(viewType)
        }

    override fun onBindComponent(
        component: ViewComponent<EventDetailItemState, *>,
        position: Int,
        state: EventDetailItemState
    ) {
        // Each cast relies on the component having been created for this state's view type. Title
        // and content rows set their text fields directly, while the other rows call render.
        when (state) {
            is EventDetailLeadersTitleViewState -> (component as TitleView).binding.title.text = state.title
            is EventDetailContentViewState -> (component as ContentView).binding.content.text = state.content
            is EventDetailPhotoCaptionBodyViewState -> (component as PhotoCaptionBodyView).render(state)
            is EventDetailLeadersVideosViewState -> (component as EventDetailLeadersVideosViewComponent).render(state)
            is GameFeeViewState -> (component as GameFeeView).render(state)
            else -> URLWhitelist.throwUnknownItemType(state)
        }
    }
}
