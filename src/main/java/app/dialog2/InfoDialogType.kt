package app.dialog2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * The picture, texts and button of an information dialog (createInfoDialog).
 */
interface InfoDialogType {
    @get:DrawableRes val imageRes: Int
    @get:StringRes val messageRes: Int
    @get:StringRes val titleRes: Int
    @get:StringRes val buttonTextRes: Int
}
