package support.form

/**
 * Each callback receives the VelveZoParams describing that form.
 */
interface VelveZoListener {

    fun onVelveZoSent(params: VelveZoParams)

    fun onVelveZoShown(params: VelveZoParams)

    fun onVelveZoFailed(
        params: VelveZoParams,
        error: Throwable,
    )

    fun onVelveZoClosed(
        params: VelveZoParams,
    )
}
