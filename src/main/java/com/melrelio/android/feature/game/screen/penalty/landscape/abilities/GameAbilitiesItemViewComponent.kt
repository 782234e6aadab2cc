/*
 * Shows one ability tile and turns taps on its image into activation requests. Touches on the
 * image pass through a GestureDetector, which accepts a press only inside the cached bitmap and on
 * a pixel that is not transparent. An accepted tap clicks the clipping background, and its click
 * listener sends ActivateAbility when the current state is Content with canActivate set. onRender
 * hides the tile for any state other than Content, rebuilds the bitmap only when the image
 * changes, and switches between the active and inactive look.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.abilities

import android.graphics.Bitmap
import android.graphics.Color
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.core.graphics.drawable.toBitmap
import com.melrelio.android.extensions.toShortString
import com.melrelio.android.feature.game.databinding.CompGameAbilitiesItemBinding
import com.melrelio.android.feature.game.screen.penalty.landscape.abilities.action.GameAbilitiesItemAction
import com.melrelio.android.feature.game.screen.penalty.landscape.abilities.state.GameAbilityItemViewState
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

class GameAbilitiesItemViewComponent @AssistedInject constructor(
    @Assisted componentOwner: ComponentOwner,
    @Assisted override val binding: CompGameAbilitiesItemBinding,
    @Assisted private val actionConsumer: ActionConsumer<GameAbilitiesItemAction>,
) : UiComponent<GameAbilityItemViewState>(componentOwner, null) {

    /**
     * These views take the alpha from the state. The other views keep full opacity.
     */
    private val disablingViews = listOf(
        binding.abilityImage,
        binding.abilityTitle,
        binding.buyButton,
    )
    /**
     * The bitmap is cached for hit testing and stays null until the first Content render.
     */
    private var imageBitmap: Bitmap? = null

    private val detector = GestureDetector(
        context,
        object : GestureDetector.SimpleOnGestureListener() {

            // Returning false here makes the detector ignore the rest of the gesture, so
            // onSingleTapUp runs only after an accepted press.
            override fun onDown(e: MotionEvent): Boolean {
                // the touch must be inside the image bitmap and on a non-transparent pixel
                return state?.let {
                    // Touch coordinates are compared straight against the bitmap's pixel size. For
                    // a 100x80 bitmap, a touch at (120, 10) fails because 120 >= 100. With no
                    // bitmap, both limits are 0, so every touch fails.
                    if (e.x < 0 || e.y < 0 || e.x >= imageBitmap?.width ?: 0 || e.y >= imageBitmap?.height ?: 0) {
                        false
                    } else {
                        imageBitmap?.getPixel(e.x.toInt(), e.y.toInt())?.let { pixel ->
                            if (pixel == Color.TRANSPARENT) {
                                // This is a non-local return, so it leaves onDown itself and not
                                // just the let block.
                                return false
                            }
                        }
                        true
                    }
                } ?: false
            }

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                // Image taps and background clicks share the one activation path in the click
                // listener.
                binding.clippingBackground.performClick()
                return true
            }
        }
    )

    init {
        // The detector's result is handed back to the touch system, so a rejected press is not
        // consumed.
        binding.abilityImage.setOnTouchListener { _, event ->
            detector.onTouchEvent(event)
        }
        // The state is read at click time, and canActivate is the only check made before the
        // action is sent.
        binding.clippingBackground.setOnClickListener {
            (state as? GameAbilityItemViewState.Content)?.let {
                if (it.canActivate) {
                    actionConsumer.onAction(GameAbilitiesItemAction.ActivateAbility(it))
                }
            }
        }
    }

    override fun onRender(currentState: GameAbilityItemViewState, previousState: GameAbilityItemViewState?) {
        if (currentState !is GameAbilityItemViewState.Content) {
            binding.root.visibility = GONE
            return
        }

        val oldState = previousState as? GameAbilityItemViewState.Content
        binding.root.visibility = VISIBLE
        binding.abilityImage.setImageResource(currentState.imgRes)
        // A previous state that is not Content counts as a first render, so the bitmap is rebuilt
        // then too.
        if (
            oldState == null ||
            currentState.imgRes != oldState.imgRes
        ) {
            imageBitmap = binding.abilityImage.drawable?.toBitmap()
        }
        binding.abilityTitle.text = getString(currentState.titleRes)

        binding.buyButton.text = currentState.price.toShortString()

        // An active tile shows its icon, clips 0.3 of the background and stops being clickable or
        // focusable.
        if (currentState.isActive) {
            binding.inactiveGroup.visibility = GONE
            binding.activeIcon.visibility = VISIBLE
            binding.clippingBackground.clippedPercent = .3f
            binding.clippingBackground.isClickable = false
            binding.clippingBackground.isFocusable = false
        } else {
            binding.inactiveGroup.visibility = VISIBLE
            binding.activeIcon.visibility = GONE
            binding.clippingBackground.clippedPercent = 0f
            binding.clippingBackground.isClickable = true
            binding.clippingBackground.isFocusable = true
        }

        val alpha = currentState.alpha
        disablingViews.forEach { it.alpha = alpha }
    }

    @AssistedFactory
    interface Factory {
        fun create(
            componentOwner: ComponentOwner,
            binding: CompGameAbilitiesItemBinding,
            actionConsumer: ActionConsumer<GameAbilitiesItemAction>,
        ): GameAbilitiesItemViewComponent
    }
}
