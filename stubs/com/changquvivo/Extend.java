package com.changquvivo;

/** Stand-in for the channel SDK, not rebuilt: signs in a guest, pays nothing, passes no real-name check (function 1). */
public class Extend {
    public static String role;

    public static Extend getInstance() {
        return new Extend();
    }

    public boolean isFunctionSupported(int code) {
        return code == 1;
    }

    public static String login() {
        return "guest";
    }

    public static void logout() {
    }

    public static boolean pay(String payInfo) {
        return false;
    }

    public static void reportRole(String roleInfo) {
        role = roleInfo;
    }

    public static boolean verifyRealName() {
        return false;
    }
}
