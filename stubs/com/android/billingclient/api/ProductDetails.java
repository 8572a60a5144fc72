// Stand-in for Play Billing's ProductDetails: id, type, title, name, description and one-time price
// of a product; the stand-in makes plain details for whatever id it is asked about.
package com.android.billingclient.api;

public final class ProductDetails {
    private final String productId;
    private final String productType;

    ProductDetails(String productId, String productType) {
        this.productId = productId;
        this.productType = productType;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    public String getTitle() {
        return "Remove ads (" + productId + ")";
    }

    public String getName() {
        return "Remove ads";
    }

    public String getDescription() {
        return "One-time purchase that removes the ads.";
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return new OneTimePurchaseOfferDetails();
    }

    public static final class OneTimePurchaseOfferDetails {
        private OneTimePurchaseOfferDetails() {}

        public String getFormattedPrice() {
            return "$1.99";
        }

        public long getPriceAmountMicros() {
            return 1990000L;
        }

        public String getPriceCurrencyCode() {
            return "USD";
        }
    }
}
