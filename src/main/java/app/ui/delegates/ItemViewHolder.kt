/*
 * A base view holder that inflates its layout from the parent's context without attaching it,
 * since RecyclerView adds the view itself. Resource, color and density helpers are forwarded to a
 * ResourceDensity built from the parent view. The open hooks do nothing here; adapters call bind
 * or bindSelection when a row is bound, and onAttached, onDetached and onRecycled as the view
 * moves on and off screen.
 */
package app.ui.delegates

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import attributes.AttributeSource
import app.resources2.ResourceDensity
import app.resources2.createFromView

open class ItemViewHolder<Item>(
    parent: ViewGroup,
    layoutResId: Int,
) : ResourceDensity, RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)) {

    private val resourceDelegate = ResourceDensity.createFromView(parent)

    override fun getColorStateList(resId: Int, theme: Resources.Theme?): ColorStateList? {
        return resourceDelegate.getColorStateList(resId, theme)
    }

    override fun Float.dp(): Int {
        return resourceDelegate.run { this@dp.dp() }
    }

    override fun getColor(resId: Int, theme: Resources.Theme?): Int {
        return resourceDelegate.getColor(resId, theme)
    }

    /**
     * ItemAdapter calls bind, while SelectableItemAdapter and SingleSelectItemAdapter call only
     * bindSelection, so a holder used with those adapters must do its binding there.
     */
    open fun bind(item: Item) = Unit
    open fun bindSelection(item: Item, isSelected: Boolean) = Unit

    open fun onAttached() {}
    open fun onRecycled() {}
    open fun onDetached() {}

    override fun AttributeSource.resolve(): Int {
        return resourceDelegate.run { this@resolve.resolve() }
    }

    override fun getDrawable(resId: Int, theme: Resources.Theme?): Drawable? {
        return resourceDelegate.getDrawable(resId, theme)
    }

    override fun Float.px(): Int {
        return resourceDelegate.run { this@px.px() }
    }
}
