package app.locale.codes

public class LanguageCode(public val code: String) {

    init {
        // Any non-empty run of ASCII letters; length is not limited.
        check(CodePatterns.latinLettersRegex.matches(code)) {
            "Невалидный код языка ($code) "
        }
    }
}
