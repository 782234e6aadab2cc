/*
 * Holds the running animation instances in a map keyed by each instance's class, so only one
 * instance per class is kept. startAnimations registers the given instances and starts them, and
 * each one removes itself when it finishes. cancelAnimations cancels instances by class and drops
 * them, and get returns the instance for a class cast to its type.
 */
package com.melrelio.android.screen.game.widget.goal.animations

import com.melrelio.android.screen.game.widget.goal.animations.base.BaseAnimationInstance
import kotlin.reflect.KClass

class AimingAnimator {

    var animations: Map<KClass<out BaseAnimationInstance>, BaseAnimationInstance> =
        emptyMap()

    fun cancelAnimations(vararg stopIds: KClass<out BaseAnimationInstance>) {
        // Classes with no registered instance are skipped.
        stopIds.mapNotNull { animations[it] }.onEach {
            it.cancel()
        }.map {
            it::class
        }.let { ids ->
            animations = animations - ids
        }
    }

    inline operator fun <reified T : BaseAnimationInstance> get(id: KClass<T>) =
        animations[id] as? T

    fun startAnimations(animationInstances: Array<out BaseAnimationInstance>, delay: Long = 0L) {
        animationInstances.associateBy { it::class }.let { map ->
            animations = animations + map
        }
        animationInstances.forEach { animationInstance ->
            // Forget the instance once its animation has finished
            animationInstance.start(delay) {
                // The identity check stops a finished instance from removing a newer instance of
                // the same class that was started after it.
                if (animations[animationInstance::class] === animationInstance) {
                    animations = animations - animationInstance::class
                }
            }
        }
    }
}
