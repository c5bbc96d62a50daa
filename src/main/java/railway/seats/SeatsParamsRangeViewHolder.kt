/*
 * Edits a lower and an upper numeric limit for one segment and reports what the user types through
 * the dispatcher. A text watcher on each field sends an action after each edit, but only when the
 * text differs from the bound item's value. Losing focus sends a second action type with the
 * current text in every case. The listeners are set once and read currentItem, which each bind
 * replaces. The holder also listens to its own attach state: it puts focus back on the field last
 * focused for the current segment and hides the keyboard on detach.
 */
package railway.seats

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import app.seatmap.action2.BaggageLimitAction
import app.seatmap.action2.ComfortLimitAction
import app.seatmap.action2.PassengerLimitAction
import app.seatmap.action2.SeatAction
import app.seatmap.action2.SeatLimitChangedAction
import app.ui.hideKeyboardFromView
import railway.seats.items.LowerLimitChange
import railway.seats.items.ParameterizedRangesRailwaySeatsAdapterItem
import railway.seats.items.UpperLimitChange
import ru.zenvinex.core.main.model.SegmentId
import ru.zenvinex.railway.ui.databinding.ItemRailwaySeatsParamsRangeBinding
import ui.adapter.delegate.AdapterPayload
import ui.adapter.delegate.DelegateViewHolder

class SeatsParamsRangeViewHolder(
    root: View,
    dispatcher: (SeatAction) -> Unit,
) : DelegateViewHolder<ParameterizedRangesRailwaySeatsAdapterItem, SeatAction>(root, dispatcher), View.OnAttachStateChangeListener {

    private val binding: Lazy<ItemRailwaySeatsParamsRangeBinding> = lazy {
        ItemRailwaySeatsParamsRangeBinding.bind(itemView)
    }

    // Which limit field had focus per segment, restored when the view is attached again
    private val focusStates: MutableMap<SegmentId, CaseMode> = mutableMapOf()

    /**
     * This stays null until the first bind. While it is null, the emit methods send nothing and
     * gaining focus records nothing.
     */
    private var currentItem: ParameterizedRangesRailwaySeatsAdapterItem? = null

    /**
     * The listeners are attached once per holder rather than per bind, so they must read
     * currentItem instead of capturing an item.
     */
    init {
        binding.value.root.addOnAttachStateChangeListener(this)

        setupUpperField()
        setupLowerField()
    }

    override fun onBindPayloads(item: ParameterizedRangesRailwaySeatsAdapterItem, payloads: List<AdapterPayload>) {
        currentItem = item

        // Each limit payload rewrites only its own field, and any other payload rewrites both.
        // With an empty list, no field is written and only currentItem changes.
        payloads.forEach {
            @Suppress("NestedBlockDepth")
            when (it) {
                is LowerLimitChange -> setFieldValue(this.binding.value.inpLowerLimit.editText, it.lowerLimitValue)
                is UpperLimitChange -> setFieldValue(binding.value.inpUpperLimit.editText, it.upperLimitValue)
                else -> bindItem(item)
            }
        }
    }

    private fun bindItem(item: ParameterizedRangesRailwaySeatsAdapterItem) {
        setFieldValue(binding.value.inpLowerLimit.editText, item.lowerLimitValue)
        setFieldValue(binding.value.inpUpperLimit.editText, item.upperLimitValue)
    }

    /**
     * Called when the lower field loses focus. It sends SeatLimitChangedAction with the current
     * text, whether or not that text differs from the item.
     */
    private fun emitLowerValue() {
        currentItem?.let { item ->
            val limitValue: String = binding.value.inpLowerLimit.editText.text.toString()
            dispatcher(SeatLimitChangedAction(limitValue, item.segmentId))
        }
    }

    /**
     * Compares the raw text with the item's Int as a string. A value of 5 with text "5" sends
     * nothing. A value of 0 compares against "0", so an empty field sends PassengerLimitAction.
     */
    private fun emitLowerValueChanged() {
        currentItem?.let { item ->
            val limitValue: String = binding.value.inpLowerLimit.editText.text.toString()
            if (limitValue != item.lowerLimitValue.toString()) {
                dispatcher(PassengerLimitAction(limitValue, item.segmentId))
            }
        }
    }

    /**
     * Called when the upper field loses focus. It sends ComfortLimitAction with the current text,
     * without comparing it to the item.
     */
    private fun emitUpperValue() {
        currentItem?.let { item ->
            val limitValue: String = binding.value.inpUpperLimit.editText.text.toString()
            dispatcher(ComfortLimitAction(limitValue, item.segmentId))
        }
    }

    /**
     * Uses the same string comparison as the lower field, but sends BaggageLimitAction when the
     * text and the value differ.
     */
    private fun emitUpperValueChanged() {
        currentItem?.let { item ->
            val limitValue: String = binding.value.inpUpperLimit.editText.text.toString()
            if (limitValue != item.upperLimitValue.toString()) {
                dispatcher(BaggageLimitAction(limitValue, item.segmentId))
            }
        }
    }

    private fun setupLowerField() {
        binding.value.inpLowerLimit.editText.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    emitLowerValueChanged()
                }
            })

            // Gaining focus records LOWER for the bound segment so that onViewAttachedToWindow can
            // restore it. Losing focus sends the final text. Entries are overwritten but never
            // removed.
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    currentItem?.segmentId?.let { segmentId ->
                        focusStates[segmentId] = CaseMode.LOWER
                    }
                } else {
                    emitLowerValue()
                }
            }
        }
    }

    private fun setupUpperField() {
        binding.value.inpUpperLimit.editText.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    emitUpperValueChanged()
                }
            })
            // Mirrors the lower field: gaining focus records UPPER for the segment, and losing
            // focus sends the upper text.
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    currentItem?.segmentId?.let { segmentId ->
                        focusStates[segmentId] = CaseMode.UPPER
                    }
                } else {
                    emitUpperValue()
                }
            }
        }
    }

    /**
     * Zero is shown as an empty field, and any other value as its digits; for example, 12 becomes
     * "12" with the cursor placed at 2.
     */
    private fun setFieldValue(editText: EditText, value: Int) {
        val newText = if (value == 0) "" else "$value"

        // Returning when the text already matches keeps the cursor where it is and skips the text
        // watcher. Otherwise setText fires afterTextChanged.
        if (newText == editText.text.toString()) return

        editText.setText(newText)
        editText.setSelection(newText.length)
    }

    override fun onViewAttachedToWindow(v: View) {
        // Looks up the stored field for the current segment. With no item or no entry, nothing
        // gets focus.
        when (currentItem?.segmentId?.let(focusStates::get)) {
            CaseMode.LOWER -> binding.value.inpLowerLimit.editText.requestFocus()
            CaseMode.UPPER -> binding.value.inpUpperLimit.editText.requestFocus()
            null -> Unit
        }
    }

    /**
     * Hides the keyboard whenever this row leaves the window, for example when it scrolls out of
     * view.
     */
    override fun onViewDetachedFromWindow(v: View) = binding.value.root.hideKeyboardFromView()
}
