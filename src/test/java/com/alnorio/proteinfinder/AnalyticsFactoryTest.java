/*
 * Checks that AnalyticsFactory.getAnalyticsClient returns a non-null GAnalytics and the very same
 * instance on a second call.
 */
package com.alnorio.proteinfinder;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class AnalyticsFactoryTest {

        @Test
        public void everyCallerGetsTheSameClient() {
                GAnalytics client = AnalyticsFactory.getAnalyticsClient();
                assertNotNull(client);
                assertSame(client, AnalyticsFactory.getAnalyticsClient());
        }
}
