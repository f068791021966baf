package com.changquvivo;

/** Stand-in for the channel SDK's Application. */
public class GameApplication extends android.app.Application {
}
