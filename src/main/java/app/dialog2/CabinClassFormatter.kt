package app.dialog2

import android.content.Context
import app.resources.StringRes
import ru.zenvinex.core.main.model.CabinClass

/**
 * фабричные методы с Id извлечения из контекста текста по классу обслуживания CabinClass
 */
object CabinClassFormatter {
    /**
     * Returns null for any other cabin class, so callers must handle a missing label.
     */
    fun Context.getCabinClassName(cabinClass: CabinClass): String? =
        when (cabinClass) {
            CabinClass.CLASS_ECONOMY -> getString(StringRes.CABIN_ECONOMY)
            CabinClass.CLASS_BUSINESS -> getString(StringRes.CABIN_BUSINESS)
            CabinClass.CLASS_FIRST -> getString(StringRes.CABIN_FIRST)
            else -> null
        }
}
