/*
 * Paging adapter that drives rows through view components and can show one extra progress row
 * after the loaded items. While isLoadingMore is true the count grows by one and the last position
 * reports the progress layout as its view type; that row gets a ProgressViewComponent and is never
 * bound. Other view types pass through convertViewTypeToLayoutId before inflation, and binding
 * goes to the payload-aware onBindComponent only when payloads are present.
 */
package com.melrelio.android.screen.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.melrelio.android.R
import com.melrelio.android.databinding.ViewProgressBinding
import com.melrelio.android.screen.common.adapter.progress.ProgressViewComponent
import com.melrelio.android.screen.common.viewComponent.ItemUiComponent
import com.melrelio.android.screen.common.viewComponent.ViewComponent

/**
 * Items are null while their page is not loaded yet, so subclasses get them nullable.
 */
abstract class ViewComponentPagingAdapter<S : Any> constructor(diffCallback: DiffUtil.ItemCallback<S>) :
        PagedListAdapter<S, RecyclerView.ViewHolder>(diffCallback), ViewComponentAdapterContract<S?> {

    /**
     * The progress row sits at the index just after the real items, e.g. with 20 items it is
     * inserted or removed at position 20.
     */
    var isLoadingMore: Boolean = false
        set(value) {
            // Returning on an unchanged value avoids notifying a row that was never added or is
            // already gone.
            if (field == value) return
            if (field) notifyItemRemoved(super.getItemCount())
            else if (!field) notifyItemInserted(super.getItemCount())
            // Assigned after notifying, so getItemCount still reports the old count while
            // RecyclerView is told of the change.
            field = value
        }

    @LayoutRes
    private val progressType = R.layout.view_progress

    override fun getItemCount() = super.getItemCount() + when {
        isLoadingMore -> 1
        else -> 0
    }

    /**
     * Identity by default, so view types are layout ids unless a subclass maps them.
     */
    open fun convertViewTypeToLayoutId(viewType: Int) = viewType

    @CallSuper
    open fun onBindComponent(component: ViewComponent<*, out ViewBinding>, position: Int, item: S?, payloads: List<Any>) {
        onBindComponent(component, position, item)
    }

    final override fun getItemViewType(position: Int) = when {
        // itemCount includes the extra row, e.g. 20 items while loading gives 21 and position 20
        // is the progress row.
        isLoadingMore && position == itemCount - 1 -> progressType
        else -> getItemViewType(getItem(position))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        throw IllegalStateException("Overridden just to make final")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewToInflate = when (viewType) {
            // A subclass view type equal to the progress layout is treated as the progress row
            // too.
            progressType -> viewType
            else -> convertViewTypeToLayoutId(viewType)
        }
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(viewToInflate, parent, false)
        val viewComponent = when (viewType) {
            // The progress component is built here and not by the subclass, so subclasses never
            // see this view type.
            progressType -> ProgressViewComponent(this, ViewProgressBinding.bind(view))
            else -> onCreateComponent(view, viewType)
        }
        return ViewComponentViewHolder(viewComponent)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val component = (holder as ViewComponentViewHolder<*>).component
        when (component) {
            is ItemUiComponent<*> -> component.recycle()
        }
        super.onViewRecycled(holder)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        holder as ViewComponentViewHolder<*>
        // Progress rows carry no item, so nothing is bound to them.
        if (this.getItemViewType(position) == progressType) return
        val viewComponent = holder.component
        when {
            // getItem may return null for a page not yet loaded, and subclasses receive that null.
            payloads.isEmpty() -> onBindComponent(viewComponent, position, getItem(position))
            else -> onBindComponent(viewComponent, position, getItem(position), payloads)
        }
    }
}
