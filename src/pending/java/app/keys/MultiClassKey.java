/*
 * Combines up to three Class objects into a key for maps or sets. equals and hashCode compare the
 * first two types directly and the third, which may be null, through
 * NullSafeEquals.bothNullOrEqual, with a null third type hashing as 0. Instances can be refilled
 * through setTypes.
 */
package app.keys;

import androidx.annotation.NonNull;

public class MultiClassKey {
    private Class<?> firstType;
    private Class<?> secondType;
    private Class<?> thirdType;

    /**
     * Empty constructor.
     */
    public MultiClassKey() { }

    /**
     * Replaces all three types in place; because hashCode depends on them, a key must not be
     * changed while it sits in a hash-based collection.
     */
    public void setTypes(@NonNull Class<?> first, @NonNull Class<?> second, Class<?> third) {
        this.firstType = first;
        this.secondType = second;
        this.thirdType = third;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a subclass instance never equals a plain MultiClassKey.
        if (o == null || getClass() != o.getClass()) return false;
        MultiClassKey that = (MultiClassKey) o;
        if (!firstType.equals(that.firstType)) return false;
        if (!secondType.equals(that.secondType)) return false;
        if (!NullSafeEquals.bothNullOrEqual(thirdType, that.thirdType)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // For example, hashes 1 and 2 with a null third type give 31*1+2 = 33, then 31*33+0 =
        // 1023.
        int result = firstType.hashCode();
        result = 31 * result + secondType.hashCode();
        result = 31 * result + (thirdType != null ? thirdType.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MultiClassKey{" + "first=" + firstType + ", second=" + secondType + '}';
    }

    /**
     * Delegates to setTypes, so both construction paths store the fields the same way.
     */
    public MultiClassKey(@NonNull Class<?> first, @NonNull Class<?> second, Class<?> third) {
        setTypes(first, second, third);
    }
}
