package callinfo

/**
 * What a ParamNode knows of a parameter: the info of the parameter one level up, if any.
 */
interface ParamInfo {
    fun parentInfo(): ParamInfo?
}
