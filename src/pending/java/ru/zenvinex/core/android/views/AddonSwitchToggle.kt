package ru.zenvinex.core.android.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import app.common.text.ToggleStyleables
import app.resources2.ResourceDensity
import app.resources2.create

import ru.zenvinex.core.android.databinding.AddonSwitchToggleLayoutBinding

import androidx.viewbinding.ViewBinding

class AddonSwitchToggle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), ResourceDensity by ResourceDensity.create(context) {
    /**
     * The binding is built on first access, which happens inside init below, so this property must
     * stay declared above the init block.
     */
    private val uiLazy = lazy {
        // Prefers inflate(LayoutInflater, ViewGroup, Boolean), falls back to inflate(LayoutInflater, ViewGroup)
        val inflateWithAttach = try {
            AddonSwitchToggleLayoutBinding::class.java.getMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.javaPrimitiveType,
            )
        } catch (e: NoSuchMethodException) {
            null
        }
        // If neither inflate signature exists, the exception is thrown on the first read of ui,
        // which is during construction.
        val inflater: (ViewGroup) -> ViewBinding = inflateWithAttach?.let { SwitchInflaterWithAttach(it) }
            ?: run {
                val inflate = try {
                    AddonSwitchToggleLayoutBinding::class.java.getMethod(
                        "inflate",
                        LayoutInflater::class.java,
                        ViewGroup::class.java,
                    )
                } catch (e: NoSuchMethodException) {
                    null
                }
                inflate?.let { SwitchInflater(it) }
                    ?: throw Exception("No appropriate inflate method found for ${AddonSwitchToggleLayoutBinding::class.java}")
            }
        inflater(this) as AddonSwitchToggleLayoutBinding
    }
    private val ui get() = uiLazy.value
    /**
     * These are declared above init so their zero initializers run before init assigns them;
     * declared below, they would reset the values read from attributes.
     */
    private var titleRes = 0
    private var subtitleRes = 0
    private var iconRes = 0

    init {
        init(attrs, defStyleAttr, defStyleRes)
    }

    private fun init(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        context.obtainStyledAttributes(attrs, ToggleStyleables.AddonSwitchToggle, defStyleAttr, defStyleRes).apply {
            titleRes = getResourceId(ToggleStyleables.AddonSwitchToggle_title, 0)
            // A zero resource id means the attribute holds literal text or is absent; getText then
            // returns that text or null.
            ui.title.text = if (titleRes == 0) getText(ToggleStyleables.AddonSwitchToggle_title) else context.getString(titleRes)
            subtitleRes = getResourceId(ToggleStyleables.AddonSwitchToggle_subtitle, 0)
            ui.subtitle.text = if (subtitleRes == 0) getText(ToggleStyleables.AddonSwitchToggle_subtitle) else context.getString(subtitleRes)
            iconRes = getResourceId(ToggleStyleables.AddonSwitchToggle_icon, 0)
            ui.icon.setImageContent(iconRes)

            // The TypedArray must not be read after recycle, so every attribute is read before
            // this call.
            recycle()
        }
    }

    val toggle: SwitchCompat
        get() = ui.addonToggle

    fun setErrorLabelVisibility(isVisible: Boolean) {
        ui.errorBooster.isVisible = isVisible
    }

    fun setErrorLabelSubtitle(subtitle: String) {
        ui.errorBooster.setSubtitle(subtitle)
    }

    fun setSubtitle(@StringRes stringRes: Int) {
        ui.subtitle.setText(stringRes)
        subtitleRes = stringRes
    }

    fun setSubtitle(text: CharSequence) {
        ui.subtitle.text = text
        // Zero marks that the subtitle no longer comes from a string resource.
        subtitleRes = 0
    }

    fun setTitle(text: CharSequence) {
        ui.title.text = text
        titleRes = 0
    }
}
