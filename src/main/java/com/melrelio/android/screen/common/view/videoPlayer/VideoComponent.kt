package com.melrelio.android.screen.common.view.videoPlayer

import com.melrelio.android.databinding.CompVideosItemBinding
import com.melrelio.android.extensions.load
import com.melrelio.android.extensions.toHhmmssString
import com.melrelio.android.extensions.toMMssString
import com.melrelio.android.screen.common.viewComponent.ItemUiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner

/**
 * A video row: thumbnail, title and length; a click hands the video's YouTube id on.
 */
class VideoComponent(
    componentOwner: ItemComponentOwner,
    override val binding: CompVideosItemBinding,
    onVideoClicked: (youtubeId: String) -> Unit
) : ItemUiComponent<VideoItemViewState>(componentOwner) {

    init {
        binding.root.setOnClickListener { state?.let { onVideoClicked(it.youtubeId) } }
    }

    override fun onRender(state: VideoItemViewState, previousState: VideoItemViewState?) = with(binding) {
        thumbnail.load(state.thumbnailUrl)
        title.text = state.title
        duration.text = if (state.duration.toHours() > 0) state.duration.toHhmmssString() else state.duration.toMMssString()
    }
}
