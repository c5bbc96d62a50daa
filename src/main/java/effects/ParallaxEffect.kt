package effects

import adapters.ScrollViewWrapper
import android.view.ViewTreeObserver

/**
 * Parallax header: while the content scrolls, the first view of the content moves [ratio] times
 * slower than the rest and its alpha goes from [startAlpha] by [alphaRate] per scrolled header
 * height (kept within 0..1). It follows the scroll until [detach].
 */
class ParallaxEffect(
    private val scroll: ScrollViewWrapper,
    private val ratio: Float,
    private val startAlpha: Float,
    private val alphaRate: Float,
) {

    private val listener = ViewTreeObserver.OnScrollChangedListener { apply() }

    init {
        scroll.addOnScrollChangedListener(listener)
    }

    private fun apply() {
        val header = scroll.header ?: return
        val scrollY = scroll.scrollY.toFloat()
        header.translationY = scrollY - scrollY / ratio
        val height = header.height
        if (height > 0) {
            header.alpha = (startAlpha + alphaRate * scrollY / height).coerceIn(0f, 1f)
        }
    }

    fun detach() {
        scroll.removeOnScrollChangedListener(listener)
    }
}
