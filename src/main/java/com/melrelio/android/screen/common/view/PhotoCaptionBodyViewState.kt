/*
 * State contract for PhotoCaptionBodyView; a null photoUrl means no avatar load.
 */
package com.melrelio.android.screen.common.view

import com.melrelio.android.screen.common.adapter.TheSame

interface PhotoCaptionBodyViewState : TheSame {
    val photoUrl: String?
    val caption: String
    val body: String
}
