// Stand-in for Play Billing's Purchase: a purchase held as its original JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    private final String originalJson;

    public Purchase(String originalJson, String signature) throws JSONException {
        new JSONObject(originalJson);
        this.originalJson = originalJson;
    }

    public String getOriginalJson() {
        return originalJson;
    }
}
