/*
 * Base for items that have a value and a time that can be reset, with list helpers that skip
 * consecutive repeats.
 */
package app.ui.rendering

abstract class TimedListItem<out T> {

    companion object {

        fun <T, H : TimedListItem<T>> addToListIfValueIsNotOnListEnd(list: ArrayList<H>, toAdd: H) {
            // Only the last entry is compared, so [a, b] still accepts another a.
            if (list.isEmpty() || list.last().value() != toAdd.value()) {
                list.add(toAdd)
            }
        }

        fun <T, H : TimedListItem<T>> reinitializeListWithLastValueWithTime(list: ArrayList<H>, time: Long): ArrayList<H> {
            return if (list.isEmpty())
                list
            else {
                return arrayListOf<H>().apply {
                    // The item is changed in place, so the old list sees the new time too.
                    add(list.last().apply { setTime(time) })
                }
            }
        }
    }

    abstract fun value(): T

    abstract fun setTime(newTime: Long)
}
