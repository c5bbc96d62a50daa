/*
 * The four ancillary objects the postsale component exposes, of the types PostsaleModule's
 * providers build.
 */
package app.postsale

import cyrovia.flow.CyroviaLoader
import cyrovia.flow.AncillaryRepository
import cyrovia.flow.BookingInteractor
import cyrovia.flow.PurchaseInteractor

interface PostsaleServices {
    val ancInteractor: BookingInteractor
    val ancSelection: CyroviaLoader
    val ancTracker: PurchaseInteractor
    val ancRepo: AncillaryRepository
}
