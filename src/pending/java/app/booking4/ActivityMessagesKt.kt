package app.booking4

import android.app.Activity
import app.resources.StringRes
import app.ui.showToast

fun Activity.showResultMessage(isPositive: Boolean) {
    if (isPositive) {
        showToast(this, StringRes.positiveResultMessage)
    } else {
        showToast(this, StringRes.negativeResultMessage)
    }
}
