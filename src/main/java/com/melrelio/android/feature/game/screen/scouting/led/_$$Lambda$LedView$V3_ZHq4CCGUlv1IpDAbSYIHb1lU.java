/*
 * Provides one shared, stateless touch listener, INSTANCE, that passes each view and motion event
 * to a static LedView method.
 */
package com.melrelio.android.feature.game.screen.scouting.led;

import android.view.MotionEvent;
import android.view.View;

// Touch listener that forwards events to LedView and always consumes them.
public final class _$$Lambda$LedView$V3_ZHq4CCGUlv1IpDAbSYIHb1lU implements View.OnTouchListener {
    public static final _$$Lambda$LedView$V3_ZHq4CCGUlv1IpDAbSYIHb1lU INSTANCE = new _$$Lambda$LedView$V3_ZHq4CCGUlv1IpDAbSYIHb1lU();

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        LedView._lambda$V3_ZHq4CCGUlv1IpDAbSYIHb1lU(view, motionEvent);
        // Returning true tells Android the event was handled, so the view's own onTouchEvent is
        // not called for it.
        return true;
    }
}
