/*
 * Actions the insurance screen reports: choosing a packet type, or opening a PDF by its URL.
 */
package insurance

sealed interface InsuranceEvent {
    class PacketTypeSelected(val type: InsuranceType) : InsuranceEvent
    class PdfOpened(val pdfUrl: String) : InsuranceEvent
}
