package com.jalrania.nws;

/**
 * Class Name   : GameApplication
 * Function     : 游戏Application、特殊处理在此
 */
public class GameApplication extends com.changquvivo.GameApplication {

    @Override
    public void onCreate() {
        // Keeps the parent onCreate running; this override adds nothing of its own.
        super.onCreate();
    }
}
