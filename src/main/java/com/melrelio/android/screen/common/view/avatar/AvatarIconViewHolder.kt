/*
 * Plain RecyclerView holder for one avatar icon view; it adds no fields.
 */
package com.melrelio.android.screen.common.view.avatar

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AvatarIconViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
