package app.locale.codes

public class CurrencyCode(public val code: String) {
    init {
        // Exactly three ASCII letters, case kept as given; otherwise IllegalStateException.
        check(CodePatterns.latinLettersRegex.matches(code) && code.length == 3) {
            "Невалидный код валюты ($code) "
        }
    }
}
