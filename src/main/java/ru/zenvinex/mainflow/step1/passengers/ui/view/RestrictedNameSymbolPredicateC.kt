/*
 * Wraps the shared restricted-name-symbol check as a (Char) -> Boolean, which returns true for
 * each character that check flags.
 */
package ru.zenvinex.mainflow.step1.passengers.ui.view

import validation.isRestrictedNameSymbol

private object RestrictedNameSymbolPredicateC : (Char) -> Boolean {

    fun Char.isRestrictedName(): Boolean {
        return isRestrictedNameSymbol()
    }

    override fun invoke(symbol: Char): Boolean = symbol.isRestrictedName()
}
