// Stand-in for Huawei account kit's AccountAuthResult: the sign-in screen's answer, as JSON
// {"status":{"statusCode":N},"account":{"openId":"...","displayName":"..."}}.
package com.huawei.hms.support.account.result;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountAuthResult {
    private Status status;
    private AuthAccount account;

    public AccountAuthResult fromJson(String json) throws JSONException {
        JSONObject result = new JSONObject(json);
        status = new Status(result.getJSONObject("status").getInt("statusCode"));
        JSONObject a = result.optJSONObject("account");
        account = a == null ? null : new AuthAccount(a.getString("openId"), a.getString("displayName"));
        return this;
    }

    public String toJson() throws JSONException {
        JSONObject result = new JSONObject().put("status", new JSONObject().put("statusCode", status.getStatusCode()));
        if (account != null) {
            result.put("account", new JSONObject().put("openId", account.getOpenId())
                    .put("displayName", account.getDisplayName()));
        }
        return result.toString();
    }

    public Status getStatus() {
        return status;
    }

    public AuthAccount getAccount() {
        return account;
    }

    public static class Status {
        private final int statusCode;

        Status(int statusCode) {
            this.statusCode = statusCode;
        }

        public int getStatusCode() {
            return statusCode;
        }
    }
}
