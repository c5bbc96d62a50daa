package app.di3

import javax.inject.Qualifier

/**
 * Marks the segment index that RecordComponent.Factory binds, apart from the record index.
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SegmentIndexInt
