/*
 * A LinearLayout form that inflates its layout when built, then in bind connects a RecyclerView of
 * AnimalUiModel items and an add button to a ZalraRiaPresenter. Each state the presenter emits
 * sets the add button's visibility and posts the item list to the adapter. When scrollToErr is
 * set, it also schedules a scroll to the first error 100 ms later, passing errorScrollListener as
 * the callback. The binding is read only after init has inflated the children.
 */
package zalraria

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import app.animal.ui.AnimalUiModel
import app.requestsupport.VelveZoAttrs
import app.requestsupport.VelveZoLayouts
import app.ui.delegates.SpacingItemDecoration
import app.ui.delegates.noOpDispatcher
import app.ui.inflateInto
import app.ui.observeNonNull

import attributes.AttributeSource

import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback as emptyCallback
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty as DirectBindingProvider
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty as LazyBindingProvider
import by.kirich1409.viewbindingdelegate.ViewBindingProperty as ViewBindingDelegate

import form.FormView

import ui.adapter.delegate.AsyncDelegationAdapter
import ui.adapter.delegate.LayoutDelegate

import ru.zenvinex.support_form.ui.databinding.ViewZalraRiaFormBinding

class ZalraRiaFormView(
    context: Context,
    private val errorScrollListener: ((Int) -> Unit)? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), FormView<ZalraRiaPresenter> {
    // In edit mode the binding is created eagerly, otherwise lazily from the view group.
    private val uiDelegate: ViewBindingDelegate<ViewGroup, ViewZalraRiaFormBinding> = run {
        // A no-op callback, so nothing is released when the binding is torn down.
        val onViewDestroyed: (ViewZalraRiaFormBinding) -> Unit = emptyCallback()
        if (isInEditMode) {
            DirectBindingProvider(ViewZalraRiaFormBinding.bind(this))
        } else {
            // The lazy provider binds on first access to ui, which happens in bind(), after init
            // has inflated the layout.
            LazyBindingProvider(onViewDestroyed) { viewGroup: ViewGroup ->
                ViewZalraRiaFormBinding.bind(viewGroup)
            }
        }
    }
    private val ui: ViewZalraRiaFormBinding by uiDelegate

    /**
     * Uses a single layout delegate, so every AnimalUiModel is shown with the itemZalraRia
     * layout.
     */
    private val adapter = AsyncDelegationAdapter(
        LayoutDelegate<Any, AnimalUiModel, ZalraRiaViewHolder>(
            itemLayoutRes = VelveZoLayouts.itemZalraRia,
            itemClass = AnimalUiModel::class.java,
            holderFactory = { view, _ -> createHolder(view) },
            actionDispatcher = noOpDispatcher()
        )
    )

    override val view: View get() = this

    init {
        // This must run before ui is first read, because the binding looks up the children this
        // inflation creates.
        inflateInto(VelveZoLayouts.viewZalraRiaForm)
    }

    override fun bind(lifecycleOwner: LifecycleOwner, delegate: ZalraRiaPresenter) {
        // The item spacing comes from the theme attribute animalTransfersSpacing, resolved through
        // AttributeSource.
        ui.animalTransfers.addItemDecoration(
            SpacingItemDecoration(
                context,
                AttributeSource.fromAttr(VelveZoAttrs.animalTransfersSpacing)
            )
        )
        ui.animalTransfers.adapter = adapter
        ui.addAnimal.setOnClickListener { onAddClick(delegate, it) }
        delegate.getState().observeNonNull(lifecycleOwner) {
            setUiState(it)
        }
    }

    override fun scrollToFirstError(list: List<FormView.ErrorsSource<*>>, recyclerView: RecyclerView, errorCallback: ((Int) -> Unit)?) {
        super.scrollToFirstError(list, recyclerView, errorCallback)
    }

    private fun createHolder(view: View): ZalraRiaViewHolder {
        return ZalraRiaViewHolder(view)
    }

    private fun onAddClick(presenter: ZalraRiaPresenter, v: View) {
        // The clicked view is ignored, and the presenter decides how a new entry is added.
        presenter.addPassenger()
    }

    private fun applyState(uiState: ZalraRiaFormViewState) {
        adapter.setItems(uiState.animals)
        // The async adapter may apply the new list later, so the scroll waits 100 ms for the items
        // to be in place before looking for the first error.
        if (uiState.scrollToErr) {
            postDelayed({ submitAnimals(uiState) }, 100)
        }
    }

    private fun setUiState(uiState: ZalraRiaFormViewState) {
        // GONE rather than INVISIBLE, so a hidden button takes up no space in the layout.
        ui.addAnimal.visibility = if (uiState.isCanAddAnimal) {
            VISIBLE
        } else {
            GONE
        }

        // Posting to the button queues the list update for a later turn of the UI thread, after
        // this visibility change.
        ui.addAnimal.post {
            applyState(uiState)
        }
    }

    private fun submitAnimals(uiState: ZalraRiaFormViewState) {
        // The animal list itself serves as the errors source, since AnimalUiModel items are
        // accepted as FormView.ErrorsSource entries.
        scrollToFirstError(uiState.animals, ui.animalTransfers, errorScrollListener)
    }
}
