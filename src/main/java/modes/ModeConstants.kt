/*
 * Int-backed mode flag; the private constructor allows only modeOff (0) and modeOn (1).
 */
package modes

@JvmInline
value class ModeConstants private constructor(private val value: Int) {

    companion object {
        val modeOff = ModeConstants(0)

        val modeOn = ModeConstants(1)
    }
}
