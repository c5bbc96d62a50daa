/*
 * Custom header view that shows an optional logo, a title and a subtitle. It is configured from
 * XML attributes at construction and can be updated later through setters. The init block inflates
 * the layout and reads the image, title and subtitle from the styled attributes, then pushes them
 * into the bound views through the same setters callers use. The logo's height animates from its
 * current measured height to either zero or a fixed maximum dimension. Only one height animator
 * runs at a time, because starting a new one cancels the previous. A fade-in animation plays on
 * the logo each time the view is attached to a window.
 */
package ru.zenvinex.auth.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.getStringFromTypedArray
import app.ui.inflateInto
import app.ui.setTextAppearanceCompat
import app.ui.updateSize
import ru.zenvinex.auth.R
import ru.zenvinex.auth.databinding.ViewAuthActionBarBinding

class AuthActionBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy so that the first access, in init, happens only after inflateInto has added the child
     * views this binding looks up.
     */
    private val ui by lazy { ViewAuthActionBarBinding.bind(this) }

    private var title: String? = ""
    private var subtitle: String? = ""

    @DrawableRes
    @get:DrawableRes
    @setparam:DrawableRes
    private var imageResId = 0

    /**
     * Read from a dimension resource. Zero hides the logo in init and makes both collapseLogo and
     * expandLogo do nothing.
     */
    @Px
    private var logoMaxHeight = 0

    /**
     * Attached to each animator created after it is set. Replacing it does not detach it from an
     * animator that is already running.
     */
    private var animatorListener: Animator.AnimatorListener? = null

    private var logoAnimator: ValueAnimator? = null

    init {
        inflateInto(R.layout.view_auth_action_bar)

        context.obtainStyledAttributes(attrs, R.styleable.AuthActionBar, defStyleAttr, 0).run {
            imageResId = getResourceId(R.styleable.AuthActionBar_imageSrc, 0);
            title = getStringFromTypedArray(
                context,
                this,
                R.styleable.AuthActionBar_titleText
            )
            subtitle = getStringFromTypedArray(
                context,
                this,
                R.styleable.AuthActionBar_subtitleText
            )
            // The TypedArray is recycled only after every attribute has been read, since it must
            // not be used once recycled.
            recycle()
        }

        logoMaxHeight = context.resources.getDimensionPixelSize(R.dimen.auth_action_bar_logo_max_height)
        
        ui.titleText.setTextAppearanceCompat(R.style.AuthActionBarTitle)
        
        setTitle(title)
        setSubtitle(subtitle)

        ui.logoImage.isVisible = logoMaxHeight > 0

        if (ui.logoImage.isVisible) {
            ui.logoImage.setImageResource(imageResId)
        }
    }

    private fun startLogoAnimation() {
        AnimationUtils.loadAnimation(
            context,
            R.anim.auth_logo_fade_in
        ).also {
            ui.logoImage.startAnimation(it)
        }
    }

    /**
     * Cancels any running animator, then runs a 200 ms animation from initialValue to targetValue.
     * For example, collapsing a logo measured at 120 px resizes the image through the values 120
     * down to 0, frame by frame.
     */
    private fun animateLogoHeight(picture: ImageView, initialValue: Int, targetValue: Int) {
        if (logoMaxHeight != 0) {
            logoAnimator?.cancel()
            val animator = ValueAnimator.ofInt(initialValue, targetValue).apply {
                addUpdateListener { animator ->
                    applyAnimatedHeight(picture, animator)
                }
                duration = 200
                animatorListener?.let { addListener(it) }
            }
            logoAnimator = animator
            animator.start()
        }
    }

    private fun applyAnimatedHeight(picture: ImageView, animator: ValueAnimator) {
        // The cast holds because the animator is always built with ofInt.
        picture.updateSize(height = animator.animatedValue as Int)
    }

    fun getAnimatorListener(): Animator.AnimatorListener? {
        return animatorListener
    }

    fun setAnimatorListener(listener: Animator.AnimatorListener?) {
        animatorListener = listener
    }

    fun collapseLogo() {
        animateLogoHeight(ui.logoImage, ui.logoImage.measuredHeight, 0)
    }

    fun expandLogo() {
        animateLogoHeight(ui.logoImage, ui.logoImage.measuredHeight, logoMaxHeight)
    }
    
    /**
     * Sets the height to zero at once, with no animation. A height animator that is still running
     * keeps applying its own values after this call.
     */
    fun resetLogoHeight() {
        ui.logoImage.updateSize(height = 0)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startLogoAnimation()
    }

    fun setImageResource(@DrawableRes resource: Int) {
        imageResId = resource
        ui.logoImage.setImageResource(imageResId)
    }

    fun setSubtitle(text: String?) {
        subtitle = text
        ui.subtitleText.text = subtitle
        // A null or blank subtitle such as "  " hides the subtitle view. The title has no such
        // rule and stays visible.
        ui.subtitleText.isVisible = !subtitle.isNullOrBlank()
    }

    fun setTitle(text: String?) {
        title = text
        ui.titleText.text = title
    }
}
