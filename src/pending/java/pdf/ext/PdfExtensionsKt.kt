package pdf.ext

import ol.n_2

/**
 * Each call wraps this event in a new InsurancePdfFile instance.
 */
fun InsuranceEvent.toPdfFile(): InsurancePdfFile = InsurancePdfFile(this)

fun pdfFlow(): n_2<InsuranceEvent> = InsuranceEvent.flow()
