package unnamed

import com.bumptech.glide.RequestBuilder
import com.melrelio.android.screen.common.view.avatar.defaultAvatarRes

val circleAvatarOptions: (RequestBuilder<*>) -> Unit = {
    it.error(defaultAvatarRes())
}

/**
 * Same body as circleAvatarOptions; both show defaultAvatarRes() when loading fails.
 */
val circleAvatarOptionsFallback: (RequestBuilder<*>) -> Unit = {
    it.error(defaultAvatarRes())
}
