package app.ui

import androidx.fragment.app.Fragment
import errors.ErrorDialogInfo

/**
 * The dialog for [error] in this screen's context, as [getErrorDialogInfo] gives it.
 */
fun Fragment.toErrorDialogInfo(error: Throwable?): ErrorDialogInfo? = getErrorDialogInfo(requireContext(), error)
