// A plain stand-in for the Unity engine's UnityPlayer, which can't be had here: only what the
// plug-in calls. Each message to the game is logged under the tag "Unity". In a game, Unity's own
// classes take its place.
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String methodName, String message) {
        Log.i("Unity", gameObject + "." + methodName + "(" + message + ")");
    }
}
