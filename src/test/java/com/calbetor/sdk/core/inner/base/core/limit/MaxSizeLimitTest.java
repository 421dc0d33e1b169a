/*
 * Checks that MaxSizeLimit accepts a size of exactly 1024³ and rejects one more, so the bound is
 * inclusive.
 */
package com.calbetor.sdk.core.inner.base.core.limit;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MaxSizeLimitTest {

    @Test
    public void aSizeUpToOneGibPasses() {
        LimitRule rule = new MaxSizeLimit();

        assertTrue(rule.isWithinLimit(1024L * 1024 * 1024));
        assertFalse(rule.isWithinLimit(1024L * 1024 * 1024 + 1));
    }
}
