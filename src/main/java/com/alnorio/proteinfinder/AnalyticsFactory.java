/*
 * Lazily creates one shared GAnalytics client on the first request and returns that same instance
 * on every later call.
 */
package com.alnorio.proteinfinder;

public class AnalyticsFactory {
        
        private static GAnalytics mAnalyticsClient;

        public static GAnalytics getAnalyticsClient() {

                if (mAnalyticsClient == null) {
                        mAnalyticsClient = new GAnalytics();
                }

                return mAnalyticsClient;
        }
}
