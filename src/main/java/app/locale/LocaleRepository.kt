package app.locale

/**
 * The locale store that the booking container's dependencies hand out (container.Deps.getLocaleRepository); no caller reads a member of it.
 */
interface LocaleRepository
