package com.melrelio.android.extensions

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * A MotionLayout that takes several transition listeners, added and removed one at a time, so
 * awaitTransitionComplete can wait beside the layout's other listeners.
 */
open class MultiListenerMotionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MotionLayout(context, attrs, defStyleAttr)
