/*
 * Carries no providers, because WarningStateHolder_Factory_Impl builds holders from caller
 * arguments alone.
 */
package com.melrelio.android.screen.common.view.warning;

public final class WarningStateHolder_Factory {
}
