package app.railway.genderpicker

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import app.compartment.Gender
import travel.Gender as PassengerGender
import app.seatselection5.CompartmentSelection
import bottomsheet.dialog.LayoutOrViewContent
import delegates.NotNullDelegates
import ru.zenvinex.core.main.utils.toCapitalized
import ru.zenvinex.railway.ui.R
import ru.zenvinex.railway.ui.databinding.ViewCompartmentGenderPickerBinding

/**
 * [state]     — текущее состояние выбора купе.
 * [onSubmit]  — вызывается с выбранным вариантом при подтверждении.
 *
 * Правила:
 *  • null  → вариант с полом пассажира скрыт.
 *  • MALE / FEMALE → вариант с полом пассажира получает соответствующую подпись.
 */
class GenderPickerViewHolder(
    private val state: CompartmentSelection,
    private val onSubmit: (Gender) -> Unit,
) : LayoutOrViewContent(R.layout.view_compartment_gender_picker) {

    /**
     * Bound in createView; the label helpers and the radio listener rely on it being set first.
     */
    private var ui: ViewCompartmentGenderPickerBinding by NotNullDelegates.notNull()
    /**
     * Stays unchanged until the user checks a radio button, so an untouched picker submits the
     * preselected value.
     */
    private var selectedGender: Gender = state.preselectedGender  // ← инициализируем из CompartmentSelection

    // ── View creation ──────────────────────────────────────────────────────

    override fun createView(context: Context): View {
        val view = super.createView(context)
        ui = ViewCompartmentGenderPickerBinding.bind(view)

        // Вариант «смешанное купе» показывается всегда.
        ui.mixedRadioButton.text = context.getString(R.string.gp_mixed_compartment).toCapitalized()

        when (state.passengerGender) {
            PassengerGender.MALE   -> setMaleLabel(context)
            PassengerGender.FEMALE -> setFemaleLabel(context)
            // Without a passenger gender, only the mixed option is left to pick.
            null                   -> ui.genderRadioButton.isVisible = false
        }

        // Выставляем выбор согласно selectedGender
        when (selectedGender) {
            Gender.MIXED -> ui.mixedRadioButton.isChecked = true
            else         -> ui.genderRadioButton.isChecked = true
        }

        // Attached after the initial check, so restoring the preselected state doesn't fire the
        // listener and overwrite selectedGender.
        ui.radioGroup.setOnCheckedChangeListener { _, id ->
            when (id) {
                R.id.mixedRadioButton  -> selectMixed()
                R.id.genderRadioButton -> syncGenderFromState()
            }
        }

        return view
    }

    // ── Gender ↔ radio sync ────────────────────────────────────────────────

    /**
     * Вызывается при выборе варианта с полом пассажира.
     * Выставляет selectedGender по полу из state; без пола — MIXED.
     */
    private fun syncGenderFromState() {
        // The gender option is shown only when a passenger gender exists, so the null branch is a
        // fallback to MIXED.
        selectedGender = when (state.passengerGender) {
            PassengerGender.MALE   -> Gender.MALE
            PassengerGender.FEMALE -> Gender.FEMALE
            null                   -> Gender.MIXED
        }
    }

    private fun selectMixed() {
        selectedGender = Gender.MIXED
    }

    // ── Radio label/state helpers ──────────────────────────────────────────

    private fun setMaleLabel(context: Context) {
        ui.genderRadioButton.apply {
            text = context.getString(R.string.gp_male_only).toCapitalized()
        }
    }

    private fun setFemaleLabel(context: Context) {
        ui.genderRadioButton.apply {
            text = context.getString(R.string.gp_female_only).toCapitalized()
        }
    }

    // ── Submit ─────────────────────────────────────────────────────────────

    override fun onSubmitClick() {
        super.onSubmitClick()
        // Passes the last choice made through the radio group, after the base class handles the
        // click.
        onSubmit(selectedGender)
    }

}
