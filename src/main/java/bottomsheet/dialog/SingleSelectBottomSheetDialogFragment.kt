/*
 * Fragment sheet that shows a single-select list and reports the picked item. Its params live in
 * the fragment arguments under "PARAMS" through a delegate, so the protected no-arg constructor
 * used on recreation still finds them. createActions reads them to build a SingleSelectBehavior. A
 * pick sends a ListDialogResult to the result listener and dismisses the sheet.
 */
package bottomsheet.dialog

import android.os.Parcelable
import androidx.fragment.app.Fragment
import bottomsheet.dialog.ZenvinexBottomSheetDialogFragment as BaseBottomSheetDialogFragment
import java.io.Serializable
import kotlin.reflect.KProperty
import listbehavior.BaseListBehavior
import listbehavior.SingleSelectBehavior

@Suppress("UNCHECKED_CAST")
abstract class SingleSelectBottomSheetDialogFragment<ITEM : Serializable> : BaseBottomSheetDialogFragment {

	protected constructor() : super()

	constructor(
		requestId: String,
		params: SingleSelectionParams<ITEM>,
		binder: BaseBottomSheetDialogFragment.DataBinder,
	) : super(requestId, binder) {
		// Writes into the arguments bundle, which must already exist, or the delegate throws.
		this.params = params
	}

	constructor(
		requestId: String,
		params: SingleSelectionParams<ITEM>,
		builder: BaseBottomSheetDialogFragment.DataBinder.() -> Unit,
	) : this(requestId, params, BaseBottomSheetDialogFragment.DataBinder().apply(builder))

	protected abstract fun createItemBinder(): BaseListBehavior.ItemViewAdapter<ITEM>

	protected var params: SingleSelectionParams<ITEM> by BundleArgumentDelegateFallback<ITEM>("PARAMS")
		private set

	override fun createActions(): SheetContent {
		val items = params.items
		// A missing or out-of-range position gives no preselection: with three items, position 5
		// yields null and position 1 the second item.
		val selectedItem = params.selectedPosition?.let { params.items.getOrNull(it) }
		return SingleSelectBehavior(items, createItemBinder(), this::onItemSelected, selectedItem)
	}

	private fun onItemSelected(item: ITEM) {
		// The result is delivered only if a listener is found, but the sheet is dismissed either
		// way.
		findResultListener()?.onResult(ListDialogResult<ITEM>(requestId, item))
		dismiss()
	}

	private class BundleArgumentDelegateFallback<ITEM : Serializable>(private val key: String) {

		operator fun getValue(thisRef: Any?, property: KProperty<*>): SingleSelectionParams<ITEM> {
			val arguments = (thisRef as Fragment).arguments ?: throw RuntimeException("No arguments passed")
			// Unchecked cast; a value of another type under this key fails when it is used as
			// params.
			return arguments.get(key) as SingleSelectionParams<ITEM>
		}

		operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
			val arguments = ((thisRef as Fragment).arguments ?: throw RuntimeException("No arguments passed"))
			// The number and String branches come before Serializable, which boxed numbers and
			// strings also implement; SingleSelectionParams itself goes through putSerializable,
			// and null is stored as a null string.
			when (value) {
				is Int -> arguments.putInt(key, value)
				is Float -> arguments.putFloat(key, value)
				is Double -> arguments.putDouble(key, value)
				null, is String -> arguments.putString(key, value)
				is Serializable -> arguments.putSerializable(key, value)
				is Parcelable -> arguments.putParcelable(key, value)
				else -> error("Неизвестный тип для сериализации аргументов")
			}
		}
	}

	class SingleSelectionParams<ITEM : Serializable>(val items: List<ITEM>, val selectedPosition: Int? = null) :
		Serializable

	class ListDialogResult<ITEM : Any>(
		override val requestId: String,
		val item: ITEM,
	) : BaseBottomSheetDialogFragment.DialogResult()

}
