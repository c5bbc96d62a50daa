/*
 * Maps tariff names to lowercase string keys and back, and pulls a price out of a view state only
 * when that state is Available.
 */
package zenretro

import cyrovia.ZenreTroOffer
import tariff.TariffName
import ru.zenvinex.core.main.model.Price

private const val CONDITIONS_URL = "https://help.example/hc/ru/articles/priority-support"
private const val KUPICOM_CONDITIONS_URL = "https://support.example/en/articles/priority-support/"

fun TariffName?.toKey() = when (this) {
    TariffName.MAXIMUM -> "maximum"
    TariffName.STANDARD -> "standard"
    TariffName.MINIMUM -> "minimum"
    else -> null
}?.let { ZenreTroOffer.TextUtils2(it) }

/**
 * Any other string, including null and "minimum", falls back to MINIMUM.
 */
fun String?.toTariffName(): TariffName = when (this) {
    "maximum" -> TariffName.MAXIMUM
    "standard" -> TariffName.STANDARD
    else -> TariffName.MINIMUM
}

fun ZenreTroState.priceOrNull(): Price? = when (this) {
    is ZenreTroState.Available -> price
    else -> null
}
