/*
 * Walks a view tree to find the screen rectangles that must be masked in a recording, and works
 * out the size of the recorded video. findSensitiveRects creates an ordered map and passes it to
 * collectSensitiveRects. That method goes depth-first through the child views. It adds one bound
 * rect per masked view, and one rect per element reported for each unmasked WebView. ViewMapKey
 * keeps those entries apart, so one WebView can own several rects. maxVideoSize derives the output
 * width from maxVideoHeight and the aspect ratio of the session's display.
 */
package app.recording.masking

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.annotation.WorkerThread
import app.session.SessionManager
import app.storage.Logger
import app.storage.WebViewRectCollector
import app.storage.views.RenderingListCollector
import com.cyvazo.sdk.smartlook.R
import com.cyvazo.sdk.smartlook.util.annotations.LogAspect
import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import kotlin.math.min

class SensitiveViewFinder {

    /**
     * Identifies one masked area: either a whole view with a null index, or a WebView plus the
     * position of one of its element rects.
     */
    class ViewMapKey(
        val view: View,
        val index: Int? = null
    ) {
        override fun equals(other: Any?): Boolean {
            return other is ViewMapKey && view == other.view && index == other.index
        }

        override fun hashCode(): Int {
            // A null index hashes the same as index 0, but equals still tells them apart, so a
            // whole-view key and a WebView's first element key stay distinct.
            return view.hashCode() * 31 + (index ?: 0)
        }

        override fun toString(): String {
            return "ViewMapKey(view=$view, index=$index)"
        }
    }

