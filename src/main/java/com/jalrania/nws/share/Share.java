/*
 * Shares text or an image to WeChat. Every method builds a SendMessageToWX request around one
 * media object and sends it through JSBridge.apiLogin. That field is set only in
 * MainActivity.onCreate, so calling any of these methods before the activity has started fails.
 */
package com.jalrania.nws.share;

import android.content.Context;

import com.jalrania.nws.JSBridge;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;

public class Share {
    public static void shareTextToSession(Context context, String text) {
        // WXSceneSession sends the message to a WeChat chat, and WXSceneTimeline posts it to
        // Moments.
        send(new WXTextObject(text), SendMessageToWX.Req.WXSceneSession);
    }

    public static void shareTextToTimeline(String text) {
        send(new WXTextObject(text), SendMessageToWX.Req.WXSceneTimeline);
    }

    public static void shareImgToSession(String path) {
        shareImg(path, SendMessageToWX.Req.WXSceneSession);
    }

    public static void shareImgToTimeline(String path) {
        shareImg(path, SendMessageToWX.Req.WXSceneTimeline);
    }

    private static void shareImg(String path, int scene) {
        WXImageObject image = new WXImageObject();
        // The image is passed as a file path, not as bytes, so the file must exist when WeChat
        // reads it.
        image.setImagePath(path);
        send(image, scene);
    }

    private static void send(WXMediaMessage.IMediaObject object, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = new WXMediaMessage(object);
        req.scene = scene;
        // Only the media object and the scene are set here, so the request goes out without a
        // transaction id, title or thumbnail.
        JSBridge.apiLogin.sendReq(req);
    }
}
