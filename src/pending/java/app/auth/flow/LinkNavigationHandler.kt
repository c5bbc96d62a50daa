package app.auth.flow

import app.config5.AppConfigRepo
import app.legal.LegalLinkCodes
import navigation2.ScreenRouter

/**
 * Обработчик ссылок.
 *
 * Находит идентификатор ссылки по ключу и настройкам из конфигурации приложения,
 * затем открывает ссылку через [ScreenRouter]
 */
class LinkNavigationHandler(
    private val externalNavigationService: ScreenRouter,
    private val appConfigurationRepo: AppConfigRepo,
) {
    /**
     * Находит ссылку по идентификатору и открывает её
     */
    fun openLink(linkId: String) {
        // The id depends on both the key and the configured country settings; when no id is found,
        // no link is opened.
        LegalLinkCodes.getLegalLinkId(
            linkId = linkId,
            isRailwaysEnabled = appConfigurationRepo.currentConfig.isTrainOrdersEnabled,
        )?. let { legalLinkId ->
            externalNavigationService.openLink(legalLinkId)
        }
    }
}
