package app.ui

import android.content.Context
import androidx.fragment.app.Fragment
import app.common.text.asString
import app.errors.UserCancelledException
import credential.CredentialFailure
import app.ids.R
import errors.ErrorDialogInfo
import java.io.IOException

/**
 * The dialog for [error]: none for a missing error or one the user caused by cancelling; the
 * no-internet text for a failed connection; a password check's own texts; the server's or the
 * error's own message where it has one, else the common error text.
 */
fun getErrorDialogInfo(context: Context, error: Throwable?): ErrorDialogInfo? = when (error) {
    null, is UserCancelledException -> null
    is IOException -> ErrorDialogInfo(
        title = context.getString(R.string.internet_title),
        message = context.getString(R.string.no_internet_message),
    )
    is CredentialFailure -> ErrorDialogInfo(
        title = null,
        message = error.errors.orEmpty().joinToString("\n") { it.asString(context) }
            .ifEmpty { context.getString(R.string.common_error) },
    )
    else -> ErrorDialogInfo(
        title = null,
        message = error.message?.takeIf { it.isNotBlank() } ?: context.getString(R.string.common_error),
    )
}

object ErrorUtils {

    /** The dialog for [error] as the fragment's screen shows it; see getErrorDialogInfo. */
    fun getErrorInfo(fragment: Fragment, error: Throwable?): ErrorDialogInfo? =
        getErrorDialogInfo(fragment.requireContext(), error)

    /** The same dialog, under the name the settings screen calls it. */
    fun toErrorInfo(fragment: Fragment, error: Throwable?): ErrorDialogInfo? = getErrorInfo(fragment, error)

    /** The same dialog for a Compose screen of the fragment. */
    fun createErrorDialogInfo(fragment: Fragment, error: Throwable?): ErrorDialogInfo? =
        getErrorInfo(fragment, error)

    /** The text that an error dialog shows for [error]. */
    fun describe(context: Context, error: Throwable): ErrorDescription =
        ErrorDescription(getErrorDialogInfo(context, error)?.message ?: context.getString(R.string.common_error))

    /** The same text for an error shown on the fragment's screen. */
    fun describe(fragment: Fragment, error: Throwable): ErrorDescription = describe(fragment.requireContext(), error)

    class ErrorDescription(val text: String) {
        fun text(): String = text
    }
}
