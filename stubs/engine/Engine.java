package engine;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game engine, not rebuilt: runs no script, logs the calls into the game. */
public class Engine extends View {
    public static final List<String> calls = new ArrayList<>();
    public final String url;

    public Engine(Context context, String url) {
        super(context);
        this.url = url;
    }

    public static void callJS(String function, String value) {
        calls.add(function + "(" + value + ")");
    }
}
