/*
 * Hosts the game engine's view full-screen and runs ads and analytics around it. onCreate shows
 * the splash and starts the engine at once. It then adds a banner container over the game view and
 * starts the game-center, analytics and ad-mediation SDKs; the banner object is created and loaded
 * only after mediation init succeeds. Full-screen and reward videos load when their methods are
 * called, show as soon as they load, and report each outcome to the game script through
 * ConchJNI.RunJS calls on window.PlatformUtil. startApp, checkApkUpdate and the network dialog
 * form a separate start route that returns through onActivityResult with request code 1.
 */
package demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import com.tendcloud.tenddata.TDGAProfile;
import com.tendcloud.tenddata.TalkingDataGA;
import com.xiaomi.ad.common.util.MLog;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnInitProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

import java.io.InputStream;
import java.util.List;

import layaair.autoupdateversion.AutoUpdateAPK;
import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.browser.ConchJNI;
import layaair.game.config.config;

public class MainActivity extends Activity {

    private IPlugin gamePlugin = null;
    private IPluginRuntimeProxy runtimeProxy = null;
    /**
     * Stays false until startGame has built the plugin, so the lifecycle callbacks never reach
     * gamePlugin before it exists.
     */
    boolean gameStarted = false;
    public String logTag = "wz100d-MainActivity";

    /**
     * Built by initBannerContainer. Every banner method dereferences it, so it must exist before
     * loadBanner, showBanner, hideBanner or destroyBanner run.
     */
    private FrameLayout bannerContainer;
    private MMAdFullScreenInterstitial fullScreenAd;
    private MMAdRewardVideo rewardVideoAd;
    /**
     * The banner taken from the latest successful load; destroyBanner destroys it before each
     * reload.
     */
    private MMBannerAd currentBanner;
    /**
     * Null until mediation init succeeds. loadBanner calls load on it, so a banner load must wait
     * for that success callback.
     */
    private MMAdBanner bannerAd;
    public static SplashDialog splashDialog;

    private void initBannerContainer(){
        bannerContainer = new FrameLayout(this);
        // Width is scaledDensity / 2 * 600 pixels, so a scaledDensity of 3.0 gives 900 px. Height
        // wraps the banner, and the container is pinned bottom-center.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int)(getResources().getDisplayMetrics().scaledDensity / 2.0F * 600.0F), FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        this.addContentView(bannerContainer, layoutParams);
        // Starts hidden; a loaded banner is seen only after showBanner.
        bannerContainer.setVisibility(View.GONE);
    }

    public void startApp(final Context context) {
        // config.ini is read as a classpath resource and parsed before checkApkUpdate reads
        // IsHandleUpdateAPK from the same config singleton.
        InputStream f = MainActivity.class.getResourceAsStream("/assets/config.ini");
        final config gameConfig = config.GetInstance();
        gameConfig.init(f);
        checkApkUpdate(context, new ValueCallback<Integer>() {
            @Override
            public void onReceiveValue(Integer ret) {
                // Only 1 lets the game start; any other result closes the activity.
                if (ret == 1) {
                    startGame();
                } else {
                    finish();
                }
            }
        });
    }
    /**
     * 检测网络
     * @param context
     */
    public void checkApkUpdate(final Context context, final ValueCallback<Integer> callback) {
        // With no network the callback is never called. The dialog takes over: "是" opens settings
        // and later reruns startApp through onActivityResult, and "否" finishes the activity.
        if (isNetworkAvailable(context) == true) {
            final config gameConfig = config.GetInstance();
            String Str_IsHandleUpdateAPK = gameConfig.getProperty("IsHandleUpdateAPK", "0");
			// A missing key counts as "0". Any other value hands the decision to AutoUpdateAPK,
			// which reports the result itself.
			if ("0".equals(Str_IsHandleUpdateAPK) == false) {
                Log.e("0", "==============Java流程 checkApkUpdate");
                new AutoUpdateAPK(context, new ValueCallback<Integer>() {
                    @Override
                    public void onReceiveValue(Integer integer) {
                        Log.e("","" + ">>>>>>>>>>>>>>>>>>");
                        callback.onReceiveValue(integer);
                    }
                });
            } else {
                Log.e("0",
                        "==============Java流程 checkApkUpdate 不许要自己管理update");
                // When updates are not self-managed, the check counts as passed and reports 1 at
                // once.
                callback.onReceiveValue(1);
            }
        } else {
            showNetworkErrorDialog(context, 1);
        }
    }

