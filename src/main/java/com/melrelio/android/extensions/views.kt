package com.melrelio.android.extensions

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.viewpager.widget.PagerAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun Context.toast(text: CharSequence?) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()

fun View.toast(text: CharSequence?) = context.toast(text)

/**
 * Hides the soft keyboard of this activity's window.
 */
fun Activity.hideKeyboard() {
    val view = currentFocus ?: window.decorView
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Reports each change of the keyboard's visibility, with its height, until this view is detached.
 */
fun View.onKeyboardVisibilityChanged(onChanged: (visible: Boolean, height: Int) -> Unit) {
    val listener = KeyboardVisibilityListener(this, onChanged)
    viewTreeObserver.addOnGlobalLayoutListener(listener)
    addOnAttachStateChangeListener(DetachListener(this, this, listener))
}

/**
 * Opens the page in a Custom Tab that shows its title.
 */
fun View.openUrl(url: String) =
    CustomTabsIntent.Builder().also(ShowTitleBuilder).build().launchUrl(context, Uri.parse(url))

/**
 * A click disables the view, runs clickListener in scope, then enables the view again after
 * delayBeforeEnabled milliseconds, so quick repeated clicks count once.
 */
fun View.setOnClickListenerDebounced(
    scope: CoroutineScope,
    delayBeforeEnabled: Long = 500,
    clickListener: suspend View.() -> Unit
) = setOnClickListener { clickedView ->
    clickedView.isEnabled = false
    scope.launch(block = DebouncedClickBlock(clickListener, this, delayBeforeEnabled, clickedView))
}

/**
 * A pager adapter whose pages the given functions build in their container.
 */
fun pages(pages: List<(ViewGroup) -> View>): PagerAdapter = object : PagerAdapter() {
    override fun getCount(): Int = pages.size

    override fun isViewFromObject(view: View, page: Any): Boolean = view === page

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        pages[position](container).also { container.addView(it) }

    override fun destroyItem(container: ViewGroup, position: Int, page: Any) = container.removeView(page as View)
}

fun Activity.setKeepScreenOn(keepScreenOn: Boolean) =
    if (keepScreenOn) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    else window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

fun Activity.addDecorSystemUiVisibilityFlag(flag: Int) {
    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or flag
}

fun Activity.clearDecorSystemUiVisibilityFlag(flag: Int) {
    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and flag.inv()
}

fun Configuration.screenOrientation(): ScreenOrientation =
    if (orientation == ScreenOrientation.LANDSCAPE.value) ScreenOrientation.LANDSCAPE else ScreenOrientation.PORTRAIT
