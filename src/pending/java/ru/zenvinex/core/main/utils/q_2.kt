/*
 * Builds ProductInfo records from the current purchases, the purchase history records in a.c and
 * the product details in a.d, then reports them. Purchases and history records are first indexed
 * by product id. Each product details entry that has a matching history record and a type of inapp
 * or subs becomes one ProductInfo. The list goes to the billing info sender from a.a, after which
 * a.b is invoked, and every run ends with a.e.a(a) whatever the response code.
 */
package ru.zenvinex.core.main.utils

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import io.appmetrica.analytics.billinginterface.internal.ProductInfo
import io.appmetrica.analytics.billinginterface.internal.ProductType
import io.appmetrica.analytics.coreutils.internal.executors.SafeRunnable

internal class q_2(
    @JvmField val a: r_2,
    @JvmField val b: BillingResult,
    @JvmField val c: List<Purchase>
) : SafeRunnable() {
    override fun runSafety() {
        val context = a
        val billingResult = b
        val purchases = c
        // Only response code 0, the Play Billing OK code, is processed; on any other code nothing
        // is sent and a.b is not invoked.
        if (billingResult.getResponseCode() == 0) {
            // A purchase covering several products is indexed under each of them; when two
            // purchases share a product, the later one in the list wins.
            val purchasesByProduct = LinkedHashMap<String, Purchase>()
            for (purchase in purchases) {
                for (product in purchase.getProducts()) {
                    purchasesByProduct.put(product, purchase)
                }
            }
            // History records are indexed the same way, with the last record winning for each
            // product.
            val historyByProduct = LinkedHashMap<String, PurchaseHistoryRecord>()
            for (record in context.c) {
                for (product in record.getProducts()) {
                    historyByProduct.put(product, record)
                }
            }
            val productInfos = ArrayList<ProductInfo>()
            for (details in context.d) {
                // Only products with a purchase history record are reported.
                val record = historyByProduct[details.getProductId()]
                val productInfo = if (record != null) {
                    // The current purchase is optional: without one, auto-renewing falls back to
                    // false and the JSON falls back to "{}".
                    val purchase = purchasesByProduct[details.getProductId()]
                    // Only inapp details carry a price, read in micros together with its currency
                    // from the one-time offer, and set to 0 with an empty currency when there is
                    // no offer. Subs always get 0 and an empty currency. Quantity, signature,
                    // token and time come from the history record. Any other type gives null and
                    // is skipped. The inner when repeats the outer type, so each branch yields
                    // INAPP or SUBS respectively.
                    when (details.getProductType()) {
                        "inapp" -> ProductInfo(
                            when (details.getProductType()) {
                                "inapp" -> ProductType.INAPP
                                "subs" -> ProductType.SUBS
                                else -> ProductType.UNKNOWN
                            },
                            details.getProductId(),
                            record.getQuantity(),
                            details.getOneTimePurchaseOfferDetails()?.getPriceAmountMicros() ?: 0L,
                            details.getOneTimePurchaseOfferDetails()?.getPriceCurrencyCode() ?: "",
                            0L,
                            null,
                            1,
                            null,
                            record.getSignature(),
                            record.getPurchaseToken(),
                            record.getPurchaseTime(),
                            purchase?.isAutoRenewing() ?: false,
                            purchase?.getOriginalJson() ?: "{}"
                        )
                        "subs" -> ProductInfo(
                            when (details.getProductType()) {
                                "inapp" -> ProductType.INAPP
                                "subs" -> ProductType.SUBS
                                else -> ProductType.UNKNOWN
                            },
                            details.getProductId(),
                            record.getQuantity(),
                            0L,
                            "",
                            0L,
                            null,
                            1,
                            null,
                            record.getSignature(),
                            record.getPurchaseToken(),
                            record.getPurchaseTime(),
                            purchase?.isAutoRenewing() ?: false,
                            purchase?.getOriginalJson() ?: "{}"
                        )
                        else -> null
                    }
                } else {
                    null
                }
                // Entries left null, either without a history record or with an unhandled type,
                // are dropped here.
                if (productInfo != null) {
                    productInfos.add(productInfo)
                }
            }
            // The list is sent even when it is empty, and a.b is invoked only after sending.
            context.a.getBillingInfoSender().sendInfo(productInfos)
            context.b.invoke()
        }
        // Reached after a failed result too, so it runs on every call.
        a.e.a(a)
    }
}
