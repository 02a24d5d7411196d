// Stand-in for Unity's UnityPlayer (the game engine's view and its message bridge to the game); not the engine.
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer extends FrameLayout {
    /** Every message sent to the game, as "object.method(text)", for tests and the example to read. */
    public static final List<String> messages = new ArrayList<>();

    public UnityPlayer(Context context) {
        super(context);
    }

    public static void UnitySendMessage(String obj, String method, String msg) {
        String message = obj + "." + method + "(" + msg + ")";
        messages.add(message);
        Log.i("UnityPlayer", message);
    }
}
