package fare.mapping

/**
 * The multi-city config's mapper, handed to StaticTextRepositoryImpl2; no load there maps through it.
 */
class MultiCitiesConfigMapper
