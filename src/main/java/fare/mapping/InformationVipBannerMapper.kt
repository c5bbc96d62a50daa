package fare.mapping

/**
 * The VIP banner's mapper, handed to StaticTextRepositoryImpl2; no load there maps through it.
 */
class InformationVipBannerMapper
