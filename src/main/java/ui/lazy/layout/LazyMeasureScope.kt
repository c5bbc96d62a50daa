/*
 * MeasureScope for lazy layouts that adds measureItem, which yields one Placeable per measurable
 * of an item. It also reimplements the unit conversions directly from density and fontScale.
 */
package ui.lazy.layout

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

interface LazyMeasureScope : MeasureScope {

    fun measureItem(index: Int, constraints: Constraints): List<Placeable>

    override fun Int.toDp(): Dp = (this / density).dp

    override fun Float.toDp(): Dp = (this / density).dp

    /**
     * Unspecified sizes pass through as Unspecified instead of being converted.
     */
    override fun DpSize.toSize(): Size = if(this != DpSize.Unspecified) {
        Size(width.toPx(), height.toPx())
    } else {
        Size.Unspecified
    }

    override fun Dp.toSp(): TextUnit = (value / fontScale).sp

    override fun Size.toDpSize(): DpSize = if(this != Size.Unspecified) {
        DpSize(this.width.toDp(), this.height.toDp())
    } else {
        DpSize.Unspecified
    }

    override fun TextUnit.toDp(): Dp {
        // Fails with IllegalStateException for any unit other than Sp; for example, 16.sp at
        // fontScale 1.5 gives 24.dp.
        check(type == TextUnitType.Sp) { "Only Sp can convert to Px" }
        return (value * fontScale).dp
    }

    /**
     * Divides by both scales: 42 px at density 2 and fontScale 1.5 gives 42 / 3 = 14.sp.
     */
    override fun Int.toSp(): TextUnit = (this / (fontScale * density)).sp

    override fun Float.toSp(): TextUnit =  (this / (fontScale * density)).sp

}
