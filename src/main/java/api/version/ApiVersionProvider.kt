/*
 * Single-method functional interface that supplies the current ApiVersion and can be implemented
 * as a lambda.
 */
package api.version

fun interface ApiVersionProvider {
    fun getApiVersion(): ApiVersion
}
