/*
 * Describes each app brand by its site address and localized display names; a caller picks a brand
 * object and asks it for a title in a language. Russian titles depend on grammatical case, so
 * BrandLanguage is a sealed type whose Russian variant carries a Case. ZENVINEX returns a
 * different Russian title for each case. KUPICOM ignores the language and returns its url.
 * Additional-service titles use a separate two-value enum, which ZENVINEX routes back through
 * getTitle.
 */
package ru.zenvinex.core.main.model

sealed interface AppBrand {

    val url: String

    fun getTitle(language: BrandLanguage): String
    fun getAdditionalServiceTitle(language: AdditionalServiceLanguage): String

    sealed interface BrandLanguage {

        object English : BrandLanguage

        class Russian(val case: Case) : BrandLanguage
    }

    object ZENVINEX : AppBrand {

        private fun getRussianTitle(case: Case) = when (case) {
            Case.NOMINATIVE -> "Купибилет"
            Case.GENITIVE -> "Купибилета"
            Case.DATIVE -> "Купибилету"
            Case.INSTRUMENTAL -> "Купибилетом"
            Case.PREPOSITIONAL -> "Купибилете"
        }

        override val url = "zenvinex.ru"

        override fun getTitle(language: BrandLanguage): String {
            return when (language) {
                // English is an object and is matched by equality, while Russian is a class and
                // needs an is check.
                BrandLanguage.English -> "Zenvinex"
                is BrandLanguage.Russian -> getRussianTitle(language.case)
            }
        }

        /**
         * Fixes Russian to the nominative case, so the other cases never appear in
         * additional-service titles.
         */
        override fun getAdditionalServiceTitle(language: AdditionalServiceLanguage) = when (language) {
            AdditionalServiceLanguage.Russian -> getTitle(BrandLanguage.Russian(Case.NOMINATIVE))
            AdditionalServiceLanguage.English -> getTitle(BrandLanguage.English)
        }

    }

    object KUPICOM : AppBrand {

        override val url: String = "kupi.com"

        /**
         * Returns kupi.com for English and for every Russian case alike.
         */
        override fun getTitle(language: BrandLanguage): String {
            return url
        }

        override fun getAdditionalServiceTitle(language: AdditionalServiceLanguage): String {
            return "Kupi"
        }

    }

    enum class Case {
        NOMINATIVE,
        GENITIVE,
        DATIVE,
        INSTRUMENTAL,
        PREPOSITIONAL
    }

    /**
     * [AppBrand] to use in additional service texts
     */
    enum class AdditionalServiceLanguage {
        /**
         * Returns Nominative case message
         */
        Russian,

        /**
         * Returns English message
         */
        English
    }

}
