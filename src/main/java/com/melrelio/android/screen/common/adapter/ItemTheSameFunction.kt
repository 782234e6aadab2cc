/*
 * Function object answering whether two items are the same item, asking the first.
 */
package com.melrelio.android.screen.common.adapter

object ItemTheSameFunction : Function2<TheSame, TheSame, Boolean> {

    override fun invoke(a: TheSame, b: TheSame): Boolean {
        return a.isItemTheSame(b)
    }
}
