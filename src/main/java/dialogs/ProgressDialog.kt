/*
 * Builds, but does not show, a Dialog holding one centred spinner in a frame; the caller shows and
 * dismisses it.
 */
package dialogs

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * A modal progress indicator; cancelling it (back press) calls [onCancel].
 */
fun createProgressDialog(context: Context, onCancel: () -> Unit): Dialog =
    Dialog(context).apply {
        setContentView(FrameLayout(context).apply {
            addView(ProgressBar(context), FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        })
        // Outside touches are ignored. Back press or cancel() reaches onCancel, but dismiss() does
        // not.
        setCanceledOnTouchOutside(false)
        setOnCancelListener { onCancel() }
    }
