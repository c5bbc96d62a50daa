package functions

import functionbase.FunctionType

/**
 * All type parameters are invariant; being a fun interface, lambdas can implement it.
 */
fun interface Function5<P1, P2, P3, P4, P5, Result> : FunctionType<Result> {

    /**
     * Invokes the function with the given parameters
     */
    public fun invoke(param1: P1, param2: P2, param3: P3, param4: P4, param5: P5): Result

}
