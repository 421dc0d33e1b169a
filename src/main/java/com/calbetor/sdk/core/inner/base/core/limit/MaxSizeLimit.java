/*
 * Checks a size against a fixed upper bound; sizes equal to the bound still pass.
 */
package com.calbetor.sdk.core.inner.base.core.limit;

public final class MaxSizeLimit extends LimitRule {

    private final long maxSize;

    /**
     * 最大值为 1 GiB
     */
    public MaxSizeLimit() {
        this.maxSize = 1073741824L;
    }

    @Override
    protected final boolean isWithinLimit(long size) {
        // Inclusive comparison, so exactly 1073741824 passes and one more fails.
        return size <= maxSize;
    }
}
