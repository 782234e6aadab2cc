/*
 * Adapts MissingNamesFragment's static onViewCreatedApplyInsets method to the
 * OnApplyInsetsListener interface, so it can be registered wherever insetter expects a listener.
 */
package com.melrelio.android.screen.missingNames;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import dev.chrisbanes.insetter.OnApplyInsetsListener;
import dev.chrisbanes.insetter.ViewState;

public final class _$$Lambda$MissingNamesFragment$WdgQ_9yYOMmqpjAxPBdbAKyl8UY implements OnApplyInsetsListener {
    /**
     * The listener has no state, so one shared INSTANCE serves every registration.
     */
    public static final _$$Lambda$MissingNamesFragment$WdgQ_9yYOMmqpjAxPBdbAKyl8UY INSTANCE = new _$$Lambda$MissingNamesFragment$WdgQ_9yYOMmqpjAxPBdbAKyl8UY();

    private _$$Lambda$MissingNamesFragment$WdgQ_9yYOMmqpjAxPBdbAKyl8UY() {
    }

    // Forwards inset handling to the fragment's onViewCreated listener
    public final WindowInsetsCompat onApplyInsets(View view, WindowInsetsCompat windowInsetsCompat, ViewState viewState) {
        // The view, insets and view state are passed through unchanged, and the result is returned
        // unchanged.
        return MissingNamesFragment.onViewCreatedApplyInsets(view, windowInsetsCompat, viewState);
    }
}
