package com.melrelio.android.feature.game.screen.widget.goal.generator.base

import com.melrelio.android.feature.game.screen.widget.goal.AimRadiusPercentResolver
import com.melrelio.android.feature.game.screen.widget.goal.AimingPhase
import com.melrelio.android.feature.game.screen.widget.goal.animations.AimingAnimator
import com.melrelio.android.feature.game.screen.widget.goal.animations.PhaseFadeOutAnimation
import com.melrelio.android.feature.game.screen.widget.goal.animations.targeting.TargetingPulseAnimation
import com.melrelio.android.feature.game.screen.widget.goal.values.GoalMeasurements
import com.melrelio.android.feature.game.screen.widget.goal.values.toPixelX
import com.melrelio.android.shared.values.Alpha
import com.melrelio.android.shared.values.AnimationProgress

/**
 * Абстрактный базовый класс для всех генераторов состояния отрисовки, которые требуют сохранения состояния между вызовами.
 *
 * `StatefulDrawStateGenerator` решает три задачи:
 *
 * 1.  **Инкапсуляция логики**: Он предоставляет заготовку (template method `generate`) для реализации
 *     генераторов, которым нужно отслеживать собственное состояние.
 *
 * 2.  **Автоматизация плавного исчезновения (Fade-Out)**: Если конкретный наследник генератора
 *     (метод `generateState`) возвращает `null` (что означает, что дочерний элемент больше не должен
 *     отображаться), этот класс автоматически подхватывает управление. Он использует сохраненное
 *     в `drawState` последнее состояние и текущее значение анимации `PhaseFadeOutAnimation`,
 *     создавая серию промежуточных состояний с изменяющейся альфой.
 *
 * 3.  **Хранение состояния**: Он создает и поддерживает приватное поле `drawState`, в котором
 *     сохраняет последнее возвращенное методом `generate` состояние.
 *
 * @param P Тип фазы, от которой зависит генерация.
 * @param T Тип DrawState, которое управляется этим генератором.
 * @property animator Аниматор, который предоставляет доступ к анимации `PhaseFadeOutAnimation`.
 * @property goalMeasurements Измерения, необходимые для некоторых реализаций.
 */
abstract class StatefulDrawStateGenerator<P : AimingPhase, T>(
    protected val animator: AimingAnimator,
    protected val goalMeasurements: GoalMeasurements
) {

    /**
     * Holds the last result of generate, including faded states. The next fade-out step starts
     * from this value.
     */
    protected var drawState: T? = null
        private set

    /**
     *
     * @param phase Текущая фаза игры; без фазы состояние затухает, как и при `null` от `generateState`.
     * @return Актуальное состояние отрисовки, либо анимированное состояние Fade-Out, либо `null`.
     */
    suspend fun generate(phase: P?): T? {
        // The right-hand side is evaluated before the assignment, so generateFadeOut receives the
        // previous frame's result. Across successive frames, an already faded state is passed back
        // in. If the animator has no PhaseFadeOutAnimation, the stored state becomes null at once.
        drawState = phase?.let { generateState(it) }?.also {
            drawState = it
        } ?: animator[PhaseFadeOutAnimation::class.java]?.let {
            // The default generateFadeOut returns null, so subclasses that don't override it
            // disappear immediately. animatedValue must be a Float, or the cast throws.
            generateFadeOut(drawState, Alpha(it.animator.animatedValue as Float))
        }
        return drawState
    }

    /**
     * (Template Method) Абстрактный метод, который должны реализовать все наследники.
     *
     * @param phase Текущая фаза игры.
     * @return Актуальное состояние отрисовки или `null`, если текущий генератор ничего не хочет отображать.
     */
    protected abstract suspend fun generateState(phase: P): T?

    /**
     * (Template Method) Открытый метод, который наследники могут переопределить,
     * чтобы определить, как должен выглядеть процесс затухания для их состояния.
     *
     * @param state Последнее состояние перед исчезновением.
     * @param alpha Текущее значение альфа-канала, полученное от fadeOutAnimator.
     * @return Новое "затухающее" состояние отрисовки.
     */
    protected open fun generateFadeOut(state: T?, alpha: Alpha): T? = null

    /**
     * How far the pulse had shrunk from the aim's max radius (0) towards its center radius (1) when
     * the user's target was sent. A target the user sent keeps the radius it was sent with; an
     * automatic one follows the pulse while it still plays back, and rests at the max radius.
     */
    protected fun getPulseProgress(
        userManuallySentTarget: Boolean,
        result: AimingPhase.PhaseWithUserTarget,
        aim: AimRadiusPercentResolver.Aim,
    ): AnimationProgress {
        if (!userManuallySentTarget) {
            return AnimationProgress(animator[TargetingPulseAnimation::class.java]?.progress ?: 0f)
        }
        val sentRadius = result.userTargetState.skillGameRadiusX.toPixelX(goalMeasurements).value
        val pulseSpan = aim.maxRadius.value - aim.centerRadius.value
        return AnimationProgress(((aim.maxRadius.value - sentRadius) / pulseSpan).toFloat().coerceIn(0f, 1f))
    }
}
