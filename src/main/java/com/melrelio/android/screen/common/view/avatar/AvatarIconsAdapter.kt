/*
 * Lists the built-in avatar icons in a RecyclerView, loads each image looked up in avatarIdsMap,
 * and reports the tapped icon's id through onImageClick.
 */
package com.melrelio.android.screen.common.view.avatar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.melrelio.android.R
import com.melrelio.android.extensions.load

class AvatarIconsAdapter(
    val onImageClick: (Long) -> Unit
) : RecyclerView.Adapter<AvatarIconViewHolder>() {

    /**
     * The count equals the map's size, so positions cover ids 1 to size only.
     */
    override fun getItemCount(): Int = avatarIdsMap.size

    override fun onBindViewHolder(holder: AvatarIconViewHolder, position: Int) =
        with(holder.itemView as AppCompatImageView) {
            // Ids are one-based: position 0 maps to id 1, so the id passed back matches the key
            // used for the image lookup below.
            setOnClickListener { onImageClick((position + 1).toLong()) }

            // If no entry exists for the id, defaultAvatarRes() is loaded instead.
            load(avatarIdsMap[(position + 1).toLong()] ?: defaultAvatarRes())
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AvatarIconViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.comp_avatar, parent, false)
        return AvatarIconViewHolder(view)
    }
}
