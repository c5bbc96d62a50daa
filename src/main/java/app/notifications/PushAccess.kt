/*
 * Three push permission levels that PushAccessPolicy.resolve chooses between.
 */
package app.notifications

enum class PushAccess {
    ALL, SERVICE, NONE
}
