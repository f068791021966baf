/*
 * Tests JSBridge end to end with Robolectric by calling its static methods and checking one
 * summary string built by screen(). The summary shows the splash, the latest toast, the clipboard,
 * the last URL opened, the calls made into the game and whether the activity is finishing. Play
 * replays a file of calls against the same summary.
 */
package com.jalrania.nws;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import com.changquvivo.Extend;

import engine.Engine;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JSBridgeTest {
    /**
     * Each test gets a fresh instance, so each one starts a new MainActivity, and its onCreate
     * registers that activity with JSBridge.
     */
    private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

    private String screen() {
        // Running the queued main-looper work first means that anything posted to the UI thread is
        // already visible when the state is read.
        shadowOf(getMainLooper()).idle();
        Dialog splash = ShadowDialog.getLatestDialog();
        TextView tips = splash.findViewById(R.id.tips), percent = splash.findViewById(R.id.percent);
        Intent opened = shadowOf(activity).peekNextStartedActivity();
        // Colours are printed as eight hex digits, alpha first, so "#FF0000" reads FFFF0000.
        return String.format("splash: %s; toast: %s; clipboard: %s; opened: %s; game: %s; finishing: %s", !splash.isShowing() ? "closed"
                        : String.format("%s %s %s in %08X on %08X", tips.getText(), percent.getText(), tips.isShown() ? "shown" : "hidden",
                        tips.getCurrentTextColor(), ((ColorDrawable) splash.getWindow().getDecorView().getBackground()).getColor()),
                ShadowToast.getTextOfLatestToast(), activity.getSystemService(ClipboardManager.class).getText(),
                opened == null ? null : opened.getDataString(), Engine.calls, activity.isFinishing());
    }

    @Test
    public void startsAndExits() {
        assertNotNull(activity.getPackageManager().getLaunchIntentForPackage("com.jalrania.nws"));
        assertTrue(((Engine) shadowOf(activity).getContentView()).url.endsWith("version=1.0.72"));
        JSBridge.exitApp();
        assertTrue(screen().endsWith("finishing: true"));
    }

    @Test
    public void showsLoading() throws Exception {
        JSBridge.loading(99.9);
        JSBridge.setTips(new JSONArray("[\"a\",\"b\"]"));
        JSBridge.setFontColor("#FF0000");
        JSBridge.bgColor("#00FF00");
        JSBridge.showTextInfo(false);
        // Here 99.9 must show as "99%", the two tips show on two lines, and the text is hidden but
        // still red on a green background.
        assertTrue(screen().startsWith("splash: a\nb 99% hidden in FFFF0000 on FF00FF00;"));
        JSBridge.hideSplash();
        assertTrue(screen().startsWith("splash: closed"));
    }

    @Test
    public void opensPrivacy() {
        JSBridge.showPrivacy("user");
        assertTrue(screen().contains("opened: https://game.example/privacy?type=user;"));
    }

    @Test
    public void copiesText() {
        JSBridge.copyToClip("");
        // An empty string must leave both the toast and the clipboard empty.
        assertTrue(screen().contains("toast: null; clipboard: null;"));
        JSBridge.copyToClip("abc");
        assertTrue(screen().contains("toast: abc 已复制到剪贴板; clipboard: abc;"));
    }

    @Test
    public void channelSdkAnswers() {
        JSBridge.login();
        JSBridge.pay("{}");
        JSBridge.reportRole("r1");
        JSBridge.verifyRealName();
        JSBridge.logout();
        // Engine.calls is static and is never cleared, so calls from other tests can come first,
        // and contains is used instead of equals. The string ends in "]" because the list prints
        // in brackets. reportRole adds no call, so only the stub's role field can show it.
        assertTrue(screen().contains("onLogin(guest), onPay(false), onVerifyRealName(false), onLogout()]"));
        assertEquals("r1", Extend.role);
    }

    @Test
    public void answersQueries() {
        assertTrue(JSBridge.isFunctionSupported("1000001"));
        assertFalse(JSBridge.isFunctionSupported("1000002"));
        assertTrue(JSBridge.isFunctionSupported("1"));
    }

    @Test
    public void shares() {
        ShadowLog.clear();
        JSBridge.shareTextToSession("hi");
        JSBridge.shareImgToTimeline("a.png");
        screen();
        // One log line is expected from the WeChat SDK under this tag for each of the two share
        // requests.
        assertEquals(2, ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").size());
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Play {
        @Test
        public void play() throws Exception {
            JSBridgeTest app = new JSBridgeTest();
            for (String line : Files.readAllLines(Paths.get(System.getProperty("calls")))) {
                // The limit of 2 keeps any spaces inside the argument.
                String[] call = line.split(" ", 2);
                for (Method method : JSBridge.class.getMethods()) {
                    if (method.getName().equals(call[0])) {
                        // The argument is wrapped in brackets and element 0 is taken, so any JSON
                        // literal parses. A public method of the same name with a different number
                        // of parameters makes invoke throw.
                        System.out.println(line + " -> " + method.invoke(null, call.length == 1 ? new Object[0] : new Object[]{new JSONArray("[" + call[1] + "]").get(0)}));
                    }
                }
                System.out.println("  " + app.screen());
            }
        }
    }
}
