/*
 * Preformatted texts and transfers flag fed to the banner's header and footer.
 */
package app.guarantee2

public data class GuaranteeBlockViewState(
  val priceText: String,
  val hasTransfers: Boolean,
  val economyPriceText: String,
)
