/*
 * Builds a Material alert dialog from one layout inflated with the builder. Each setter shows and
 * fills one part of that layout (buttons, message with or without a title, image) and returns the
 * builder for chaining. Parts that are never set keep the layout's own visibility. create wraps
 * the layout in the dialog and stores a weak reference to it. Button listeners use that reference
 * to close the dialog, so a click before create only runs its action.
 */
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

class CoreDialogBuilder(private val context: Context) {

    /**
     * Inflated at construction; every setter changes these views directly.
     */
    private val binding = CoreDialogsZenvinexBinding.inflate(context.layoutInflater())

    private var cancelable: Boolean = false
    private var onDismiss: (() -> Unit)? = null
    /**
     * Empty until create runs; the weak reference does not keep the dialog alive.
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
        // A null resource id returns the builder unchanged, so the button stays as the layout
        // defines it.
        val text = textRes?.let { context.getString(it) } ?: return this
        return setPrimaryButton(text, block)
    }

    fun setPrimaryButton(buttonName: String?, action: (() -> Unit)? = null): CoreDialogBuilder {
        val buttonText = buttonName ?: return this

        with(binding) {
            primaryButton.visibility = View.VISIBLE
            primaryButton.text = buttonText
            primaryButton.setOnClickListener {
                action?.invoke()
                // The action runs first, then the dialog is dismissed.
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

    fun setSecondaryButton(buttonName: String?, action: (() -> Unit)?): CoreDialogBuilder {
        val buttonText = buttonName ?: return this

        with(binding) {
            secondaryButton.visibility = View.VISIBLE
            secondaryButton.text = buttonText
            secondaryButton.setOnClickListener {
                action?.invoke()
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
     * The first argument fills the message view and the second fills the title view; both views
     * are made visible.
     */
    fun setMessageAndTitle(priceChange: String, message: CharSequence): CoreDialogBuilder {
        binding.messageView.visibility = View.VISIBLE
        binding.titleView.visibility = View.VISIBLE
        binding.messageView.text = priceChange
        binding.titleView.text = message

        return this
    }

    fun setMessage(message: String, title: String? = null): CoreDialogBuilder {
        // A null or blank title uses the separate no-title view, so only one of the two message
        // views is filled.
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
            // The message is parsed as HTML rather than set as plain text.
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
     * The dialog stays non-cancelable unless makeCancelable was called. onDismiss is attached only
     * to cancellation, so the buttons, which call dismiss, do not trigger it.
     */
    fun create(): AlertDialog = MaterialAlertDialogBuilder(context, R.style.DialogTheme)
        .setView(binding.root)
        .setCancelable(cancelable)
        .setOnCancelListener {
            onDismiss?.invoke()
        }
        .create()
        .also {
            // The reference is stored after creation so the button listeners set earlier can close
            // this dialog.
            dialogRef = WeakReference(it)
        }

    /** The button's text by its resource, as [setPrimaryButtonRes]. */
    fun setPrimaryButton(@StringRes textRes: Int, action: (() -> Unit)? = null) = setPrimaryButtonRes(textRes, action)

    /**
     * Same as setPrimaryButton with a resource id.
     */
    fun withPrimaryButton(@StringRes textRes: Int, action: (() -> Unit)? = null) = setPrimaryButtonRes(textRes, action)

    /** The button's text by its resource, as [setSecondaryButtonRes]. */
    fun setSecondaryButton(@StringRes textRes: Int?, action: (() -> Unit)? = null) = setSecondaryButtonRes(textRes, action)

    /**
     * Fills the secondary slot.
     */
    fun withNegativeButton(@StringRes textRes: Int, action: (() -> Unit)? = null) = setSecondaryButtonRes(textRes, action)

    /**
     * A button that only closes the dialog: the primary slot while it is free, else the secondary
     * one.
     */
    fun setOkButton(text: String): CoreDialogBuilder =
        if (binding.primaryButton.visibility == View.VISIBLE) setSecondaryButton(text, null) else setPrimaryButton(text)

    /**
     * The string is resolved now and passed to setOkButton.
     */
    fun setOkButtonRes(@StringRes textRes: Int) = setOkButton(context.getString(textRes))

    fun withButton(@StringRes textRes: Int) = setOkButtonRes(textRes)

    /** The message with no title. */
    fun setMessageOnly(message: String) = setMessage(message)

    /**
     * Same as makeCancelable.
     */
    fun setDismissable() = makeCancelable()

    /** Creates the dialog; its caller shows it (the navigator shows each dialog it is given). */
    fun createAndShow(): AlertDialog? = create()
}
