package ru.zenvinex.feature_cyrovia.data.network.model.products

/**
 * A meal product: the meal, its title in both languages and its note.
 */
class MealJson(
    val mealParams: MealParamsJson,
) : DescriptionJson {

    class MealParamsJson(
        val meals: MealItemJson,
    )

    class MealItemJson(
        val kind: String,
        val title: TitleJson,
        val info: String,
        val multiselect: Boolean,
    )

    class TitleJson(
        val ru: String,
        val en: String,
    )
}
