// Stand-in for Huawei JOS's AntiAddictionCallback: called when the player must leave the game.
package com.huawei.hms.jos;

public interface AntiAddictionCallback {
    void onExit();
}
