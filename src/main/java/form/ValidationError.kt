package form

import androidx.annotation.StringRes
import com.kupi.R

/**
 * Why a field of a support request form is not accepted.
 */
enum class ValidationError {
    EMPTY_FIELD,
    MORE_THAN_3,
}

/**
 * The text shown under a field that has this error.
 */
@get:StringRes
val ValidationError.messageRes: Int
    get() = when (this) {
        ValidationError.EMPTY_FIELD -> R.string.support_form_error_empty_field
        ValidationError.MORE_THAN_3 -> R.string.support_form_error_more_than_3
    }
