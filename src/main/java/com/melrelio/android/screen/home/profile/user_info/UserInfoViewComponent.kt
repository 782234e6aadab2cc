/*
 * Renders the profile user-info panel from a UserInfoViewState. When a user is present, it fills
 * in the full name and the five stat counters and styles the name badge. When an error is present,
 * it passes the error to the error delegate and then sends ClearError through the action consumer.
 * onRender never reads oldState, so it rewrites every view it touches on each call. Badge styling
 * switches between a plain rounded outline with white text and a gradient name with a rank icon
 * and three background pieces.
 */
package com.melrelio.android.screen.home.profile.user_info

import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.melrelio.android.R
import com.melrelio.android.databinding.CompProfileUserInfoBinding
import com.melrelio.android.extensions.getColorInt
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner

class UserInfoViewComponent(
    componentOwner: ComponentOwner,
    override val binding: CompProfileUserInfoBinding,
    private val actionConsumer: ActionConsumer<UserInfoAction>,
    private val errorDelegate: ErrorDelegate
) : UiComponent<UserInfoViewState>(componentOwner) {

    override fun onRender(viewState: UserInfoViewState, oldState: UserInfoViewState?) {
        // A null user leaves all user views as they were last rendered; nothing is blanked or
        // hidden in that case.
        viewState.user?.let {
            binding.layoutBadge.userName.text =
                getString(R.string.full_name, it.firstName, it.lastName)
            binding.livePoints.value = it.points
            binding.goals.value = it.goals
            binding.liveCoins.value = it.coins
            binding.extraLives.value = it.extraLives
            binding.fans.value = it.fans
            binding.layoutBadge.apply {
                // Each branch sets the root background, the name shader and the visibility of
                // rank, left, center and right, so moving between badge and no badge fully
                // replaces the previous look.
                when (val badge = it.badge) {
                    null -> {
                        root.setBackgroundResource(R.drawable.shape_rectangle_stoke_rounded)
                        // The shader has to be cleared, or a gradient from an earlier badge render
                        // would keep painting the text instead of the white colour.
                        userName.paint.shader = null
                        userName.setTextColor(context.getColorInt(R.color.white))
                        rank.isGone = true
                        left.isGone = true
                        center.isGone = true
                        right.isGone = true
                    }
                    else -> {
                        root.background = null
                        // This is a vertical gradient from y = 0 to the name view's current
                        // height, clamped beyond that. The height is read at render time, so
                        // before layout it is 0 and both ends of the gradient coincide.
                        userName.paint.shader = LinearGradient(
                            0f,
                            0f,
                            0f,
                            userName.height.toFloat(),
                            context.getColorInt(badge.textColors().first),
                            context.getColorInt(badge.textColors().second),
                            Shader.TileMode.CLAMP
                        )
                        rank.isVisible = true
                        // The badge icon becomes the rank view's background, and the rank number
                        // is drawn over it as text.
                        rank.background = AppCompatResources.getDrawable(rank.context, badge.icon)
                        rank.text = badge.rank.toString()
                        left.isVisible = true
                        left.setImageDrawable(
                            AppCompatResources.getDrawable(
                                left.context,
                                badge.background.left
                            )
                        )
                        center.also {
                            // Both horizontal margins of the center piece come from the same badge
                            // dimension, converted to whole pixels.
                            it.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                                leftMargin =
                                    it.resources.getDimensionPixelSize(badge.startEndMarginRes)
                                rightMargin =
                                    it.resources.getDimensionPixelSize(badge.startEndMarginRes)
                            }
                            it.isVisible = true
                            it.setImageDrawable(
                                AppCompatResources.getDrawable(
                                    it.context,
                                    badge.background.center
                                )
                            )
                        }
                        right.also {
                            it.isVisible = true
                            it.setImageDrawable(
                                AppCompatResources.getDrawable(
                                    it.context,
                                    badge.background.right
                                )
                            )
                        }
                    }
                }
            }
        }

        // ClearError is sent right after the error is shown. onRender keeps no record of shown
        // errors, so rendering a state that still holds the same error would show it again.
        viewState.error?.let { error ->
            errorDelegate.resolveError(binding.root, error)
            actionConsumer.onAction(UserInfoAction.ClearError)
        }
    }
}
