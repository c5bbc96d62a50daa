/*
 * Ties each offer class to a product group and gives each group the string code used for it.
 */
package cyrovia

enum class ProductGroup(private val productClass: Class<out ProductOffer>) {
  ADDITIONAL_BAGGAGE(BaggageOffer::class.java),
  SEAT_SELECTION(SeatSelection::class.java),
  REFUND(RefundOffer::class.java),
  GUARANTEE(GuaranteeOffer::class.java),
  ONLINE_REGISTRATION(RegistrationOffer::class.java),
  PRIORITY_SUPPORT(ZenreTroOffer::class.java),
  RZD_BEDDING(BeddingOffer::class.java),
  MEAL(MealDishOffer::class.java),
  INSURANCE_PACKETS(InsuranceOffer::class.java);

  /**
   * The when is exhaustive, so a new constant will not compile until it gets a code here.
   */
  val code: String
    get() =
      when (this) {
        SEAT_SELECTION -> "seat_selection"
        ADDITIONAL_BAGGAGE -> "additional_baggage"
        GUARANTEE -> "virtual_interline_insurance"
        REFUND -> "kb_refund"
        RZD_BEDDING -> "bedding_selection"
        ONLINE_REGISTRATION -> "online_selvevia"
        PRIORITY_SUPPORT -> "support"
        MEAL -> "meal"
        INSURANCE_PACKETS -> "insurance"
      }

  companion object {
    /**
     * Returns the first constant, in declaration order, whose class is the given class or a
     * supertype of it, such as PassengerBedding resolving to RZD_BEDDING through BeddingOffer;
     * throws NoSuchElementException when nothing matches.
     */
    fun groupOf(productCls: Class<out ProductOffer>): ProductGroup =
      values().first { it.productClass.isAssignableFrom(productCls) }
  }
}
