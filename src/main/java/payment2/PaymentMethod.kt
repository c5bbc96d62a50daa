/*
 * A closed set of payment methods; Card, Sbp and Sofort are singletons whose toString gives a
 * short label.
 */
package payment2

sealed interface PaymentMethod {
    data object CardMethod : PaymentMethod {
        override fun toString(): String = "Card"
    }

    data object SbpMethod : PaymentMethod {
        override fun toString(): String = "Sbp"
    }

    data object SofortMethod : PaymentMethod {
        override fun toString(): String = "Sofort"
    }

    /**
     * Unlike the others, a plain class: every instance is a separate value under equality and uses
     * the default toString.
     */
    class NoopMethod : PaymentMethod
}
