package banks

import payment2.BankAppInfo

/**
 * The banks whose apps can pay by SBP, as the last update of the bank list left them.
 */
interface BankRepository {

    fun getBanks(): List<BankAppInfo>

    fun setBanks(banks: List<BankAppInfo>)
}
