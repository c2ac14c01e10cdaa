/*
 * Static entry points that post work to the UI thread of the activity held in mMainActivity, then
 * forward to its ad methods or to the splash dialog.
 */
package demo;

/**
 * The calls the game script makes into the shell. Each runs on the UI thread.
 */
public class JSBridge {

    /**
     * Every method dereferences this, so it must be set before any call here; while it is null
     * each call throws NullPointerException.
     */
    public static MainActivity mMainActivity;

    public static void hideSplash() {
        mMainActivity.runOnUiThread(() -> MainActivity.splashDialog.dismissSplash());
    }

    public static void showBanner() {
        mMainActivity.runOnUiThread(() -> mMainActivity.showBanner());
    }

    public static void hideBanner() {
        mMainActivity.runOnUiThread(() -> mMainActivity.hideBanner());
    }

    public static void loadFullScreenAd() {
        mMainActivity.runOnUiThread(() -> mMainActivity.loadFullScreenAd());
    }

    public static void loadRewardVideo() {
        mMainActivity.runOnUiThread(() -> mMainActivity.loadRewardVideo());
    }
}
