// Stand-in for Huawei game service's Player: the player of a signed-in account.
package com.huawei.hms.jos.games.player;

import com.huawei.hms.support.account.result.AuthAccount;

public class Player {
    private final String openId;
    private final String displayName;
    private final String signTs = String.valueOf(System.currentTimeMillis());

    public Player(AuthAccount account) {
        openId = account.getOpenId();
        displayName = account.getDisplayName();
    }

    public String getOpenId() {
        return openId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getOpenIdSign() {
        return "sign-" + openId + "-" + signTs;
    }

    /**
     * A plain string here, unlike the real open id signature, which a server can verify.
     */
    public String getPlayerId() {
        return "player-" + openId;
    }

    public String getSignTs() {
        return signTs;
    }

    public String getUnionId() {
        return "union-" + openId;
    }
}
