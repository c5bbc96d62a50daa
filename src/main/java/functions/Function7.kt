/*
 * Seven-parameter function type with no members of its own, extending FunctionType of Result.
 */
package functions

import functionbase.FunctionType

interface Function7<P1, P2, P3, P4, P5, P6, P7, Result> : FunctionType<Result>
