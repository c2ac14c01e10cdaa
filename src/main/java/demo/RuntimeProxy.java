/*
 * Hands the engine the absolute path of the activity's cache directory, which is all
 * IPluginRuntimeProxy asks for; GameEngine reads it during game_plugin_init.
 */
package demo;

import android.app.Activity;

import layaair.game.IMarket.IPluginRuntimeProxy;

/**
 * Answers what the game engine asks of the app.
 */
public class RuntimeProxy implements IPluginRuntimeProxy {

    private Activity mActivity;

    public RuntimeProxy(Activity activity) {
        mActivity = activity;
    }

    @Override
    public String getCacheDir() {
        return mActivity.getCacheDir().getAbsolutePath();
    }
}
