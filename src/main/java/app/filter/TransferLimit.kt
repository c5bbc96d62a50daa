/*
 * Drops a TransfersCountFilter's count when it exceeds a non-negative maximum.
 */
package app.filter

import app.search.filter3.TransfersCountFilter

class TransferLimit(val maxCount: Int) {

    init {
        check(maxCount >= 0) {
            "Количество пересадок не может быть отрицательным"
        }
    }

    fun limitTransfers(target: TransfersCountFilter): TransfersCountFilter {
        val count = target.count

        // A null count stays null; with maxCount 1, transferNumber 2 becomes null while 1 is kept.
        return TransfersCountFilter(count = count.takeIf { it != null && it.transferNumber <= maxCount })
    }
}
