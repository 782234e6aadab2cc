/*
 * Tracks at most one animation per concrete class, keyed by that class. Starting an instance
 * cancels a different stored one of the same class, and each finished animation removes its own
 * entry.
 */
package com.melrelio.android.feature.game.screen.widget.goal.animations

import com.melrelio.android.feature.game.screen.widget.goal.animations.base.BaseAnimationInstance

import kotlin.reflect.KClass

class AimingAnimator {

    var animations: Map<Class<out BaseAnimationInstance>, BaseAnimationInstance> = emptyMap()

    fun cancelAnimations(vararg stopIds: KClass<out BaseAnimationInstance>) {
        // Ids with no stored instance are skipped; found ones are cancelled, then removed by their
        // runtime class.
        val animationsToCancel = stopIds.mapNotNull { animations[it.java] }
        animationsToCancel.forEach(BaseAnimationInstance::cancel)
        animations -= animationsToCancel.map { it::class.java }
    }

    operator fun <T : BaseAnimationInstance> get(id: Class<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return animations[id] as? T
    }

    fun startAnimations(vararg animationInstances: BaseAnimationInstance, delay: Long = 0L) {
        // A different stored instance of the same class is cancelled, while passing the stored
        // instance again leaves it running.
        animationInstances.forEach { this.animations[it::class.java]?.takeIf { old -> old !== it }?.cancel() }
        this.animations += animationInstances.associateBy { it::class.java }
        animationInstances.forEach { animation ->
            // Each animation removes itself from the running set once it completes
            animation.start(offset = delay) {
                // The identity check stops a replaced instance's completion from removing its
                // successor's entry.
                if (this.animations[animation::class.java] === animation) this.animations -= animation::class.java
            }
        }
    }
}
