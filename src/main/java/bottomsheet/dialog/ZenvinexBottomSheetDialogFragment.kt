/*
 * Shows a configurable bottom sheet whose image, title, description, time text, up to three
 * buttons and a close button are each shown only when their value in DataBinder is set, and
 * reports what the user did to a ResultListener as a DialogResult tagged with the request id. The
 * three settings live in the arguments Bundle through delegated properties, which the constructors
 * fill and onCreateView reads. onCreateView asks createActions for a SheetContent, wires the
 * buttons to it and adds its view to the body. Each report goes through findResultListener, which
 * returns null rather than throwing when no listener is found.
 */
package bottomsheet.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Space
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.common.text.asString
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import text.UiText
import kotlinx.parcelize.Parcelize
import ru.zenvinex.bottomsheetpopup.databinding.BspZenvinexBottomSheetDialogFragmentBinding
import ru.zenvinex.bottomsheetpopup.databinding.BspZenvinexBottomSheetDialogFragmentWithoutScrollingBinding
import ru.zenvinex.core.main.utils.DaggerUtils
import colors.ColorResolver
import java.io.Serializable
import kotlin.reflect.KProperty

/**
 * Every setting is kept in the fragment arguments, so it is restored with the fragment; the
 * public no-argument constructor is what the fragment manager uses when it recreates the
 * dialog.
 */
