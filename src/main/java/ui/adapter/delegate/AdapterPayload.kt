/*
 * Marker type for item change payloads, with NoPayload as the default.
 */
package ui.adapter.delegate

interface AdapterPayload {
    object NoPayload : AdapterPayload
}
