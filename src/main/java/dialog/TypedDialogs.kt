package dialog

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.dialog2.DialogType
import app.dialog2.createInfoDialog

/**
 * The information dialog of [dialogType]; its one button runs [onClick]. No dialog (null) for an
 * activity that is already finishing, since it could not be shown there.
 */
fun Activity.createTypedDialog(dialogType: DialogType, onClick: () -> Unit): AlertDialog? =
    if (isFinishing) null else createInfoDialog(dialogType, onClick)
