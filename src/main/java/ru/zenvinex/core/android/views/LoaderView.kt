/*
 * Shows a centred Lottie loading animation whose size and tint come from XML attributes. The
 * animation view is inflated by a property initializer, which runs before the init block. That
 * lets setSize and setColor configure it before it is added as the frame's only child.
 */
package ru.zenvinex.core.android.views

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import app.common.text.ColorRes
import app.common.text.DimenRes
import resources.LoadingState
import app.common.text.ToggleStyleables
import app.ui.getDimensionPixelSize2
import app.ui.inflateLayout

class LoaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val animationView = createAnimationView()

    init {
        context.obtainStyledAttributes(attrs, ToggleStyleables.LoaderView, defStyleAttr, 0).apply {
            // Size defaults to 1, the regular dimension; 0 picks the compact one.
            val size = getInt(ToggleStyleables.size, 1)
            val color = getColor(ToggleStyleables.color, context.getColor(ColorRes.loaderColor))
            setSize(size)
            setColor(color)
            recycle()
        }
        addView(animationView)
    }

    private fun createAnimationView(): LottieAnimationView {
        return context.inflateLayout(LoadingState.coreViewLoader) as LottieAnimationView
    }

    // Tints every layer of the animation
    private fun setColor(color: Int) {
        // SRC_ATOP paints the color only where the layer already draws, so the shapes and their
        // alpha are kept.
        animationView.addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER) {
            PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        }
    }

    private fun setSize(sizeType: Int) {
        val size = when (sizeType) {
            0 -> {
                context.getDimensionPixelSize2(DimenRes.loaderSizeCompact)
            }
            1 -> {
                context.getDimensionPixelSize2(DimenRes.loaderSizeRegular)
            }
            else -> {
                // Any other size value throws IllegalStateException while the view is being
                // inflated.
                error("Неизвестный size у LoaderView")
            }
        }
        // These are square params centred in the frame, and addView later keeps them instead of
        // generating defaults.
        animationView.layoutParams = LayoutParams(size, size, Gravity.CENTER)
    }
}
