package appdialogs

import android.app.Activity
import android.app.Dialog
import androidx.appcompat.app.AlertDialog
import com.kupi.R

/**
 * Offers to sign in; the sign-in button calls [onLogin].
 */
fun showLoginToAccountDialog(activity: Activity, onLogin: () -> Unit): Dialog =
    AlertDialog.Builder(activity)
        .setTitle(R.string.login_to_account_title)
        .setMessage(R.string.login_to_account_message)
        .setPositiveButton(R.string.login_to_account_action) { _, _ -> onLogin() }
        .setNegativeButton(android.R.string.cancel, null)
        .create()
