/*
 * Renders the paged list for an event's leaderboard screen, where each row is a view state of a
 * different kind. getItemViewType maps each state to a layout resource id, and that id also serves
 * as the view type. onCreateComponent turns the id back into a view component bound to the
 * inflated layout, and onBindComponent casts that component and gives it the state to render. The
 * three methods must agree: a state, layout or component added to one but not the others ends in
 * throwUnknownItemType. createItemDecoration reads the same view types to decide which rows get
 * side margins.
 */
package com.melrelio.android.feature.game.screen.event.leaders

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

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
import com.melrelio.android.feature.game.screen.event.common.EventDetailItemState
import com.melrelio.android.feature.game.screen.event.leaders.item.EventDetailLeaderItemViewState
import com.melrelio.android.feature.game.screen.event.leaders.item.description.EventDetailLeaderContentViewState
import com.melrelio.android.feature.game.screen.event.leaders.item.eventDetailCollapsed.EventDetailLeaderCollapsedViewComponent
import com.melrelio.android.feature.game.screen.event.leaders.item.eventDetailCollapsed.EventDetailLeaderCollapsedViewState
import com.melrelio.android.feature.game.screen.event.leaders.item.leader.EventDetailLeaderCommonUserViewState
import com.melrelio.android.feature.game.screen.event.leaders.item.leader.EventDetailLeaderCurrentUserViewState
import com.melrelio.android.feature.game.screen.event.leaders.item.photoCaption.EventDetailLeaderPhotoCaptionBodyViewState
import com.melrelio.android.feature.game.screen.event.leaders.item.placeholder.EventDetailLeadersTextPlaceholderViewState
import com.melrelio.android.feature.game.screen.event.leaders.item.title.EventDetailLeadersTitleViewState
import com.melrelio.android.feature.game.screen.event.leaders.item.video.EventDetailLeadersVideosViewComponent
import com.melrelio.android.feature.game.screen.event.leaders.item.video.EventDetailLeadersVideosViewState
import com.melrelio.android.screen.common.adapter.itemDecoration
import com.melrelio.android.screen.common.adapter.theSameDiffer
import com.melrelio.android.screen.common.adapter.throwUnknownItemType
import com.melrelio.android.screen.common.adapter.ViewComponentPagingAdapter
import com.melrelio.android.screen.common.view.ContentView
import com.melrelio.android.screen.common.view.GameFeeView
import com.melrelio.android.screen.common.view.GameFeeViewState
import com.melrelio.android.screen.common.view.PhotoCaptionBodyView
import com.melrelio.android.screen.common.view.TextPlaceholderViewComponent
import com.melrelio.android.screen.common.view.TitleView
import com.melrelio.android.screen.common.view.leaderboard.item.leader.LeaderViewComponent
import com.melrelio.android.screen.common.view.leaderboard.item.leader.UserLeaderItemViewState
import com.melrelio.android.screen.common.viewComponent.ViewComponent

/**
 * Called with a video url; the adapter keeps it only to pass to each videos row it creates.
 */
