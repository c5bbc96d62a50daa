/*
 * Renders an information card with an optional icon, a title, a subtitle and at most one of two
 * buttons, configured from XML attributes or at runtime. A numeric state picks one of four
 * background and icon color pairs, and a ButtonAction picks which button is visible. Setting the
 * title or subtitle recomputes the icon size, and the title also sets the subtitle's top margin,
 * so the layout adapts to which texts are present. Colors come from a ThemeColorResolver, which
 * the class also exposes through DrawableResolver.
 */
package ru.zenvinex.core.android.views

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.viewbinding.ViewBinding
import app.resources.DrawableResolver
import colors.ThemeColorResolver
import app.spans.LinkHandlerFacade
import app.spans.resolveTextWith
import text.UiText
import app.ui.getStringFromTypedArray
import app.ui.getViewDimensionPixelSize
import app.ui.htmlToSpanned
import ru.zenvinex.core.android.R
import app.common.text.asString
import ru.zenvinex.core.android.databinding.CoreViewInformationCardBinding

class InformationCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DrawableResolver {

    /**
     * Ordinals match the integer stored in the informationCard_button attribute: 0 hides both
     * buttons, 1 shows the text button and 2 shows the icon button.
     */
    enum class ButtonAction { DEFAULT, TEXT_BUTTON, BUTTON_ICON }

    /**
     * When true, title and subtitle text is parsed as HTML into spans instead of being set
     * literally.
     */
    private var hasHtml = false

    private val themeColorResolver = ThemeColorResolver(context)

