/*
 * Paging adapter for the event leaders list. It shows title, leader, placeholder, video,
 * collapsed-event, content, photo-caption and game-fee rows, and uses each row's layout resource
 * id as its view type. getItemViewType picks a layout for an item, onCreateComponent builds the
 * matching ViewComponent for that layout, and onBindComponent casts the component back to render
 * the item. These three mappings must stay in step: a state mapped to one layout but cast to
 * another component's type in onBindComponent fails at runtime. createItemDecoration reads the
 * same layout ids to set spacing per row.
 */
package com.melrelio.android.screen.game.eventDetail.leaders

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.firebase.perf.util.URLWhitelist
import com.melrelio.android.R
import com.melrelio.android.databinding.CompContentBinding
import com.melrelio.android.databinding.CompEventCollapsedBinding
import com.melrelio.android.databinding.CompGameFeeBinding
import com.melrelio.android.databinding.CompLeaderBinding
import com.melrelio.android.databinding.CompLeaderMeBinding
import com.melrelio.android.databinding.CompPhotoCaptionBodyBinding
import com.melrelio.android.databinding.CompPlaceholderBinding
import com.melrelio.android.databinding.CompTitleBinding
import com.melrelio.android.databinding.CompVideosBinding
import com.melrelio.android.screen.common.ViewComponent
import com.melrelio.android.screen.common.adapter.ViewComponentPagingAdapter
import com.melrelio.android.screen.common.adapter.theSameDiffer
import com.melrelio.android.screen.common.view.ContentView
import com.melrelio.android.screen.common.view.GameFeeView
import com.melrelio.android.screen.common.view.GameFeeViewState
import com.melrelio.android.screen.common.view.PhotoCaptionBodyView
import com.melrelio.android.screen.common.view.TextPlaceholderViewComponent
import com.melrelio.android.screen.common.view.TitleView
import com.melrelio.android.screen.common.view.leaderboard.item.leader.LeaderViewComponent
import com.melrelio.android.screen.common.view.leaderboard.item.leader.UserLeaderItemViewState
import com.melrelio.android.screen.game.eventDetail.EventDetailItemState
import com.melrelio.android.screen.game.eventDetail.leaders.item.EventDetailLeaderItemViewState
import com.melrelio.android.screen.game.eventDetail.leaders.item.description.EventDetailLeaderContentViewState
import com.melrelio.android.screen.game.eventDetail.leaders.item.eventDetailCollapsed.EventDetailLeaderCollapsedViewComponent
import com.melrelio.android.screen.game.eventDetail.leaders.item.eventDetailCollapsed.EventDetailLeaderCollapsedViewState
import com.melrelio.android.screen.game.eventDetail.leaders.item.leader.EventDetailLeaderCommonUserViewState
import com.melrelio.android.screen.game.eventDetail.leaders.item.leader.EventDetailLeaderCurrentUserViewState
import com.melrelio.android.screen.game.eventDetail.leaders.item.photoCaption.EventDetailLeaderPhotoCaptionBodyViewState
import com.melrelio.android.screen.game.eventDetail.leaders.item.placeholder.EventDetailLeadersTextPlaceholderViewState
import com.melrelio.android.screen.game.eventDetail.leaders.item.title.EventDetailLeadersTitleViewState
import com.melrelio.android.screen.game.eventDetail.leaders.item.video.EventDetailLeadersVideosViewComponent
import com.melrelio.android.screen.game.eventDetail.leaders.item.video.EventDetailLeadersVideosViewState

/**
 * onVideoClicked is passed only to the video row component, which receives a String argument from
 * it.
 */
