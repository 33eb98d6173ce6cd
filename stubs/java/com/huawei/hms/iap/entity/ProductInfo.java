// Stand-in for the store billing SDK's product description: id, name and display prices.
package com.huawei.hms.iap.entity;

/**
 * Five fields only; the library's ProductInfo also has price type, description and micros price.
 */
public class ProductInfo {
    private final String productId;
    private final String productName;
    private final String price;
    private final String subSpecialPrice;
    private final String currency;

    public ProductInfo(String productId, String productName, String price,
                       String subSpecialPrice, String currency) {
        this.productId = productId;
        this.productName = productName;
        this.price = price;
        this.subSpecialPrice = subSpecialPrice;
        this.currency = currency;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getPrice() {
        return price;
    }

    public String getSubSpecialPrice() {
        return subSpecialPrice;
    }

    public String getCurrency() {
        return currency;
    }
}
