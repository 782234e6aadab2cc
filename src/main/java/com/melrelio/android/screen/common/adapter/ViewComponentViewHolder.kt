package com.melrelio.android.screen.common.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.melrelio.android.screen.common.viewComponent.ViewComponent

/**
 * The holder's view is the component binding's root, so each holder owns exactly one component.
 */
class ViewComponentViewHolder(val component: ViewComponent<*, out ViewBinding>) : RecyclerView.ViewHolder(component.binding.root)
