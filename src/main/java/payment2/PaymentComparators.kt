/*
 * Orders processor types and payment methods for the sorted catalogue that PaymentSelection
 * builds.
 */
package payment2

internal val PAYMENT_TYPE_COMPARATOR =
    Comparator<ProcessorType> { a, b -> comparePaymentTypes(a, b) }

internal val PAYMENT_METHOD_COMPARATOR = object: Comparator<PaymentMethod> {

    // Ascending ranks are Sofort 2, Noop 3, Card 4, Sbp 5, so a sorted set lists Sofort first.
    private fun rank(method: PaymentMethod): Int = when(method){
        PaymentMethod.CardMethod -> 4
        is PaymentMethod.NoopMethod -> 3
        PaymentMethod.SbpMethod -> 5
        PaymentMethod.SofortMethod -> 2
    }

    override fun compare(a: PaymentMethod, b: PaymentMethod): Int {
        return rank(a).compareTo(rank(b))
    }
}

/**
 * ACQUIRING always sorts after every other type, and the rest compare by their toString text.
 */
private fun comparePaymentTypes(a: ProcessorType, b: ProcessorType): Int {
    if(a == b) return 0
    if(a == ProcessorType.ACQUIRING) return 1
    if(b == ProcessorType.ACQUIRING) return -1
    return a.toString().compareTo(b.toString())
}
