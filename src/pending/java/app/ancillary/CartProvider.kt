package app.ancillary

import qg.b_2

/**
 * Implementations are called with function syntax through the invoke operator.
 */
interface CartProvider {
    operator fun invoke(): b_2
}