    companion object {

        /**
         * Built on first access from the current maskColor; changing maskColor afterwards does not
         * recolor this Paint once it exists.
         */
        private val paint by lazy(PaintFactory)

        var maskColor: Int = Color.BLACK

        /**
         * Returns Map of sensitive rectangles where:
         *  Key = sensitive view paired with an index (null if view isn't WebView, index of the web element if it is).
         *  Value = bound rect.
         *
         * @param rootView appViewGroup
         * @param blacklistedClasses user-defined instance of Class<? extends View> to mask
         * @param whitelistedViews views marked by user to be excluded from filtering. This means these views won't be masked.
         */
        @Suppress("DEPRECATION")
        @JvmStatic
        fun findSensitiveRects(
            rootView: ViewGroup,
            blacklistedViews: List<WeakReference<View?>>,
            whitelistedViews: List<WeakReference<View?>>,
            blacklistedClasses: List<Class<*>>
        ): Map<ViewMapKey, Rect> {
            // A LinkedHashMap keeps traversal order, so parents come before their descendants and
            // WebView element rects keep their index order; toMap returns a copy in that order.
            return LinkedHashMap<ViewMapKey, Rect>().apply {
                collectSensitiveRects(
                    rootView,
                    blacklistedViews,
                    whitelistedViews,
                    blacklistedClasses,
                    this
                )
            }.toMap()
        }

        /**
         * Adds entries to found in depth-first pre-order, and an equal key overwrites the earlier
         * entry. For every unmasked WebView it meets, it waits on a latch.
         */
        @Suppress("DeferredResultUnused")
        @WorkerThread
        @JvmStatic
        fun collectSensitiveRects(
            parentView: ViewGroup,
            blacklistedViews: List<WeakReference<View?>>,
            whitelistedViews: List<WeakReference<View?>>,
            blacklistedClasses: List<Class<*>>,
            found: MutableMap<ViewMapKey, Rect>
        ) {
            (0 until parentView.childCount).map { parentView.getChildAt(it) }.forEach {

                // Children for which RenderingListCollector.isSensitive2 returns false are skipped
                // together with their whole subtree.
                if (!RenderingListCollector.isSensitive2(it)) return@forEach

                val descendantBlacklisted = it.getTag(
                    R.id.smartlook_blacklisted_view
                ) != null
                // A view counts as whitelisted if a weak reference holds an equal view or the view
                // carries the whitelist tag; a cleared reference yields null and matches no child.
                val descendantWhitelisted = whitelistedViews.any { view ->
                    view.get() == it
                } || it.getTag(R.id.smartlook_whitelisted_view) != null
                // isAssignableFrom also matches subclasses, so listing a base class masks every
                // view derived from it.
                val shouldHideTagsByClass = blacklistedClasses.any { clazz ->
                    clazz.isAssignableFrom(it::class.java)
                }
                val shouldHideByEquals = blacklistedViews.any { view ->
                    view.get() == it
                }
                // && binds tighter than ||, so this reads tag || (!whitelisted && (class ||
                // reference)). The blacklist tag therefore wins over a whitelist, while a
                // whitelist beats class and reference matches. For example, a view that is
                // whitelisted but whose class is listed stays visible.
                val isBlacklisted =
                    descendantBlacklisted || !(descendantWhitelisted) &&
                            (shouldHideTagsByClass || shouldHideByEquals)


                if (isBlacklisted) {
                    // The key has a null index; the rect comes from
                    // ViewHierarchyCollector.boundsOf.
                    found[ViewMapKey(it)] =
                        ViewHierarchyCollector.boundsOf(it)
                    // children are clipped to this view's bounds, which are already masked
                    if (it is ViewGroup && it.clipChildren) {
                        return@forEach
                    }
                } else if (it is WebView) {
                    // the rects are collected on the WebView's thread, wait until they are ready
                    val webViewRects = Ref.ObjectRef<List<Rect>>()
                    // Preset to empty, so the loop below adds nothing if the runnable stores no
                    // list.
                    webViewRects.element = emptyList()
                    val latch = CountDownLatch(1)
                    // The runnable receives the latch and the holder; the holder's element is read
                    // only after await returns.
                    it.post(WebViewRectCollector.CollectRectsRunnable(it, latch, webViewRects))
                    // await has no timeout, so this thread stays blocked until the latch reaches
                    // zero.
                    latch.await()
                    // Each element rect gets its own key, indexed by its position in the list.
                    webViewRects.element.forEachIndexed { index, rect ->
                        found[ViewMapKey(
                            it,
                            index
                        )] = rect
                    }
                }
                // Reached for every sensitive ViewGroup except a blacklisted one that clips its
                // children. Blacklisted groups that do not clip, and WebViews, are therefore still
                // searched for nested masks.
                if (it is ViewGroup) {
                    collectSensitiveRects(
                        it,
                        blacklistedViews,
                        whitelistedViews,
                        blacklistedClasses,
                        found
                    )
                }
            }
        }

        @JvmStatic
        fun maxVideoSize(): VideoSize {
            // displaySize must be set; otherwise each !! below throws a NullPointerException.
            val orientationInfo = SessionManager.orientationInfo
            // 0 = portrait, 1 = landscape, null = undefined
            val orientation = when (Resources.getSystem().configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> 0
                Configuration.ORIENTATION_LANDSCAPE -> 1
                else -> null
            }
            // Portrait divides x by y, and any other orientation divides y by x. For example,
            // displaySize 1080x2400 in portrait gives a ratio of 0.45, and with a height of 720
            // that yields a width of 324.
            val ratio = when (orientation) {
                0 -> {
                    orientationInfo.displaySize!!.x.toFloat() / orientationInfo.displaySize!!.y.toFloat()
                }
                else -> {
                    orientationInfo.displaySize!!.y.toFloat() / orientationInfo.displaySize!!.x.toFloat()
                }
            }
            val maxHeight = maxVideoHeight()
            // toInt truncates, so 720 * 0.4567 = 328.8 becomes a width of 328.
            val videoSize = VideoSize(
                width = (maxHeight * ratio).toInt(),
                height = maxHeight
            )
            Logger.log(LogAspect.PRIVATE, "VideoSize", "Max video size: " + String.format("width=[%d] height=[%d]", videoSize.width, videoSize.height))
            return videoSize
        }

        @JvmStatic
        fun maxVideoHeight(): Int {
            // Portrait reads heightPixels and landscape reads widthPixels; any other orientation
            // falls back to heightPixels.
            val screenHeight = when (Resources.getSystem().configuration.orientation) {
                Configuration.ORIENTATION_PORTRAIT -> {
                    Resources.getSystem().displayMetrics.heightPixels
                }
                Configuration.ORIENTATION_LANDSCAPE -> {
                    Resources.getSystem().displayMetrics.widthPixels
                }
                else -> {
                    Resources.getSystem().displayMetrics.heightPixels
                }
            }
            // Half the chosen dimension using integer division, capped at 720: 2400 gives 720, and
            // 1001 gives 500.
            return min(screenHeight / 2, 720)
        }

        /**
         * Serves as the initializer for the lazy paint and reads maskColor at the moment it is
         * invoked.
         */
        internal object PaintFactory: (() -> Paint) {

            override fun invoke(): Paint {
                return Paint().apply {
                    color = maskColor
                }
            }
        }
    }

}
