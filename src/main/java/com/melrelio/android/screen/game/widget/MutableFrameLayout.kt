/*
 * A FrameLayout that holds at most one child added through attachView, removing the previous one
 * first.
 */
package com.melrelio.android.screen.game.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class MutableFrameLayout(
  context: Context,
  attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet) {

  private var childView: View? = null

  fun attachView(view: View) {
    if (childView != null) detachCurrentView()
    // A view that already has a parent is not added, and the layout is then left empty.
    if (view.parent == null) {
      addView(view)
      childView = view
    }
  }

  fun detachCurrentView() {
    childView?.let { removeView(it) }
    childView = null
  }
}
