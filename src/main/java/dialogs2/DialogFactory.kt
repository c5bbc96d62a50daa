/*
 * Builds an AlertDialog with CoreDialogBuilder from DialogText and DialogStyle resources, and
 * calls onPrimaryClicked when the primary button is tapped.
 */
package dialogs2

import android.content.Context
import androidx.appcompat.app.AlertDialog
import dialogcontent.DialogStyle
import dialogcontent.DialogText
import dialogs.CoreDialogBuilder

fun createDialog(context: Context, onPrimaryClicked: () -> Unit): AlertDialog =
    CoreDialogBuilder(context)
        .setMessageAndTitleRes(DialogText.messageRes, DialogText.titleRes)
        .setImage(DialogStyle.imageRes)
        .setPrimaryButtonRes(DialogText.primaryButtonRes, onPrimaryClicked)
        .create()
