/*
 * Shows a toast built from a custom layout, long by default, stretched along the bottom edge and
 * raised by a dimension chosen per call. A message may be given as a string resource, resolved
 * first, or as text. A null or inactive activity shows nothing, and any exception is swallowed.
 */
package app.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.view.Gravity
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.emoji.widget.EmojiTextView
import app.common.text.R

fun Activity?.showToast(@StringRes messageResId: Int, duration: Int = Toast.LENGTH_LONG, useWithBottomBar: Boolean = true) {
    this?.getString(messageResId)?.let {
        showToastMessage(it, duration, useWithBottomBar)
    }
}

fun Activity?.showToastMessage(message: String, duration: Int = Toast.LENGTH_LONG, useWithBottomBar: Boolean = true) {
    this?.let {
        try {
            if (it.isActive()) {
                @SuppressLint("InflateParams")
                val layout = it.inflateLayout(R.layout.loading_state_toast_layout)
                val text = layout.findViewById<EmojiTextView>(R.id.messageTextView)

                // When true, useWithBottomBar lifts the toast by the desired offset above the
                // bottom navigation; when false, it uses the minimum offset instead.
                val verticalOffset = it.getDimensionPixelSize2(if (useWithBottomBar) R.dimen.desired_offset_above_of_bottom_nav else R.dimen.minimum_offset_above_of_bottom_nav)
                text?.text = message
                with(Toast(it)) {
                    setGravity(Gravity.FILL_HORIZONTAL or Gravity.BOTTOM, 0, verticalOffset)
                    this.duration = duration
                    view = layout
                    show()
                }
            }
        } catch (e: Exception) {
        }
    }
}
