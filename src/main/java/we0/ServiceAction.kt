package we0

import tariff.TariffState

/**
 * What a person does in the priority support's tariff list.
 */
sealed interface ServiceAction {
    /** The person picked [tariff]. */
    class SelectTariff(val tariff: TariffState) : ServiceAction
}
