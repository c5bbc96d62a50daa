package garvivia

object SwitcherTypeMapper {

    fun toCode(type: SwitcherType): Int = mapCode(type)

    // Adapter view type code of each switcher
    private fun mapCode(type: SwitcherType): Int = when (type) {
        SwitcherType.SINGLE_COMPARTMENT -> 830
        SwitcherType.SINGLE_SEDENTARY -> 850
    }
}
