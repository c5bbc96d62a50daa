/*
 * Reads an InsuranceAgreement through getInsurances() or insurances and forwards
 * refreshInsurances() to onRefreshInsurances(); subclasses also define submitInsurances(), whose
 * result is typed Any.
 */
package app.checkout

import insurance2.InsuranceAgreement

abstract class InsuranceHolder {

    abstract fun getInsurances(): InsuranceAgreement?

    val insurances: InsuranceAgreement?
        @JvmName("insurancesValue") get() = getInsurances()

    protected abstract fun onRefreshInsurances()
    abstract fun submitInsurances(insurances: InsuranceAgreement): Any

    fun refreshInsurances() {
        onRefreshInsurances()
    }
}
