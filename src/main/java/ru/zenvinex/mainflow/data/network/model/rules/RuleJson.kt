package ru.zenvinex.mainflow.data.network.model.rules

import java.io.Serializable

/**
 * The fare rules of one tariff, found by [ruleId]: titled sections of text paragraphs.
 */
class RuleJson(
    val ruleId: Int,
    val sections: List<Section?>,
) : Serializable {

    class Section(
        val title: String?,
        val texts: List<String>,
    ) : Serializable
}
