/*
 * Converts a dictionary item into a BankAppInfo by copying its name, logo URL, package name and
 * schema field by field.
 */
package sbp.banks

import dictionaries.DictionariesResponse.DictionaryItem
import payment2.BankAppInfo

object SbpBankMapper {

    fun toSbpBank(bank: DictionaryItem) = mapBank(bank)

    private fun mapBank(bank: DictionaryItem) = BankAppInfo(
        bankName = bank.getDictionary(),
        logoUrl = bank.getLogoUrl(),
        packageName = bank.getPackageName(),
        schema = bank.getSchema(),
    )
}
