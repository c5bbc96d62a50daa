package garvivia

object PopupPickerTypeMapper {

    fun toCode(type: PopupPickerType): Int = mapCode(type)

    // Adapter view type code of each picker popup
    private fun mapCode(type: PopupPickerType): Int = when (type) {
        PopupPickerType.CARRIAGE_TYPE_PICKER_POPUP -> 200
        PopupPickerType.COMPARTMENT_TYPE_PICKER_POPUP -> 831
        PopupPickerType.ALLOCATION_TYPE_ON_PARAMS_SCREEN_PICKER_POPUP -> 840
    }
}
