// Stand-in for Play Billing's PurchasesResponseListener: told the owned purchases of a query.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
