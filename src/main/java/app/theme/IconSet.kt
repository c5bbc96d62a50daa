package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.icons.Bell
import app.icons.Dog
import app.icons.IconsOutlined
import app.icons.MapPin
import app.icons.NavArrowRight
import app.icons.Play
import app.icons.SealCheck
import app.icons.SmileySad
import app.icons.Star
import app.icons.UserChecked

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

    /** The onboarding's information steps: hello (4), smart route (5) and bonus program (1). */
    fun startVector(): ImageVector = icon04

    fun smartVector(): ImageVector = icon05

    fun bonusVector(): ImageVector = icon01

    /** The notification step's illustration: the notifications slot (10), as a painter. */
    val notification: Painter
        @Composable
        get() = rememberVectorPainter(icon10)

    /** The permission reasons' icons. */
    val UserChecked: ImageVector get() = IconsOutlined.UserChecked
    val SealCheck: ImageVector get() = IconsOutlined.SealCheck
    val SmileySad: ImageVector get() = IconsOutlined.SmileySad
    val NavArrowRight: ImageVector get() = IconsOutlined.NavArrowRight
    val MapPin: ImageVector get() = IconsOutlined.MapPin
    val Bell: ImageVector get() = IconsOutlined.Bell
    val Dog: ImageVector get() = IconsOutlined.Dog
    val Star: ImageVector get() = IconsOutlined.Star
    val Play: ImageVector get() = IconsOutlined.Play
}
