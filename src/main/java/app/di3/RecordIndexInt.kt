package app.di3

import javax.inject.Qualifier

/**
 * Marks the record index that RecordComponent.Factory binds, apart from the segment index.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class RecordIndexInt
