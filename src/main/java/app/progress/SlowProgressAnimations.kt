/*
 * Builds an unstarted animator that moves progress from a caller-chosen value to 87% of max,
 * rounded by MathUtils.roundProgress, over 45 seconds. ProgressInterpolator shapes the pacing.
 */
package app.progress

import android.animation.ObjectAnimator
import android.widget.ProgressBar
import interpolator.ProgressInterpolator
import math.MathUtils

fun ProgressBar.createSlowProgressAnimator(
    prePickedProgress: Int
): ObjectAnimator {
    val slowestProgressAnimation = ObjectAnimator.ofInt(
        this,
        "progress",
        prePickedProgress,
        MathUtils.roundProgress(max * 0.87)
    )
    slowestProgressAnimation.duration = 45000
    slowestProgressAnimation.interpolator = ProgressInterpolator()
    return slowestProgressAnimation
}