class EventDetailLeadersPagedAdapter(
    private val onVideoClicked: (url: String) -> Unit
) : ViewComponentPagingAdapter<EventDetailLeaderItemViewState>(theSameDiffer()) {
    /**
     * Layout ids double as view types, so a title state yields R.layout.comp_title and
     * onCreateComponent later receives that same value. The cast needs a non-null item, so a null
     * paging placeholder makes it throw.
     */
    override fun getItemViewType(item: EventDetailLeaderItemViewState?): Int = when (item as EventDetailLeaderItemViewState) {
        is EventDetailLeadersTitleViewState -> R.layout.comp_title
        is EventDetailLeaderCurrentUserViewState -> R.layout.comp_leader_me
        is EventDetailLeaderCommonUserViewState -> R.layout.comp_leader
        is EventDetailLeadersTextPlaceholderViewState -> R.layout.comp_placeholder
        is EventDetailLeadersVideosViewState -> R.layout.comp_videos
        is EventDetailLeaderCollapsedViewState -> R.layout.comp_event_collapsed
        is EventDetailLeaderContentViewState -> R.layout.comp_content
        is EventDetailLeaderPhotoCaptionBodyViewState -> R.layout.comp_photo_caption_body
        is GameFeeViewState -> R.layout.comp_game_fee
        else -> throwUnknownItemType(item)
    }

    /**
     * The first matching branch wins. Each cast of viewComponent holds only because
     * onCreateComponent built the component from the layout that getItemViewType chose for this
     * same state.
     */
    override fun onBindComponent(viewComponent: ViewComponent<*, *>, position: Int, item: EventDetailLeaderItemViewState?) {
        item as EventDetailLeaderItemViewState
        when (item) {
            is EventDetailLeadersTitleViewState -> {
                viewComponent as TitleView
                viewComponent.render(item)
            }
            is EventDetailLeadersTextPlaceholderViewState -> {
                viewComponent as TextPlaceholderViewComponent
                viewComponent.render(item)
            }
            is UserLeaderItemViewState -> {
                // Leader rows are matched by the shared UserLeaderItemViewState type, and
                // LeaderViewComponent is created for both the comp_leader and comp_leader_me
                // layouts.
                viewComponent as LeaderViewComponent
                viewComponent.render(item)
            }
            is EventDetailItemState -> {
                // Content-style rows share EventDetailItemState and are told apart here; a state
                // of that type that is not listed below binds nothing and throws no error.
                when (item) {
                    is EventDetailLeaderCollapsedViewState -> {
                        viewComponent as EventDetailLeaderCollapsedViewComponent
                        viewComponent.render(item)
                    }
                    is EventDetailLeadersVideosViewState -> {
                        viewComponent as EventDetailLeadersVideosViewComponent
                        viewComponent.render(item)
                    }
                    is EventDetailLeaderContentViewState -> {
                        viewComponent as ContentView
                        viewComponent.render(item)
                    }
                    is EventDetailLeaderPhotoCaptionBodyViewState -> {
                        viewComponent as PhotoCaptionBodyView
                        viewComponent.render(item)
                    }
                    is GameFeeViewState -> {
                        viewComponent as GameFeeView
                        viewComponent.render(item)
                    }
                }
            }
            else -> throwUnknownItemType(item)
        }
    }

    /**
     * Partial-update overload: payloads are never inspected. Leader rows are fully re-rendered
     * with the new state, and every other row falls back to the full bind above.
     */
    override fun onBindComponent(
        viewComponent: ViewComponent<*, *>,
        position: Int,
        item: EventDetailLeaderItemViewState?,
        payloads: List<Any>
    ) {
        item as EventDetailLeaderItemViewState
        when (item) {
            is UserLeaderItemViewState -> {
                viewComponent as LeaderViewComponent
                viewComponent.render(item)
            }
            else -> onBindComponent(viewComponent, position, item)
        }
    }

    /**
     * Inverse of getItemViewType: each layout id gets the binding generated for it, and every
     * component receives this adapter as its first argument.
     */
    override fun onCreateComponent(
        contentView: View,
        viewType: Int
    ): ViewComponent<*, out ViewBinding> = when (viewType) {
        R.layout.comp_title -> TitleView(this, CompTitleBinding.bind(contentView))
        R.layout.comp_leader -> LeaderViewComponent(this, CompLeaderBinding.bind(contentView))
        // Same component class as comp_leader but with the current-user binding, so the two leader
        // rows differ only in layout.
        R.layout.comp_leader_me -> LeaderViewComponent(this, CompLeaderMeBinding.bind(contentView))
        R.layout.comp_placeholder -> TextPlaceholderViewComponent(
            this,
            CompPlaceholderBinding.bind(contentView)
        )
        // The only component given a callback, so this is the only row that can report a click
        // outside the adapter.
        R.layout.comp_videos -> EventDetailLeadersVideosViewComponent(
            this,
            CompVideosBinding.bind(contentView),
            onVideoClicked
        )
        R.layout.comp_event_collapsed -> EventDetailLeaderCollapsedViewComponent(
            this,
            CompEventCollapsedBinding.bind(contentView)
        )
        R.layout.comp_content -> ContentView(this, CompContentBinding.bind(contentView))
        R.layout.comp_photo_caption_body -> PhotoCaptionBodyView(
            this,
            CompPhotoCaptionBodyBinding.bind(contentView)
        )
        R.layout.comp_game_fee -> GameFeeView(this, CompGameFeeBinding.bind(contentView))
        else -> throwUnknownItemType(viewType)
    }

    /**
     * Builds a decoration that sets each row's offsets by view type. It looks the types up through
     * parent.adapter, so it must be attached to a RecyclerView that uses this adapter.
     */
    fun createItemDecoration(context: Context): RecyclerView.ItemDecoration {
        // Read once in pixels when the decoration is built; with a margin of 16px, a title row
        // gets left = right = 16 and top = bottom = 0.
        val padding = context.resources.getDimensionPixelSize(R.dimen.event_card_margin)
        return itemDecoration { outRect, view, parent, _ ->
            val itemPosition = parent.getChildAdapterPosition(view)
            // A view with no adapter position, such as one being removed, returns before any
            // offset is set.
            if (itemPosition == RecyclerView.NO_POSITION) return@itemDecoration
            val adapter = parent.adapter
            // With no adapter attached, viewType is null, which falls to the else branch and still
            // applies the side padding.
            val viewType = adapter?.getItemViewType(itemPosition)
            // The videos row spans the full width; every other item gets side margins.
            if (viewType != null && viewType == R.layout.comp_videos) {
                outRect.top = 0
                outRect.right = 0
                outRect.bottom = 0
                outRect.left = 0
            } else {
                outRect.top = 0
                // Only the horizontal sides get the margin; vertical spacing between rows stays at
                // zero.
                outRect.right = padding
                outRect.bottom = 0
                outRect.left = padding
            }
        }
    }
}
