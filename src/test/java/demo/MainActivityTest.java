package demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import layaair.game.config.config;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Kept so that the lifecycle test can drive pause, resume, stop and destroy after setup.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(MainActivity.class).create().start().resume();
        activity = controller.get();
    }

    /**
     * Returns just the message texts for one tag, in logging order, so tests can compare whole
     * lists with List.of. A tag with no logs gives an empty list, which the offline test relies
     * on.
     */
    static List<String> logs(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            messages.add(item.msg);
        }
        return messages;
    }

    /**
     * The activity's android.R.id.content frame; the app's views are its children.
     */
    static ViewGroup content(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    static void goOffline(Activity activity) {
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void startShowsSplashGameAndHiddenBanner() {
        // After startup the splash is up, the game view shows the stand-alone gameUrl, and the
        // banner container is hidden while already holding one loaded banner. There is also one
        // banner load, an Init success line under tag Demo, and TalkingData initialised with
        // channel XIAO_MI.
        assertTrue(MainActivity.splashDialog.isShowing());
        assertEquals("http://stand.alone.version/index.js", ((TextView) content(activity).getChildAt(0)).getText().toString());
        ViewGroup banner = (ViewGroup) content(activity).getChildAt(1);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(1, banner.getChildCount());
        assertEquals(List.of("load YOUR_MI_BANNER_AD_ID"), logs("MMAdBanner"));
        assertEquals(List.of("Init success"), logs("Demo"));
        assertTrue(logs("TalkingDataGA").get(0).endsWith("channel XIAO_MI"));
    }

    @Test
    public void startAppOnlineStartsTheGame() {
        // Clears the startup logs so that the first GameEngine line comes from this call's init.
        ShadowLog.clear();
        activity.startApp(activity);
        assertTrue(logs("GameEngine").get(0).startsWith("init http://stand.alone.version/index.js"));
        assertTrue(config.GetInstance().m_bCheckNetwork);
    }

    @Test
    public void startAppOfflineAsksForSettingsAndRetries() {
        goOffline(activity);
        ShadowLog.clear();
        activity.startApp(activity);
        // When offline, the engine is never initialised.
        assertEquals(List.of(), logs("GameEngine"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("连接失败，请检查网络或与开发商联系", shadowOf(dialog).getTitle().toString());

        // The positive button leads to wireless settings. AlertDialog delivers button clicks
        // through a handler message, so the main looper must be idled before the started activity
        // can be seen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, settings.intent.getAction());
        // Started for a result with request code 1, so the activity is told when the user leaves
        // settings.
        assertEquals(1, settings.requestCode);
        // Coming back from settings, even with RESULT_CANCELED, checks the network again. Since
        // the device is still offline, a new failure dialog appears.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // The negative button of the retried dialog gives up and finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void networkCheckSwitchedOffTreatsOfflineAsOnline() {
        goOffline(activity);
        try {
            // A CheckNetwork=0 line turns m_bCheckNetwork off, and then isNetworkAvailable reports
            // true even with no network.
            config.GetInstance().init(new ByteArrayInputStream("CheckNetwork=0".getBytes()));
            assertTrue(activity.isNetworkAvailable(activity));
        } finally {
            // Restored because config is one shared instance. properties.load keeps old keys and
            // overwrites matching ones, so CheckNetwork=1 replaces the 0 and turns checking back
            // on.
            config.GetInstance().init(new ByteArrayInputStream("CheckNetwork=1".getBytes()));
        }
        // With checking back on, the same offline device reports false.
        assertFalse(activity.isNetworkAvailable(activity));
    }

    @Test
    public void lifecycleReachesTheEngineAndResumeGoesFullScreen() {
        ShadowLog.clear();
        // A pause and resume pair forwards both calls to the engine, and the resume sets the
        // window's immersive full-screen flags.
        controller.pause().resume();
        int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
        // Compared for equality, so the window must carry exactly these three flags; any extra
        // flag fails the test.
        assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, flags);
        controller.pause().stop().destroy();
        // Four engine calls: the first pause and resume, then pause and destroy. Stop adds no
        // engine log.
        assertEquals(List.of("pause", "resume", "pause", "destroy"), logs("GameEngine"));
    }

    @Test
    public void gameConfigFollowsThePlatform() {
        try {
            // Changing the static GameConfig.platform changes the ids a new GameConfig returns and
            // the name getInstance reports. TAP_TAP gives the TapTap ids and "TapTap", while
            // XIAO_MI gives the Mi ids and "XIAO_MI".
            GameConfig.platform = Platform.TAP_TAP;
            assertEquals("YOUR_TAPTAP_REWARD_VIDEO_AD_ID", new GameConfig().getAdId(AdSlot.AD_REWARD_VIDEO_ID));
            assertEquals("TapTap", GameConfig.getInstance().getPlatformName());
            GameConfig.platform = Platform.XIAO_MI;
            assertEquals("YOUR_MI_BANNER_AD_ID", new GameConfig().getAdId(AdSlot.AD_BANNER_ID));
            assertEquals("XIAO_MI", GameConfig.getInstance().getPlatformName());
        } finally {
            // Put back to XIAO_MI, the platform whose ids and channel the other tests expect.
            GameConfig.platform = Platform.XIAO_MI;
        }
    }
}
