/*
 * Base Timber debug tree that the Bugfender and crash-reporting trees extend.
 */
package com.melrelio.data.tools.logger

import timber.log.Timber

open class DaggerTree : Timber.DebugTree() {
    @JvmField
    val CALL_STACK_INDEX = 9
}
