/*
 * Base RecyclerView adapter that keeps its list in an AsyncListDiffer and drives each row through
 * a view component. A row's view type doubles as a layout resource: onCreateViewHolder inflates
 * it, asks the subclass for a component and wraps it in a ViewComponentViewHolder. Binding reads
 * the item at that position from the differ's current list and hands it to onBindComponent.
 */
package com.melrelio.android.screen.common.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.melrelio.android.screen.common.viewComponent.ItemUiComponent

abstract class ViewComponentAdapter<S : Any> constructor(diffUtilCallback: DiffUtil.ItemCallback<S>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>(), ViewComponentAdapterContract<S> {

    /**
     * Built on first use with this adapter as the update target, so differ results notify this
     * adapter directly.
     */
    val differ: AsyncListDiffer<S> by lazy { AsyncListDiffer(this, diffUtilCallback) }

    /**
     * onSubmit runs once the list is committed.
     */
    fun submitList(list: List<S>?, onSubmit: (() -> Unit)? = null) = differ.submitList(list, onSubmit?.let { Runnable(it) })

    /**
     * Counts only the committed list; a list still being diffed in the background is not counted
     * yet.
     */
    override fun getItemCount() = differ.currentList.size

    final override fun getItemViewType(position: Int) = getItemViewType(differ.currentList[position])

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // RecyclerView binds through the payload overload below, which does not call this one.
        throw IllegalStateException("Overridden just to make final")
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // The cast holds because onCreateViewHolder only ever creates ViewComponentViewHolder.
        val component = (holder as ViewComponentViewHolder<*>).component
        when (component) {
            is ItemUiComponent<*> -> component.recycle()
        }
        super.onViewRecycled(holder)
    }

    /**
     * The view type is used as a layout resource id, e.g. SimpleViewComponentAdapter returns its
     * layoutRes for every item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflated without attaching, since RecyclerView adds the row view itself.
        val view = inflater.inflate(viewType, parent, false)
        val viewComponent = onCreateComponent(view, viewType)
        return ViewComponentViewHolder(viewComponent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            val item = differ.currentList[position]
            onBindComponent((holder as ViewComponentViewHolder<*>).component, position, item)
        } else {
            onBindComponent((holder as ViewComponentViewHolder<*>).component, position, item = differ.currentList[position])
        }
    }
}
