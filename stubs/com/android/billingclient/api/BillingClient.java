// Stand-in for Play Billing's BillingClient: connects at once, answers "not purchased" (no owned
// purchases unless a test adds one with addOwnedPurchaseForTest), gives product details for the
// ids asked, and its billing flow starts but never completes a purchase. Every answer comes on the
// main looper, as the real client's do.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingClient {
    private static final List<JSONObject> ownedPurchases = new ArrayList<>();
    private static final List<String> launchedProductIds = new ArrayList<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build());
        });
    }

    /** Owned purchases are one-time products: a subscription query answers an empty list. */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> purchases = new ArrayList<>();
        if (ProductType.INAPP.equals(params.getProductType())) {
            for (JSONObject json : ownedPurchases) {
                purchases.add(purchaseOf(json));
            }
        }
        main.post(() -> responseListener.onQueryPurchasesResponse(ok(), purchases));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            details.add(new ProductDetails(product.getProductId(), product.getProductType()));
        }
        main.post(() -> responseListener.onProductDetailsResponse(ok(), details));
    }

    /** The flow starts (OK) but no purchase ever completes, so the listener is never called. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        for (BillingFlowParams.ProductDetailsParams item : params.getProductDetailsParamsList()) {
            launchedProductIds.add(item.getProductDetails().getProductId());
        }
        return ok();
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        for (JSONObject json : ownedPurchases) {
            if (params.getPurchaseToken().equals(json.optString("purchaseToken"))) {
                putQuietly(json, "acknowledged", true);
            }
        }
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(ok()));
    }

    /** Test hook, never called by the app: the user now owns this one-time product. */
    public static void addOwnedPurchaseForTest(String productId, boolean acknowledged) {
        JSONObject json = new JSONObject();
        putQuietly(json, "productId", productId);
        putQuietly(json, "purchaseToken", "test-token-" + productId);
        putQuietly(json, "purchaseState", 0);
        putQuietly(json, "acknowledged", acknowledged);
        ownedPurchases.add(json);
    }

    /** Test hook: forget the owned purchases and launched flows (static state outlives one test). */
    public static void resetForTest() {
        ownedPurchases.clear();
        launchedProductIds.clear();
    }

    /** Read by tests: the product ids of the billing flows launched so far. */
    public static List<String> launchedProductIdsForTest() {
        return new ArrayList<>(launchedProductIds);
    }

    /** Read by tests: whether the owned purchase of this product was acknowledged. */
    public static boolean isAcknowledgedForTest(String productId) {
        for (JSONObject json : ownedPurchases) {
            if (productId.equals(json.optString("productId"))) return json.optBoolean("acknowledged");
        }
        return false;
    }

    private static BillingResult ok() {
        return BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build();
    }

    private static Purchase purchaseOf(JSONObject json) {
        try {
            return new Purchase(json.toString(), "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void putQuietly(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {}

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(listener);
        }
    }

    public @interface BillingResponseCode {
        int OK = 0;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }
}
