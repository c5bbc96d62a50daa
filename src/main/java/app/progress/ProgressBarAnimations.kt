/*
 * Builds the completion animation for a ProgressBar. An ObjectAnimator drives the progress
 * property up to max, and its end listener either runs the callback and then fades the bar, or
 * hides it at once by setting alpha to zero. The animator is returned unstarted, so the caller has
 * to start it.
 */
package app.progress

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.animation.AlphaAnimation
import android.widget.ProgressBar

/**
 * Создаёт анимации для завершения. Для обычного случая это анимируется заполнение прогресс-бара до 100% прогресса и
 * исчезновение бара.
 */
fun ProgressBar.createCompletionAnimator(
    fadeAndCallback: Boolean,
    callback: () -> Unit
): ObjectAnimator {
    // The start value is the progress at build time, not at start time.
    val progressAnimator =
        ObjectAnimator.ofInt(this, "progress", progress, max)
    progressAnimator.duration = 300
    progressAnimator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            if (fadeAndCallback) {
                callback()
                this@createCompletionAnimator.startFadeAnimation()
            } else {
                this@createCompletionAnimator.alpha = 0f
            }
        }
    })
    return progressAnimator
}

private fun ProgressBar.startFadeAnimation() {
    val animation = AlphaAnimation(1f, 0f)
    animation.duration = 300
    // fillAfter keeps the bar transparent after the fade; without it the bar would snap back to
    // full opacity.
    animation.fillAfter = true
    startAnimation(animation)
}
