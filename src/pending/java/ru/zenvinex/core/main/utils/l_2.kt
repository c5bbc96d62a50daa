/*
 * Handles a purchase history result. Each product of each record becomes a BillingInfo keyed by
 * product id, and the update policy from a.c picks which of them need updating. When the policy
 * picks none, both maps go straight to t_2.a. Otherwise a k_2 task is queued in a.e.c and an o_2
 * carrying the picked ids is run on the UI executor. Every run ends with a.e.a(a).
 */
package ru.zenvinex.core.main.utils

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchaseHistoryRecord
import io.appmetrica.analytics.billinginterface.internal.BillingInfo
import io.appmetrica.analytics.billinginterface.internal.ProductType
import io.appmetrica.analytics.coreutils.internal.executors.SafeRunnable

internal class l_2(
    @JvmField val a: p_2,
    @JvmField val b: BillingResult,
    @JvmField val c: List<PurchaseHistoryRecord>?
) : SafeRunnable() {
    override fun runSafety() {
        val updateContext = a
        val billingResult = b
        val purchases = c
        // Response code 0 is the Play Billing OK code; a failed result or a null list skips all
        // processing but still reaches the final a.e.a(a) call.
        if (billingResult.getResponseCode() == 0 && purchases != null) {
            val billingInfos = LinkedHashMap<String, BillingInfo>()
            for (purchase in purchases) {
                for (product in purchase.getProducts()) {
                    // The type comes from a.d rather than from the record, so every entry of one
                    // run gets the same type; any value other than inapp or subs maps to UNKNOWN.
                    val productType = when (updateContext.d) {
                        "inapp" -> ProductType.INAPP
                        "subs" -> ProductType.SUBS
                        else -> ProductType.UNKNOWN
                    }
                    val billingInfo = BillingInfo(
                        productType,
                        product,
                        purchase.getPurchaseToken(),
                        purchase.getPurchaseTime(),
                        0L
                    )
                    // A product found in several records keeps the last record's token and time,
                    // at the position where that product first appeared.
                    billingInfos.put(billingInfo.productId, billingInfo)
                }
            }
            val billingInfoToUpdate = updateContext.c.getUpdatePolicy().getBillingInfoToUpdate(
                updateContext.a,
                billingInfos,
                updateContext.c.getBillingInfoManager()
            )
            // With nothing to update, both maps go to t_2.a directly and no work is scheduled on
            // the UI executor.
            if (billingInfoToUpdate.isEmpty()) {
                t_2.a(
                    billingInfos,
                    billingInfoToUpdate,
                    updateContext.d,
                    updateContext.c.getBillingInfoManager()
                )
            } else {
                // Product details are queried on the UI executor before the update is stored.
                val productIds = billingInfoToUpdate.keys.toList()
                val updateCallback = m_2(billingInfos, billingInfoToUpdate, updateContext)
                val pendingTasks = updateContext.e
                val task = k_2(
                    updateContext.d,
                    updateContext.b,
                    updateContext.c,
                    updateCallback,
                    purchases,
                    pendingTasks
                )
                // The task is added to pendingTasks.c before o_2 is handed to the UI executor.
                pendingTasks.c.add(task)
                updateContext.c.getUiExecutor().execute(o_2(updateContext, productIds, task))
            }
        }
        // Reached whichever branch ran, and also after a failed or null result.
        a.e.a(a)
    }
}
