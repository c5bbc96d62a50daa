/*
 * Builds and shows a bottom sheet overlay with an optional image, title, description, time text,
 * up to three buttons, a close button and a body view from a SheetContent. The Builder collects
 * the settings, and build passes it to the private constructor, which copies them into fields.
 * init then attaches the content, inflates and fills the layout, and posts a padding update.
 * Button clicks go to the content, and the close button goes to cancel.
 */
package bottomsheet.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Button
import app.ui.dimens.OverlayController
import app.ui.layoutInflater
import colors.ColorResolver
import ru.zenvinex.bottomsheetpopup.databinding.BspBaseBottomSheetBinding

class BaseBottomSheetDialog private constructor(
	activity: Activity?,
	context: Context?,
	decorView: View?,
	builder: Builder,
) : OverlayController(activity, context, decorView) {

	/**
	 * Every setting is optional, and a null text or image hides its view. At least one of activity
	 * or context must be non-null, or inflation in the dialog fails.
	 */
	class Builder(
		private val activity: Activity? = null,
		private val context: Context? = null,
		private val decorView: View? = null
	) {

		var imageResId: Int? = null
		var title: String? = null
		var description: String? = null
		var timeDescription: String? = null
		var submitText: String? = null
		var additionalText: String? = null
		var cancelText: String? = null
		/**
		 * closeable adds the close button; cancellable, true by default, is handed to
		 * setDismissOnHide during init.
		 */
		var closeable: Boolean = false
		var cancellable: Boolean = true
		var backgroundColorRes: Int? = null
		var content: SheetContent? = null

		fun build(): BaseBottomSheetDialog {
			// A missing content is filled in here, so the requireNotNull on the dialog's content
			// field passes for every dialog made through build.
			if (content == null) {
				content = createDefaultContent()
			}

			return BaseBottomSheetDialog(
				activity = activity,
				context = context,
				decorView = decorView,
				builder = this
			)
		}

		private fun createDefaultContent(): SheetContent {
			return AppConfigurationRepository()
		}
	}

	private val imageResId = builder.imageResId
	private val title: String? = builder.title
	private val description: String? = builder.description
	private val submitText: String? = builder.submitText
	private val additionalText: String? = builder.additionalText
	private val cancelText: String? = builder.cancelText
	private val content: SheetContent = requireNotNull(builder.content)
	private val showCloseButton: Boolean = builder.closeable
	private val timeDescription: String? = builder.timeDescription
	private val backgroundColorRes: Int? = builder.backgroundColorRes

	/**
	 * Prefers the context's inflater and falls back to the activity's; with both null, the
	 * non-null assertion throws.
	 */
	private val binding by lazy {
		(context?.layoutInflater() ?: activity?.layoutInflater())?.let {
			BspBaseBottomSheetBinding.inflate(it)
		}!!
	}

	/**
	 * The content is attached before binding so its default button actions already call cancel,
	 * and the padding update is queued last, after every button's visibility is set.
	 */
	init {
		setDismissOnHide(builder.cancellable)
		content.attach(this)
		bindViews(context = context ?: activity!!)
		schedulePaddingUpdate()
	}

	private fun bindViews(context: Context) {
		setOverlayContent(binding.root)

		// BODY SECTION
		with(binding.contentSection) {
			topImage.visibility = if (imageResId == null) GONE else VISIBLE
			imageResId?.let { topImage.setImageResource(it) }
			titleView.visibility = if (title == null) GONE else VISIBLE
			titleView.text = title
			descriptionView.visibility = if (description == null) GONE else VISIBLE
			descriptionView.text = description
			timeDescriptionView.visibility = if (timeDescription == null) GONE else VISIBLE
			timeDescriptionView.text = timeDescription
		}

		// BUTTON SECTION
		with(binding.buttonSection) {
			bindButton(button = submitButton, text = submitText, clickCallback = { content.onSubmitClick() })
			bindButton(button = additionalButton, text = additionalText, clickCallback = { content.onAdditionalClick() })
			bindButton(button = cancelButton, text = cancelText, clickCallback = { content.onCancelClick() })
		}

		// CLOSE BUTTON
		with(binding.contentSection) {
			closeButton.visibility = if (showCloseButton) VISIBLE else GONE
			// The listener is set only when the button is shown.
			if (showCloseButton) closeButton.setOnClickListener { cancel() }
		}

		backgroundColorRes?.let { background ->
			val resolveColor = ColorResolver.resolveColor(context = context, resId = background)
			binding.buttonSection.buttonSectionBackground.setBackgroundColor(resolveColor)
		}
		binding.contentSection.container.addView(content.createView(context))
	}

	private fun bindButton(button: Button, text: String?, clickCallback: () -> Unit) {
		// A null text hides the button and leaves it without a click listener.
		button.visibility = if (text == null) GONE else VISIBLE
		if (button.visibility == VISIBLE) {
			button.text = text
			button.setOnClickListener { clickCallback() }
		}
	}

	private fun schedulePaddingUpdate() {
		// Posted so the buttons have been laid out and report real heights. Heights of visible
		// buttons are added to the scroll view's current bottom padding: padding 16, with 48-high
		// submit and cancel buttons and a hidden additional one, gives 16 + 48 + 48 = 112.
		binding.root.post {
			val bottom = binding.buttonSection.run { sequenceOf(submitButton, additionalButton, cancelButton) }
				.fold(binding.scrollView.paddingBottom) { a, b -> if (b.visibility == VISIBLE) a + b.height else a }
			binding.scrollView.setPadding(
				binding.scrollView.paddingLeft,
				binding.scrollView.paddingTop,
				binding.scrollView.paddingRight,
				bottom
			)
		}
	}

	/**
	 * Closes the sheet, as its close button and the content's default actions do.
	 */
	fun cancel() = dismiss()

	/** Shows the sheet over the activity. */
	fun show() = showOverlay()

	companion object
}
