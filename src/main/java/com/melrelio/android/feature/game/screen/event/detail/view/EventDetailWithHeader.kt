/*
 * Implementers call fixCollapsingToolbarHeight once the header is inflated and register the
 * listener from createAppBarOffsetListener on the app bar. Each offset change then recolours the
 * toolbar through handleAppBarOffset.
 */
package com.melrelio.android.feature.game.screen.event.detail.view

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.doOnLayout
import androidx.core.view.updateLayoutParams
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.color.MaterialColors
import kotlin.math.abs

/**
 * The event detail screens' collapsing header: the inflated header sets the expanded height, and
 * the pinned toolbar takes the primary colour once the header has scrolled away under it.
 */
interface EventDetailWithHeader {

    fun createAppBarOffsetListener(toolbar: Toolbar, collapsingToolbar: CollapsingToolbarLayout) =
        AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            handleAppBarOffset(collapsingToolbar, this, toolbar, appBarLayout, offset)
        }

    fun handleAppBarOffset(
        collapsingToolbar: CollapsingToolbarLayout,
        header: EventDetailWithHeader,
        toolbar: Toolbar,
        appBarLayout: AppBarLayout,
        offset: Int,
    ) {
        // Offsets run from 0 down to minus totalScrollRange, so with a range of 300 an offset of
        // -300 counts as collapsed and -299 does not.
        val collapsed = abs(offset) >= appBarLayout.totalScrollRange
        toolbar.setBackgroundColor(
            if (collapsed) MaterialColors.getColor(collapsingToolbar, com.google.android.material.R.attr.colorPrimary)
            else Color.TRANSPARENT
        )
    }

    fun fixCollapsingToolbarHeight(collapsingToolbar: CollapsingToolbarLayout, header: View) {
        // Waits for the header's layout, because its height is only known after that.
        header.doOnLayout { collapsingToolbar.updateLayoutParams { height = it.height } }
    }
}
