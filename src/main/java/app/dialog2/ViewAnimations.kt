/*
 * View extensions for a rotation toggle and for alpha fades. Each one starts its animation
 * immediately and returns nothing that could be cancelled or awaited.
 */
package app.dialog2

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import app.common.text.AnimRes

/**
 * Запускает анимацию вращения View
 * @param expanded если true, View повернута на 180 градусов, иначе на 0
 */
fun View.animateRotation(expanded: Boolean) {
    val flip: Animation = AnimationUtils.loadAnimation(context, AnimRes.ROTATE)
    // Clearing first stops any running animation. The final rotation is then set directly, and the
    // loaded AnimRes.ROTATE animation plays on top of it.
    clearAnimation()
    rotation = if (expanded) {
        180F
    } else {
        0F
    }
    startAnimation(flip)
}

fun View.fadeOut(alphaDuration: Long = 200L) {
    ObjectAnimator.ofFloat(this, "alpha", 1f, 0f)
        .apply {
            duration = alphaDuration
            start()
        }
}

fun View.fadeIn(alphaDuration: Long = 200L) {
    ObjectAnimator.ofFloat(this, "alpha", 0f, 1f)
        .apply {
            duration = alphaDuration
            start()
        }
}
