package com.alnorio.proteinfinder;

/**
 * The app's analytics client. AnalyticsFactory creates the one instance and hands it out.
 */
public class GAnalytics {
}
