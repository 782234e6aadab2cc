/*
 * Reports a tapped icon to the adapter as a one-based Long id, so position 0 sends 1.
 */
package com.melrelio.android.screen.common.view.avatar

import android.view.View

class AvatarIconClickListener(
    private val adapter: AvatarIconsAdapter,
    private val position: Int,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        adapter.onImageClick(position + 1.toLong())
    }
}
