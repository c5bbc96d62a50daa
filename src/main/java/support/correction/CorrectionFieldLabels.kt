/*
 * Maps each CorrectionField value to its localized label from string resources. The exhaustive
 * when expression needs a branch for every CorrectionField entry.
 */
package support.correction

import android.content.Context
import app.requestsupport.R
import supportmodel.CorrectionField

internal fun CorrectionField.fieldLabel(context: Context): String =
    when (this) {
        CorrectionField.FIO -> context.getString(R.string.correction_field_fio)
        CorrectionField.PASSPORT_NUMBER -> context.getString(R.string.correction_field_passport_number)
        CorrectionField.BIRTHDATE -> context.getString(R.string.correction_field_birthdate)
    }
