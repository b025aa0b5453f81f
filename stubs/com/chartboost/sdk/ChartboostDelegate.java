// Stand-in for Chartboost's callback class (com.chartboost.sdk.ChartboostDelegate).
package com.chartboost.sdk;

public abstract class ChartboostDelegate {
    public void didCompleteRewardedVideo(String location, int reward) {
    }
}
