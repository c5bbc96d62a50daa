/*
 * An item decoration that draws a full-width divider below each row, optionally below the last one
 * as well. The constructor turns the margin sources into pixels once and loads the divider
 * drawable through a ResourceDensity delegate built from the context. getItemOffsets reserves the
 * gap between rows: the upper row's bottom inset is marginTop, and the lower row's top inset is
 * the divider height plus marginBottom. onDraw then paints the drawable into that gap, marginTop
 * below each row's bottom edge. The resource lookups required by ResourceDensity are all forwarded
 * to the same delegate.
 */
package app.ui.delegates

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.common.text.DividerDefaults
import attributes.AttributeSource
import dimens.DimensConverter
import app.resources2.ResourceDensity
import app.resources2.create

class DividerItemDecoration(
    private val context: Context,
    drawableRes: Int = DividerDefaults.DEFAULT_DRAWABLE,
    dividerMarginHorizontal: AttributeSource = AttributeSource.fixed(0f),
    dividerMarginTop: AttributeSource = AttributeSource.fixed(0f),
    dividerMarginBottom: AttributeSource = AttributeSource.fixed(0f),
    private val withLastDivider: Boolean = false
) : RecyclerView.ItemDecoration(), ResourceDensity {
    /**
     * Declared before divider because property initializers run in order, and divider's
     * getDrawable call goes through this delegate.
     */
    private val resourceDelegate = ResourceDensity.create(context)

    /**
     * The default divider with params as its horizontal inset.
     */
    constructor(context: Context, params: AttributeSource, withLastDivider: Boolean = false) :
        this(context, dividerMarginHorizontal = params, withLastDivider = withLastDivider)

    // Insets position
    private val marginHorizontal = DimensConverter.toPixels(dividerMarginHorizontal, context.resources)
    private val marginTop = DimensConverter.toPixels(dividerMarginTop, context.resources)
    private val marginBottom = DimensConverter.toPixels(dividerMarginBottom, context.resources)
    // Divider
    /** Uses just intrinsic drawable height to set bounds */
    private val divider = getDrawable(drawableRes, context.theme)!!

    /**
     * Children without an adapter position, such as views that are being removed, are skipped
     * entirely; the last adapter item runs the action only when withLastDivider is set.
     */
    private fun runIfNotLastChild(
        adapter: RecyclerView.Adapter<*>,
        parent: RecyclerView,
        child: View,
        action: () -> Unit
    ) {
        getChildAdapterPositionOrNull(parent, child)?.let { position ->
            val isLast = position == adapter.itemCount - 1
            if (!isLast || withLastDivider) action()
        }
    }

    private fun getChildAdapterPositionOrNull(parent: RecyclerView, child: View): Int? {
        val position = parent.getChildAdapterPosition(child)
        return if (position == RecyclerView.NO_POSITION) null else position
    }

    /**
     * Reads every measurement from p rather than from the receiver. The divider runs from
     * marginHorizontal to the parent's width minus marginHorizontal, so both sides share one
     * inset, and its height is always the drawable's intrinsic height.
     */
    private fun RecyclerView.ItemDecoration.drawDivider(
        view: View,
        p: DividerItemDecoration,
        parent: RecyclerView,
        canvas: Canvas
    ) {
        val params = view.layoutParams as RecyclerView.LayoutParams
        val dividerLeft = p.marginHorizontal
        // With bottom 200, bottomMargin 8, intrinsicHeight 2, marginTop 4 and marginBottom 6, the
        // bounds span 212 to 214.
        val dividerTop = view.bottom + params.bottomMargin
        val dividerRight = parent.width - p.marginHorizontal
        val dividerBottom = dividerTop + p.divider.intrinsicHeight

        p.divider.setBounds(
            dividerLeft, dividerTop + p.marginTop,
            dividerRight, dividerBottom + p.marginTop
        )
        p.divider.draw(canvas)
    }

    /**
     * Only the divider height is reserved below the last row; marginTop and marginBottom are not
     * added here.
     */
    private fun addLastDividerSpace(rect: Rect) {
        if (withLastDivider) rect.bottom = divider.intrinsicHeight
    }

    /**
     * This and the other ResourceDensity overrides forward to resourceDelegate without changing
     * the result.
     */
    override fun getColorStateList(resId: Int, theme: Resources.Theme?): ColorStateList? {
        return resourceDelegate.getColorStateList(resId, theme)
    }

    override fun Float.dp(): Int {
        return resourceDelegate.run { this@dp.dp() }
    }

    override fun getColor(resId: Int, theme: Resources.Theme?): Int {
        return resourceDelegate.getColor(resId, theme)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // With intrinsic height 2, marginTop 4 and marginBottom 6, a middle row gets top 8 and
        // bottom 4. That makes a 12 px gap between rows: 4 px, then the divider, then 6 px.
        // Positions with no adapter position get no offsets at all.
        getChildAdapterPositionOrNull(parent, view)?.let { position ->
            val adapter = parent.adapter
            val itemCount = adapter?.itemCount ?: 0
            val isFirst = position == 0
            val isLast = position == itemCount - 1

            when {
                // A single item is both first and last, so it gets space only for a trailing
                // divider, and only when withLastDivider is set.
                isFirst && isLast -> addLastDividerSpace(outRect)
                isFirst -> { outRect.bottom = marginTop }
                isLast -> {
                    outRect.top = divider.intrinsicHeight + marginBottom
                    addLastDividerSpace(outRect)
                }
                else -> {
                    outRect.top = divider.intrinsicHeight + marginBottom
                    outRect.bottom = marginTop
                }
            }
        }
    }

    override fun AttributeSource.resolve(): Int {
        return resourceDelegate.run { this@resolve.resolve() }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        parent.children.forEach {
            // The cast throws if the RecyclerView has no adapter, so an adapter must be set before
            // the decoration draws.
            val adapter = parent.adapter as RecyclerView.Adapter<*>
            runIfNotLastChild(adapter, parent, it) {
                drawDivider(it, this, parent, c)
            }
        }
    }

    override fun getDrawable(resId: Int, theme: Resources.Theme?): Drawable? {
        return resourceDelegate.getDrawable(resId, theme)
    }

    override fun Float.px(): Int {
        return resourceDelegate.run { this@px.px() }
    }
}
