/*
 * Lets a MaterialButton swap its label for a spinning circular progress drawable and restore it
 * later. The spinner sits in an image span over a one-character string. Setting progress to true
 * disables clicks, tints the spinner from the icon tint, starts it and shows that string. While
 * progress is on, setText only records new labels in defaultButtonText. Turning progress off puts
 * the recorded label back.
 */
package com.melrelio.android.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.DynamicDrawableSpan
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.google.android.material.button.MaterialButton
import com.melrelio.android.R

class ProgressButton(
    context: Context,
    attributeSet: AttributeSet?
) : MaterialButton(context, attributeSet, R.attr.materialButtonStyle) {

    /**
     * The drawable is drawn through a span rather than as a view drawable, so its animation
     * invalidations are forwarded as a redraw of the whole button. Scheduling requests are
     * ignored.
     */
    private val drawableCallback = object : Drawable.Callback {
        override fun invalidateDrawable(who: Drawable) { postInvalidate() }
        override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {}
        override fun unscheduleDrawable(who: Drawable, what: Runnable) {}
    }

    private val drawableSpan = object : DynamicDrawableSpan() {
        override fun getDrawable() = progressDrawable
    }

    private val progressString = SpannableString(" ").apply {
        setSpan(drawableSpan, lastIndex, lastIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private val progressDrawable = CircularProgressDrawable(context).apply {
        setStyle(CircularProgressDrawable.DEFAULT)
        refreshProgressColorScheme(this)
        // The sum is truncated before doubling. For example, a center radius of 7.5 plus a stroke
        // of 2.6 gives 10.1, which becomes 10 and then a 20 px square.
        val diameter = (centerRadius + strokeWidth).toInt() * 2
        setBounds(0, 0, diameter, diameter)
    }

    /**
     * Label restored when progress ends; setText keeps it current.
     */
    var defaultButtonText: CharSequence? = text
    private fun refreshProgressColorScheme(progressDrawable: CircularProgressDrawable) {
        // Picks the icon tint's color for the button's current state, falling back to the tint's
        // default color.
        progressDrawable.setColorSchemeColors(iconTint.getColorForState(drawableState, iconTint.defaultColor))
    }

    // While progress is shown, other text is only remembered to be restored afterwards
    override fun setText(text: CharSequence?, type: BufferType?) {
        if (progress && text != progressString) {
            defaultButtonText = text
        } else {
            // Identity check so the spinner string is never stored as the label to restore.
            if (text !== progressString) {
                defaultButtonText = text
            }
            super.setText(text, type)
        }
    }

    var progress: Boolean = false
        set(active) {
            // The field is set before text changes because setText reads it. On activation the
            // spinner string passes through to the view. On deactivation the stored label reaches
            // super.setText.
            isClickable = !active
            field = active
            if (active) {
                refreshProgressColorScheme(progressDrawable)
                progressDrawable.start()
                progressDrawable.callback = drawableCallback
                text = progressString
            } else {
                progressDrawable.stop()
                text = defaultButtonText
            }
        }
}
