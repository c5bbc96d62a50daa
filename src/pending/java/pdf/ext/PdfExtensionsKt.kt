/*
 * Helpers that wrap an InsuranceEvent in an InsurancePdfFile and expose InsuranceEvent.flow() as a
 * Flow.
 */
package pdf.ext

import kotlinx.coroutines.flow.Flow

fun InsuranceEvent.toPdfFile(): InsurancePdfFile = InsurancePdfFile(this)

fun pdfFlow(): Flow<InsuranceEvent> = InsuranceEvent.flow()
