/*
 * Keeps the current input mode in Compose state and exposes it as a raw Int; setting it wraps the
 * Int again.
 */
package app.input

import androidx.compose.runtime.mutableStateOf

class InputModeHolder(
    initialInputMode: InputMode,
    private val onRequestInputModeChange: (InputMode) -> Boolean
) : InputModeProvider {
    private val modeState = mutableStateOf(initialInputMode)

    override fun getInputMode(): Int = modeState.value.value
    fun setInputMode(inputMode: Int) { modeState.value = InputMode(inputMode) }

}
