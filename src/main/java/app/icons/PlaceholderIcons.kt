/*
 * Each placeholder getter passes its own name and size to placeholderIcon, which builds the vector
 * once per name and then hands back the cached instance, so repeated reads during recomposition do
 * not rebuild the path. A few properties skip the cache and forward to drawn icons declared
 * elsewhere in the package. The name is the only cache key: a second call with a known name
 * returns the first icon, whatever size it asks for.
 */
package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/*
 * Placeholders for the outlined icons that the screens use and the tree has no drawing of: each one
 * is a single solid rounded square in the icon grey, so that it shows where the icon stands. The
 * icons that the tree draws stand in their own files of this package.
 */

private val placeholderCache = HashMap<String, ImageVector>()

/**
 * getOrPut runs the builder only when the name is missing; the width and height in dp equal the
 * viewport, so one viewport unit maps to one dp at the default size.
 */
private fun placeholderIcon(name: String, size: Int): ImageVector = placeholderCache.getOrPut(name) {
    // For a 24 icon the inset and corner are both 4, so the square spans 4 to 20 on each axis and
    // each straight edge runs from 8 to 16; for 16 they are 16/6, about 2.67.
    val s = size.toFloat()
    val inset = s / 6f
    val corner = s / 6f
    ImageVector.Builder(name = name, defaultWidth = size.dp, defaultHeight = size.dp, viewportWidth = s, viewportHeight = s)
        .path(fill = SolidColor(Color(0xFF5F6B7A))) {
            // The outline runs clockwise from the top edge just past the top-left rounding: each
            // lineTo draws a straight edge and each quadTo turns a corner, with its control point
            // on the square's own corner.
            moveTo(inset + corner, inset)
            lineTo(s - inset - corner, inset)
            quadTo(s - inset, inset, s - inset, inset + corner)
            lineTo(s - inset, s - inset - corner)
            quadTo(s - inset, s - inset, s - inset - corner, s - inset)
            lineTo(inset + corner, s - inset)
            quadTo(inset, s - inset, inset, s - inset - corner)
            lineTo(inset, inset + corner)
            quadTo(inset, inset, inset + corner, inset)
            // close() joins the last corner back to the start so the fill has no gap.
            close()
        }
        .build()
}

/** The arrow after an action's text: the drawn right chevron. */
val IconsOutlined.ActionArrow: ImageVector get() = ArrowIosRightOutlined16

/**
 * Size 24 sets both the dp size and the viewport of the placeholder; the name string is also its
 * cache key.
 */
val IconsOutlined.AnotherTripOutlined24: ImageVector get() = placeholderIcon("IconsOutlined.AnotherTripOutlined24", 24)

val IconsOutlined.Arrival: ImageVector get() = placeholderIcon("IconsOutlined.Arrival", 24)

val IconsOutlined.ArrowBack: ImageVector get() = placeholderIcon("IconsOutlined.ArrowBack", 24)

/**
 * This and the Icon variant below use different names, so each gets its own cached vector although
 * they draw the same square.
 */
val IconsOutlined.ArrowIosDownOutlined16: ImageVector get() = placeholderIcon("IconsOutlined.ArrowIosDownOutlined16", 16)

val IconsOutlined.ArrowIosDownOutlined16Icon: ImageVector get() = placeholderIcon("IconsOutlined.ArrowIosDownOutlined16Icon", 16)

val IconsOutlined.BusinessClass16: ImageVector get() = placeholderIcon("IconsOutlined.BusinessClass16", 16)

val IconsOutlined.ButtonTagIcon: ImageVector get() = placeholderIcon("IconsOutlined.ButtonTagIcon", 24)

val IconsOutlined.CalendarOutlined24: ImageVector get() = placeholderIcon("IconsOutlined.CalendarOutlined24", 24)

val IconsOutlined.CheckOutlined24: ImageVector get() = placeholderIcon("IconsOutlined.CheckOutlined24", 24)

val IconsOutlined.ChevronRight: ImageVector get() = placeholderIcon("IconsOutlined.ChevronRight", 24)

val IconsOutlined.Close: ImageVector get() = placeholderIcon("IconsOutlined.Close", 24)

val IconsOutlined.CloseOutlined24: ImageVector get() = placeholderIcon("IconsOutlined.CloseOutlined24", 24)

