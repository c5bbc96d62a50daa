/*
 * Maps a switch's enabled and checked state to one of sixteen stored colors, four each for the
 * thumb, track, border and icon. Each lookup method checks enabled first and then checked. When
 * enabled is false, only the disabled colors can be returned, whatever the enabled colors are.
 * equals and hashCode cover all sixteen fields, so two instances built from the same colors
 * compare equal and hash alike.
 */
package ui.material

import androidx.compose.ui.graphics.Color

/**
 * Every parameter is a Color, so swapping two arguments still compiles but gives wrong colors. The
 * values can be read only through the four lookup methods.
 */
class SwitchColors(
    private val checkedThumbColor: Color,
    private val checkedTrackColor: Color,
    private val checkedBorderColor: Color,
    private val checkedIconColor: Color,
    private val uncheckedThumbColor: Color,
    private val uncheckedTrackColor: Color,
    private val uncheckedBorderColor: Color,
    private val uncheckedIconColor: Color,
    private val disabledCheckedThumbColor: Color,
    private val disabledCheckedTrackColor: Color,
    private val disabledCheckedBorderColor: Color,
    private val disabledCheckedIconColor: Color,
    private val disabledUncheckedThumbColor: Color,
    private val disabledUncheckedTrackColor: Color,
    private val disabledUncheckedBorderColor: Color,
    private val disabledUncheckedIconColor: Color,
) {

    /**
     * Example: enabled = false and checked = true returns disabledCheckedThumbColor.
     */
    fun thumbColor(
        enabled: Boolean,
        checked: Boolean,
    ): Color =
        if (enabled) {
            if (checked) checkedThumbColor else uncheckedThumbColor
        } else {
            if (checked) disabledCheckedThumbColor else disabledUncheckedThumbColor
        }

    /**
     * This uses the same two-level choice as thumbColor over the four track fields, so enabled =
     * true and checked = true returns checkedTrackColor.
     */
    fun trackColor(
        enabled: Boolean,
        checked: Boolean,
    ): Color =
        if (enabled) {
            if (checked) checkedTrackColor else uncheckedTrackColor
        } else {
            if (checked) disabledCheckedTrackColor else disabledUncheckedTrackColor
        }

    /**
     * The border colors follow the same pattern, so enabled = false and checked = false returns
     * disabledUncheckedBorderColor.
     */
    fun borderColor(
        enabled: Boolean,
        checked: Boolean,
    ): Color =
        if (enabled) {
            if (checked) checkedBorderColor else uncheckedBorderColor
        } else {
            if (checked) disabledCheckedBorderColor else disabledUncheckedBorderColor
        }

    /**
     * The icon colors follow the same pattern, so enabled = true and checked = false returns
     * uncheckedIconColor.
     */
    fun iconColor(
        enabled: Boolean,
        checked: Boolean,
    ): Color =
        if (enabled) {
            if (checked) checkedIconColor else uncheckedIconColor
        } else {
            if (checked) disabledCheckedIconColor else disabledUncheckedIconColor
        }

    /**
     * Compares each color pair field by field and returns false at the first mismatch. The same
     * instance is equal at once, and null or any object that is not a SwitchColors is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SwitchColors) return false

        if (checkedThumbColor != other.checkedThumbColor) return false
        if (checkedTrackColor != other.checkedTrackColor) return false
        if (checkedBorderColor != other.checkedBorderColor) return false
        if (checkedIconColor != other.checkedIconColor) return false
        if (uncheckedThumbColor != other.uncheckedThumbColor) return false
        if (uncheckedTrackColor != other.uncheckedTrackColor) return false
        if (uncheckedBorderColor != other.uncheckedBorderColor) return false
        if (uncheckedIconColor != other.uncheckedIconColor) return false
        if (disabledCheckedThumbColor != other.disabledCheckedThumbColor) return false
        if (disabledCheckedTrackColor != other.disabledCheckedTrackColor) return false
        if (disabledCheckedBorderColor != other.disabledCheckedBorderColor) return false
        if (disabledCheckedIconColor != other.disabledCheckedIconColor) return false
        if (disabledUncheckedThumbColor != other.disabledUncheckedThumbColor) return false
        if (disabledUncheckedTrackColor != other.disabledUncheckedTrackColor) return false
        if (disabledUncheckedBorderColor != other.disabledUncheckedBorderColor) return false
        if (disabledUncheckedIconColor != other.disabledUncheckedIconColor) return false

        return true
    }

    /**
     * Folds all sixteen color hashes in the same field order as equals, multiplying by 31 at each
     * step, so equal instances get equal hash codes. Any field added to equals must also be added
     * here.
     */
    override fun hashCode(): Int {
        var result = checkedThumbColor.hashCode()
        result = 31 * result + checkedTrackColor.hashCode()
        result = 31 * result + checkedBorderColor.hashCode()
        result = 31 * result + checkedIconColor.hashCode()
        result = 31 * result + uncheckedThumbColor.hashCode()
        result = 31 * result + uncheckedTrackColor.hashCode()
        result = 31 * result + uncheckedBorderColor.hashCode()
        result = 31 * result + uncheckedIconColor.hashCode()
        result = 31 * result + disabledCheckedThumbColor.hashCode()
        result = 31 * result + disabledCheckedTrackColor.hashCode()
        result = 31 * result + disabledCheckedBorderColor.hashCode()
        result = 31 * result + disabledCheckedIconColor.hashCode()
        result = 31 * result + disabledUncheckedThumbColor.hashCode()
        result = 31 * result + disabledUncheckedTrackColor.hashCode()
        result = 31 * result + disabledUncheckedBorderColor.hashCode()
        result = 31 * result + disabledUncheckedIconColor.hashCode()
        return result
    }
}
