package com.calbetor.sdk.core.inner.base.core.limit;

/**
 * A rule that a size must keep.
 */
public abstract class LimitRule {

    protected abstract boolean isWithinLimit(long size);
}
