/*
 * Card view whose lifecycle and ViewModelStore come from a private ViewLifecycleOwner, driven by
 * window attachment. Attaching moves the lifecycle to RESUMED. Detaching walks it down to
 * DESTROYED and clears the store if one was created.
 */
package ui.lifecycle

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.resources2.ResourceDensity
import app.resources2.create

/**
 * [CardView], который предоставляет собственный Lifecycle:
 *  - возобновляет Lifecycle, когда представление присоединено к окну
 *  - уничтожает Lifecycle, когда представление отсоединено от окна
 */
@SuppressLint("ViewConstructor")
open class LifecycleCardView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    layoutId: Int?,
) : CardView(context, attrs, defStyleAttr), LifecycleOwner, ViewModelStoreOwner, ResourceDensity by ResourceDensity.create(context) {

    private val lifecycleOwner = ViewLifecycleOwner()

    init {
        // A null layoutId leaves the card without inflated children; otherwise the layout is
        // inflated straight into this card.
        if (layoutId != null) inflate(context, layoutId, this)
    }

    override val lifecycle: Lifecycle
        get() = lifecycleOwner.lifecycle

    override val viewModelStore: ViewModelStore
        get() = lifecycleOwner.viewModelStore

    /**
     * These are open so subclasses can change what attach and detach do. An override that skips
     * these calls leaves the lifecycle unchanged.
     */
    open fun startLifecycle() = lifecycleOwner.resumeLifecycle()

    open fun stopLifecycle() = lifecycleOwner.destroyLifecycle()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startLifecycle()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopLifecycle()
    }
}
