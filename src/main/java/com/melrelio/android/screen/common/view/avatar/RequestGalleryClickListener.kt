/*
 * Sends AvatarPickerAction.RequestGallery through the component's avatarPicked handler on every
 * click, whatever view was clicked.
 */
package com.melrelio.android.screen.common.view.avatar

import android.view.View

class RequestGalleryClickListener(
    private val component: AvatarPickerBottomSheetViewComponent,
): View.OnClickListener {
    override fun onClick(v: View?) {
        component.avatarPicked.onAction(AvatarPickerAction.RequestGallery)
    }
}