    public void loadBanner() {
        // Clearing first keeps at most the newest banner in the container, and it also hides the
        // container until showBanner runs again.
        destroyBanner();

        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;
        adConfig.viewWidth = 300;
        adConfig.viewHeight = 45;
        adConfig.setBannerContainer(bannerContainer);
        adConfig.setBannerActivity(this);

        MMAdBanner.BannerAdListener loadListener = new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoadError(MMAdError error) {
                Log.d(logTag, "onBannerAdLoadError:"+error.errorMessage);
            }

            @Override
            public void onBannerAdLoaded(List<MMBannerAd> ads) {

                // A null or empty list leaves the container empty and logs nothing.
                if(ads != null  &&  (ads.size() > 0)) {
                    currentBanner = ads.get(0);

                    // The banner renders into the bannerContainer set on adConfig; show does not
                    // change the container's visibility.
                    currentBanner.show(new MMBannerAd.AdBannerActionListener() {

                        @Override
                        public void onAdRenderFail(int errorCode, String errorMessage){
                            Log.d(logTag, "onAdRenderFail:"+errorMessage);
                        }
                        @Override
                        public void onAdShow() {
                        }

                        @Override
                        public void onAdClicked() {
                            Log.d(logTag, "onAdClicked");
                            // loadBanner hides the container, and showBanner at once makes it
                            // visible again, before the fresh banner has loaded.
                            loadBanner();
                            showBanner();
                        }

                        @Override
                        public void onAdDismissed() {
                            Log.d(logTag, "onAdDismissed");
                            // Because loadBanner hides the container, a dismissed banner stays
                            // hidden until showBanner is called again.
                            loadBanner();
                        }
                    });
                }
            }
        };

