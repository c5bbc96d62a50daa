package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter

/**
 * Twenty fixed slots. Each theme variant must fill all of them, and a slot number means the same
 * role in every variant.
 */
abstract class IconSet {
    abstract val icon01: ImageVector
    abstract val icon02: ImageVector
    abstract val icon03: ImageVector
    abstract val icon04: ImageVector
    abstract val icon05: ImageVector
    abstract val icon06: ImageVector
    abstract val icon07: ImageVector
    abstract val icon08: ImageVector
    abstract val icon09: ImageVector
    abstract val icon10: ImageVector
    abstract val icon11: ImageVector
    abstract val icon12: ImageVector
    abstract val icon13: ImageVector
    abstract val icon14: ImageVector
    abstract val icon15: ImageVector
    abstract val icon16: ImageVector
    abstract val icon17: ImageVector
    abstract val icon18: ImageVector
    abstract val icon19: ImageVector
    abstract val icon20: ImageVector

    /** The meal selection's illustration: the food slot (17) in every variant. */
    val meal: ImageVector get() = icon17

    /** The error state's illustration: the site error slot (20) in every variant, as a painter. */
    @Composable
    fun errorIllustration(): Painter = rememberVectorPainter(icon20)
}
