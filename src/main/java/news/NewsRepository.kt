package news

import javax.inject.Inject

/**
 * The application graph hands it out through AppComponent.newsRepository();
 * no code in the app reads a member of it.
 */
class NewsRepository @Inject constructor()
