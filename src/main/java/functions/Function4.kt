package functions

import functionbase.FunctionType

/**
 * Unlike Function3, all type parameters are invariant; fun interface allows lambdas.
 */
fun interface Function4<P1, P2, P3, P4, Result> : FunctionType<Result> {

    /**
     * Invokes the function with the given parameters
     */
    public fun invoke(param1: P1, param2: P2, param3: P3, param4: P4): Result

}
