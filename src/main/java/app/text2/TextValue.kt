package app.text2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Abstraction over strings to make them support parcelables
 */
sealed class TextValue : Parcelable {
    private var text: CharSequence = ""

    /**
     * See: [android.text.TextUtils.CHAR_SEQUENCE_CREATOR]
     */
    @Parcelize
    data class CharSequenceValue(
        val charSequence: CharSequence,
    ) : TextValue() {
        /**
         * Prints as CharSequence(...) rather than the data class default, CharSequenceValue(...).
         */
        override fun toString(): String = "CharSequence(charSequence=$charSequence)"
    }
}
