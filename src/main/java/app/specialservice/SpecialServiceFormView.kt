/*
 * Renders a list of special-service items with an "add" button and keeps it in step with a
 * SpecialServiceFormViewModel. bind attaches a spacing decoration and the adapter to the list,
 * sends add-button clicks to the view model, and observes its state. Each state sets the add
 * button's visibility. It then replaces the adapter's items on a later pass of the list's queue
 * and, if asked, scrolls to the first error. bind is the only place these links are made; each
 * call adds one more spacing decoration.
 */
package app.specialservice

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty as DirectBindingProvider
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty as LazyBindingProvider
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback as emptyBindingCallback
import ui.adapter.delegate.AsyncDelegationAdapter
import ui.adapter.delegate.LayoutDelegate
import form.FormView
import attributes.AttributeSource
import app.ui.delegates.SpacingItemDecoration
import app.ui.delegates.noOpDispatcher
import ru.zenvinex.support_form.ui.databinding.ViewSpecialServiceFormBinding
import specialservice.model.SpecialServiceUiModel
import velvezo.R
import app.ui.inflateInto
import app.ui.observeNonNull

class SpecialServiceFormView(
    context: Context,
    private val onErrorField: ((Int) -> Unit)? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr),
    FormView<SpecialServiceFormViewModel> {

    // In the layout editor the binding is created at once, otherwise on first access
    private val ui: ViewSpecialServiceFormBinding by if (isInEditMode) {
        DirectBindingProvider<ViewGroup, ViewSpecialServiceFormBinding>(ViewSpecialServiceFormBinding.bind(this))
    } else {
        LazyBindingProvider<ViewGroup, ViewSpecialServiceFormBinding>(emptyBindingCallback()) { viewGroup: ViewGroup ->
            ViewSpecialServiceFormBinding.bind(viewGroup)
        }
    }
    /**
     * One delegate maps SpecialServiceUiModel items onto the passenger-service layout through
     * SpecialServiceViewHolder. The item callback is ignored and the dispatcher does nothing, so
     * rows send no events back.
     */
    private var adapter: AsyncDelegationAdapter = AsyncDelegationAdapter(
        LayoutDelegate<Any, SpecialServiceUiModel, SpecialServiceViewHolder>(
            R.layout.view_passenger_service,
            SpecialServiceUiModel::class.java,
            { view: View, _: (Any) -> Unit -> SpecialServiceViewHolder(view) },
            noOpDispatcher()
        )
    )

    init {
        // The layout must be inflated here, before ui is first read, because the lazy binding
        // looks up its children in this view group.
        inflateInto(R.layout.view_special_service_form)
    }

    override val view: View
        get() = this

    override fun bind(owner: LifecycleOwner, delegate: SpecialServiceFormViewModel) {
        ui.specialServices.addItemDecoration(
            SpacingItemDecoration(
                context,
                AttributeSource.ofDimen(R.dimen.special_service_spacing)
            )
        )
        ui.specialServices.adapter = adapter
        ui.addService.setOnClickListener { view ->
            delegate.addPassenger()
        }

        // Every state emitted while the owner is active re-renders the whole form.
        delegate.state.observeNonNull(owner) { uiState ->
            setUiState(uiState!!)
        }
    }

    private fun setUiState(uiState: SpecialServiceFormViewState) {
        ui.addService.visibility = if (uiState.canAddService) View.VISIBLE else View.GONE
        // Posting defers the item swap until the list's pending work on the main queue has run.
        ui.specialServices.post {
            adapter.setItems(uiState.services)
            if (uiState.scrollToErr) {
                // The 100 ms delay comes after setItems, so the scroll works on the new item list;
                // onErrorField, which may be null, is passed on to report the failing field.
                postDelayed({
                    scrollToFirstError(uiState.services, ui.specialServices, onErrorField)
                }, 100L)
            }
        }
    }
}
