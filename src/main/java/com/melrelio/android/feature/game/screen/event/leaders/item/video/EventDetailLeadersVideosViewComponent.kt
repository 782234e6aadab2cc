/*
 * Shows a row of leader videos inside one list item. The adapter is attached once at construction,
 * and each render hands the state's videos to it. The adapter builds a VideoComponent per row, and
 * taps come back through onVideoClicked with the video's YouTube id.
 */
package com.melrelio.android.feature.game.screen.event.leaders.item.video

import android.view.View

import com.melrelio.android.R
import com.melrelio.android.databinding.CompVideosBinding
import com.melrelio.android.databinding.CompVideosItemBinding
import com.melrelio.android.screen.common.adapter.SimpleViewComponentAdapter
import com.melrelio.android.screen.common.adapter.theSameDiffer
import com.melrelio.android.screen.common.view.videoPlayer.VideoComponent
import com.melrelio.android.screen.common.viewComponent.ItemUiComponent
import com.melrelio.android.screen.common.viewComponent.ViewComponent
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner

class EventDetailLeadersVideosViewComponent(
    componentOwner: ItemComponentOwner,
    override val binding: CompVideosBinding,
    private val onVideoClicked: (youtubeId: String) -> Unit
) : ItemUiComponent<EventDetailLeadersVideosViewState>(componentOwner) {
    private val adapter = object : SimpleViewComponentAdapter<EventDetailLeadersVideo>(
        layoutRes = R.layout.comp_videos_item,
        differ = theSameDiffer()
    ) {
        override fun onCreateComponent(view: View, viewType: Int): ViewComponent<*, *> {
            // Here this is the adapter object, not the outer component, so the adapter owns each
            // row's VideoComponent.
            return VideoComponent(
                componentOwner = this,
                binding = CompVideosItemBinding.bind(view),
                onVideoClicked = onVideoClicked
            )
        }

        override fun onBindComponent(component: ViewComponent<*, *>, position: Int, state: EventDetailLeadersVideo) {
            (component as VideoComponent).render(state)
        }
    }

    init {
        // The adapter field is initialized above this block, so it is ready before any onRender
        // submits a list.
        binding.rootView.adapter = adapter
    }

    override fun onRender(state: EventDetailLeadersVideosViewState, previousState: EventDetailLeadersVideosViewState?) {
        // Each render submits the full list and does not consult previousState.
        adapter.submitList(state.videos)
    }
}
