package languages

import language.Language

/** The languages the app can be used in. */
interface AvailableLanguagesSource : () -> List<Language>
