/*
 * Kinds of picker popups; each maps to a distinct adapter index.
 */
package garvivia

enum class PopupPickerType {
    CARRIAGE_TYPE_PICKER_POPUP,
    COMPARTMENT_TYPE_PICKER_POPUP,
    ALLOCATION_TYPE_ON_PARAMS_SCREEN_PICKER_POPUP
}
