package rail.routing

/**
 * Код локации.
 *
 * [code] Сам код имеющий формат [type].
 * [type] Обозначение формата кодировки.
 */
data class LocationCode(val code: String, val type: CodeType) : java.io.Serializable {
    init {
        // A blank code fails here, before the regex check runs.
        check(code.isNotBlank()) { "Пустой код локации" }
        // The regexes are anchored and matches tests the whole string, so IATAX needs exactly
        // three non-digits, e.g. "MOW", and RZD needs only digits, e.g. "2000000".
        check(type.regex matches code) { "Невалидный код ${type.name}: $code" }
    }

    /**
     * The code with its encoding, "iatax:MOW" or "rzd:2000000", as [parse] reads it back.
     */
    fun asString(): String = "${type.stringLiteral}:$code"

    /** Whether the code is written in the [type] encoding. */
    fun hasType(type: CodeType): Boolean = this.type == type

    enum class CodeType(val stringLiteral: String, val regex: Regex) {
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
            fun fromCode(encoding: String) =
                CodeType.values().find { it.stringLiteral == encoding.lowercase() }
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
                    val encoding = CodeType.values()
                        .firstOrNull { it.regex matches code }
                        ?: error("Невозможно вывести систему кодирования: $code")
                    LocationCode(code = code, type = encoding)
                }
                entries.size == 2 -> {
                    val encodingText = entries[0]
                    val code = entries[1]
                    // The code is checked in init, so "rzd:MOW" fails there, not here.
                    LocationCode(
                        type = CodeType.fromCode(encodingText)
                            ?: error("Неизвестная система кодирования: $encodingText"),
                        code = code
                    )
                }
                else -> error("Неизвестный формат локации: $encodedLocation")
            }
        }

        /**
         * Reads an encoded location, as [parse] does.
         */
        fun of(encodedLocation: String): LocationCode = parse(encodedLocation)

        fun from(encodedLocation: String): LocationCode = parse(encodedLocation)

        /**
         * An airport or city by its IATA code, "MOW".
         */
        fun iata(code: String): LocationCode = LocationCode(code, CodeType.IATAX)

        fun airport(code: String): LocationCode = iata(code)

        /**
         * A port or city of the search's reference lists by its code, read as [parse] reads it:
         * an airport's IATA code ("LED") or a railway station's code ("2004001").
         */
        @Suppress("FunctionName")
        fun AirportCode(code: String): LocationCode = parse(code)
    }

    /**
     * Reads encoded locations for the mappers that hold a parser.
     */
    object parser {
        fun parse(encodedLocation: String): LocationCode = LocationCode.parse(encodedLocation)
    }
}
