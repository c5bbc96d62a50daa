/*
 * Translation maps language codes to non-blank text and exposes lookup, the values and iteration
 * over the entries. Equality and the hash depend only on that map, so two instances built from
 * different pairs compare equal once duplicates and blanks are resolved.
 */
package ru.zenvinex.core.main.model

import java.io.Serializable

class Translation(
    langToValue: Iterable<Pair<String, String>> = emptyList()
) : Serializable, Iterable<Map.Entry<String, String>> {
    constructor(vararg langToValue: Pair<String, String>) : this(langToValue.toList())

    /**
     * associate keeps the last value for a repeated language before blanks are filtered, so
     * ("en","Hi") followed by ("en"," ") leaves no "en" entry at all.
     */
    private val langs: Map<String, String> = langToValue
        .associate { (lang, value) -> lang to value }
        .filterValues(String::isNotBlank)

    /**
     * Returns null both for unknown languages and for ones whose value was blank.
     */
    operator fun get(lang: String): String? = langs[lang]

    val values: Collection<String> get() = langs.values

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact classes makes an instance of a subclass never equal to a plain
        // Translation.
        if (javaClass != other?.javaClass) return false

        other as Translation

        if (langs != other.langs) return false

        return true
    }

    override fun hashCode(): Int {
        return langs.hashCode()
    }

    override fun iterator(): Iterator<Map.Entry<String, String>> = langs.iterator()
}
