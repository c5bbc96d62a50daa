/*
 * Removes the domestic passport from the offered document types when a birthday is known and
 * isBirthCertificateAllowed holds for the filter date. The result is returned in an already
 * completed Single.
 */
package app.documents

import java.util.Date
import io.reactivex.rxjava3.core.Single
import ru.zenvinex.core.main.model.isBirthCertificateAllowed
import travel.DocumentType
import travel.DocumentType.PASSPORT_RU_DOMESTIC

class BirthCertificateDocumentFilter : DocumentFilter {

  override fun invoke(filterDate: Date, birthday: Date?, availableDocuments: List<DocumentType>): Single<List<DocumentType>> {

    // Without the domestic passport there is nothing to drop, so the caller's list is returned as
    // is.
    if (!availableDocuments.contains(PASSPORT_RU_DOMESTIC)) return Single.just(availableDocuments)

    // Working on a copy leaves the caller's list unchanged.
    val resultedDocuments = availableDocuments.toMutableList()

    if (birthday != null && birthday.isBirthCertificateAllowed(filterDate)) {
      resultedDocuments.remove(PASSPORT_RU_DOMESTIC)
    }

    return Single.just(resultedDocuments)
  }

}
