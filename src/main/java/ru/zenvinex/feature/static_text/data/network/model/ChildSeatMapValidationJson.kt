package ru.zenvinex.feature.static_text.data.network.model

import com.google.gson.annotations.SerializedName

/**
 * Описывает правило валидации карт размещения детских кресел
 * и авиакомпании, к которым оно относится.
 *
 * @property name имя правила
 * @property airlines список авиакомпаний, для которых действует правило
 */
class ChildSeatMapValidationJson(
    @SerializedName("name") val name: String,
    @SerializedName("airlines") val airlines: List<String>,
)
