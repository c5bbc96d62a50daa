/*
 * Maps cabin classes to numeric ids and letter keys.
 */
package ru.zenvinex.core.main.model

enum class CabinClass(val id: Int, val key: String) {

    CLASS_NONE(-1, ""),
    CLASS_ECONOMY(0, "Y"),
    CLASS_BUSINESS(1, "C"),
    CLASS_FIRST(2, "F");

    companion object {
        /**
         * Matching is exact and case-sensitive; null or an unmatched code such as "y" falls back
         * to CLASS_ECONOMY.
         */
        fun fromLetterCode(code: String?): CabinClass {
            CabinClass.values().forEach { cc ->
                if (cc.key == code) {
                    return cc
                }
            }
            return CLASS_ECONOMY
        }
    }

}
