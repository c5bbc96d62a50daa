/*
 * Shows a bottom sheet of additional services built from a list of SummaryItem and a grouped flag.
 * Both values are stored in the fragment's arguments bundle through two property delegates, so
 * they survive recreation through the no-argument constructor. The full constructor writes them
 * only after the base constructor has run, and createActions reads them back to build a
 * PaymentAdditionalServiceSegment.
 */
package pelmetix

import android.os.Parcelable

import androidx.fragment.app.Fragment

import app.payment.details.SummaryItem

import bottomsheet.dialog.ZenvinexBottomSheetDialogFragment as BaseBottomSheetFragment
import bottomsheet.dialog.SheetContent

import kotlin.properties.ReadWriteProperty

import text.UiText

import java.io.Serializable

import kotlin.reflect.KProperty

class AdditionalServicesScreen : BaseBottomSheetFragment {

    /**
     * Stored under ARGS_ITEMS; a list reaches the bundle only if its runtime class is Serializable
     * or Parcelable.
     */
    private var services by ServicesArgument(ARGS_ITEMS)
    /**
     * A Boolean matches the Serializable branch of the setter and is stored with putSerializable.
     */
    private var grouped by GroupedArgument(ARGS_GROUPED)

    /** Used when the sheet is recreated; its values are read back from its arguments. */
    constructor() : super()

    constructor(
        requestId: String,
        title: UiText,
        services: List<SummaryItem>,
        grouped: Boolean,
    ) : super(requestId, { this.title = title }) {
        // Both setters throw RuntimeException if the base constructor left arguments null, so
        // these writes must stay after the super call.
        this.services = services
        this.grouped = grouped
    }

    /**
     * Reads both values from the bundle on every call rather than caching them.
     */
    override fun createActions(): SheetContent {
        return PaymentAdditionalServiceSegment(services, grouped)
    }

    // Reads and writes the value in the fragment's arguments bundle.
    private class ServicesArgument(private val key: String) : ReadWriteProperty<Any?, Any?> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): List<SummaryItem> {
            val arguments = (thisRef as Fragment).arguments
                ?: throw RuntimeException("No arguments passed")
            // A missing key yields null, and this cast to a non-null list then throws.
            @Suppress("UNCHECKED_CAST")
            return arguments[key] as List<SummaryItem>
        }

        override fun setValue(
            thisRef: Any?,
            property: KProperty<*>,
            value: Any?,
        ) {
            val arguments = (thisRef as Fragment).arguments
                ?: throw RuntimeException("No arguments passed")
            // Branch order matters: null matches String? first and is stored with putString. A
            // value that is both Serializable and Parcelable goes to putSerializable. Any other
            // type fails through error().
            when (value) {
                is Int -> arguments.putInt(key, value)
                is Float -> arguments.putFloat(key, value)
                is Double -> arguments.putDouble(key, value)
                is String? -> arguments.putString(key, value)
                is Serializable? -> arguments.putSerializable(key, value)
                is Parcelable -> arguments.putParcelable(key, value)
                else -> error("Неизвестный тип для сериализации аргументов")
            }
        }
    }

    // Reads and writes the value in the fragment's arguments bundle.
    private class GroupedArgument(private val key: String) : ReadWriteProperty<Any?, Any?> {
        override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
            val arguments = (thisRef as Fragment).arguments
                ?: throw RuntimeException("No arguments passed")
            // A missing key gives null, and the cast to Boolean then throws.
            return arguments[key] as Boolean
        }

        override fun setValue(
            thisRef: Any?,
            property: KProperty<*>,
            value: Any?,
        ) {
            val arguments = (thisRef as Fragment).arguments
                ?: throw RuntimeException("No arguments passed")
            when (value) {
                is Int -> arguments.putInt(key, value)
                is Float -> arguments.putFloat(key, value)
                is Double -> arguments.putDouble(key, value)
                is String? -> arguments.putString(key, value)
                is Serializable? -> arguments.putSerializable(key, value)
                is Parcelable -> arguments.putParcelable(key, value)
                else -> error("Неизвестный тип для сериализации аргументов")
            }
        }
    }

    companion object {
        /**
         * The getter and setter of each delegate share the same key, so renaming a key here keeps
         * both sides consistent.
         */
        private const val ARGS_ITEMS = "ARGS_STEP2_SERVICES_ITEMS"
        private const val ARGS_GROUPED = "ARGS_STEP2_SERVICES_GROUPED"
    }
}
