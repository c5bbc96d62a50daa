/*
 * Contract for a document filter: a three-argument function that takes a date, an optional
 * birthday and the offered documents, and returns the filtered list as a Single.
 */
package app.documents

import functions.Function3
import java.util.Date
import io.reactivex.rxjava3.core.Single
import travel.DocumentType

interface DocumentFilter : Function3<Date, Date?, List<DocumentType>, Single<List<DocumentType>>> {
  override fun invoke(filterDate: Date, birthday: Date?, availableDocuments: List<DocumentType>): Single<List<DocumentType>>
}
