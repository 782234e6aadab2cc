/*
 * Same adapter from a lambda to AsyncListDiffer's list listener, forwarding previous and current
 * lists on every commit.
 */
package com.melrelio.android.screen.common.adapter

import androidx.recyclerview.widget.AsyncListDiffer

class CurrentListChangedListener<T>(private val function: (List<T>, List<T>) -> Unit) : AsyncListDiffer.ListListener<T> {
    override fun onCurrentListChanged(previousList: List<T>, currentList: List<T>) = function(previousList, currentList)
}
