/*
 * Maps each ServiceKind to its display text by reading the matching string resource through the
 * given Context.
 */
package app.specialservice

import android.content.Context
import app.requestsupport.R_Strings
import supportmodel.ServiceKind

fun ServiceKind.toLocalizedLabel(context: Context): String {
    // The when has no else branch, so every ServiceKind value needs its own branch here for this
    // to compile.
    return when (this) {
        ServiceKind.ACCOMPANYING_PASSENGER -> {
            context.getString(R_Strings.accompanying_passenger)
        }
        ServiceKind.INFANT_CRADLE -> {
            context.getString(R_Strings.infant_cradle)
        }
        ServiceKind.SPORTS_EQUIPMENT -> {
            context.getString(R_Strings.sports_equipment)
        }
        ServiceKind.WHEELCHAIR_WCHC -> {
            context.getString(R_Strings.wheelchair_wchc)
        }
        ServiceKind.WHEELCHAIR_WCHR -> {
            context.getString(R_Strings.wheelchair_wchr)
        }
        ServiceKind.WHEELCHAIR_WCHS -> {
            context.getString(R_Strings.wheelchair_wchs)
        }
    }
}
