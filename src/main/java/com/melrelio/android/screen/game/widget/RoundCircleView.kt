/*
 * Draws a TextView's text over a filled circle and a ring, all coloured from one base color whose
 * alpha depends on a NORMAL, HIGHLIGHTED or COMPLETED state. Setting color or borderWidth, or
 * calling setNormal, setHighlighted or setCompleted, recomputes the paints and invalidates, and
 * onDraw then reads those paints. Highlighting switches the view to a software layer so that the
 * blurred glow paint renders, and the earlier layer type comes back when the highlight ends. The
 * state survives instance-state saving through SavedState.
 */
package com.melrelio.android.screen.game.widget

import android.content.Context
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import com.melrelio.android.R
import com.melrelio.android.screen.game.widget.RoundCircleView.State.COMPLETED
import com.melrelio.android.screen.game.widget.RoundCircleView.State.HIGHLIGHTED
import com.melrelio.android.screen.game.widget.RoundCircleView.State.NORMAL

class RoundCircleView(
  context: Context,
  attributeSet: AttributeSet?
) : TextView(context, attributeSet, 0, 0) {

  val paint: Paint = Paint().apply {
    isAntiAlias = true
    isDither = true
    style = Paint.Style.FILL
  }
  val strokePaint: Paint = Paint().apply {
    isAntiAlias = true
    isDither = true
    style = Paint.Style.STROKE
  }
  /**
   * Draws an outer blur glow around the ring, and LIGHTEN mode blends it with the pixels beneath.
   */
  val strokeHighlightedPaint: Paint = Paint().apply {
    isAntiAlias = true
    isDither = true
    style = Paint.Style.STROKE
    val radius = 20.0f
    maskFilter = BlurMaskFilter(radius, BlurMaskFilter.Blur.OUTER)
    xfermode = PorterDuffXfermode(PorterDuff.Mode.LIGHTEN)
  }

  /**
   * Layer type saved when highlighting starts. Null means no software layer was forced, so
   * applyGlowLayer has nothing to restore.
   */
  private var layerTypeBeforeHighlight: Int? = null

  /**
   * The fill, ring, glow and text colors all derive from this color with alpha set by the current
   * state, so assigning it reapplies that state.
   */
  @ColorInt
  var color: Int = 0
    set(value) {
      field = value
      setPaintColors(field, state)
      setTextColor(getTextColor(field, state))
      invalidate()
    }

  var borderWidth: Float = 0f
    set(value) {
      field = value
      setPaintBorderWidth(field)
      invalidate()
    }

  /**
   * Assigning this directly does not refresh the paints, the text color or the layer; setNormal,
   * setHighlighted and setCompleted do.
   */
  var state: State = NORMAL

  init {
    gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
    isAllCaps = true
    typeface = Typeface.DEFAULT_BOLD
    val typedArray = context.theme.obtainStyledAttributes(
        attributeSet,
        R.styleable.RoundCircleView,
        0,
        0
    )
    try {
      color = typedArray.getColor(1, Color.TRANSPARENT)
      borderWidth = typedArray.getDimension(0, 0f)
    } finally {
      // Recycled in finally so that the typed array is released even if reading an attribute
      // throws.
      typedArray.recycle()
    }
  }

  private fun setPaintBorderWidth(value: Float) {
    strokePaint.strokeWidth = value
    strokeHighlightedPaint.strokeWidth = value
  }

  @ColorInt
  fun getStrokeColor(@ColorInt color: Int, state: State) = when(state) {
    // An alpha of 0x33 (51/255, about 20 percent) keeps the ring faint except when highlighted.
    NORMAL -> ColorUtils.setAlphaComponent(color, 0x33)
    HIGHLIGHTED -> color
    COMPLETED -> ColorUtils.setAlphaComponent(color, 0x33)
  }

  @ColorInt
  fun getTextColor(@ColorInt color: Int, state: State) = when(state) {
    NORMAL -> color
    HIGHLIGHTED -> color
    // Completed text is drawn at 0x7f alpha, about half opacity.
    COMPLETED -> ColorUtils.setAlphaComponent(color, 0x7f)
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    // Saved and restored in finally so that canvas changes made here cannot affect later drawing.
    val saveCount = canvas.save()
    try {
      val cx: Float = canvas.width / 2f
      val cy: Float = canvas.height / 2f
      val offset = 10
      // Inset by 10 px from the edge. For example, a width of 100 gives a radius of 40.
      val radius: Float = canvas.width / 2f - offset
      canvas.drawCircle(cx, cy, radius, paint)
      // The ring is centred half a border width outside the fill. With a radius of 40 and a border
      // of 4, it is drawn at 42 and spans 40 to 44.
      val strokeRadius: Float = 0.5f * borderWidth + radius
      if (state == HIGHLIGHTED) {
        // The blur mask filter needs the software layer set by setHighlighted to be drawn
        canvas.drawCircle(cx, cy, strokeRadius, strokeHighlightedPaint)
      }
      // The plain ring is drawn last in every state, so when highlighted it lies over the glow.
      canvas.drawCircle(cx, cy, strokeRadius, strokePaint)
    } finally {
      canvas.restoreToCount(saveCount)
    }
  }

  override fun onRestoreInstanceState(state: Parcelable?) {
    // Expects the SavedState produced by onSaveInstanceState, then calls the matching setter so
    // the paints, text color and layer fit the restored state.
    val savedState = state as SavedState
    super.onRestoreInstanceState(savedState.superState)
    this.state = savedState.state
    when(this.state) {
      NORMAL -> setNormal()
      HIGHLIGHTED -> setHighlighted()
      COMPLETED -> setCompleted()
    }
  }

  override fun onSaveInstanceState(): Parcelable {
    val superState = super.onSaveInstanceState()
    val savedState = SavedState(superState)
    savedState.state = state
    return savedState
  }

  private fun applyGlowLayer(highlighted: Boolean) {
    // The type is saved only on the first highlight, so repeated setHighlighted calls keep the
    // original type rather than the software one.
    if (highlighted && layerTypeBeforeHighlight == null) {
      layerTypeBeforeHighlight = layerType
      setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    } else if (!highlighted) {
      layerTypeBeforeHighlight?.let { setLayerType(it, null) }
      layerTypeBeforeHighlight = null
    }
  }

  fun setCompleted() {
    state = COMPLETED
    applyGlowLayer(false)
    setPaintColors(color, state)
    setTextColor(getTextColor(color, state))
    invalidate()
  }

  fun setHighlighted() {
    state = HIGHLIGHTED
    applyGlowLayer(true)
    setPaintColors(color, state)
    setTextColor(getTextColor(color, state))
    invalidate()
  }

  fun setNormal() {
    state = NORMAL
    applyGlowLayer(false)
    setPaintColors(color, state)
    setTextColor(getTextColor(color, state))
    invalidate()
  }

  fun setPaintColors(@ColorInt color: Int, state: State) {
    paint.color = when(state) {
      // Normal and completed fills use 0x19 alpha (about 10 percent), and a highlighted fill uses
      // 0x4C (about 30 percent).
      NORMAL -> ColorUtils.setAlphaComponent(color, 0x19)
      HIGHLIGHTED -> ColorUtils.setAlphaComponent(color, 0x4C)
      COMPLETED -> ColorUtils.setAlphaComponent(color, 0x19)
    }
    strokePaint.color = getStrokeColor(color, state)
    // The glow takes the ring color, which is fully opaque only while highlighted, the one state
    // in which the glow is drawn.
    strokeHighlightedPaint.color = getStrokeColor(color, state)
  }

  /**
   * Adds the view's State, written as a Serializable enum, to the superclass saved state.
   */
  class SavedState : BaseSavedState {

    var state: State = NORMAL

    constructor(parcel: Parcel) : super(parcel) {
      // Falls back to NORMAL when the parcel yields no State.
      this.state = parcel.readSerializable() as? State ?: NORMAL
    }

    constructor(superState: Parcelable?) : super(superState)

    override fun writeToParcel(out: Parcel, flags: Int) {
      super.writeToParcel(out, flags)
      out.writeSerializable(state)
    }

    companion object {
      @JvmField
      val CREATOR = object : Parcelable.Creator<SavedState> {
        override fun createFromParcel(parcel: Parcel): SavedState = SavedState(parcel)
        override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
      }
    }
  }


  enum class State {
    NORMAL,
    HIGHLIGHTED,
    COMPLETED
  }
}
