package image.target

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import coil.transition.TransitionTarget

/**
 * Animation follows the lifecycle owner: drawables animate only between onStart(owner) and
 * onStop(owner). onStart(placeholder) is a separate overload from the load callbacks.
 */
abstract class AnimatedDrawableTarget<T : View> : TargetView<T>, TransitionTarget,
    DefaultLifecycleObserver {

    /**
     * Starts false, so nothing animates until the owner reports started.
     */
    private var isRunning: Boolean = false

    /**Starts or stops the current drawable's animation depending on whether this target is running**/
    protected fun updateAnimation() {
        val animatable = drawable as? Animatable ?: return
        if (isRunning) {
            animatable.start()
        } else {
            animatable.stop()
        }
    }

    /**Helper method for setting the new drawable while taking into account the animation state.**/
    protected fun replaceDrawable(new: Drawable?) {
        // Stop animating the previous drawable before setting the new one.
        (drawable as? Animatable)?.stop()
        // The old animatable is stopped first so a replaced drawable is not left running.
        setDrawable(new)
        // Starts the new drawable only if the owner is currently started.
        updateAnimation()
    }

    /**The drawable currently displayed by this target.**/
    abstract override val drawable: Drawable?

    /**Sets the drawable currently displayed by this target.**/
    abstract fun setDrawable(drawable: Drawable?)

    override fun onError(error: Drawable?) {
        replaceDrawable(error)
    }

    override fun onStart(placeholder: Drawable?) {
        replaceDrawable(placeholder)
    }

    override fun onStop(owner: LifecycleOwner) {
        isRunning = false
        updateAnimation()
    }

    override fun onSuccess(result: Drawable) {
        replaceDrawable(result)
    }

    override fun onStart(owner: LifecycleOwner) {
        isRunning = true
        updateAnimation()
    }
}
