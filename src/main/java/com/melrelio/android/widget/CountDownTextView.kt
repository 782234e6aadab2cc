/*
 * Shows a live countdown to a wall-clock moment. A CountDownTimer ticks every 100 ms and
 * re-renders the remaining time in the chosen Format. start measures the span from Time.now() to
 * endsAt and cancels any earlier timer. It also stores the format and the end callback, which
 * onFinish and stop later clear. isActive holds only while a timer is referenced, because both
 * onFinish and stop drop it.
 */
package com.melrelio.android.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.melrelio.android.extensions.secondsComponent
import com.melrelio.android.extensions.toHhmmssString
import com.melrelio.android.extensions.toMMssString
import com.melrelio.tools.Time
import java.time.Duration
import java.time.LocalDateTime

class CountDownTextView(context: Context, attributeSet: AttributeSet?) : AppCompatTextView(context, attributeSet, android.R.attr.textViewStyle) {
    enum class Format {
        HHmmss, MMss, mtSt
    }

    private var format = Format.HHmmss
    private var doOnEnd: (() -> Unit)? = null

    private fun setRemainingDuration(remainingDuration: Duration) {
        text = when (format) {
            Format.HHmmss -> remainingDuration.toHhmmssString()
            Format.MMss -> remainingDuration.toMMssString()
            Format.mtSt -> {
                // Negative time is clamped to zero so mtSt never shows a negative part. The
                // minutes prefix is skipped at zero: with two minutes left the text starts with
                // "2m ", and under one minute only the seconds part appears.
                val duration = if (remainingDuration.isNegative) Duration.ZERO else remainingDuration
                val minutesComponent = duration.toMinutes()
                val secondsComponent = duration.secondsComponent
                buildString {
                    if (minutesComponent > 0) append("${minutesComponent}m ")
                    append("${secondsComponent}s")
                }
            }
        }
    }

    private var countDownTimer: CountDownTimer? = null

    val isActive get() = countDownTimer != null

    fun start(endsAt: LocalDateTime, format: Format, doOnEnd: (() -> Unit)? = null) {
        this.format = format
        this.doOnEnd = doOnEnd
        countDownTimer?.cancel()
        val totalMillisInFuture = Duration.between(Time.now(), endsAt).toMillis()
        countDownTimer = object: CountDownTimer(totalMillisInFuture, 100L) {
            override fun onFinish() {
                // The timer reference is dropped first so isActive is already false inside
                // doOnEnd. The callback runs before the final zero is drawn and is then cleared,
                // so it fires at most once per start.
                countDownTimer = null
                this@CountDownTextView.doOnEnd?.invoke()
                setRemainingDuration(Duration.ZERO)
                this@CountDownTextView.doOnEnd = null
            }

            override fun onTick(millisUntilFinished: Long) {
                setRemainingDuration(Duration.ofMillis(millisUntilFinished))
            }
        }.start()
    }

    fun stop() {
        format = Format.HHmmss
        doOnEnd = null
        countDownTimer?.cancel()
        countDownTimer = null
    }
}
