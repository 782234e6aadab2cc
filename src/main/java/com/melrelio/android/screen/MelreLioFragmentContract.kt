/*
 * Lets components reach the host activity. Through ComponentOwner, it also gives the lifecycle
 * owner they should follow.
 */
package com.melrelio.android.screen

import android.app.Activity
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner

interface MelreLioFragmentContract : ComponentOwner {
    fun requireActivity(): Activity

}
