package app.checkout

import insurance2.InsuranceAgreement

/**
 * refreshInsurances only forwards to the hook; submitInsurances returns an untyped Any.
 */
abstract class InsuranceHolder {

    abstract fun getInsurances(): InsuranceAgreement?

    protected abstract fun onRefreshInsurances()
    abstract fun submitInsurances(insurances: InsuranceAgreement): Any

    fun refreshInsurances() {
        onRefreshInsurances()
    }
}