        bannerAd.load(adConfig, loadListener);
    }

    public void loadFullScreenAd(){

        // The interstitial object is created once and reused; each call runs a fresh load and
        // shows the result immediately.
        if (fullScreenAd == null) {

            fullScreenAd = new MMAdFullScreenInterstitial(MainActivity.this, GameConfig.getInstance().getAdId(AdSlot.AD_FULL_SCREEN_VIDEO_ID));
            fullScreenAd.onCreate();
        }

        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1080;
        adConfig.imageWidth = 1920;

        adConfig.viewWidth = 1920;
        adConfig.viewHeight = 1080;
        adConfig.setInsertActivity(this);

        fullScreenAd.load(adConfig, new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                Log.d(logTag, "onFullScreenInterstitialAdLoadError:"+error.errorMessage);
                // The script receives the same exeFullscreenVideoClose call in four cases: load
                // error, empty load, render failure and a normal close.
                ConchJNI.RunJS("window.PlatformUtil.exeFullscreenVideoClose()");
            }

            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                if(ad==null){
                    Log.d(logTag, "onFullScreenInterstitialAdLoaded erro no ad:");
                    ConchJNI.RunJS("window.PlatformUtil.exeFullscreenVideoClose()");
                    return;
                }
                ad.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener(){
                    @Override
                    public void onAdRenderFail(MMFullScreenInterstitialAd ad, int errorCode, String rMsg){
                        Log.d(logTag, "FullScreenInterstitialAdInteractionListener onAdRenderFail:"+rMsg);
                        ConchJNI.RunJS("window.PlatformUtil.exeFullscreenVideoClose()");
                    }

                    @Override
                    public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

                    }

                    @Override
                    public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                        ConchJNI.RunJS("window.PlatformUtil.exeFullscreenVideoClose()");
                    }

                    @Override
                    public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

                    }

                    @Override
                    public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

                    }

                    @Override
                    public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

                    }
                });
                // Shown as soon as it loads; nothing is cached for later display.
                ad.showAd(MainActivity.this);
            }
        });
    }

    public void loadRewardVideo() {

        // As with the interstitial, the reward-video object is built once, and each call loads a
        // new ad and plays it.
        if (rewardVideoAd == null) {

            rewardVideoAd = new MMAdRewardVideo(MainActivity.this,GameConfig.getInstance().getAdId(AdSlot.AD_REWARD_VIDEO_ID));
            rewardVideoAd.onCreate();
        }

        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;

        adConfig.viewWidth = 1920;
        adConfig.viewHeight = 1080;

        // One reward unit is requested, with an empty reward name and user id.
        adConfig.rewardCount = 1;
        adConfig.rewardName = "";
        adConfig.userId = "";
        adConfig.setRewardVideoActivity(this);

        // 加载广告
        rewardVideoAd.load(adConfig, new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoadError(MMAdError mmAdError) {
                Log.d(logTag, "onRewardVideoAdLoadError:"+mmAdError.errorMessage);
                // Script callbacks map as follows: exeVideoFail on load error, empty load or play
                // error; exeVideoShow when shown; exeVideoSuccess on reward; exeVideoClose only on
                // skip. A plain close after the reward sends nothing more.
                ConchJNI.RunJS("window.PlatformUtil.exeVideoFail()");
            }

            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd ad) {

                if (ad != null) {

                    ad.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
                        @Override
                        public void onAdShown(MMRewardVideoAd rewardVideoAd) {
                            ConchJNI.RunJS("window.PlatformUtil.exeVideoShow()");
                        }

                        @Override
                        public void onAdClicked(MMRewardVideoAd rewardVideoAd) {

                        }

                        @Override
                        public void onAdClosed(MMRewardVideoAd rewardVideoAd) {

                        }

                        @Override
                        public void onAdError(MMRewardVideoAd ad, MMAdError rewardVideoAdError){
                            Log.d(logTag, "RewardVideoAdInteractionListener onAdError:"+rewardVideoAdError.errorMessage);
                            ConchJNI.RunJS("window.PlatformUtil.exeVideoFail()");
                        }

                        @Override
                        public void onAdVideoComplete(MMRewardVideoAd ad){

                        }
                        @Override
                        public void onAdReward(MMRewardVideoAd ad, MMAdReward reward){
                            ConchJNI.RunJS("window.PlatformUtil.exeVideoSuccess()");
                        }

                        @Override
                        public void onAdVideoSkipped(MMRewardVideoAd rewardVideoAd) {
                            ConchJNI.RunJS("window.PlatformUtil.exeVideoClose()");
                        }

                    });
                    // The ad plays immediately from the load callback, with this activity as host.
                    ad.showAd(MainActivity.this);
                } else {
                    Log.d(logTag, "onRewardVideoAdLoaded error no ad");
                    ConchJNI.RunJS("window.PlatformUtil.exeVideoFail()");
                }
            }
        });
    }

    /**
     * Hides and empties the container, then destroys the current banner object if there is one.
     */
    public void destroyBanner() {
        bannerContainer.setVisibility(View.GONE);
        bannerContainer.removeAllViews();

        if (currentBanner != null) {
            MLog.d(logTag, "banner onDestroy");
            currentBanner.destroy();
        }
    }

    /**
     * Unlike destroyBanner, this only hides the container; the banner stays loaded, so showBanner
     * can reveal it again without a reload.
     */
    public void hideBanner() {
        bannerContainer.setVisibility(View.GONE);
    }

    public void startGame() {

        // The runtime proxy and options are applied before game_plugin_init, and the view is taken
        // only after init.
        runtimeProxy=new RuntimeProxy(this);
        gamePlugin = new GameEngine(this);
        gamePlugin.game_plugin_set_runtime_proxy(runtimeProxy);
        gamePlugin.game_plugin_set_option("localize", "true");
        gamePlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.js");
        gamePlugin.game_plugin_init(3);

        View gameView = gamePlugin.game_plugin_get_view();
        // setContentView replaces whatever was in the content area, so any overlay such as the
        // banner container must be added after this call.
        setContentView(gameView);
        // From here on, onPause, onResume and onDestroy forward to the plugin.
        gameStarted = true;
    }

    public void initMiMoSdk()
    {
        // Debug logging is on and the staging environment is off.
        MIMOAdSdkConfig config = new MIMOAdSdkConfig.Builder()
                .setDebug(true)
                .setStaging(false).build();

        MiMoNewSdk.init(this,
                GameConfig.miAppId,
                GameConfig.appName,
                config,
                new IMediationConfigInitListener() {
                    public void onSuccess() {
                        MLog.d(logTag, "mediation config init success");

                        // The banner ad is created only here, after mediation config succeeds, and
                        // the first banner load starts right away.
                        bannerAd = new MMAdBanner(MainActivity.this, GameConfig.getInstance().getAdId(AdSlot.AD_BANNER_ID));
                        bannerAd.onCreate();
                        loadBanner();
                    }

                    public void onFailed(int code) {
                        // On failure bannerAd stays null and no banner is ever loaded.
                        MLog.d(logTag, "mediation config init failed");
                    }
                });
    }

    // 小米游戏中心初始化
    public void initMiCommplatform()
    {
        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId("YOUR_MI_APP_ID");
        appInfo.setAppKey("YOUR_MI_APP_KEY");

        // The init listener logs success whatever initStatus and ungranted permissions it
        // receives.
        MiCommplatform.Init(this, appInfo, new OnInitProcessListener() {
            @Override
            public void finishInitProcess(List<String> permissionsWithNoGranted,
                                          int initStatus) {
                Log.i("Demo", "Init success");
            }
            @Override
            public void onMiSplashEnd() {
            }
        });
    }

    public void initTalkingData(){
        // The platform name from GameConfig, for example "XIAO_MI", goes in as the third init
        // argument. The player profile is anonymous and keyed by the TalkingData device id.
        TalkingDataGA.init(this, GameConfig.talkingDataAppId, GameConfig.getInstance().getPlatformName());
        TDGAProfile.setProfile(TalkingDataGA.getDeviceId(this)).setProfileType(TDGAProfile.ProfileType.ANONYMOUS);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 is the key checkApkUpdate gives showNetworkErrorDialog. Returning from the
        // settings screen retries startApp whatever resultCode is.
        if (requestCode == 1) {
            startApp(this);
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must run before any content view is set, so these window calls come ahead
        // of startGame's setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The bridge gets its activity reference before the game starts, so the game script can
        // reach this activity's methods.
        JSBridge.mMainActivity = this;
        splashDialog = new SplashDialog(this);
        splashDialog.showSplash();
        // The game starts here directly, without the config.ini and update-check route of
        // startApp.
        startGame();

        // The container is added after startGame so that setContentView does not remove it;
        // addContentView layers it over the game view.
        initBannerContainer();
        initMiCommplatform();
        initTalkingData();
        // mediation api init
        initMiMoSdk();
    }

    protected void onDestroy() {
        super.onDestroy();
        if (gameStarted) {
            gamePlugin.game_plugin_onDestory();
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // No key is handled here; every event goes to Activity's default handling.
        return super.onKeyDown(keyCode, event);
    }

    protected void onPause() {
        super.onPause();
        if (gameStarted) {
            gamePlugin.game_plugin_onPause();
        }
    }

    protected void onResume() {
        super.onResume();
        if (gameStarted) {
            gamePlugin.game_plugin_onResume();
        }
        int version = android.os.Build.VERSION.SDK_INT;
        // System UI flags are reapplied on every resume. From KitKat on, immersive-sticky mode
        // keeps the status and navigation bars hidden, and they hide again after the user swipes
        // them in.
        if (version > android.os.Build.VERSION_CODES.HONEYCOMB
                && version < android.os.Build.VERSION_CODES.KITKAT) {
            this.getWindow().getDecorView()
                    .setSystemUiVisibility(8);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.getWindow()
                    .getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        }
    }

    /**
     * 获取网络状态
     */
    public boolean isNetworkAvailable(Context context) {
        // When the config turns network checking off, the network is always reported as available.
        if (config.GetInstance().m_bCheckNetwork == false) {
            return true;
        }
        ConnectivityManager connectivity = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing network, or one that is unavailable or not connected, counts as no network.
        if (connectivity.getActiveNetworkInfo() == null
                || !connectivity.getActiveNetworkInfo().isAvailable()
                || !connectivity.getActiveNetworkInfo().isConnected()) {
            // 当前网络不可用
            return false;
        }
        return true;
    }
    /**
     * 初始化提示网络设置
     *
     * @param context
     */
    public void showNetworkErrorDialog(final Context context, final int key) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle("连接失败，请检查网络或与开发商联系").setMessage("是否对网络进行设置?");
        dialog.setPositiveButton("是", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Intent intent = null;
                    // 判断手机系统的版本 即API大于10 就是3.0或以上版本
                    if (Integer.valueOf(Build.VERSION.SDK) > Build.VERSION_CODES.GINGERBREAD_MR1) {
                        intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    } else {
                        intent = new Intent();
                        ComponentName component = new ComponentName(
                                "com.android.settings",
                                "com.android.settings.WirelessSettings");
                        intent.setComponent(component);
                        intent.setAction("android.intent.action.VIEW");
                    }
                    ((Activity) context).startActivityForResult(intent, key);
                } catch (Exception e) {
                    // If the settings screen cannot start, the error is only printed, and startApp
                    // is not retried.
                    e.printStackTrace();
                }
            }
        });
        dialog.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                ((Activity) context).finish();
            }
        });
        AlertDialog alertDialog = dialog.create();
        // Touching outside does not dismiss the dialog, so the user has to choose one of the two
        // buttons.
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    public void showBanner() {
        // Only changes visibility; whatever banner the last load rendered appears, or nothing if
        // none has loaded.
        bannerContainer.setVisibility(View.VISIBLE);
    }
}
