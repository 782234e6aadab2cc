/*
 * Shows paged store items in a RecyclerView. Each item's state class maps to a StoreItemsType
 * ordinal, and that ordinal picks the layout, the view component built for it and the render call.
 * The billing and ad consumers are handed to the product components when they are created, so
 * their actions go straight to those consumers. The isProcessing flag is kept on the adapter, not
 * in the item states, and is copied into each product state at bind time, so product items render
 * with the adapter's current flag.
 */
package com.melrelio.android.screen.store

import android.view.View

import androidx.viewbinding.ViewBinding

import com.melrelio.android.databinding.CompInAppProductBinding
import com.melrelio.android.databinding.CompStoreHeaderBinding
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.adapter.ViewComponentPagingAdapter
import com.melrelio.android.screen.common.adapter.theSameDiffer
import com.melrelio.android.screen.common.adapter.throwUnknownItemType
import com.melrelio.android.screen.common.viewComponent.ViewComponent
import com.melrelio.android.screen.store.items.AdProductViewState
import com.melrelio.android.screen.store.items.HeaderItemViewState
import com.melrelio.android.screen.store.items.InAppProductViewState
import com.melrelio.android.screen.store.items.StoreItemViewState

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * @see InAppProductViewComponent
 * @see AdProductViewComponent
 * @see StoreHeaderItemViewComponent
 */
class StoreItemsAdapter(
    billingActionConsumer: ActionConsumer<in BillingAction>,
    adActionConsumer: ActionConsumer<in AdAction>,
) : ViewComponentPagingAdapter<StoreItemViewState>(theSameDiffer()) {
    /**
     * The cast drops the in-projection so the consumer can be handed to components that take an
     * invariant ActionConsumer<BillingAction>. Only BillingAction values can be sent through it,
     * and the original consumer already accepts those.
     */
    @Suppress("UNCHECKED_CAST")
    private val billingActionConsumer = billingActionConsumer as ActionConsumer<BillingAction>
    @Suppress("UNCHECKED_CAST")
    private val adActionConsumer = adActionConsumer as ActionConsumer<AdAction>

    // Must be set before the first bind; every change redraws all items.
    var isProcessing: Boolean by object : ReadWriteProperty<Any?, Boolean> {
        // Null means the flag has not been set yet, because a plain Boolean has no unset state;
        // getValue throws on any read before the first write.
        private var value: Boolean? = null

        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean =
            value ?: throw IllegalStateException("Property ${property.name} should be initialized before get.")

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
            val oldValue = this.value
            this.value = value
            // Comparing with the old value skips the full redraw when the same flag is set again,
            // as happens when onRender passes false on every state. The first write always
            // redraws, because null differs from both values.
            if (oldValue != value) notifyDataSetChanged()
        }
    }

    /**
     * viewType indexes StoreItemsType.values(), so getItemViewType gives the ordinal of the item's
     * StoreItemsType.
     */
    override fun convertViewTypeToLayoutId(viewType: Int): Int =
        StoreItemsType.values()[viewType].layoutId

    /**
     * A null item, such as a page position that has not loaded yet, matches no branch and is
     * handed to throwUnknownItemType.
     */
    override fun getItemViewType(item: StoreItemViewState?): Int =
        when (item) {
            is HeaderItemViewState -> StoreItemsType.HEADER.ordinal
            is InAppProductViewState -> StoreItemsType.IN_APP.ordinal
            is AdProductViewState -> StoreItemsType.AD.ordinal
            else -> throwUnknownItemType(item)
        }

    /**
     * viewType is the ordinal from getItemViewType, so each branch builds the component for one
     * StoreItemsType. IN_APP and AD share one layout and binding class but get different
     * components and consumers.
     */
    override fun onCreateComponent(contentView: View, viewType: Int) =
        when (viewType) {
            StoreItemsType.HEADER.ordinal -> {
                val binding = CompStoreHeaderBinding.bind(contentView)
                StoreHeaderItemViewComponent(this, binding)
            }
            StoreItemsType.IN_APP.ordinal -> {
                val binding = CompInAppProductBinding.bind(contentView)
                InAppProductViewComponent(this, binding, billingActionConsumer)
            }
            StoreItemsType.AD.ordinal -> {
                val binding = CompInAppProductBinding.bind(contentView)
                AdProductViewComponent(this, binding, adActionConsumer)
            }
            else -> throwUnknownItemType(viewType)
        }

    override fun onBindComponent(
        component: ViewComponent<*, out ViewBinding>,
        index: Int,
        item: StoreItemViewState?
    ) {
        // Null items are skipped, so the component keeps whatever it last showed. The casts below
        // hold because the component was built in onCreateComponent for the same type that
        // getItemViewType chose. Product states are rebuilt from the listed fields, with the
        // adapter's isProcessing as the last argument, so one notifyDataSetChanged from the setter
        // updates every product. The header state is passed on unchanged.
        item?.let { state ->
            when (state) {
                is InAppProductViewState -> {
                    (component as InAppProductViewComponent).render(
                        InAppProductViewState(
                            state.iconUrl,
                            state.skuDetails,
                            state.type,
                            isProcessing
                        )
                    )
                }
                is HeaderItemViewState -> {
                    (component as StoreHeaderItemViewComponent).render(state)
                }
                is AdProductViewState -> {
                    (component as AdProductViewComponent).render(
                        AdProductViewState(
                            state.storeProductId,
                            state.iconUrl,
                            state.value,
                            state.adsEnabledStatus,
                            isProcessing
                        )
                    )
                }
            }
        }
    }
}
