/*
 * Builds a log tag from a stack frame's class name. It strips anonymous and inline suffixes and
 * the package, and below API N it cuts the result to 23 characters.
 */
package com.melrelio.data.shared

import android.os.Build
import java.util.regex.Pattern

private val ANONYMOUS_CLASS = Pattern.compile("(\\$\\d+)+$")

private val INLINE_MATCHER = Pattern.compile("(\\$\\d+).*$")

private const val MAX_TAG_LENGTH = 23

// Stack frame at the given depth, counted from this function.
private fun newStackTraceElement(index: Int): StackTraceElement = Throwable().stackTrace[index]

internal fun tag(element: StackTraceElement): String {
    var tag = element.className
    val m = ANONYMOUS_CLASS.matcher(tag)
    // For example, com.example.Foo$1$2 loses its trailing $1$2 here, then becomes Foo once the
    // package is dropped.
    if (m.find()) {
        tag = m.replaceAll("")
    }
    val m2 = INLINE_MATCHER.matcher(tag)
    if (m2.find()) {
        tag = m2.replaceAll("")
    }
    tag = tag.substring(tag.lastIndexOf('.') + 1)
    return if (tag.length > MAX_TAG_LENGTH && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        tag.substring(0, MAX_TAG_LENGTH)
    } else {
        tag
    }
}
