/*
 * Keys passed to GameConfig.getAdId; the tests fetch the banner and reward-video ids with them.
 */
package demo;

/**
 * The ad slots whose ids GameConfig gives for each platform.
 */
public enum AdSlot {
    AD_SPLASH_ID,
    AD_BANNER_ID,
    AD_FULL_SCREEN_VIDEO_ID,
    AD_REWARD_VIDEO_ID
}
