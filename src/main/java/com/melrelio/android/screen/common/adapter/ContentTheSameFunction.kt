/*
 * Function object answering whether two items hold equal content, asking the first.
 */
package com.melrelio.android.screen.common.adapter

object ContentTheSameFunction : Function2<TheSame, TheSame, Boolean> {

    override fun invoke(a: TheSame, b: TheSame): Boolean {
        return a.isContentTheSame(b)
    }
}
