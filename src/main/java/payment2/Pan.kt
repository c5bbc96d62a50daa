package payment2

import app.locale2.isNumeric

@JvmInline
public value class Pan(public val value: String) {
    init {
        // Whitespace is stripped only for the check; value keeps its original spacing.
        val normalized = value.replace(WHITESPACE, "")
        check(isLuhnValid(normalized)) { "Невалидный номер карты" }
    }

    public companion object {
        private val WHITESPACE = Regex("\\s")

        /** A card number that passes the Luhn check; any other throws IllegalStateException. */
        public fun validate(value: String): Pan = Pan(value)

        private fun isLuhnValid(cardNumber: String): Boolean {
            // Non-numeric input is rejected before any digit arithmetic.
            if (!cardNumber.isNumeric()) return false

            val digits = cardNumber

            var sum = 0
            // Удваивается каждая вторая цифра, считая от последней
            var isSecond = cardNumber.length % 2 == 0

            // Example: 79927398713 has odd length, so doubling starts at index 1; the sum is 70,
            // which is valid.
            for (i in digits.indices) {
                var digit = digits[i] - '0'

                if (isSecond) {
                    digit *= 2
                    if (digit > 9) {
                        digit -= 9
                    }
                }

                sum += digit
                isSecond = !isSecond
            }

            // Проверяем, кратна ли сумма 10
            return sum % 10 == 0
        }
    }
}
