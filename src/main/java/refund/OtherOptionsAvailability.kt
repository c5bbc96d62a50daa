package refund

/**
 * Class to handle others options(animal transfer, child ticket, special service, etc) of cancellation process. It has list of [OptionType]
 * */
class OtherOptionsAvailability(val availableTypes: List<OptionType>) {
    /**
     * False only for an empty list; duplicate entries still count.
     */
    fun hasAvailableTypes() = availableTypes.isNotEmpty()
}
