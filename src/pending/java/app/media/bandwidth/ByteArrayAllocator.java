/*
 * Pools fixed-size byte allocations. allocate hands out a pooled Allocation or a new one, release
 * and releaseAllocation push allocations back onto a stack, and trim drops pooled entries beyond
 * what targetBufferSize needs. Optionally, one contiguous initialData array is split into
 * initialAllocationCount allocations up front, and trim keeps those in preference, since dropping
 * one of them frees no memory while the shared array lives. Every method that changes state is
 * synchronized on the instance, and the release methods call notifyAll so threads waiting on that
 * monitor wake up.
 */
package app.media.bandwidth;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;

import java.util.Arrays;

public final class ByteArrayAllocator implements Allocator {
    /**
     * A stack: the first availableCount slots hold pooled allocations and the rest are null.
     * allocatedCount plus availableCount never exceeds its length, so releases store without
     * bounds checks.
     */
    private Allocation[] availableAllocations;
    private final boolean allowRecycling;
    /**
     * Allocations handed out and not yet returned.
     */
    private int allocatedCount;
    private int availableCount;
    private final int individualLength;
    private final byte[] initialData;
    private int targetBufferSize;

    public ByteArrayAllocator(boolean allowRecycling, int individualLength) {
        this(allowRecycling, individualLength, 0);
    }

    /**
     * Only an allocator built with allowRecycling drops its pool here, and only if the previous
     * target was above 0, because setTargetBufferSize trims only when the target is lowered.
     */
    public synchronized void reset() {
        boolean z = this.allowRecycling;
        if (z) {
            setTargetBufferSize(0);
        }
    }

    public synchronized void setTargetBufferSize(int targetBufferSize) {
        // Raising the target only stores it; pooled entries are dropped only when the target is
        // lowered.
        boolean reduced = targetBufferSize < this.targetBufferSize;
        this.targetBufferSize = targetBufferSize;
        if (reduced) {
            trim();
        }
    }

    public ByteArrayAllocator(boolean allowRecycling, int individualLength, int initialAllocationCount) {
        Assertions.checkArgument(individualLength > 0);
        Assertions.checkArgument(initialAllocationCount >= 0);
        this.allowRecycling = allowRecycling;
        this.individualLength = individualLength;
        this.availableCount = initialAllocationCount;
        // 100 spare slots leave room for allocations created later; allocate doubles the array
        // when the count outgrows it.
        this.availableAllocations = new Allocation[initialAllocationCount + 100];
        if (initialAllocationCount > 0) {
            this.initialData = new byte[initialAllocationCount * individualLength];
            for (int i = 0; i < initialAllocationCount; i++) {
                this.availableAllocations[i] = new Allocation(this.initialData, i * individualLength);
            }
        } else {
            this.initialData = null;
        }
    }

    @Override
    public int getIndividualAllocationLength() {
        return this.individualLength;
    }

    public synchronized int getTotalBytesAllocated() {
        return this.allocatedCount * this.individualLength;
    }

    @Override
    public synchronized Allocation allocate() {
        Allocation allocation;
        // Counted before the branch so the growth check below includes this allocation.
        this.allocatedCount++;
        int i = this.availableCount;
        if (i > 0) {
            Allocation[] allocationArr = this.availableAllocations;
            int i2 = i - 1;
            this.availableCount = i2;
            allocation = Assertions.checkNotNull(allocationArr[i2]);
            this.availableAllocations[this.availableCount] = null;
        } else {
            allocation = new Allocation(new byte[this.individualLength], 0);
            int i3 = this.allocatedCount;
            Allocation[] allocationArr2 = this.availableAllocations;
            // Example: with a length of 100 and a 101st outstanding allocation, the array grows to
            // 200, so all 101 allocations can later be returned.
            if (i3 > allocationArr2.length) {
                this.availableAllocations = Arrays.copyOf(allocationArr2, allocationArr2.length * 2);
            }
        }
        return allocation;
    }

    @Override
    public synchronized void release(Allocator.AllocationNode allocationNode) {
        // Each node of the linked chain returns one allocation, and a null node ends the walk.
        while (allocationNode != null) {
            Allocation[] allocationArr = this.availableAllocations;
            int i = this.availableCount;
            this.availableCount = i + 1;
            allocationArr[i] = allocationNode.getAllocation();
            this.allocatedCount--;
            allocationNode = allocationNode.next();
        }
        notifyAll();
    }

    @Override
    public synchronized void releaseAllocation(Allocation allocation) {
        Allocation[] allocationArr = this.availableAllocations;
        int i = this.availableCount;
        this.availableCount = i + 1;
        allocationArr[i] = allocation;
        this.allocatedCount--;
        notifyAll();
    }

    @Override
    public synchronized void trim() {
        // Pooled allocations worth keeping. Example: target 65536 with length 16384 gives 4; with
        // 1 allocated, 3 may stay pooled, so a pool of 5 is cut to 3.
        int j = Util.ceilDivide(this.targetBufferSize, this.individualLength) - this.allocatedCount;
        int max = Math.max(0, j);
        int i = this.availableCount;
        if (max >= i) {
            return;
        }
        if (this.initialData != null) {
            // Move allocations backed by initialData to the front so they are kept.
            int i2 = i - 1;
            int highIndex = i2;
            int lowIndex = 0;
            // lowIndex skips initialData-backed allocations, highIndex skips others, and mismatched pairs swap.
            while (lowIndex <= highIndex) {
                Allocation allocation = Assertions.checkNotNull(this.availableAllocations[lowIndex]);
                if (allocation.data == this.initialData) {
                    lowIndex++;
                } else {
                    Allocation allocation2 = Assertions.checkNotNull(this.availableAllocations[highIndex]);
                    if (allocation2.data != this.initialData) {
                        highIndex--;
                    } else {
                        Allocation[] allocationArr = this.availableAllocations;
                        allocationArr[lowIndex] = allocation2;
                        allocationArr[highIndex] = allocation;
                        highIndex--;
                        lowIndex++;
                    }
                }
            }
            // lowIndex now counts the pooled allocations backed by initialData, and at least that
            // many are kept. Example: max 1 with 3 such allocations keeps 3.
            max = Math.max(max, lowIndex);
            if (max >= this.availableCount) {
                return;
            }
        }
        // Clearing the dropped slots releases their references so the garbage collector can
        // reclaim those arrays.
        Arrays.fill(this.availableAllocations, max, this.availableCount, null);
        this.availableCount = max;
    }
}
