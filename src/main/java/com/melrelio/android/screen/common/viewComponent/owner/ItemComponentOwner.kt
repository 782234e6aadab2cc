package com.melrelio.android.screen.common.viewComponent.owner

/**
 * Owns list item components: adapters, and components that hold items of their own.
 */
interface ItemComponentOwner
