package ru.zenvinex.feature.static_text.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * Корневой объект конфигурации валидации карт размещения детских кресел.
 *
 * @property validation список правил валидации
 */
class ChildSeatMapValidationConfigJson(
    @SerializedName("validation") val validation: List<ChildSeatMapValidationJson>,
)
