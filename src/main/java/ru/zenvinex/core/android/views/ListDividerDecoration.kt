/*
 * Draws horizontal divider bars across the visible children of a RecyclerView, inset by a side
 * margin. It also reserves extra bottom space for the last adapter item when a trailing divider is
 * enabled. Construction fixes the paint, half height and margin, and onDraw reuses one RectF
 * through drawDivider for each bar.
 */
package ru.zenvinex.core.android.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import colors.ColorResolver
import res.Colors
import res.Dimens
import app.ui.getDimensionPixelSize2

/**
 * Рисует разделители между элементами списка [RecyclerView].
 *
 * @param context контекст. Из него берутся цвет разделителя и боковой отступ по умолчанию
 */
class ListDividerDecoration(
    context: Context,
    padding: Int = -1,
    dividerHeight: Int = 1,
    private val startItemIndex: Int = 1,
    private val withLastDivider: Boolean = false
) : RecyclerView.ItemDecoration() {
    private val dividerPaint: Paint
    private val halfDividerHeight: Float  // Высота, умноженная на 0.5
    /**
     * Reused for every bar, so drawing allocates no new rect per frame.
     */
    private val rect = RectF()

    init {
        // Цвет разделителя
        dividerPaint = Paint().apply {
            color = context.getColor(Colors.design_divider)
            isAntiAlias = true
            style = Paint.Style.FILL
        }
        // Половина высоты разделителя
        halfDividerHeight = dividerHeight / 2f
    }

    // Паддинг слева и справа
    private val sideMargin = if (padding >= 0) {
        // A negative padding (the default -1) selects the default_edge dimension, while zero is
        // kept and gives bars with no inset.
        padding
    } else {
        context.getDimensionPixelSize2(Dimens.default_edge)
    }

    /**
     * Рисуем разделитель
     */
    private fun drawDivider(c: Canvas, parent: RecyclerView, index: Int, drawToBottom: Boolean) {
        // index is a position among the currently attached children, not an adapter position.
        val child = parent.getChildAt(index)

        // Рект разделителя в координатах parent'а
        val left = (child.left + sideMargin).toFloat()
        val right = (child.right - sideMargin).toFloat()
        val top: Float = if (drawToBottom) {
            child.bottom.toFloat()
        } else {
            child.top.toFloat()
        }
        // The bar is centred on the chosen edge: dividerHeight 2 and an edge at y=100 give a rect
        // from 99 to 101.
        rect.set(left, top - halfDividerHeight, right, top + halfDividerHeight)

        c.drawRect(rect, dividerPaint)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // Отступ снизу получает только последний элемент, если под ним рисуется разделитель
        val itemPosition = parent.getChildAdapterPosition(view)
        // Only the item at the last adapter position gets a bottom offset, which makes room for
        // the lower half of the trailing bar; with dividerHeight 4 that offset is 2 px.
        outRect.bottom = if (withLastDivider && itemPosition == state.itemCount - 1) {
            halfDividerHeight.toInt()
        } else {
            0
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val childCount: Int = parent.childCount
        // Each child from startItemIndex onward gets a bar on its top edge, so the default of 1
        // leaves the first attached child without one.
        for (i in startItemIndex until childCount) {
            drawDivider(canvas, parent, i, false)
        }
        // The trailing bar goes on the bottom edge of the last attached child, which need not be
        // the last adapter item.
        if (withLastDivider && childCount > 0) {
            drawDivider(canvas, parent, childCount - 1, true)
        }
    }
}
