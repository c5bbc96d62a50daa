/*
 * Combines a title, a selector field and a helper line that shows an error message. Title, field
 * text and error text come from XML attributes at inflation. After that, errors arrive through
 * setError, which posts to the view's queue and then updates the helper text, its visibility and
 * the field's error flag, optionally with an animation. The helper color depends on both the
 * enabled state and hasError, and it is recomputed whenever either of them changes.
 */
package ru.zenvinex.core.android.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import colors.ColorResolver
import colors.ColorResolver.Companion.resolveColor
import colors.ThemeColorResolver
import drawables.DrawableResolver
import drawables.ThemeDrawableResolver
import app.common.text.ColorRes
import resources.LoadingState
import app.common.text.ToggleStyleables
import ru.zenvinex.core.android.databinding.CoreViewSelectorBinding
import app.dialog2.TransitionRunningTracker
import app.viewbinding.AttachedViewBindingDelegate
import app.ui.getStringFromTypedArray
import app.ui.inflateInto

class SelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ColorResolver by ThemeColorResolver(context), DrawableResolver by ThemeDrawableResolver(context) {

    private val ui by AttachedViewBindingDelegate(CoreViewSelectorBinding::bind)
    /**
     * Records whether a transition started here is still running, so applyError does not start
     * another one on top of it.
     */
    private val transitionTracker = TransitionRunningTracker()

    var hintAnimationEnabled: Boolean = true

    var hasError: Boolean = false
        private set(value) {
            field = value
            // Passes the error flag to the field so that its own error styling follows.
            ui.viewSelectorField.hasError = value
            refreshHelperColor()
        }

    var errorText: String? = null
        private set(value) {
            field = value
            ui.helperTextView.text = value
            // Null or empty text hides the helper line with GONE, so it takes no space.
            ui.helperTextView.visibility = if (value.isNullOrEmpty().not()) VISIBLE else GONE
        }

    init {
        inflateInto(this, LoadingState.coreViewSelector)
        orientation = VERTICAL

        context.obtainStyledAttributes(attrs, ToggleStyleables.ViewSelector, 0, 0).apply {
            // title and selectorText are computed properties with no backing fields, so setting
            // them here, before their declarations, acts directly on the bound views.
            title = getStringFromTypedArray(context, this, ToggleStyleables.selectorTitle)
            selectorText = getStringFromTypedArray(context, this, ToggleStyleables.selectorText)
            // This is set directly rather than through applyError, so an error text from XML
            // appears while hasError is still false and uses the normal helper color.
            errorText = getStringFromTypedArray(context, this, ToggleStyleables.errorText)
            recycle()
        }

        refreshHelperColor()
    }

    var title: String
        get() = ui.viewSelectorTitle.text.toString()
        set(value) {
            ui.viewSelectorTitle.text = value
            // An empty title hides the title view.
            ui.viewSelectorTitle.isVisible = value.isNotEmpty()
        }

    var selectorText: String
        get() = ui.viewSelectorField.text.toString()
        set(value) {
            ui.viewSelectorField.text = value
        }

    private fun applyError(error: String?) {
        // Animate the helper text change unless a transition is already running
        if (hintAnimationEnabled && transitionTracker.isTransitioning.not()) {
            val transition = AutoTransition().apply {
                addListener(transitionTracker)
            }
            // Captures the current layout so the text and visibility changes made below are
            // animated.
            TransitionManager.beginDelayedTransition(this, transition)
        }
        if (error.isNullOrEmpty().not()) {
            errorText = error.orEmpty()
            hasError = true
        } else {
            // Null and empty input both end here: clearing the text hides the helper, and the
            // error flag is dropped.
            errorText = ""
            hasError = false
        }
    }

    private fun applyHelperColor() {
        val textColor = resolveColor(if (hasError) ColorRes.helperTextError else ColorRes.helperTextNormal)
        ui.helperTextView.setTextColor(textColor)
    }

    private fun refreshHelperColor() {
        // Disabled wins over error: a disabled view shows the disabled helper color even when
        // hasError is true.
        if (isEnabled) {
            applyHelperColor()
        } else {
            val textColor = resolveColor(ColorRes.helperTextDisabled)
            ui.helperTextView.setTextColor(textColor)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Keeps the inner field's enabled state, and with it the field's styling, in step with
        // this view.
        ui.viewSelectorField.isEnabled = enabled
        refreshHelperColor()
    }

    fun setError(error: String?) {
        // Posting delays the change until the view's message queue runs it, so hasError and
        // errorText still hold their old values right after setError returns.
        post {
            applyError(error)
        }
    }

    /**
     * Every touch is intercepted, as CountrySelectionView does, so a touch on the field below the
     * title reaches this view's click listener instead of the inner edit text.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = true

    fun setLeftDrawable(drawable: Drawable) {
        ui.viewSelectorField.setStartDrawable(drawable)
    }
}
