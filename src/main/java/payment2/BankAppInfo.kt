/*
 * Describes a bank app: its name and logo URL are private, while its schema and package name are
 * public.
 */
package payment2

class BankAppInfo(
    private val bankName: String,
    private val logoUrl: String,
    val schema: String,
    val packageName: String,
)
