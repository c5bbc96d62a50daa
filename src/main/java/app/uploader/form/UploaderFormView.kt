/*
 * Builds the child-ticket form as a vertical stack (labels, date input, description input,
 * uploader) and ties it to UploaderFormViewModel. bind sends every date pick and text edit to the
 * view model, then redraws the inputs and their errors from each formState value it observes. The
 * uploader's id is read once, from the formState value present when bind runs.
 */
package app.uploader.form

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.LifecycleOwner
import com.kupi.R
import form.FormView
import formfield.FormField
import ru.zenvinex.bottomsheetpopup.dateBottomSheet.DateInputView
import ru.zenvinex.component_uploader.ui.UploaderView
import ru.zenvinex.core.android.views.TextInputView

/**
 * The child-ticket form: the child's birthdate, a description and the documents to upload. A field
 * that failed the last check shows its error; an adult's birthdate is refused.
 */
internal class UploaderFormView(context: Context) : LinearLayout(context), FormView<UploaderFormViewModel> {

    /**
     * The date picker input; its value and error are set only from formState in bind.
     */
    private val birthdateInput = DateInputView(context)
    private val descriptionInput = TextInputView(context)
    private val uploader = UploaderView(context)

    override val view: View get() = this

    init {
        orientation = VERTICAL
        descriptionInput.setHint(context.getString(R.string.descriptionHint))
        addView(TextView(context).apply { setText(R.string.child_birthdate_label) })
        addView(birthdateInput, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(TextView(context).apply { setText(R.string.child_description_label) })
        addView(descriptionInput, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(uploader, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun bind(owner: LifecycleOwner, delegate: UploaderFormViewModel) {
        birthdateInput.onDateChanged = delegate::onBirthdateChanged
        descriptionInput.editText.doAfterTextChanged { delegate.onDescriptionChanged(it?.toString().orEmpty()) }
        // The id comes from the current formState value and is null if no state has been posted
        // yet; later states do not change it.
        uploader.setDelegate(delegate, delegate.formState.value?.uploaderId)
        // Each state redraws the whole form. The date is written only when it differs from what
        // the input already shows, so a state that echoes the user's own pick leaves the input as
        // it is.
        delegate.formState.observe(owner) { state ->
            if (birthdateInput.date != state.birthdate) birthdateInput.date = state.birthdate
            // The empty-date message wins over the adult one: a state with errors[Birthdate] ==
            // false and isAdult true shows only the empty message. The empty string clears the
            // error.
            birthdateInput.error = when {
                // An entry of false marks a failed check; true or a missing entry shows no error
                // for that field.
                state.errors[FormField.Birthdate] == false -> context.getString(R.string.birthdateEmptyError)
                state.isAdult -> context.getString(R.string.adultAgeError)
                else -> ""
            }
            descriptionInput.setError(
                if (state.errors[FormField.Description] == false) context.getString(R.string.descriptionHint) else null
            )
            // true shows the uploader's error, when its entry is false; true or no entry passes
            // false.
            uploader.setError(state.errors[FormField.Uploader] == false)
        }
    }
}