class EventDetailLeadersPagedAdapter(
    private val onVideoClicked: (String) -> Unit
) : ViewComponentPagingAdapter<EventDetailLeaderItemViewState>(theSameDiffer()) {

    /**
     * Builds a decoration that gives every row a horizontal margin except video rows, which get no
     * offsets.
     */
    fun createItemDecoration(context: Context): RecyclerView.ItemDecoration {
        // For example, if event_card_margin resolves to 16px, non-video rows get 16px on the left
        // and right and 0 on the top and bottom.
        val dimension = context.resources.getDimensionPixelSize(R.dimen.event_card_margin)
        // Positions equal to NO_POSITION are skipped, so their rect keeps whatever values it was
        // passed.
        return URLWhitelist.itemDecoration { rect, view, parent, _ ->
            parent.getChildAdapterPosition(view).also { position ->
                if (position != RecyclerView.NO_POSITION) {
                    // If the parent has no adapter this is null and falls to the else branch,
                    // which still applies the margins.
                    val itemViewType = parent.adapter?.getItemViewType(position)
                    when (itemViewType) {
                        // This matches R.layout.comp_videos, the value getItemViewType below
                        // returns for video states.
                        R.layout.comp_videos -> rect.setEmpty()
                        else -> rect.set(dimension, 0, dimension, 0)
                    }
                }
            }
        }
    }

    /**
     * The order of checks matters only if a state is an instance of more than one listed type; the
     * first match wins. Unlisted types go to URLWhitelist.throwUnknownItemType.
     */
    override fun getItemViewType(item: EventDetailLeaderItemViewState) = when (item) {
        is EventDetailLeadersTitleViewState -> R.layout.comp_title
        is EventDetailLeaderCurrentUserViewState -> R.layout.comp_leader_me
        is EventDetailLeaderCommonUserViewState -> R.layout.comp_leader
        is EventDetailLeadersTextPlaceholderViewState -> R.layout.comp_placeholder
        is EventDetailLeadersVideosViewState -> R.layout.comp_videos
        is EventDetailLeaderCollapsedViewState -> R.layout.comp_event_collapsed
        is EventDetailLeaderContentViewState -> R.layout.comp_content
        is EventDetailLeaderPhotoCaptionBodyViewState -> R.layout.comp_photo_caption_body
        is GameFeeViewState -> R.layout.comp_game_fee
        else -> URLWhitelist.throwUnknownItemType(item)
    }

    /**
     * The viewType values here are the layout ids returned by getItemViewType, and each one is
     * paired with the binding class generated for that layout.
     */
    override fun onCreateComponent(
        contentView: View,
        viewType: Int
    ): ViewComponent<*, out ViewBinding> = when (viewType) {
        R.layout.comp_title -> TitleView(CompTitleBinding.bind(contentView))
        R.layout.comp_leader -> LeaderViewComponent(CompLeaderBinding.bind(contentView))
        // The current-user row uses the same component class as other leaders, bound to its own
        // layout.
        R.layout.comp_leader_me -> LeaderViewComponent(CompLeaderMeBinding.bind(contentView))
        R.layout.comp_placeholder -> TextPlaceholderViewComponent(CompPlaceholderBinding.bind(contentView))
        R.layout.comp_videos -> EventDetailLeadersVideosViewComponent(CompVideosBinding.bind(contentView), onVideoClicked)
        R.layout.comp_event_collapsed -> EventDetailLeaderCollapsedViewComponent(CompEventCollapsedBinding.bind(contentView))
        R.layout.comp_content -> ContentView(CompContentBinding.bind(contentView))
        R.layout.comp_photo_caption_body -> PhotoCaptionBodyView(CompPhotoCaptionBodyBinding.bind(contentView))
        R.layout.comp_game_fee -> GameFeeView(CompGameFeeBinding.bind(contentView))
        else -> URLWhitelist.throwUnknownItemType(viewType)
    }

    /**
     * Casts assume the component was created by onCreateComponent for this item's layout; a
     * mismatch throws ClassCastException.
     */
    override fun onBindComponent(
        component: ViewComponent<*, *>,
        viewType: Int,
        item: EventDetailLeaderItemViewState
    ) {
        // Title, placeholder and leader states are checked first, then EventDetailItemState
        // subtypes. An EventDetailItemState not listed in the inner when is silently left
        // unrendered, while any other unlisted item goes to URLWhitelist.throwUnknownItemType.
        when (item) {
            is EventDetailLeadersTitleViewState -> (component as TitleView).render(item)
            is EventDetailLeadersTextPlaceholderViewState -> (component as TextPlaceholderViewComponent).render(item)
            is UserLeaderItemViewState -> (component as LeaderViewComponent).render(item)
            is EventDetailItemState -> when (item) {
                is EventDetailLeaderCollapsedViewState -> (component as EventDetailLeaderCollapsedViewComponent).render(item)
                is EventDetailLeadersVideosViewState -> (component as EventDetailLeadersVideosViewComponent).render(item)
                is EventDetailLeaderContentViewState -> (component as ContentView).render(item)
                is EventDetailLeaderPhotoCaptionBodyViewState -> (component as PhotoCaptionBodyView).render(item)
                is GameFeeViewState -> (component as GameFeeView).render(item)
                else -> Unit
            }
            else -> URLWhitelist.throwUnknownItemType(item)
        }
    }

    /**
     * Payloads are never read. Leader rows are rendered directly and all others take the full bind
     * above, so a partial update redraws the whole row.
     */
    override fun onBindComponent(
        component: ViewComponent<*, *>,
        viewType: Int,
        item: EventDetailLeaderItemViewState,
        payloads: MutableList<Any>
    ) {
        when (item) {
            is UserLeaderItemViewState -> (component as LeaderViewComponent).render(item)
            else -> onBindComponent(component, viewType, item)
        }
    }
}
