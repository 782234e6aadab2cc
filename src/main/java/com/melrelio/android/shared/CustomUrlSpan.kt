/*
 * Sends link clicks in spanned text through the view's openUrl extension instead of URLSpan's own
 * handling.
 */
package com.melrelio.android.shared

import android.text.style.URLSpan
import android.view.View
import com.melrelio.android.extensions.openUrl

class CustomUrlSpan(url: String) : URLSpan(url) {

    override fun onClick(view: View) {
        view.openUrl(url)
    }
}
