/*
 * Names the services the configuration's checker is asked about; it has one value.
 */
package app.config5

enum class ExternalService {
    GOOGLE_PLAY_SERVICES
}
