/*
 * Validation and normalisation helpers for user-entered text such as phones, emails, names, URLs
 * and document numbers. Most are extensions that accept null and return a fixed answer for it.
 * Name checks take several strings, ignore blank ones, and test the rest against precompiled
 * patterns.
 */
package app.locale2

import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException
import travel.DocumentType

object TextValidator {
    private val URL_PATTERN =
        "^https?://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]/$".toRegex()

    /**
     * Null or blank input is returned as is. An 11-character number starting with '8' has that 8
     * replaced by "+7", so "89001234567" becomes "+79001234567". Any other text without a leading
     * '+' gets one prepended.
     */
    fun String?.normalizePhone(): String? {
        return if (this.isNullOrBlank()) this
        else when {
            this.startsWith("8") && this.length == 11 -> "8".toRegex().replaceFirst(this, "+7")
            !this.startsWith("+") -> "+${this}"
            else -> this
        }
    }


    /**
     * Removes spaces, hyphens and '№' before matching, then returns the first candidate whose
     * template matches in the listed order. Russia has three candidates, while any other or null
     * country tries only the generic passport; null text returns null.
     */
    fun String?.findDocumentType(countryCode: String?): DocumentType? {
        val text = this ?: return null
        val trimmedText = text.replace(Regex("[ \\-№]"), "")
        val availableDocuments = when (countryCode == RUSSIA_COUNTRY_CODE) {
            true -> arrayOf(
                DocumentType.PASSPORT_RU_DOMESTIC,
                DocumentType.PASSPORT_RU_INTERNATIONAL,
                DocumentType.BIRTH_CERTIFICATE_RU,
            )
            false -> arrayOf(
                DocumentType.PASSPORT,
            )
        }
        return availableDocuments.firstOrNull { it.template.matches(trimmedText) }
    }

    /**
     * Keys are upper-case Cyrillic letters plus '-', so lower-case letters pass through unchanged,
     * the soft sign is dropped and a hyphen becomes a space.
     */
    private val CYRILLIC_TO_LATIN: Map<Char, String> = mapOf(
        'А' to "A",
        'Б' to "B",
        'В' to "V",
        'Г' to "G",
        'Д' to "D",
        'Е' to "E",
        'Ё' to "E",
        'Ж' to "ZH",
        'З' to "Z",
        'И' to "I",
        'Й' to "I",
        'К' to "K",
        'Л' to "L",
        'М' to "M",
        'Н' to "N",
        'О' to "O",
        'П' to "P",
        'Р' to "R",
        'С' to "S",
        'Т' to "T",
        'У' to "U",
        'Ф' to "F",
        'Х' to "KH",
        'Ц' to "TS",
        'Ч' to "CH",
        'Ш' to "SH",
        'Щ' to "SHCH",
        'Ы' to "Y",
        'Ъ' to "IE",
        'Ь' to "",
        'Э' to "E",
        'Ю' to "IU",
        'Я' to "IA",
        '-' to " ",
    )

    /**
     * Null yields an empty string. Each character is replaced by its map value when it has one and
     * is otherwise copied unchanged.
     */
    fun String?.transliterate() : String {
        return buildString {
            if (this@transliterate != null) {
                for (i in 0 until this@transliterate.length) {
                    val ch = this@transliterate[i]
                    val replacingValue = CYRILLIC_TO_LATIN[ch]
                    if (replacingValue != null) {
                        append(replacingValue)
                    } else {
                        append(ch)
                    }
                }
            }
        }
    }

    private val EMAIL_PATTERN = Pattern.compile(
        "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                "\\@" +
                "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                "(" +
                "\\." +
                "[a-zA-Z0-9][a-zA-Z0-9\\-]{1,25}" +
                ")+"
    )
    private val SPECIAL_CHARS =
        charArrayOf('<', '(', '[', '{', '\\', '^', '=', '$', '!', '|', ']', '}', ')', '?', '*', '+', '.', '>')

    /**
     * True when any character is in SPECIAL_CHARS; an empty string returns false.
     */
    fun String.containsSpecialChar() = any { SPECIAL_CHARS.contains(it) }

    val String?.isEmail: Boolean
        get() = if (this == null) {
            false
        } else {
            EMAIL_PATTERN.matcher(this).matches()
        }

    private val LATIN_NAME_PATTERN = Pattern.compile("^[ a-zA-Z]+$")
    private val LATIN_HYPHEN_NAME_PATTERN = Pattern.compile("^[ a-zA-Z-]+$")
    private val CYRILLIC_NAME_PATTERN = Pattern.compile("^[ ЁёА-я-]+$")
    /**
     * Tries the IsCyrillic property syntax first and falls back to the Cyrillic form if the regex
     * engine throws PatternSyntaxException.
     */
    private val CYRILLIC_LATIN_NAME_PATTERN = try {
        Pattern.compile("^[ a-zA-ZËë\\p{IsCyrillic}-]+$")
    } catch (e: PatternSyntaxException) {
        Pattern.compile("^[ a-zA-ZËë\\p{Cyrillic}-]+$")
    }

    /**
     * Ignores blank entries and returns true if any remaining string matches the combined pattern.
     * That pattern also accepts purely Latin text, so ("Ivan") returns true, while no arguments or
     * only blank ones return false.
     */
    fun containsCyrillicName(vararg strings: String): Boolean {
        return strings.filter { it.isNotBlank() }
            .any { CYRILLIC_LATIN_NAME_PATTERN.matcher(it).matches() }
    }

    /**
     * Blank entries are skipped, and the rest must consist of ASCII letters, spaces or hyphens.
     * With no non-blank argument the result is true.
     */
    fun areLatinNames(vararg strings: String): Boolean {
        return strings.filter { it.isNotBlank() }
            .all { LATIN_HYPHEN_NAME_PATTERN.matcher(it).matches() }
    }

    /**
     * Unlike areLatinNames, hyphens are rejected, and an empty string fails.
     */
    val String.isLatinName: Boolean
        get() = LATIN_NAME_PATTERN.matcher(this).matches()

    /**
     * Allows А to я, Ё, ё, spaces and hyphens; blank entries are skipped, so no non-blank argument
     * gives true.
     */
    fun areCyrillicNames(vararg strings: String): Boolean {
        return strings.filter { it.isNotBlank() }
            .all { CYRILLIC_NAME_PATTERN.matcher(it).matches() }
    }

    val CharSequence?.isUrl: Boolean
        get() = if (this == null) false else URL_PATTERN.matches(this)

    /**
     * Zero counts as non-negative and gets "+".
     */
    fun Int.signString(): String = if (this >= 0) "+" else "-"
    /**
     * Добавить в число [this] нули в начале строки слева, таким образом
     * чтобы получить строку минимум с длиной [length].
     * Например при [length] равном 2 число 5 будет сконвертировано в "05".
     */
    fun Int.padWithZeros(length: Int = 2): String =
        toString().padStart(length, '0')

    /**
     * Keeps only ASCII digits, so "+7 (900) 12-34" becomes "790001234".
     */
    fun String.removeNonDigits(): String {
        return replace(Regex("[^0-9]"), "")
    }
}
