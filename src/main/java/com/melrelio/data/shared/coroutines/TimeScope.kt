/*
 * Gives a main-thread coroutine scope a lifetime set by a countdown timer that starts on
 * construction. Children run under a supervisor job, so one failing child does not cancel the
 * others.
 */
package com.melrelio.data.shared.coroutines

import android.os.CountDownTimer

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

class TimeScope(millisInFuture: Long, countDownInterval: Long) : CoroutineScope {

    override var coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main
    private val timer: CountDownTimer

    init {
        // The scope lives until the timer finishes; the timer stops once the scope is no longer active.
        timer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                // An unqualified cancel here calls the timer's own method; onFinish has to qualify
                // it with this@TimeScope to cancel the scope.
                if (!isActive) cancel()
            }

            override fun onFinish() {
                this@TimeScope.cancel()
            }
        }
        timer.start()
    }

}
