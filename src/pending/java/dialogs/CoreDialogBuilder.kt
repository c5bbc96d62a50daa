package dialogs

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import core.R
import java.lang.ref.WeakReference
import ru.zenvinex.core.android.databinding.CoreDialogsZenvinexBinding
import app.ui.layoutInflater
import app.ui.setHtmlText

/**
 * One binding is inflated per builder. A view can have only one parent, so the root serves a
 * single created dialog.
 */
class CoreDialogBuilder(private val context: Context) {

    private val binding = CoreDialogsZenvinexBinding.inflate(context.layoutInflater)

    private var cancelable: Boolean = false
    private var onDismiss: (() -> Unit)? = null
    /**
     * Stays empty until create(), so button clicks before then run their block but dismiss
     * nothing.
     */
    private var dialogRef: WeakReference<AlertDialog?> = WeakReference(null)

    fun makeCancelable() = apply { cancelable = true }

    fun setOnDismiss(block: () -> Unit) = apply {
        onDismiss = block
    }

    fun setPrimaryButtonRes(
        @StringRes textRes: Int?,
        block: (() -> Unit)? = null,
    ): CoreDialogBuilder {
        // A null resource leaves the builder and the button unchanged.
        val text = textRes?.let { context.getString(it) } ?: return this
        return setPrimaryButton(text, block)
    }

    fun setPrimaryButton(text: String?, block: (() -> Unit)? = null): CoreDialogBuilder {
        val buttonText = text ?: return this

        with(binding) {
            primaryButton.visibility = View.VISIBLE
            primaryButton.text = buttonText
            // The block runs before the dismiss, while the dialog is still showing.
            primaryButton.setOnClickListener {
                block?.invoke()
                dialogRef.get()?.dismiss()
            }
        }

        return this
    }

    fun setSecondaryButtonRes(
        @StringRes textRes: Int?,
        block: (() -> Unit)? = null,
    ): CoreDialogBuilder {
        val text = textRes?.let(context::getString) ?: return this
        return setSecondaryButton(text, block)
    }

    fun setSecondaryButton(text: String?, block: (() -> Unit)?): CoreDialogBuilder {
        val buttonText = text ?: return this

        with(binding) {
            secondaryButton.visibility = View.VISIBLE
            secondaryButton.text = buttonText
            secondaryButton.setOnClickListener {
                block?.invoke()
                dialogRef.get()?.dismiss()
            }
        }

        return this
    }

    fun setMessageAndTitleRes(
        @StringRes messageRes: Int,
        @StringRes titleRes: Int?,
    ): CoreDialogBuilder {
        val message = context.getString(messageRes)
        val title = titleRes?.let(context::getString)
        return setMessage(message, title)
    }

    /**
     * Unlike setMessage, the title is always shown, even when blank.
     */
    fun setMessageAndTitle(message: String, titleSequence: CharSequence): CoreDialogBuilder {
        binding.messageView.visibility = View.VISIBLE
        binding.titleView.visibility = View.VISIBLE
        binding.messageView.text = message
        binding.titleView.text = titleSequence

        return this
    }

    fun setMessage(message: String, title: String? = null): CoreDialogBuilder {
        // A null or blank title routes the message to the untitled view. The title view is left as
        // it was.
        if (title.isNullOrBlank()) {
            binding.messageWithoutTitleView.visibility = View.VISIBLE
            binding.messageWithoutTitleView.text = message
        } else {
            binding.messageView.visibility = View.VISIBLE
            binding.titleView.visibility = View.VISIBLE
            binding.messageView.text = message
            binding.titleView.text = title
        }

        return this
    }

    fun setFormattedMessage(message: String, title: String?): CoreDialogBuilder {
        if (title.isNullOrBlank()) {
            binding.messageWithoutTitleView.visibility = View.VISIBLE
            binding.messageWithoutTitleView.setHtmlText(message)
        } else {
            binding.messageView.visibility = View.VISIBLE
            binding.titleView.visibility = View.VISIBLE
            binding.messageView.setHtmlText(message)
            binding.titleView.text = title
        }

        return this
    }

    fun setImage(@DrawableRes image: Int) = apply {
        binding.imageCardView.visibility = View.VISIBLE
        binding.dialogImage.setImageResource(image)
    }

    /**
     * Cancelable only after makeCancelable(). onDismiss runs only on cancel, such as back or an
     * outside tap, not when a button dismisses the dialog.
     */
    fun create(): AlertDialog = MaterialAlertDialogBuilder(context, R.style.DialogTheme)
        .setView(binding.root)
        .setCancelable(cancelable)
        .setOnCancelListener {
            onDismiss?.invoke()
        }
        .create()
        .also {
            // Stored so the button listeners can dismiss the dialog they belong to.
            dialogRef = WeakReference(it)
        }
}
