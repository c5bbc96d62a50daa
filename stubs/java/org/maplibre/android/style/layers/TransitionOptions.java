// Stand-in for MapLibre's TransitionOptions (org.maplibre.gl:android-sdk): how long a style's changes take to show.
package org.maplibre.android.style.layers;

public class TransitionOptions {

    private final long duration;
    private final long delay;
    private final boolean enablePlacementTransitions;

    public TransitionOptions(long duration, long delay, boolean enablePlacementTransitions) {
        this.duration = duration;
        this.delay = delay;
        this.enablePlacementTransitions = enablePlacementTransitions;
    }

    public long getDuration() {
        return duration;
    }

    public long getDelay() {
        return delay;
    }

    public boolean isEnablePlacementTransitions() {
        return enablePlacementTransitions;
    }
}
