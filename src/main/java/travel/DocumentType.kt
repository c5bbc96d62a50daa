/*
 * Identity document kinds, each with an anchored pattern for its number and two flags, both false
 * by default, for international use and an expiry date.
 */
package travel

enum class DocumentType(
    val template: Regex,
    val isInternational: Boolean = false,
    val hasExpireDate: Boolean = false,
) {
    /**
     * Roman-numeral letters, two Cyrillic letters, then six digits.
     */
    BIRTH_CERTIFICATE_RU(
        template = Regex("""\A[IVXivx]+[А-Яа-я]{2}\d{6}\z"""),
    ),
    PASSPORT_RU_INTERNATIONAL(
        template = Regex("""\A[0-9]{9}\z"""),
        isInternational = true,
        hasExpireDate = true,
    ),
    PASSPORT_RU_DOMESTIC(
        template = Regex("""\A[0-9]{10}\z"""),
    ),
    PASSPORT(
        template = Regex("""\A[0-9a-zA-Z\s-]+\z"""),
        isInternational = true,
        hasExpireDate = true,
    );

    companion object
}
