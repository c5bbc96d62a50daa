package functions

import functionbase.FunctionType

/**
 * Params are contravariant and Result covariant, so a wider function can stand in.
 */
fun interface Function3<in Param1, in Param2, in Param3, out Result> : FunctionType<Result> {

   /**
    * Invokes the function with the given [param1], [param2], and [param3]
    */
   public fun invoke(param1: Param1, param2: Param2, param3: Param3): Result

}
