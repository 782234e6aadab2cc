package com.melrelio.android.shared

import android.content.Context

/**
 * Subclasses keep the given Context for this object's whole lifetime.
 */
abstract class Style(val context: Context) {
    init {
        // Resources are fetched once on creation; the result is not kept.
        context.resources
    }
}
