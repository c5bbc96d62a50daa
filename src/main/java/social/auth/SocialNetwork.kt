/*
 * Lists the three social networks VK, FB and GOOGLE as enum constants.
 */
package social.auth

enum class SocialNetwork(
) {
    VK,
    FB,
    GOOGLE;
}
