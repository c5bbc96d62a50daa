package app.booking.services

import app.locale.codes.CurrencyCode
import insurance2.InsuranceAgreement
import ru.zenvinex.core.main.model.Price
import ru.zenvinex.core.main.model.sumOrZero
import ru.zenvinex.core.main.model.zero

object InsurancePriceHelper {
    
    /**
     * Calculates the insurance price for the given insurance agreement.
     * 
     * The calculation logic:
     * 1. If there are selected insurances - sum up personalPrice of all selected ones
     * 2. If no selected insurances - find minimum personalPrice from all available
     * 3. If still no insurances - use 0 as fallback
     * 
     * @param insurances The insurance agreement containing insurance options
     * @param currency The currency code for the price
     * @return The calculated insurance price
     */
    fun getInsurancePrice(insurances: InsuranceAgreement, currency: CurrencyCode): Price {
        return calculateInsurancePrice(insurances, currency)
    }
    
    private fun calculateInsurancePrice(insurances: InsuranceAgreement, currency: CurrencyCode): Price {
        val selected = insurances.insurances.filterValues { it.isSelected }
        
        // Any selection wins: unselected offers never lower or add to the reported price. The
        // currency argument is used only in this branch.
        return if (selected.isNotEmpty()) {
            val amount = selected.values.map { it.personalPrice }.filterNotNull().sumOrZero(currency)
            amount
        } else {
            // With nothing selected and offers of 500 and 300, this reports 300. An empty map
            // falls back to zero in the agreement's own currency.
            insurances.insurances.values.minOfOrNull { it.personalPrice } 
                ?: Price.zero(CurrencyCode(insurances.currency))
        }
    }
}
