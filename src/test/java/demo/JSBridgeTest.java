package demo;

import static demo.MainActivityTest.content;
import static demo.MainActivityTest.goOffline;
import static demo.MainActivityTest.logs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JSBridgeTest {
    private MainActivity activity;

    @Before
    public void start() {
        // A full create-start-resume, so JSBridge has an activity to post to. The test runs on the
        // main thread, so runOnUiThread runs the action at once and its effect can be checked on
        // the next line.
        activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
    }

    @Test
    public void hideSplashDismissesIt() {
        JSBridge.hideSplash();
        assertFalse(MainActivity.splashDialog.isShowing());
    }

    @Test
    public void bannerShowsHidesAndReloadsOnClickAndClose() {
        // Child 0 of the content view is the game view and child 1 is the banner container, as
        // MainActivityTest's startup test also checks.
        ViewGroup container = (ViewGroup) content(activity).getChildAt(1);
        JSBridge.showBanner();
        assertEquals(View.VISIBLE, container.getVisibility());
        JSBridge.hideBanner();
        assertEquals(View.GONE, container.getVisibility());

        // Clicking the placeholder banner must leave the container visible with exactly one child,
        // and that child must be a new object. So a click swaps in a fresh banner rather than
        // adding a second one.
        View banner = container.getChildAt(0);
        banner.performClick();
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        assertNotSame(banner, container.getChildAt(0));

        ((ViewGroup) container.getChildAt(0)).getChildAt(1).performClick();
        // The click before this line was on child 1 of the banner layout, the close word. Closing
        // hides the container but still leaves one reloaded banner inside it.
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(1, container.getChildCount());
        assertEquals(3, logs("MMAdBanner").size());
    }

    @Test
    public void fullScreenAdReleasesTheGame() {
        JSBridge.loadFullScreenAd();
        // A full-screen ad that plays through reaches the game only as the close call; being shown
        // and completing send nothing.
        assertEquals(List.of("window.PlatformUtil.exeFullscreenVideoClose()"), logs("ConchJNI"));
    }

    @Test
    public void rewardVideoRewardsTheGame() {
        JSBridge.loadRewardVideo();
        // The reward flow sends show and then success, and it loads once with the XIAO_MI reward
        // id, the platform the tests leave set.
        assertEquals(List.of("window.PlatformUtil.exeVideoShow()", "window.PlatformUtil.exeVideoSuccess()"), logs("ConchJNI"));
        assertEquals(List.of("load YOUR_MI_REWARD_VIDEO_AD_ID"), logs("MMAdRewardVideo"));
    }

    @Test
    public void adsWithoutNetworkStillAnswerTheGame() {
        // With no active network the ad loaders take their error path. The full-screen failure
        // still sends the close call, so the game still gets an answer, while the reward failure
        // sends exeVideoFail.
        goOffline(activity);
        JSBridge.loadFullScreenAd();
        JSBridge.loadRewardVideo();
        assertEquals(List.of("window.PlatformUtil.exeFullscreenVideoClose()", "window.PlatformUtil.exeVideoFail()"), logs("ConchJNI"));
    }
}
