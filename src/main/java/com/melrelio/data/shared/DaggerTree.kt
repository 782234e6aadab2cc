/*
 * Timber DebugTree base class that CrashReportingTree extends.
 */
package com.melrelio.data.shared

import timber.log.Timber

open class DaggerTree : Timber.DebugTree() {

    private val CALL_STACK_INDEX = 9
}