val IconsOutlined.CompositeTripOutlined24: ImageVector get() = placeholderIcon("IconsOutlined.CompositeTripOutlined24", 24)

val IconsOutlined.CrossOutlined16: ImageVector get() = placeholderIcon("IconsOutlined.CrossOutlined16", 16)

val IconsOutlined.Departure: ImageVector get() = placeholderIcon("IconsOutlined.Departure", 24)

val IconsOutlined.Disabled24: ImageVector get() = placeholderIcon("IconsOutlined.Disabled24", 24)

val IconsOutlined.Dot: ImageVector get() = placeholderIcon("IconsOutlined.Dot", 24)

val IconsOutlined.EconomyOutlined16: ImageVector get() = placeholderIcon("IconsOutlined.EconomyOutlined16", 16)

val IconsOutlined.ExactDate24: ImageVector get() = placeholderIcon("IconsOutlined.ExactDate24", 24)

val IconsOutlined.FlexibleDates24: ImageVector get() = placeholderIcon("IconsOutlined.FlexibleDates24", 24)

val IconsOutlined.PriceOutlined16: ImageVector get() = placeholderIcon("IconsOutlined.PriceOutlined16", 16)

val IconsOutlined.Remove: ImageVector get() = placeholderIcon("IconsOutlined.Remove", 24)

val IconsOutlined.Reset: ImageVector get() = placeholderIcon("IconsOutlined.Reset", 24)

/** The uploader's paperclip: the drawn PapperclipOutlined24. */
val IconsOutlined.PaperclipOutlined24: ImageVector get() = PapperclipOutlined24

val IconsOutlined.RetryOutlined24: ImageVector get() = placeholderIcon("IconsOutlined.RetryOutlined24", 24)

val IconsOutlined.SearchBarIcon: ImageVector get() = placeholderIcon("IconsOutlined.SearchBarIcon", 16)

val IconsOutlined.SortOutlined16: ImageVector get() = placeholderIcon("IconsOutlined.SortOutlined16", 16)

val IconsOutlined.Unselect: ImageVector get() = placeholderIcon("IconsOutlined.Unselect", 24)

val IconsOutlined.UserFilled24: ImageVector get() = placeholderIcon("IconsOutlined.UserFilled24", 24)

val IconsOutlined.calendar: ImageVector get() = placeholderIcon("IconsOutlined.calendar", 24)

/**
 * On the JVM both close and Close would compile to a getter named getClose in the same file class;
 * the JvmName gives this one a distinct name.
 */
@get:JvmName("getCloseLowercase")
val IconsOutlined.close: ImageVector get() = placeholderIcon("IconsOutlined.close", 24)

/**
 * A function rather than a property, so callers write IconsOutlined.search().
 */
fun IconsOutlined.search(): ImageVector = placeholderIcon("IconsOutlined.search", 24)

/* The property names of the icons that the tree draws behind getter functions. */
val IconsOutlined.AddCircleOutlined24: ImageVector get() = getAddCircleOutlined24()

/**
 * Like AddCircleOutlined24 above, this reads through to its getter function on every access
 * instead of going through placeholderCache.
 */
val IconsOutlined.ExclamationCircleFilled24: ImageVector get() = getExclamationCircleFilled24()

val IconsOutlined.TrashOutlined24: ImageVector get() = getTrashOutlined24()

/**
 * The placeholders from here to the end all use size 24.
 */
val IconsOutlined.UserChecked: ImageVector get() = placeholderIcon("IconsOutlined.UserChecked", 24)

val IconsOutlined.SealCheck: ImageVector get() = placeholderIcon("IconsOutlined.SealCheck", 24)

val IconsOutlined.SmileySad: ImageVector get() = placeholderIcon("IconsOutlined.SmileySad", 24)

val IconsOutlined.NavArrowRight: ImageVector get() = placeholderIcon("IconsOutlined.NavArrowRight", 24)

val IconsOutlined.MapPin: ImageVector get() = placeholderIcon("IconsOutlined.MapPin", 24)

val IconsOutlined.Bell: ImageVector get() = placeholderIcon("IconsOutlined.Bell", 24)

val IconsOutlined.Dog: ImageVector get() = placeholderIcon("IconsOutlined.Dog", 24)

val IconsOutlined.Star: ImageVector get() = placeholderIcon("IconsOutlined.Star", 24)

val IconsOutlined.Play: ImageVector get() = placeholderIcon("IconsOutlined.Play", 24)
