/*
 * Gives every store list row the same TheSame item and content checks.
 */
package com.melrelio.android.screen.store.items

import com.melrelio.android.screen.common.adapter.TheSame

interface StoreItemViewState : TheSame
