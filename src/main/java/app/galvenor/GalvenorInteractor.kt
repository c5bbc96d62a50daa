package app.galvenor

/** Marker interface without operations. */
interface GalvenorInteractor
