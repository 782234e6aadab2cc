/*
 * Glide request options for avatars, where both lambdas show the default avatar when loading
 * fails.
 */
package com.melrelio.android.screen.common.view.avatar

import com.bumptech.glide.RequestBuilder

val circleAvatarOptions: (RequestBuilder<*>) -> Unit = {
    it.error(defaultAvatarRes())
}

val circleAvatarOptionsFallback: (RequestBuilder<*>) -> Unit = {
    it.error(defaultAvatarRes())
}
