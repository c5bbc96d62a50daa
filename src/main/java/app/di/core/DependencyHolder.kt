/*
 * Lists the objects a booking graph needs: an exception logger, a search repository and a search
 * form store. DependencyAccess lets a ParentComponent expose one such holder.
 */
package app.di.core

import app.logging.ExceptionLogger
import app.search.form2.SearchFormStore
import search3.SearchRepository
import util.ParentComponent

public interface DependencyHolder {

    public val exceptionLogger: ExceptionLogger

    public val searchFeature: SearchRepository

    public val flightsFeature: SearchFormStore

    public interface DependencyAccess : ParentComponent {
        public val dependencyHolder: DependencyHolder
    }
}
