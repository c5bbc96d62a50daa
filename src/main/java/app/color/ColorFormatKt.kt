/*
 * Adds CardBrandPattern extensions that parse its color into an Android color int and look up its
 * label by id.
 */
package app.color

import android.content.Context
import android.graphics.Color

import app.payment.card.CardBrandPattern
import app.ui.getStringByName

val CardBrandPattern.colorInt: Int
    get() = Color.parseColor(color)

fun CardBrandPattern.resolveLabel(context: Context): String =
    context.getStringByName(id)
