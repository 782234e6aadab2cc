/*
 * A FrameLayout holding a single image view, loaded by URL or from the cardImage attribute. It is
 * sized to a fixed width-to-height ratio and drawn larger than its own bounds. onMeasure derives
 * the missing dimension from whichever side is exact, then onLayout stretches the image past every
 * edge. clipChildren is off so the overhang stays visible.
 */
package com.melrelio.android.feature.cards.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.RequestBuilder
import com.melrelio.android.extensions.load
import com.melrelio.android.feature.cards.R

import kotlin.math.roundToInt

class GoalkeeperCardView(
  context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0, 0) {

  private val card = AppCompatImageView(context)

  init {
    val typedArray =
      context.obtainStyledAttributes(attrs, R.styleable.GoalkeeperCardView, 0, 0)

    val drawable = typedArray.getDrawable(R.styleable.GoalkeeperCardView_cardImage)
    drawable?.let(card::setImageDrawable)
    typedArray.recycle()

    addView(card, 0)
    clipChildren = false
  }

  fun load(url: String, extraConfig: RequestBuilder<*>.() -> Unit = {}) =
    card.load(url, extraConfig)

  // The card image overhangs the view bounds on every side
  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)

    val width = right - left
    val height = bottom - top
    // For a view 100 px wide and 100 px tall, the overhangs round to 19 and 12, so the image spans
    // -19..119 across and -12..112 down.
    val horizontalOverhang = (0.18518518f * width).roundToInt()
    val verticalOverhang = (0.11764706f * height).roundToInt()

    card.layout(
      -horizontalOverhang,
      -verticalOverhang,
      width + horizontalOverhang,
      height + verticalOverhang
    )
  }

  //TODO: Padding
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)

    var widthSize = MeasureSpec.getSize(widthMeasureSpec)
    var widthMode = MeasureSpec.getMode(widthMeasureSpec)

    var heightSize = MeasureSpec.getSize(heightMeasureSpec)
    var heightMode = MeasureSpec.getMode(heightMeasureSpec)

    // Width wins when both sides are exact; for example, an exact width of 108 gives a height of
    // 108 / (216/340) = 170. When neither side is exact, the specs pass through unchanged.
    when {
      widthMode == MeasureSpec.EXACTLY -> {
        heightSize = (widthSize / aspectRatio).roundToInt()
        heightMode = MeasureSpec.EXACTLY
      }
      heightMode == MeasureSpec.EXACTLY -> {
        widthSize = (heightSize * aspectRatio).roundToInt()
        widthMode = MeasureSpec.EXACTLY
      }
    }

    val width = MeasureSpec.makeMeasureSpec(widthSize, widthMode)
    val height = MeasureSpec.makeMeasureSpec(heightSize, heightMode)
    super.onMeasure(width, height)
  }

  // width / height of the card
  private val aspectRatio = 216f / 340f
}
