/*
 * Enum of three loading phases: idle, an initial load, and a refresh.
 */
package app.profile.state

enum class LoadingState {
    NONE,
    LOADING,
    REFRESHING
}
