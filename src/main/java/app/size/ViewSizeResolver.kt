/*
 * Measures a view for a SizeResolver and waits for layout when needed. computeSize returns at once
 * if both sides resolve. Otherwise it suspends, and a pre-draw listener retries on each pass until
 * both sides resolve, then removes itself and resumes. resolveDimension prefers the layout param,
 * then the measured size, subtracting padding when subtractPadding is set.
 */
package app.size

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Resolves a [Size] from the layout params or the measured size of [view].
 */
interface ViewSizeResolver<T : View> : SizeResolver {

    val view: T

    /**
     * Implementations may override this to false, which keeps padding in both dimensions.
     */
    val subtractPadding: Boolean
        get() = true

    override suspend fun computeSize(): Size {
        val size = getSize()
        if (size != null) return size

        // Wait for the next pre-draw pass in which both dimensions are known.
        return suspendCancellableCoroutine { continuation ->
            val viewTreeObserver = view.viewTreeObserver
            val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {

                // Guards against a second resume if onPreDraw runs again before removal takes
                // effect, because resuming a continuation twice throws.
                private var isResumed = false

                override fun onPreDraw(): Boolean {
                    val size = getSize()
                    if (size != null) {
                        viewTreeObserver.removePreDrawListener(this)
                        if (!isResumed) {
                            isResumed = true
                            continuation.resume(size)
                        }
                    }
                    // Returning true lets the current draw go ahead; false would cancel it.
                    return true
                }
            }

            viewTreeObserver.addOnPreDrawListener(preDrawListener)
            // Removes the listener on cancellation so it does not stay registered on the view
            // tree.
            continuation.invokeOnCancellation { viewTreeObserver.removePreDrawListener(preDrawListener) }
        }
    }

    private fun getSize(): Size? {
        val width = getWidth() ?: return null
        val height = getHeight() ?: return null

        return Size(width, height)
    }

    private fun getWidth(): Dimension? {
        // A view without layout params counts as MATCH_PARENT, which is -1 and can never exceed
        // the padding, so the measured width decides.
        val paramSize = view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
        val viewSize = view.width
        val paddingSize = if (subtractPadding) view.paddingLeft + view.paddingRight else 0
        return resolveDimension(paramSize, viewSize, paddingSize)
    }

    private fun getHeight(): Dimension? {
        val paramSize = view.layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT
        val viewSize = view.height
        val paddingSize = if (subtractPadding) view.paddingTop + view.paddingBottom else 0
        return resolveDimension(paramSize, viewSize, paddingSize)
    }

    /**
     * Example: a param of 300 with padding 20 gives Pixels(280). MATCH_PARENT with width 1080 and
     * padding 32 gives Pixels(1048). MATCH_PARENT before layout, with width 0 and no padding,
     * gives null.
     */
    private fun resolveDimension(paramSize: Int, viewSize: Int, paddingSize: Int): Dimension? {
        return when {
            // If the param size is wrap content, return 'Dimension.Undefined'.
            paramSize == ViewGroup.LayoutParams.WRAP_CONTENT -> Dimension.Undefined

            // Prefer the param size if available.
            paramSize - paddingSize > 0 -> toPixels(paramSize - paddingSize)

            // Otherwise prefer the view size if available.
            viewSize - paddingSize > 0 -> toPixels(viewSize - paddingSize)

            // Neither size is known yet.
            else -> null
        }
    }

    /**
     * A dead observer throws when asked to remove a listener, so the view's current observer is
     * used instead.
     */
    private fun ViewTreeObserver.removePreDrawListener(preDrawListener: ViewTreeObserver.OnPreDrawListener) {
        if (isAlive) {
            removeOnPreDrawListener(preDrawListener)
        } else {
            view.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
        }
    }
}
