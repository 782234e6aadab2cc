package com.melrelio.android.screen.common.adapter.progress

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import com.melrelio.android.databinding.ViewProgressBinding
import com.melrelio.android.screen.common.adapter.ViewComponentViewHolder
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner

/**
 * Footer of paging lists: one progress row while the next page loads.
 */
class LoadStateAdapter : androidx.paging.LoadStateAdapter<ViewComponentViewHolder<ProgressViewComponent>>(), ItemComponentOwner {

    override fun displayLoadStateAsItem(loadState: LoadState): Boolean = loadState is LoadState.Loading

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ViewComponentViewHolder<ProgressViewComponent> =
        ViewComponentViewHolder(
            ProgressViewComponent(this, ViewProgressBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        )

    override fun onBindViewHolder(holder: ViewComponentViewHolder<ProgressViewComponent>, loadState: LoadState) {
    }
}