open class ZenvinexBottomSheetDialogFragment constructor() :
    BottomSheetDialogFragment(){


    /**
     * Null fields hide their views; topImage is a drawable resource and buttonSectionBackground a
     * color resource, resolved through ColorResolver.
     */
    @Parcelize
    data class DataBinder(
        @DrawableRes var topImage: Int? = null,
        var title: UiText? = null,
        var description: UiText? = null,
        var timeDescription: UiText? = null,
        var submitButtonText: UiText? = null,
        val additionalButtonText: UiText? = null,
        var cancelButtonText: UiText? = null,
        val showCloseButton: Boolean = false,
        @ColorRes val buttonSectionBackground: Int? = null
    ) : Parcelable

    /**
     * Sent by the cancel button and close button with BTN_CLICK, and by onCancel with SWIPE.
     */
    class ClickResult(
        override val requestId: String,
        val reason: Reason
    ) : DialogResult() {
        enum class Reason { BTN_CLICK, SWIPE }
    }

    class SubmitClickResult(
        override val requestId: String,
    ) : DialogResult()

    class AdditionalClickResult(
        override val requestId: String,
    ) : DialogResult()

    /**
     * The result classes above extend this sealed class, so a listener can exhaustively `when`
     * over the three of them; requestId tells apart several dialogs reporting to one listener.
     */
    sealed class DialogResult {
        abstract val requestId: String
    }

    interface ResultListener {
        fun onResult(dialogResult: DialogResult)
    }

        /**
         * Each delegate reads and writes the arguments Bundle under its key, so the value is kept
         * in the saved arguments; the private setters mean only the constructors here assign them.
         */
        protected var requestId: String by StringArgumentDelegate("REQUEST_ID")
            private set
        protected var dataBinder: DataBinder by DataBinderArgumentDelegate("DATA_BINDER")
            private set
        protected var isNeedScrollView: Boolean by BooleanArgumentDelegate("IS_NEED_SCROLL_VIEW")
            private set


    /**
     * The primary constructor and this block run before any secondary constructor body, so the
     * delegate setters below find a Bundle instead of failing on null arguments.
     */
    init {
        if (arguments == null) {
            arguments = Bundle()
        }
    }

    /**
     * The only constructor that writes all three arguments; it defaults to the scrolling layout.
     */
    constructor(
        requestId: String,
        binder: DataBinder
    ) : this() {
        this.requestId = requestId
        // The copy is a distinct instance, so the caller later reassigning its var fields does not
        // change the stored binder (the UiText values themselves are shared).
        this.dataBinder = binder.copy()
        this.isNeedScrollView = true
    }

    constructor(
        requestId: String,
        block: DataBinder.() -> Unit
    ) : this(requestId, DataBinder().apply(block))

    /**
     * Delegates to the two-argument constructor first, which stores true, then overwrites the flag
     * with the given value.
     */
    constructor(
        requestId: String,
        block: DataBinder.() -> Unit,
        isNeedScrollView: Boolean
    ) : this(requestId, DataBinder().apply(block)) {
        this.isNeedScrollView = isNeedScrollView
    }

    /**
     * Called once per onCreateView; an override supplies the click handling and the view placed in
     * the content container, while the default reports results and dismisses.
     */
    open fun createActions(): SheetContent {
        return DefaultBottomSheetContent()
    }

    /**
     * The two branches differ only in the inflated binding (with or without scrolling); every view
     * is bound the same way in both, so a change to one branch must be repeated in the other.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return if (isNeedScrollView) {
            val binding = BspZenvinexBottomSheetDialogFragmentBinding.inflate(inflater, container, false)
            val bsContent = binding.bsContent
            // Read once into a local, since each access to the property fetches it from the Bundle
            // again.
            val dataBinder = dataBinder
            val actions = createActions()

            // Visibility is set from null-ness and the content only when present, so an unset
            // field leaves a hidden view.
            bsContent.body.topImage.isVisible = dataBinder.topImage != null
            dataBinder.topImage?.let { imageId -> bsContent.body.topImage.setImageResource(imageId) }

            bsContent.body.titleView.isVisible = dataBinder.title != null
            bsContent.body.titleView.text = dataBinder.title?.resolveText()

            bsContent.body.descriptionView.isVisible = dataBinder.description != null
            bsContent.body.descriptionView.text = dataBinder.description?.resolveText()

            bsContent.body.timeDescriptionView.isVisible = dataBinder.timeDescription != null
            bsContent.body.timeDescriptionView.text = dataBinder.timeDescription?.resolveText()
            // A null text hides the button and sets no listener; for example, cancelButtonText =
            // null leaves only submit and, if set, additional visible.
            bsContent.buttons.submitButton.bindButton(dataBinder.submitButtonText?.resolveText()) {
                actions.onSubmitClick()
            }

            bsContent.buttons.additionalButton.bindButton(dataBinder.additionalButtonText?.resolveText()) {
                actions.onAdditionalClick()
            }

            bsContent.buttons.cancelButton.bindButton(dataBinder.cancelButtonText?.resolveText()) {
                actions.onCancelClick()
            }

            // The close button bypasses the SheetContent: it always reports BTN_CLICK and
            // dismisses, even when createActions is overridden.
            bsContent.body.closeButton.visibility = if (dataBinder.showCloseButton) View.VISIBLE else View.GONE
            if (dataBinder.showCloseButton) {
                bsContent.body.closeButton.setOnClickListener {
                    findResultListener()?.onResult(ClickResult(requestId, ClickResult.Reason.BTN_CLICK))
                    dismiss()
                }
            }

            // Without a color the container keeps the background from the layout.
            dataBinder.buttonSectionBackground?.let { bg ->
                val resolved = ColorResolver.resolveColor(bsContent.root.context, bg)
                bsContent.buttons.buttonsContainer.setBackgroundColor(resolved)
            }

            val ctx = bsContent.root.context
            // The content view is built with the inflated view's context and appended after the
            // fixed body views are bound.
            val view = actions.createView(ctx)
            bsContent.body.contentContainer.addView(view)

            binding.root
        } else {
            val binding = BspZenvinexBottomSheetDialogFragmentWithoutScrollingBinding.inflate(inflater, container, false)
            val bsContent = binding.bsContent
            val dataBinder = dataBinder
            val actions = createActions()

            bsContent.body.topImage.isVisible = dataBinder.topImage != null
            dataBinder.topImage?.let { imageId -> bsContent.body.topImage.setImageResource(imageId) }

            bsContent.body.titleView.isVisible = dataBinder.title != null
            bsContent.body.titleView.text = dataBinder.title?.resolveText()

            bsContent.body.descriptionView.isVisible = dataBinder.description != null
            bsContent.body.descriptionView.text = dataBinder.description?.resolveText()

            bsContent.body.timeDescriptionView.isVisible = dataBinder.timeDescription != null
            bsContent.body.timeDescriptionView.text = dataBinder.timeDescription?.resolveText()
            bsContent.buttons.submitButton.bindButton(dataBinder.submitButtonText?.resolveText()) {
                actions.onSubmitClick()
            }

            bsContent.buttons.additionalButton.bindButton(dataBinder.additionalButtonText?.resolveText()) {
                actions.onAdditionalClick()
            }

            bsContent.buttons.cancelButton.bindButton(dataBinder.cancelButtonText?.resolveText()) {
                actions.onCancelClick()
            }

            bsContent.body.closeButton.visibility = if (dataBinder.showCloseButton) View.VISIBLE else View.GONE
            if (dataBinder.showCloseButton) {
                bsContent.body.closeButton.setOnClickListener {
                    findResultListener()?.onResult(ClickResult(requestId, ClickResult.Reason.BTN_CLICK))
                    dismiss()
                }
            }

            dataBinder.buttonSectionBackground?.let { bg ->
                val resolved = ColorResolver.resolveColor(bsContent.root.context, bg)
                bsContent.buttons.buttonsContainer.setBackgroundColor(resolved)
            }

            val ctx = bsContent.root.context
            val view = actions.createView(ctx)
            bsContent.body.contentContainer.addView(view)

            binding.root
        }
    }

    /**
     * Visibility is decided first and then re-read, so the text and listener are set only for a
     * non-null label.
     */
    private fun Button.bindButton(buttonText: String?, clickCallback: () -> Unit) {
        visibility = if (buttonText != null) View.VISIBLE else View.GONE
        if (visibility == View.VISIBLE) {
            text = buttonText
            setOnClickListener { clickCallback() }
        }
    }

    /**
     * Uses requireContext, so it may only be called while the fragment is attached, as during
     * onCreateView.
     */
    protected fun UiText.resolveText(): String {
        return this.asString(requireContext())
    }

    // Looks for a ResultListener among the parent fragments, then the activity and the application.
    protected fun findResultListener(): ResultListener? {
        // Any exception inside, including the error thrown when nothing is found, is swallowed by
        // getOrNull; the search log only ends up in that discarded exception's message, and
        // callers just skip reporting on null.
        return kotlin.runCatching {
            var parentWalk: Fragment? = parentFragment
            // The direct parent is tested first; the loop then climbs one level per iteration
            // until a match or the top is reached.
            var result: ResultListener? = parentWalk as? ResultListener
            val hierarchySearchLog = StringBuffer().apply {
                when (val parent = parentWalk) {
                    null -> append("Fragment ${this@ZenvinexBottomSheetDialogFragment::class.simpleName} doesn't have a parent fragment.")
                    else -> append("Searching suitable parent fragment from ${parent::class.simpleName} with steps:")
                }
            }
            // Example: parent A is not a listener and A's parent B is, so one iteration sets
            // parentWalk to B, result to B, appends " B " to the log and stops.
            while (result == null && parentWalk != null) {
                parentWalk = parentWalk.parentFragment
                result = parentWalk as? ResultListener
                when (val parent = parentWalk) {
                    null -> Unit
                    else -> hierarchySearchLog.append(" ${parent::class.simpleName} ")
                }
            }
            // A trailing colon means the loop appended no step, which happens when the direct
            // parent had no parent of its own or was itself the listener.
            if (hierarchySearchLog.endsWith(":")) {
                hierarchySearchLog.append(" No steps, ${ResultListener::class.simpleName} not found")
            }
            hierarchySearchLog.append("\n")
            val activity: Activity? = activity
            val application = activity?.application
            hierarchySearchLog.append(
                    "Fragment activity is ${activity?.let { it::class.simpleName } ?: "not found"}" +
                    " and application ${application?.let { it::class.simpleName } ?: "app class not found"}"
            )
            // A fragment match wins; otherwise an activity that is a ResultListener is passed to
            // DaggerUtils.getComponent, then the application in the same way, and only if neither
            // is a listener is an error raised.
            val resultListener: ResultListener = result ?: when (activity) {
                is ResultListener -> DaggerUtils.getComponent<ResultListener>(activity)
                else -> when (application) {
                    is ResultListener -> DaggerUtils.getComponent<ResultListener>(application)
                    else -> error(buildString {
                    append("Can not find suitable ${ResultListener::class.simpleName} instance")
                    append(" in hierarchy for ${this@ZenvinexBottomSheetDialogFragment}, search log: \n ")
                    append(hierarchySearchLog)
                })
                }
            }
            resultListener
        }.getOrNull()
    }

    /**
     * The framework calls onCancel for a cancelled dialog, not for dismiss(), so button clicks
     * that dismiss are not reported twice.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Every cancellation is reported as SWIPE, whatever caused it.
        findResultListener()?.onResult(ZenvinexBottomSheetDialogFragment.ClickResult(requestId, ZenvinexBottomSheetDialogFragment.ClickResult.Reason.SWIPE))
    }

    private class StringArgumentDelegate(private val key: String) {
        /**
         * The key must already be set: a missing key gives null from the Bundle, and the cast to
         * String then throws.
         */
        operator fun getValue(thisRef: Any, property: KProperty<*>): String {
            return (thisRef as Fragment)
                .arguments?.let { it.get(key) as String }
                ?: throw RuntimeException("No arguments passed")
        }

        operator fun setValue(thisRef: Any, property: KProperty<*>, value: Any) {
            return (thisRef as Fragment)
                .arguments?.let {
                    // Order matters: String is also Serializable, so its check must come before
                    // the Serializable one to be stored with putString.
                    when (value) {
                        is Int -> it.putInt(key, value)
                        is Float -> it.putFloat(key, value)
                        is Double -> it.putDouble(key, value)
                        is String? -> it.putString(key, value)
                        is Serializable? -> it.putSerializable(key, value)
                        is Parcelable? -> it.putParcelable(key, value)
                        else -> error("Неизвестный тип для сериализации аргументов")
                    }
                } ?: throw RuntimeException("No arguments passed")
        }
    }

    /**
     * DataBinder is Parcelable and not Serializable, so its setter reaches the putParcelable
     * branch.
     */
    private class DataBinderArgumentDelegate(private val key: String) {
        operator fun getValue(thisRef: Any, property: KProperty<*>): DataBinder {
            return (thisRef as Fragment)
                .arguments?.let { it.get(key) as DataBinder }
                ?: throw RuntimeException("No arguments passed")
        }

        operator fun setValue(thisRef: Any, property: KProperty<*>, value: Any) {
            return (thisRef as Fragment)
                .arguments?.let {
                    when (value) {
                        is Int -> it.putInt(key, value)
                        is Float -> it.putFloat(key, value)
                        is Double -> it.putDouble(key, value)
                        is String? -> it.putString(key, value)
                        is Serializable? -> it.putSerializable(key, value)
                        is Parcelable? -> it.putParcelable(key, value)
                        else -> error("Неизвестный тип для сериализации аргументов")
                    }
                } ?: throw RuntimeException("No arguments passed")
        }
    }

    /**
     * A Boolean matches none of the numeric or String checks and is stored through the
     * Serializable branch, which the Bundle lookup with the cast to Boolean reads back.
     */
    private class BooleanArgumentDelegate(private val key: String) {
        operator fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
            return (thisRef as Fragment)
                .arguments?.let { it.get(key) as Boolean }
                ?: throw RuntimeException("No arguments passed")
        }

        operator fun setValue(thisRef: Any, property: KProperty<*>, value: Any) {
            return (thisRef as Fragment)
                .arguments?.let {
                    when (value) {
                        is Int -> it.putInt(key, value)
                        is Float -> it.putFloat(key, value)
                        is Double -> it.putDouble(key, value)
                        is String? -> it.putString(key, value)
                        is Serializable? -> it.putSerializable(key, value)
                        is Parcelable? -> it.putParcelable(key, value)
                        else -> error("Неизвестный тип для сериализации аргументов")
                    }
                } ?: throw RuntimeException("No arguments passed")
        }
    }

    /**
     * Inner class, so it reads the fragment's requestId and calls its dismiss; each click reports
     * first and then closes the sheet.
     */
    private inner class DefaultBottomSheetContent : SheetContent() {
        override fun onCancelClick() {
            findResultListener()?.onResult(ClickResult(requestId, ClickResult.Reason.BTN_CLICK))
            dismiss()
        }

        override fun onSubmitClick() {
            findResultListener()?.onResult(SubmitClickResult(requestId))
            dismiss()
        }

        override fun onAdditionalClick() {
            findResultListener()?.onResult(AdditionalClickResult(requestId))
            dismiss()
        }

        /**
         * An empty Space, so the default sheet adds nothing visible to the content container.
         */
        override fun createView(context: Context): View {
            return Space(context)
        }

    }
}
