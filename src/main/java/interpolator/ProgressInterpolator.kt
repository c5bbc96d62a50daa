package interpolator

import android.view.animation.Interpolator

/**
 * Eases a progress animation out: fast at the start, slowing down towards its end value.
 */
class ProgressInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float = 1f - (1f - input) * (1f - input)
}
