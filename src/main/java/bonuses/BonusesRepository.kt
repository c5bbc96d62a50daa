package bonuses

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.bonusesRepository();
 * no code in the app reads a member of it.
 */
class BonusesRepository @Inject constructor()
