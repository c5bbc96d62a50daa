/*
 * Two kinds of payment processor, ACQUIRING and GDS, with no fields or behaviour of their own.
 */
package payment2

enum class ProcessorType {
    ACQUIRING,
    GDS,
}
