/*
 * A card-like selectable FrameLayout that inflates its own title and description layout into
 * itself and styles itself with fixed height, margins, elevation and background. Property
 * initializers and init blocks run in declaration order, so the children exist before the binding
 * is created. Afterwards the text setters write through the binding.
 */
package app.cyrovia.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import ancillaryresources.CyroviaDimens
import ancillaryresources.CyroviaDrawables
import ancillaryresources.CyroviaResourceLayouts
import androidx.viewbinding.ViewBinding
import app.ui.getViewDimensionPixelSize
import app.ui.setElevationResource
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty as DirectBindingProvider
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty as LazyBindingProvider
import ru.zenvinex.feature_cyrovia.databinding.CyroviaSelectableViewBinding

class SelectableAncillaryView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // The children must be attached here before the binding is made in edit mode, or before
        // the lazy provider binds them on the first read of ui.
        LayoutInflater.from(context).inflate(CyroviaResourceLayouts.cyrovia_selectable_view, this, true)
    }

    /**
     * In layout preview the children are bound at once; at runtime the lazy provider calls the
     * factory on the first read of ui and keeps that binding.
     */
    private val binding =
        if (isInEditMode) {
            DirectBindingProvider(
                CyroviaSelectableViewBinding.bind(this)
            )
        } else {
            LazyBindingProvider(
                emptyVbCallback(),
                SelectableViewBindingFactory()
            )
        }

    val ui by binding

    init {
        // Width wraps the content and height is fixed; both sides get the same margin, the top
        // gets its own margin and the bottom gets none.
        val params: ViewGroup.MarginLayoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            getViewDimensionPixelSize(CyroviaDimens.selectable_view_height)
        ).apply {
            getViewDimensionPixelSize(CyroviaDimens.selectable_view_side_margin).let { sideMargin ->
                setMargins(
                    sideMargin,
                    getViewDimensionPixelSize(CyroviaDimens.selectable_view_top_margin),
                    sideMargin,
                    0
                )
            }
        }
        setElevationResource(CyroviaDimens.selectable_view_elevation)

        setBackgroundResource(CyroviaDrawables.selectable_view_background)

        // This replaces any params given earlier, so the sizes above apply until a parent sets new
        // ones.
        setLayoutParams(params)

        // Both flags are set so the whole card takes taps and can hold focus as one selectable
        // item.
        isClickable = true
        isFocusable = true
    }

    fun setDescription(newDescription: String) {
        ui.description.text = newDescription
    }

    fun setTitle(newTitle: String) {
        ui.title.text = newTitle
    }

    /**
     * The lazy provider passes this view itself, which already holds the inflated children.
     */
    private class SelectableViewBindingFactory : (ViewGroup) -> CyroviaSelectableViewBinding {
        override fun invoke(viewGroup: ViewGroup) = CyroviaSelectableViewBinding.bind(viewGroup)
    }
}
