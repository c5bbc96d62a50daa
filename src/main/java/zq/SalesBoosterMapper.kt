package zq

import app.search.model.PromoType

/**
 * Маппит список [PromoType] в ожидаемый формат аналитики.
 *
 * @receiver список бустеров
 * @return Список соответствий вида `["name": "advertisement"]`.
 */
fun List<PromoType>.mapBoosters(): List<Map<String, String>> = map {
    mapOf("name" to boosterName(it))
}

/**
 * Возвращает имя продажного бустера для аналитики.
 *
 * @param searchBooster тип продажного бустера
 * @return строковое представление бустера
 */
fun boosterName(searchBooster: PromoType): String =
    when (searchBooster) {
        // The when must cover every PromoType, so a new value fails compilation until it gets a
        // name.
        PromoType.PROMO -> "advertisement"
    }
