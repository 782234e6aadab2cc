// Stand-in for the session-recording SDK's view-hierarchy collector (its library can't be had):
// only the members that Smartlook.kt calls.
package app.recording.masking

import android.graphics.Rect
import android.view.View
import android.view.WindowManager

object ViewHierarchyCollector {
    class RootViewData(val view: View?, val rect: Rect, val layoutParams: WindowManager.LayoutParams, val window: Any?)

    @JvmField
    val emptyRoots = ArrayList<RootViewData>()

    /** The view's rectangle on the screen. */
    fun getViewRect(view: View): Rect {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
    }

    fun getViewIdName(view: View?): String? =
        if (view == null || view.id == View.NO_ID) null else runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull()

    /** Orders root windows bottom to top by window type. */
    object sorter {
        fun sort(roots: MutableList<RootViewData>) = roots.sortBy { it.layoutParams.type }
    }
}
