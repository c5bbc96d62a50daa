/*
 * Callbacks for hotel search events: submit, cancel, hotels click and close.
 */
package analytics2

interface HotelSearchListener {
    fun onHotelSubmit(params: HotelSubmitParams)
    fun onSearchCancelled()
    fun onHotelsClicked(params: HotelsClickedParams)
    fun onClose()
}
