/*
 * A static bridge that the game's script calls land in. Most methods post their work onto a
 * main-thread handler, which then acts on the registered MainActivity or SplashDialog, or on the
 * Share helper. The activity, dialog, channel and WeChat API are held in static fields.
 * setMainActivity and setSplashDialog must run before any posted call that uses them, because the
 * posted runnables dereference those fields directly. isFunctionSupported and the getters answer
 * at once on the caller's thread.
 */
package com.jalrania.nws;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.jalrania.nws.share.Share;
import com.changquvivo.Extend;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Class Name   : JSBridge
 * Function     : JS桥接
 */
public class JSBridge {
    /**
     * These codes are answered locally, not by Extend, and isFunctionSupported checks them first.
     */
    public static final Set<String> customFunctionSet = new HashSet<String>() {
        {
            add("1000001");
            add("1000002");
        }
    };
    /**
     * While this is null, code 1000002 is reported as unsupported.
     */
    public static IWXAPI apiLogin;
    /**
     * The handler is bound to the main looper, so posted runnables run on the UI thread whatever
     * thread the call came from.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    public static String getChannel() {
        return channel;
    }

    private static MainActivity mainActivity = null;

    private static SplashDialog splashDialog = null;

    private static String channel = null;

    public static void setChannel(String _channel) {
        channel = _channel;
    }

    public static void setSplashDialog(SplashDialog dialog) {
        splashDialog = dialog;
    }

    public static void hideSplash() {
        // The field is read when the runnable runs, so a dialog set after posting but before it
        // runs is still used.
        m_Handler.post(() -> {
            splashDialog.dismissSplash();
        });
    }

    public static void setFontColor(final String fontColor) {
        m_Handler.post(() -> {
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, and
            // that throw happens on the main thread.
            int color = Color.parseColor(fontColor);
            splashDialog.setFontColor(color);
        });
    }

    public static void setTips(final JSONArray tipList) {
        m_Handler.post(() -> {
            // A JSONException on any element abandons the whole update, so the tips already on the
            // splash screen stay as they were.
            try {
                String[] tips = new String[tipList.length()];
                for (int i = 0; i < tipList.length(); i++) {
                    tips[i] = tipList.getString(i);
                }
                splashDialog.setTips(tips);
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
        });
    }

    public static void bgColor(final String bgColor) {
        m_Handler.post(() -> {
            int color = Color.parseColor(bgColor);
            splashDialog.setBackgroundColor(color);
        });
    }

    public static void loading(final double percent) {
        // The cast truncates toward zero, so 99.9 shows as 99.
        m_Handler.post(() -> splashDialog.setPercent((int) percent));
    }

    public static void showTextInfo(final boolean show) {
        m_Handler.post(() -> {
            splashDialog.showTextInfo(show);
        });
    }

    public static void navigateToUrl(final String url) {
        m_Handler.post(() -> {
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            intent.setAction(Intent.ACTION_VIEW);
            mainActivity.startActivity(intent);
        });
    }

    public static void login() {
        m_Handler.post(() -> mainActivity.login());
    }

    /**
     * This method does nothing, so calls to it have no effect.
     */
    public static void checkLoginTypes() {
    }

    public static void logout() {
        m_Handler.post(() -> {
            mainActivity.logout(true);
        });
    }

    public static MainActivity getMainActivity() {
        return mainActivity;
    }

    public static void setMainActivity(MainActivity activity) {
        mainActivity = activity;
    }

    public static void pay(final String payInfo) {
        m_Handler.post(() -> {
            mainActivity.pay(payInfo);
        });
    }

    public static void reportRole(final String roleInfo) {
        m_Handler.post(() -> {
            mainActivity.reportRole(roleInfo);
        });
    }

    public static boolean isFunctionSupported(final String code) {
        // Any code in the custom set skips the Integer.parseInt below. For example, 1000001 is
        // always true, and 1000002 is true only when the WeChat app is installed.
        if (customFunctionSet.contains(code)) {
            if (code.equals("1000002")) { // login by wechat
                return apiLogin != null && apiLogin.isWXAppInstalled();
            }
            return true;
        }
        // A code that is not numeric throws NumberFormatException straight to the caller.
        int apiCode = Integer.parseInt(code);
        return Extend.getInstance().isFunctionSupported(apiCode);
    }

    public static void showPrivacy(String privacyType) {
        m_Handler.post(() -> mainActivity.showPrivacy(privacyType));
    }

    public static void verifyRealName() {
        m_Handler.post(() -> mainActivity.verifyRealName());
    }

    public static void shareTextToSession(String content) {
        m_Handler.post(() -> {
            Share.shareTextToSession(mainActivity, content);
        });
    }

    public static void shareTextToTimeline(String content) {
        m_Handler.post(() -> Share.shareTextToTimeline(content));
    }

    public static void shareImgToSession(String path) {
        m_Handler.post(() -> Share.shareImgToSession(path));
    }

    public static void shareImgToTimeline(String path) {
        m_Handler.post(() -> Share.shareImgToTimeline(path));
    }

    public static void copyToClip(String content) {
        // Null or empty content posts nothing, so there is no clipboard write and no toast.
        if (!TextUtils.isEmpty(content)) {
            m_Handler.post(() -> {
                ClipboardManager cmb = (ClipboardManager) mainActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip label is null; only the text is copied.
                cmb.setPrimaryClip(ClipData.newPlainText(null, content));
                Toast.makeText(mainActivity, content + " 已复制到剪贴板", Toast.LENGTH_SHORT).show();
            });
        }
    }

    public static void exitApp() {
        m_Handler.post(()->{
            mainActivity.exitApp();
        });
    }
}
