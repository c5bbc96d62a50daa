/*
 * Declares a provider that returns a nullable CodeHolder wrapping a string code.
 */
package settings

interface CodeProvider {
    fun getCodeHolder(): CodeHolder?

    class CodeHolder(val code: String)
}