    // Prefers the inflate overload that attaches the binding to this view
    private val ui by lazy {
        // The inflate overloads are looked up by reflection on the first access of ui. If neither
        // the three-argument nor the two-argument form exists, that first access throws.
        val attachingInflateMethod = try {
            CoreViewInformationCardBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (e: NoSuchMethodException) {
            null
        }
        // The three-argument form is called with attachToParent set to true, so the inflated
        // layout is added to this view.
        val inflateBinding: (ViewGroup) -> ViewBinding = attachingInflateMethod?.let { method ->
            { parent: ViewGroup ->
                method.invoke(null, LayoutInflater.from(parent.context), parent, true) as CoreViewInformationCardBinding
            }
        } ?: run {
            // ViewBinding generates this two-argument form for layouts with a merge root, and it
            // always attaches to the given parent.
            val inflateMethod = try {
                CoreViewInformationCardBinding::class.java.getMethod(
                    "inflate",
                    LayoutInflater::class.java,
                    ViewGroup::class.java
                )
            } catch (e: NoSuchMethodException) {
                null
            }
            inflateMethod?.let { method ->
                { parent: ViewGroup ->
                    method.invoke(null, LayoutInflater.from(parent.context), parent) as CoreViewInformationCardBinding
                }
            } ?: throw Exception("No appropriate inflate method found for ${CoreViewInformationCardBinding::class.java}")
        }
        // The view itself is the parent, so the card's content becomes its children.
        inflateBinding(this) as CoreViewInformationCardBinding
    }

    /**
     * Assigning the id it already holds does nothing. The default Transparent matches the
     * attribute default, so an absent attribute causes no image reload.
     */
    @DrawableRes
    var icon: Int = R.drawable.Transparent
        set(value) {
            if (field != value) {
                field = value
                ui.icon.setImageResource(value)
            }
        }

    /**
     * Values equal to the current one are skipped, including this initial one. None of the four
     * styles uses it, so the first applyState with a known state always sets a color filter.
     */
    @ColorRes
    private var iconColor = R.color.InformationCardViewLinkText
        set(value) {
            if (field == value) return
            field = value
            ui.icon.setColorFilter(resolveColor(value))
        }

    /**
     * Uses the same equality check as iconColor. The tint goes onto the root's background
     * drawable, so that drawable must exist.
     */
    @ColorRes
    private var cardBackgroundColor = R.color.InformationCardViewSecondaryBg
        set(value) {
            if (field == value) return
            field = value
            ui.informationCardRoot.background.setTint(resolveColor(value))
        }

    init {
        init(attrs, defStyleAttr, defStyleRes)
    }

    private fun init(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        // hasHtml is read first because the title and subtitle setters consult it. Both strings
        // are set before hasIcon, so their icon-size update sees the icon visibility from the
        // layout.
        with(context.obtainStyledAttributes(attrs, R.styleable.InformationCardView, defStyleAttr, defStyleRes)) {
            hasHtml = getBoolean(R.styleable.InformationCardView_informationCard_hasHtml, false)
            title = getStringFromTypedArray(context, this, R.styleable.InformationCardView_informationCard_title)
            subtitle = getStringFromTypedArray(context, this, R.styleable.InformationCardView_informationCard_subtitle)
            hasIcon = getBoolean(R.styleable.InformationCardView_informationCard_hasIcon, true)
            icon = getResourceId(R.styleable.InformationCardView_informationCard_icon, R.drawable.Transparent)
            val informationState = getInt(R.styleable.InformationCardView_informationCard_state, 0)
            // The stored integer is used directly as an ordinal, so it must lie between 0 and 2.
            // The state defaults to 0, which is the base style.
            val buttonActionType = getInt(R.styleable.InformationCardView_informationCard_button, ButtonAction.DEFAULT.ordinal)
            applyState(informationState, ButtonAction.values()[buttonActionType])
            recycle()
        }
    }

    /**
     * States 0 to 3 select the base, secondary, primary and tertiary colors. Any other value keeps
     * the current colors but still updates the buttons.
     */
    fun applyState(state: Int, buttonActionType: ButtonAction = ButtonAction.DEFAULT) {
        when (state) {
            0 -> applyBaseStyle()
            1 -> applySecondaryStyle()
            2 -> applyPrimaryStyle()
            3 -> applyTertiaryStyle()
        }
        updateButtons(buttonActionType)
    }

    private fun applyPrimaryStyle() {
        cardBackgroundColor = R.color.InformationCardViewPrimaryBg
        iconColor = R.color.InformationCardViewPrimaryIcon
    }

    private fun applySecondaryStyle() {
        cardBackgroundColor = R.color.InformationCardViewSecondaryBg
        iconColor = R.color.InformationCardViewSecondaryIcon
    }

    private fun applyTertiaryStyle() {
        cardBackgroundColor = R.color.InformationCardViewTertiaryBg
        iconColor = R.color.InformationCardViewTertiaryIcon
    }

    private fun applyBaseStyle() {
        cardBackgroundColor = R.color.InformationCardViewBaseBg
        iconColor = R.color.InformationCardViewBaseIcon
    }

    /**
     * isGone takes a hidden button out of the layout instead of leaving an invisible gap.
     */
    private fun updateButtons(buttonActionType: ButtonAction) {
        when (buttonActionType) {
            ButtonAction.DEFAULT -> {
                ui.informationCardLinkButton.isGone = true
                ui.informationCardButtonIcon.isGone = true
            }

            ButtonAction.TEXT_BUTTON -> {
                ui.informationCardLinkButton.isVisible = true
                ui.informationCardButtonIcon.isGone = true
            }

            ButtonAction.BUTTON_ICON -> {
                ui.informationCardLinkButton.isGone = true
                ui.informationCardButtonIcon.isVisible = true
            }
        }
    }

    fun setOnButtonIconClickListener(onClick: () -> Unit) = with(ui.informationCardButtonIcon) {
        setOnClickListener { onClick() }
    }

    fun setOnMoreInfoClickedListener(onClick: () -> Unit) {
        ui.informationCardLinkButton.setOnClickListener { onClick() }
    }

    var title: String
        get() = ui.title.text.toString()
        set(value) {
            ui.title.apply {
                isVisible = value.isNotEmpty()
                // Empty text hides the view. For example, with hasHtml set, "<b>Hi</b>" is shown
                // in bold, while the getter returns the plain "Hi".
                text = if (hasHtml) value.htmlToSpanned() else value
            }
            updateIconSize()
            // The subtitle sits S below a visible title and gets a top margin of 0 when there is
            // no title.
            updateSubtitleTopMargin(hasTitle = value.isNotEmpty())
        }

    fun setTitle(@StringRes stringText: Int) {
        title = context.getString(stringText)
    }

    private fun updateSubtitleTopMargin(hasTitle: Boolean) {
        val expectedSubtitleTopMargin = if (hasTitle) getViewDimensionPixelSize(R.dimen.S) else 0
        val currentSubtitleTopMargin = (ui.subtitle.layoutParams as? MarginLayoutParams)?.topMargin ?: 0
        // Layout params are written only when the margin changes. Params that are not
        // MarginLayoutParams are left untouched.
        if (currentSubtitleTopMargin != expectedSubtitleTopMargin) {
            with(ui.subtitle) {
                if (layoutParams is MarginLayoutParams) {
                    updateLayoutParams<MarginLayoutParams> { topMargin = expectedSubtitleTopMargin }
                }
            }
        }
    }

    fun setSubtitle(@StringRes stringText: Int) {
        subtitle = context.getString(stringText)
    }

    var subtitle: String
        get() = ui.subtitle.text.toString()
        set(value) {
            ui.subtitle.apply {
                isVisible = value.isNotEmpty()
                text = if (hasHtml) value.htmlToSpanned() else value
            }
            updateIconSize()
        }

    fun setSubtitle(stringText: UiText) {
        subtitle = stringText.asString(context)
    }

    var hasIcon: Boolean
        get() = ui.icon.isVisible
        set(value) {
            ui.icon.isVisible = value
        }

    /**
     * LinkMovementMethod lets the clickable spans in the subtitle receive taps. This sets the text
     * directly rather than through the subtitle setter, so visibility and icon size are not
     * updated and hasHtml is ignored.
     */
    fun setLinkedSubtitle(@StringRes stringText: Int, action: (String) -> Unit) {
        ui.subtitle.apply {
            movementMethod = LinkMovementMethod()
            text = ui.root.context.resolveTextWith(
                stringText,
                LinkHandlerFacade.create(resolveColor(R.color.InformationCardViewLinkText), clickHandler = action)
            )
        }
    }

    private fun updateIconSize() {
        if (!hasIcon) return
        // A subtitle without a title gets the dedicated size. Every other combination, including
        // both texts empty, gets the regular size.
        val height = if (title.isEmpty() && subtitle.isNotEmpty()) {
            getViewDimensionPixelSize(R.dimen.InformationCardViewIconSizeWithSubtitle)
        } else {
            getViewDimensionPixelSize(R.dimen.InformationCardViewIconSize)
        }
        // Compares against the measured height, which is 0 before the first layout, so the first
        // call writes the params. Width is set equal to height to keep the icon square.
        if (ui.icon.height != height) {
            with(ui.icon) {
                if (layoutParams is MarginLayoutParams) {
                    updateLayoutParams<MarginLayoutParams> {
                        this.height = height
                        this.width = height
                    }
                }
            }
        }
    }

    /**
     * Both resolver methods delegate to the resolver built from this view's context, which the
     * style setters and link colors rely on.
     */
    override fun resolveColor(resId: Int, theme: Resources.Theme?): Int =
        themeColorResolver.resolveColor(resId, theme)

    override fun resolveColorStateList(resId: Int, theme: Resources.Theme?): ColorStateList =
        themeColorResolver.resolveColorStateList(resId, theme)

}
