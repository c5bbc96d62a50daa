/*
 * Holds a drawable resource id and a string resource id together.
 */
package app.seatselection5

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

class TooltipIcon(
    @DrawableRes val iconResId: Int,
    @StringRes val tooltipResId: Int,
)
