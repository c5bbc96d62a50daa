/*
 * Keeps a window of weighted float samples whose total weight is held at or below maxWeight, and
 * answers weighted percentile queries over that window. addSample puts the list in insertion order
 * so the oldest sample sits at position 0, appends the new sample, then evicts or shrinks the
 * oldest samples until the weight fits. getPercentile puts the list in value order and walks the
 * cumulative weights. sortOrder remembers the current order so that consecutive calls of the same
 * kind skip sorting, and evicted samples are pooled for reuse.
 */
package app.media.bandwidth;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SlidingPercentile {
    private final int maxWeight;
    private int nextSampleIndex;
    private int recycledCount;
    private final Sample[] recycledSamples;
    private final ArrayList<Sample> samples;
    /**
     * -1 means no known order, 1 means insertion order, and 0 means value order.
     */
    private int sortOrder;
    private int totalWeight;
    private static final Comparator<Sample> INDEX_COMPARATOR = (sample1, sample2) -> {
        return compareByIndex(sample1, sample2);
    };
    private static final Comparator<Sample> VALUE_COMPARATOR = (sample1, sample2) -> {
        return compareByValue(sample1, sample2);
    };

    private static class Sample {
        public int index;
        public float value;
        public int weight;
    }

    public SlidingPercentile(int i) {
        this.maxWeight = i;
        // Pool of up to five evicted samples; only the first recycledCount slots hold usable
        // entries.
        this.recycledSamples = new Sample[5];
        this.samples = new ArrayList<>();
        this.sortOrder = -1;
    }

    private void sortByIndex() {
        if (this.sortOrder != 1) {
            Collections.sort(this.samples, INDEX_COMPARATOR);
            this.sortOrder = 1;
        }
    }

    private void sortByValue() {
        if (this.sortOrder != 0) {
            Collections.sort(this.samples, VALUE_COMPARATOR);
            this.sortOrder = 0;
        }
    }

    private static int compareByIndex(Sample sample, Sample sample2) {
        return sample.index - sample2.index;
    }

    private static int compareByValue(Sample sample, Sample sample2) {
        return Float.compare(sample.value, sample2.value);
    }

    public void addSample(int weight, float value) {
        // Needed before eviction: after a percentile query the list is in value order, and get(0)
        // would not be the oldest sample.
        sortByIndex();
        int i2 = this.recycledCount;
        Sample sample;
        if (i2 > 0) {
            this.recycledCount = i2 - 1;
            sample = this.recycledSamples[this.recycledCount];
        } else {
            sample = new Sample();
        }
        int i3 = this.nextSampleIndex;
        this.nextSampleIndex = i3 + 1;
        sample.index = i3;
        sample.weight = weight;
        sample.value = value;
        this.samples.add(sample);
        this.totalWeight += weight;
        while (true) {
            int i4 = this.totalWeight;
            int i5 = this.maxWeight;
            if (i4 <= i5) {
                return;
            }
            int excessWeight = i4 - i5;
            Sample oldest = this.samples.get(0);
            int oldestWeight = oldest.weight;
            // Example: maxWeight 10 and total 12 give an excess of 2. An oldest weight of 2 is
            // removed whole and the loop checks again, while an oldest weight of 3 drops to 1 and
            // the total becomes 10.
            if (oldestWeight <= excessWeight) {
                this.totalWeight -= oldestWeight;
                this.samples.remove(0);
                int i8 = this.recycledCount;
                // When the pool is full, the evicted sample is simply dropped.
                if (i8 < 5) {
                    Sample[] sampleArr = this.recycledSamples;
                    this.recycledCount = i8 + 1;
                    sampleArr[i8] = oldest;
                }
            } else {
                oldest.weight = oldestWeight - excessWeight;
                this.totalWeight -= excessWeight;
            }
        }
    }

    public float getPercentile(float percentile) {
        sortByValue();
        float desiredWeight = this.totalWeight * percentile;
        int accumulatedWeight = 0;
        for (int index = 0; index < this.samples.size(); index++) {
            Sample sample = this.samples.get(index);
            accumulatedWeight += sample.weight;
            // Weights 2, 3, 5 on values 1, 2, 3 with percentile 0.5: target 5, reached at value 2.
            if (accumulatedWeight >= desiredWeight) {
                return sample.value;
            }
        }
        // Reached when the list is empty, or when a percentile above 1 leaves desiredWeight past
        // the total weight; the second case returns the largest value.
        if (this.samples.isEmpty()) {
            return Float.NaN;
        }
        ArrayList<Sample> arrayList = this.samples;
        return arrayList.get(arrayList.size() - 1).value;
    }

    public void reset() {
        this.samples.clear();
        // Pooled samples are kept through a reset and reused by later addSample calls.
        this.sortOrder = -1;
        this.nextSampleIndex = 0;
        this.totalWeight = 0;
    }
}
