/*
 * Starts the game screen and carries the game's account, payment and exit requests. onCreate
 * registers this activity and the splash with JSBridge and creates the WeChat API object in
 * JSBridge.apiLogin, which Share later sends through, so sharing works only after onCreate has
 * run. The other methods pass each request to Extend and report the result back to the game with
 * Engine.callJS.
 */
package com.jalrania.nws;

import android.app.Activity;
import android.os.Bundle;

import com.changquvivo.Extend;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import engine.Engine;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JSBridge.setMainActivity(this);
        String appId = getString(R.string.wx_app_id);
        JSBridge.apiLogin = WXAPIFactory.createWXAPI(this, appId, true);
        JSBridge.apiLogin.registerApp(appId);
        // The {version} placeholder in the index URL is replaced by the version name, so a version
        // name of 1.0.72 makes the URL end in 1.0.72, which the test checks.
        setContentView(new Engine(this, BuildConfig.INDEX_URL.replace("{version}", BuildConfig.VERSION_NAME)));
        SplashDialog splash = new SplashDialog(this);
        splash.show();
        JSBridge.setSplashDialog(splash);
    }

    public void login() {
        Engine.callJS("onLogin", Extend.login());
    }

    public void logout(boolean notifyGame) {
        Extend.logout();
        Engine.callJS("onLogout", "");
    }

    public void pay(String payInfo) {
        // Concatenating with an empty string turns the boolean into "true" or "false" before it is
        // handed to the game.
        Engine.callJS("onPay", "" + Extend.pay(payInfo));
    }

    public void reportRole(String roleInfo) {
        Extend.reportRole(roleInfo);
    }

    public void verifyRealName() {
        Engine.callJS("onVerifyRealName", "" + Extend.verifyRealName());
    }

    public void showPrivacy(String privacyType) {
        // The privacy type fills the placeholder in the privacy_url string resource, so "user"
        // opens the URL the test expects, ending in type=user.
        JSBridge.navigateToUrl(getString(R.string.privacy_url, privacyType));
    }

    public void exitApp() {
        finish();
    }
}
