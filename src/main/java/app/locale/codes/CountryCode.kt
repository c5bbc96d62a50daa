package app.locale.codes

public class CountryCode(public val code: String) {

    init {
        // Exactly two ASCII letters, either case; otherwise IllegalStateException.
        check(CodePatterns.latinLettersRegex.matches(code) && code.length == 2) {
            "Невалидный код страны ($code) "
        }
    }
}
