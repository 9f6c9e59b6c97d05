package com.alnorio.proteinfinder;

public class AnalyticsFactory {
        
        private static GAnalytics mAnalysticsClient;

        /**
         * Created on the first call and then reused, so every caller shares one client.
         */
        public static GAnalytics getAnalyticsClient() {

                if (mAnalysticsClient == null) {
                        mAnalysticsClient = new GAnalytics();
                }

                return mAnalysticsClient;
        }
}
