/*
 * Opens the retry sheet, and turns its button results into one of two actions: retry, or go to
 * chat.
 */
package app.booking.sheet

import androidx.fragment.app.FragmentFactory
import bottomsheet.dialog.ZenvinexBottomSheetDialogFragment as AppBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class RetryChatSheetFactory : SheetFactory {

    /**
     * The choice read from RetrySheet: RETRY comes from the submit button and GO_TO_CHAT from the
     * cancel button.
     */
    enum class RetryAction {
        RETRY,
        GO_TO_CHAT
    }

    override fun createFragment(factory: FragmentFactory): BottomSheetDialogFragment = RetrySheet(requestId = screenKey)

    companion object RetryChatResultMapper {
        // Any ClickResult maps to GO_TO_CHAT, whatever its reason. Any other kind of result gives
        // null.
        fun toAction(result: Any): RetryAction? = when (result) {
            is AppBottomSheetDialogFragment.SubmitClickResult -> RetryAction.RETRY
            is AppBottomSheetDialogFragment.ClickResult -> RetryAction.GO_TO_CHAT
            else -> null
        }
    }
}
