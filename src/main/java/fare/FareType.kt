/*
 * Lists three fare kinds as constants: DIRECT, WITH_BAGGAGE and ONLY_AVIA.
 */
package fare

enum class FareType {
    DIRECT, WITH_BAGGAGE, ONLY_AVIA;
}
