/*
 * An empty holder with no fields or methods; the matching factory implementation only requires it
 * to be non-null.
 */
package com.melrelio.android.screen.home.events.update;

public final class AppUpdateStateHolder_Factory {
}
