/*
 * Shows a full-screen dialog with a tips text and a percent text over the game while it loads. It
 * is created and shown in MainActivity.onCreate and handed to JSBridge, which changes its text and
 * colours and closes it later.
 */
package com.jalrania.nws;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public class SplashDialog extends Dialog {
    private final TextView tips, percent;

    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setContentView(R.layout.splash);
        tips = findViewById(R.id.tips);
        percent = findViewById(R.id.percent);
    }

    public void dismissSplash() {
        dismiss();
    }

    public void setFontColor(int color) {
        tips.setTextColor(color);
        percent.setTextColor(color);
    }

    public void setTips(String[] tipList) {
        // Each tip goes on its own line, so ["a","b"] shows as "a", then "b" below it.
        tips.setText(TextUtils.join("\n", tipList));
    }

    public void setBackgroundColor(int color) {
        getWindow().getDecorView().setBackgroundColor(color);
    }

    public void setPercent(int value) {
        // Nothing limits the value to 0 to 100, so 150 shows as "150%".
        percent.setText(value + "%");
    }

    public void showTextInfo(boolean show) {
        // INVISIBLE keeps the layout's space, and only the content is hidden, so the background
        // colour set on the decor view still fills the screen.
        findViewById(android.R.id.content).setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }
}
