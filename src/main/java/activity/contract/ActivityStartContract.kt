/*
 * Passes a caller-built Intent straight through as the launch intent, and hands back the raw
 * result code and data Intent wrapped in an ActivityResult, with no checks on either.
 */
package activity.contract

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContract

public class ActivityStartContract : ActivityResultContract<Intent, ActivityResult>() {
    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): ActivityResult {
        return ActivityResult(resultCode, intent)
    }

    public companion object {
        public const val EXTRA_ACTIVITY_OPTIONS_BUNDLE: String =
            "androidx.activity.result.contract.extra.ACTIVITY_OPTIONS_BUNDLE"
    }
}
