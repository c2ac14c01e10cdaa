/*
 * Holds build-wide settings as static fields, plus one lazily created instance that maps ad slots
 * to ad ids for the selected platform. The map is filled once, in the constructor, from the
 * current value of platform. Changing platform after the first getInstance call therefore leaves
 * the returned ids unchanged, although getPlatformName reads platform on every call.
 */
package demo;

import java.util.HashMap;
import java.util.Map;

public class GameConfig {

    private static GameConfig instance;

    public static Platform platform = Platform.XIAO_MI;

    public static String talkingDataAppId = "YOUR_TALKINGDATA_APP_ID";

    // 小米 appId
    public static String miAppId = "YOUR_MI_APP_ID";

    // 游戏名
    public static String appName = "我飙车特牛";

    private Map<AdSlot, String> adIds;


    public GameConfig(){
        adIds = new HashMap<AdSlot, String>();

        // Each of the two platform cases fills the same four slots, so getAdId answers for all of
        // them whichever case runs.
        switch(platform){
            case XIAO_MI:
                adIds.put(AdSlot.AD_SPLASH_ID, "YOUR_MI_SPLASH_AD_ID");
                adIds.put(AdSlot.AD_BANNER_ID, "YOUR_MI_BANNER_AD_ID");
                adIds.put(AdSlot.AD_FULL_SCREEN_VIDEO_ID, "YOUR_MI_FULL_SCREEN_VIDEO_AD_ID");
                adIds.put(AdSlot.AD_REWARD_VIDEO_ID, "YOUR_MI_REWARD_VIDEO_AD_ID");
                break;
            case TAP_TAP:
                adIds.put(AdSlot.AD_SPLASH_ID, "YOUR_TAPTAP_SPLASH_AD_ID");
                adIds.put(AdSlot.AD_BANNER_ID, "YOUR_TAPTAP_BANNER_AD_ID");
                adIds.put(AdSlot.AD_FULL_SCREEN_VIDEO_ID, "YOUR_TAPTAP_FULL_SCREEN_VIDEO_AD_ID");
                adIds.put(AdSlot.AD_REWARD_VIDEO_ID, "YOUR_TAPTAP_REWARD_VIDEO_AD_ID");
                break;
        }
    }

    public static GameConfig getInstance(){

        if(instance == null){
            instance =  new GameConfig();
        }

        return instance;
    }

    public String getAdId (AdSlot key){

        // A slot with no entry yields null from the HashMap, and MainActivity passes that value
        // straight into the ad constructors.
        return this.adIds.get(key);
    }

    public String getPlatformName (){

        String name = "Default";

        switch(platform){
            case TAP_TAP:
                name = "TapTap";
                break;
            case XIAO_MI:
                name = "XIAO_MI";
                break;
        }

        return name;
    }
}
