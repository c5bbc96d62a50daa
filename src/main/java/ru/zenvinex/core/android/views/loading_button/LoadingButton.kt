/*
 * Abstract FrameLayout that stacks a MaterialButton, inflated from the subclass's buttonLayoutId,
 * under a binding layout that holds a progress bar. Setting loading shows or hides the progress
 * bar, blanks or restores the label and toggles enabling. text stores the label and shows it only
 * while not loading. Enabled state and click listeners are forwarded to the inner button.
 */
package ru.zenvinex.core.android.views.loading_button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.common.text.ToggleStyleables
import app.ui.getStringFromTypedArray
import app.ui.inflateLayout
import com.google.android.material.button.MaterialButton
import delegates.NotNullDelegates
import java.lang.reflect.Method
import ru.zenvinex.core.android.databinding.CoreViewLoadingButtonBinding

abstract class LoadingButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr){

    /**
     * Read during the base-class init, before any subclass property is initialised, so overrides
     * must return it from a getter, as the subclasses do.
     */
    abstract val buttonLayoutId: Int

    // The binding is inflated into this view through its static inflate method, found by reflection.
    private val ui by lazy {
        // Only the loading setter reads ui, so the binding is inflated on the first loading
        // change; the three-argument inflate is tried first, then the two-argument one, and if
        // neither exists an exception is thrown.
        val inflateWithAttach: Method? = try {
            CoreViewLoadingButtonBinding::class.java.getMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
            )
        } catch (e: NoSuchMethodException) {
            null
        }
        val inflate: (ViewGroup) -> CoreViewLoadingButtonBinding = inflateWithAttach?.let { method ->
            { parent: ViewGroup ->
                method.invoke(null, LayoutInflater.from(parent.context), parent, true) as CoreViewLoadingButtonBinding
            }
        } ?: run {
            val inflateWithoutAttach: Method? = try {
                CoreViewLoadingButtonBinding::class.java.getMethod(
                    "inflate", LayoutInflater::class.java, ViewGroup::class.java
                )
            } catch (e: NoSuchMethodException) {
                null
            }
            inflateWithoutAttach?.let { method ->
                { parent: ViewGroup ->
                    method.invoke(null, LayoutInflater.from(parent.context), parent) as CoreViewLoadingButtonBinding
                }
            } ?: throw Exception("No appropriate inflate method found for ${CoreViewLoadingButtonBinding::class.java}")
        }
        // Attaches into this view; because the text button sits at index 0, the binding's views
        // are added after it.
        inflate(this)
    }

    private var textButton: MaterialButton by NotNullDelegates.notNull()
    var text = ""
        set(value) {
            // While loading, the value is only stored; clearing loading puts it back on the
            // button.
            if (!loading) textButton.text = value
            field = value
        }

    var loading = false
        set(value) {
            field = value
            ui.progressBar.visibility = if (value) View.VISIBLE else View.GONE
            if (value) {
                textButton.text = " "
                // This goes through the setEnabled override, so only the inner button is disabled.
                isEnabled = false
            } else {
                textButton.text = text
                isEnabled = true
            }
        }

    val btn: MaterialButton get() = textButton

    init {
        // The button must exist before the text setter below writes to it.
        initTextButton()
        this.context.obtainStyledAttributes(attrs, ToggleStyleables.LoadingButton, 0, 0).run {
            text = getStringFromTypedArray(context, this, ToggleStyleables.LoadingButtonText)
            recycle()
        }
    }

    /**
     * The cast fails if the root of the layout is not a MaterialButton.
     */
    private fun createTextButton() = context.inflateLayout(buttonLayoutId) as MaterialButton

    private fun initTextButton() { textButton = createTextButton()
        textButton.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT)
        addView(textButton, 0)
    }

    override fun setEnabled(isEnabled: Boolean) { textButton.isEnabled = isEnabled }

    override fun setOnClickListener(listener: OnClickListener?) { textButton.setOnClickListener(listener) }
}
