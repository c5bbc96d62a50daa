/*
 * Adapter delegate that claims items of one class, optionally narrowed by isForItem, inflates its
 * layout and builds a holder with the factory, passing it this delegate's dispatcher. The
 * framework calls isForViewType, then onCreateViewHolder, then onBindViewHolder; these three are
 * final, so subclasses customise through the open hooks.
 */
package app.ui.delegates

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.result.ResultException
import app.ui.inflateWithViewContext
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

open class ItemViewDelegate<I, VH : BaseViewHolder<I, A>, A>(
    private val itemClass: Class<I>,
    private val itemLayoutRes: Int,
    private val holderFactory: ((View, (A) -> Unit) -> VH)? = null,
    private val actionDispatcher: (A) -> Unit = noOpDispatcher()
) : AdapterDelegate<List<Any>>() {

    /**
     * Called only for items already of the item class; override to split one class across several
     * delegates.
     */
    protected open fun isForItem(item: I): Boolean = true

    protected open fun inflateItemView(parent: ViewGroup): View {
        return parent.inflateWithViewContext(itemLayoutRes, parent, false)
    }

    protected open fun onBindItem(item: I, holder: VH, payloads: List<Any>) {
        holder.bind(item)
    }

    /**
     * Если переопределяется для создания [VH],
     * в [onBindViewHolder] все равно предполагается приведение типов
     * независимо от реализации
     */
    protected open fun createHolder(view: View): VH {
        holderFactory?.let {
            // The factory gets actionDispatcher, so its holders' actions reach this delegate's
            // caller; with no factory a ResultException is thrown, so a subclass passing none must
            // override this.
            return it(view, actionDispatcher) ?: throw ResultException("Should override onCreateViewHolder or provide holderFactory in constructor")
        } ?: throw ResultException("Should override onCreateViewHolder or provide holderFactory in constructor")
    }

    @Suppress("UNCHECKED_CAST")
    final override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val item = items[position]
        return itemClass.isInstance(item) && isForItem(item as I)
    }

    final override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return createHolder(inflateItemView(parent))
    }

    @Suppress("UNCHECKED_CAST")
    final override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // Unchecked casts; they hold when isForViewType() matched this position and onCreateViewHolder() built the holder.
        onBindItem(items[position] as I, holder as VH, payloads)
    }

    companion object
}
