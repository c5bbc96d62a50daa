package ru.zenvinex.config.data

import app.config5.BankingRepo
import app.payment.card.CardBrandPattern
import app.payment.card.PaymentSystem
import app.resources2.AssetReader
import com.google.gson.annotations.SerializedName

/**
 * The card networks and the card brands (an issuer's card design by its number prefix) that the
 * card form recognises, read once from the app's banking.json asset. Each pattern must match the
 * whole number typed so far.
 */
class BankingRepoImpl(private val assetReader: AssetReader) : BankingRepo {

    private val config: BankingJson by lazy {
        assetReader.gson.fromJson(assetReader.readAsset(FILE_NAME), BankingJson::class.java)
    }

    private val paymentSystems by lazy { config.paymentSystems.map { PaymentSystem(it.id, it.pattern) } }

    private val cardBrands by lazy { config.cardBrands.map { CardBrandPattern(it.id, it.color.orEmpty(), it.pattern) } }

    override fun findBankingItem(predicate: (PaymentSystem) -> Boolean): PaymentSystem? =
        paymentSystems.firstOrNull(predicate)

    override fun findBankingEntry(predicate: (CardBrandPattern) -> Boolean): CardBrandPattern? =
        cardBrands.firstOrNull(predicate)

    private class BankingJson(
        @SerializedName("payment_systems") val paymentSystems: List<PatternJson>,
        @SerializedName("card_brands") val cardBrands: List<PatternJson>,
    )

    private class PatternJson(
        @SerializedName("id") val id: String,
        @SerializedName("color") val color: String?,
        @SerializedName("pattern") val pattern: String,
    )

    private companion object {
        const val FILE_NAME = "banking.json"
    }
}
