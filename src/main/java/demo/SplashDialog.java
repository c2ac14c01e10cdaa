/*
 * A non-cancelable, full-screen dialog whose only content is a centered TextView showing
 * GameConfig.appName in large white text on dark blue. showSplash and dismissSplash wrap
 * Dialog.show and dismiss.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Full-screen splash with the game's name, shown over the game view until the game script calls
 * JSBridge.hideSplash.
 */
public class SplashDialog extends Dialog {

    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView nameView = new TextView(context);
        nameView.setText(GameConfig.appName);
        // The 32 is in scaled pixels, the unit that setTextSize(float) uses.
        nameView.setTextSize(32);
        nameView.setTextColor(Color.WHITE);
        nameView.setBackgroundColor(Color.rgb(0x1E, 0x3A, 0x5F));
        nameView.setGravity(Gravity.CENTER);
        setContentView(nameView);
        // Neither the back key nor a tap outside can close it, because touch-outside cancelling
        // also needs the dialog to be cancelable. It stays up until code calls dismiss.
        setCancelable(false);
    }

    public void showSplash() {
        show();
    }

    public void dismissSplash() {
        dismiss();
    }
}
