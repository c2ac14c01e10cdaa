// Stand-in for a Xiaomi banner ad: a placeholder word on a solid colour with a close word, put into
// the container. Tapping the banner is a click, tapping the close word dismisses it.
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MMBannerAd {
    private final ViewGroup container;
    private LinearLayout banner;

    MMBannerAd(ViewGroup container) {
        this.container = container;
    }

    public void show(final AdBannerActionListener listener) {
        Context context = container.getContext();
        banner = new LinearLayout(context);
        banner.setBackgroundColor(Color.rgb(0xF2, 0xC1, 0x2E));
        TextView word = new TextView(context);
        word.setText("广告");
        word.setTextColor(Color.BLACK);
        banner.addView(word, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.DKGRAY);
        banner.addView(close);
        banner.setOnClickListener(v -> listener.onAdClicked());
        close.setOnClickListener(v -> listener.onAdDismissed());
        container.addView(banner);
        listener.onAdShow();
    }

    public void destroy() {
        container.removeView(banner);
    }

    public interface AdBannerActionListener {
        void onAdRenderFail(int errorCode, String errorMessage);

        void onAdShow();

        void onAdClicked();

        void onAdDismissed();
    }
}
