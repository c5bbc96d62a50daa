package app.booking4

import android.app.Activity
import app.resources.StringRes
import app.ui.showToast

fun Activity.showResultMessage(isPositive: Boolean) {
    if (isPositive) {
        showToast(StringRes.positiveResultMessage)
    } else {
        showToast(StringRes.negativeResultMessage)
    }
}
