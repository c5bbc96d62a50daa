/*
 * AgreementFragment calls this with its request id when going back from action 327.
 */
package agreement2

interface AgreementRouter {
    fun handleRequestId(requestIdArg: Int?)
}
