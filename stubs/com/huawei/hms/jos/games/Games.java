// Stand-in for Huawei game service's Games: hands out the float window client and the players client.
package com.huawei.hms.jos.games;

import android.app.Activity;

import com.huawei.hms.jos.games.player.PlayersClientImpl;

public class Games {
    private static final BuoyClient buoyClient = new BuoyClient();

    public static BuoyClient getBuoyClient(Activity activity) {
        return buoyClient;
    }

    public static PlayersClientImpl getPlayersClient(Activity activity) {
        return new PlayersClientImpl(activity);
    }
}
