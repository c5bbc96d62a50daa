/*
 * Lists the selectable API versions: DEFAULT plus two numbered ones.
 */
package api.version

enum class ApiVersion {
    DEFAULT,
    V1,
    V2,
}
