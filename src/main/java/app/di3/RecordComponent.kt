/*
 * Yields an AdditionalServicesViewModel from a graph that create() builds from a
 * RecordDependencies instance and two Int indices. provideRecordFactory() is called on the
 * component create() returns.
 */
package app.di3

import pelmetix.AdditionalServicesViewModel
import dagger.BindsInstance

public interface RecordComponent {

    public fun provideRecordFactory(): AdditionalServicesViewModel

    public interface Factory {
        public fun create(
            @BindsInstance deps: RecordDependencies,
            @BindsInstance @RecordIndexInt recordIndexInt: Int,
            @BindsInstance @SegmentIndexInt segmentIndexInt: Int,
        ): RecordComponent
    }

    public companion object {
        public fun factory(): Factory = DaggerRecordComponent.factory()
    }
}
