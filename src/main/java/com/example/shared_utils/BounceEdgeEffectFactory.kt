/*
 * Gives RecyclerView an edge effect that moves the whole list instead of drawing a glow. Pulling
 * past an end shifts the list's translation along one axis. Releasing, or flinging into the end,
 * hands over to a spring that settles back at 0. The vertical and horizontal factories differ only
 * in that axis.
 */
package com.example.shared_utils

import android.widget.EdgeEffect
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.recyclerview.widget.RecyclerView

private const val OVERSCROLL_FRACTION = 0.2f
private const val FLING_FRACTION = 0.5f

/**
 * Over-scrolling a vertical list pulls it down or up a little; it springs back on release.
 */
class BounceEdgeEffectFactory : RecyclerView.EdgeEffectFactory() {
    override fun createEdgeEffect(recyclerView: RecyclerView, direction: Int): EdgeEffect =
        BounceEdgeEffect(recyclerView, direction, vertical = true)
}

/**
 * The same for a horizontal list.
 */
class BounceEdgeEffectXFactory : RecyclerView.EdgeEffectFactory() {
    override fun createEdgeEffect(recyclerView: RecyclerView, direction: Int): EdgeEffect =
        BounceEdgeEffect(recyclerView, direction, vertical = false)
}

private class BounceEdgeEffect(
    private val view: RecyclerView,
    direction: Int,
    private val vertical: Boolean
) : EdgeEffect(view.context) {

    /**
     * Bottom and right edges pull the list the other way, toward a negative translation.
     */
    private val sign = if (direction == RecyclerView.EdgeEffectFactory.DIRECTION_BOTTOM ||
        direction == RecyclerView.EdgeEffectFactory.DIRECTION_RIGHT) -1 else 1
    private val property = if (vertical) SpringAnimation.TRANSLATION_Y else SpringAnimation.TRANSLATION_X
    private val spring = SpringAnimation(view, property).setSpring(
        SpringForce().setFinalPosition(0f)
            .setDampingRatio(SpringForce.DAMPING_RATIO_MEDIUM_BOUNCY)
            .setStiffness(SpringForce.STIFFNESS_LOW)
    )

    private var translation: Float
        get() = if (vertical) view.translationY else view.translationX
        set(value) = if (vertical) view.translationY = value else view.translationX = value

    private val size get() = if (vertical) view.height else view.width

    override fun onPull(deltaDistance: Float) = onPull(deltaDistance, 0.5f)

    override fun onPull(deltaDistance: Float, displacement: Float) {
        spring.cancel()
        // Worked: a 1000 px tall list pulled at the bottom by deltaDistance 0.1 moves by -1 × 1000
        // × 0.1 × 0.2 = -20 px. Cancelling first lets a new pull take over from a running spring.
        translation += sign * size * deltaDistance * OVERSCROLL_FRACTION
    }

    override fun onRelease() {
        // Skipped when nothing was pulled, so a release at rest starts no animation.
        if (translation != 0f) spring.start()
    }

    override fun onAbsorb(velocity: Int) {
        // A fling of 2000 px/s that reaches the end starts the spring at ±1000 px/s from the
        // current offset.
        spring.setStartVelocity(sign * velocity * FLING_FRACTION).start()
    }

    /**
     * Returns false: nothing is drawn and no further frame is asked for.
     */
    override fun draw(canvas: android.graphics.Canvas): Boolean = false

    override fun isFinished(): Boolean = !spring.isRunning
}
