/*
 * Provides an editable parameter row: a title, a text input with a save button, a warning icon for
 * unsaved changes and an optional developing icon. Each user edit goes through the text watcher
 * into validateInput. That method runs validator, enables or disables the save button, sets or
 * clears the error and refreshes the warning icon. The save button and the input's OK action both
 * call saveInput, which acts only while the button is enabled. It then reports the text to
 * onSaveClickedListener and records it as savedText. Colours and drawables come from theme-based
 * resolvers built from the view's context.
 */
package debugpanel.views

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import colors.ColorResolver
import colors.ThemeColorResolver
import drawables.DrawableResolver
import drawables.ThemeDrawableResolver
import layouts.ViewStyles
import ru.zenvinex.debug_panel.ui.databinding.ItemViewEditParamBinding
import app.ui.hideKeyboardFromView
import app.ui.inflateInto

class EditParamItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), DrawableResolver, ColorResolver {
    /**
     * Inflates before uiDelegate is initialised so that the eager edit-mode binding finds its
     * children.
     */
    init {
        inflateInto(this, ViewStyles.itemViewEditParam)
    }

    // The layout editor binds right away, at runtime the binding is created lazily
    private val uiDelegate: ViewBindingProperty<ViewGroup, ItemViewEditParamBinding> =
        if (isInEditMode) EagerViewBindingProperty(ItemViewEditParamBinding.bind(this))
        else LazyViewBindingProperty(emptyVbCallback()) { root ->
            ItemViewEditParamBinding.bind(root)
        }

    private val ui by uiDelegate

    private val drawableResolver = ThemeDrawableResolver(context)
    private val colorResolver = ThemeColorResolver(context)

    var onSaveClickedListener: ((data: String) -> Unit)? = null

    /**
     * This is the baseline for the warning icon. It starts empty, so any non-empty first entry
     * shows the icon until it is saved.
     */
    var savedText = ""

    var title: String
        get() = ui.editParamTitle.text.toString()
        set(value) {
            ui.editParamTitle.text = value
        }

    var inputText: String
        get() = ui.editParamInputValue.editText.text.toString()
        set(value) {
            // The watcher is detached while the text is assigned. Setting inputText from code
            // therefore runs no validation and leaves the save button, the error and the warning
            // icon as they were.
            ui.editParamInputValue.editText.apply {
                removeTextChangedListener(textWatcher)
                ui.editParamInputValue.editText.text = value
                addTextChangedListener(textWatcher)
            }
        }

    /** Валидация ввода */
    var validator: (String) -> Boolean = { true }
    var errorText = "Что-то введено не верно"

    private lateinit var textWatcher: TextWatcher

    init {
        // Clicking the row itself focuses it and clears any error, because showError(true) means a
        // valid state.
        setOnClickListener {
            requestFocus()
            showError(true)
        }

        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                validateInput()
            }

            override fun afterTextChanged(editable: Editable?) {}
        }.also {
            ui.editParamInputValue.editText.addTextChangedListener(it)
        }

        // The button stays disabled until the first edit passes validator, so saveInput does
        // nothing before the user types.
        ui.editParamSaveButton.isEnabled = false

        ui.editParamSaveButton.setOnClickListener {
            saveInput()
        }

        ui.editParamInputValue.setOnOkClicked {
            saveInput()
        }
    }

    private fun validateInput() {
        val isInputValid = validator(inputText)

        ui.editParamSaveButton.isEnabled = isInputValid
        showError(isInputValid)
        updateWarningIcon()
    }

    private fun saveInput() {
        // The button's enabled state is the gate, so the keyboard OK path is blocked whenever the
        // button is disabled. Example: with savedText "a", type "ab" and save. The listener
        // receives "ab", savedText becomes "ab" and the warning icon hides.
        if (ui.editParamSaveButton.isEnabled) {
            onSaveClickedListener?.invoke(this.inputText)
            savedText = inputText
            updateWarningIcon()

            showToast(savedText)
            hideKeyboardFromView(ui.editParamInputValue)
            ui.editParamInputValue.clearFocus()
        }
    }

    private fun updateWarningIcon() {
        ui.warningChangeIcon.visibility = if (inputText != savedText) View.VISIBLE else View.GONE
    }

    private fun showError(isValidState: Boolean) {
        ui.editParamInputValue.editText.error = if (isValidState) null else errorText
    }

    private fun showToast(newValue: String) {
        Toast.makeText(context, "Еп, нау: $newValue", Toast.LENGTH_SHORT).show()
    }

    fun setLines(lines: Int) {
        ui.editParamInputValue.setDefaultLines(lines)
    }

    /**
     * Goes through this view's getColor override, so the colour comes from colorResolver rather
     * than from Context directly.
     */
    fun setTitleColor(@ColorRes colorRes: Int) =
        ui.editParamTitle.setTextColor(getColor(colorRes))

    override fun getDrawable(drawableId: Int, theme: Resources.Theme?) =
        drawableResolver.getDrawable(drawableId, theme)

    override fun getColor(colorId: Int, theme: Resources.Theme?): Int =
        colorResolver.getColor(colorId, theme)

    override fun getColorStateList(colorId: Int, theme: Resources.Theme?): ColorStateList? =
        colorResolver.getColorStateList(colorId, theme)

    fun setVisibilityDevelopingIcon(isVisible: Boolean) {
        ui.developingIcon.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setPlaceHolder(holder: String) {
        ui.editParamInputValue.setPlaceHolder(holder)
    }
}
