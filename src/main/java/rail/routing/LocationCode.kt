package rail.routing

/**
 * Код локации.
 *
 * [code] Сам код имеющий формат [encoding].
 * [encoding] Обозначение формата кодировки.
 */
data class LocationCode(val code: String, val encoding: Encoding) {
    init {
        // A blank code fails here, before the regex check runs.
        check(code.isNotBlank()) { "Пустой код локации" }
        // The regexes are anchored and matches tests the whole string, so IATAX needs exactly
        // three non-digits, e.g. "MOW", and RZD needs only digits, e.g. "2000000".
        check(encoding.regex matches code) { "Невалидный код ${encoding.name}: $code" }
    }

    enum class Encoding(val stringLiteral: String, val regex: Regex) {
        /** Три нецифровых символа */
        IATAX(stringLiteral = "iatax", regex = Regex("^\\D{3}\$")),

        /** Код РЖД из цифр */
        RZD(stringLiteral = "rzd", regex = Regex("^\\d+\$"));

        /**
         * Lookup lowercases its input, so "RZD" resolves, but every stringLiteral must stay
         * lowercase.
         */
        companion object {
            /**
             * Определяет систему кодирования по её названию без учёта регистра.
             *
             * @return null - в том случае если кодировка неизвестна
             */
            fun parse(encoding: String) =
                Encoding.values().find { it.stringLiteral == encoding.lowercase() }
        }
    }

    companion object {
        /**
         * Разбирает строку локации:
         * - в случае если строка состоит из одного сегмента, система кодирования определяется по паттерну кода;
         * - в случае если строка состоит из двух сегментов, разделённых двоеточием ':',
         * первым сегментом идёт система кодирования, вторым - код самой локации.
         */
        fun parse(encodedLocation: String): LocationCode {
            // split keeps empty parts, so "a:b:c" reaches the else branch and ":" gives two empty
            // entries.
            val entries = encodedLocation.split(':')
            return when {
                entries.size == 1 -> {
                    val code = entries[0]
                    // The first matching encoding wins; a code with both digits and non-digits
                    // matches neither.
                    val encoding = Encoding.values()
                        .firstOrNull { it.regex matches code }
                        ?: error("Невозможно вывести систему кодирования: $code")
                    LocationCode(code = code, encoding = encoding)
                }
                entries.size == 2 -> {
                    val encodingText = entries[0]
                    val code = entries[1]
                    // The code is checked in init, so "rzd:MOW" fails there, not here.
                    LocationCode(
                        encoding = Encoding.parse(encodingText)
                            ?: error("Неизвестная система кодирования: $encodingText"),
                        code = code
                    )
                }
                else -> error("Неизвестный формат локации: $encodedLocation")
            }
        }
    }
}
