package com.vallelio.moamaochistan.coinShop;

import java.io.Serializable;

/**
 * A coin package of the shop. The Persian name holds the coin count ("50 سکه"). Products sort by
 * price, cheapest first (ties by id), so each one keeps its slot in the shop.
 */
public class Product implements Comparable<Product>, Serializable {
    private static final long serialVersionUID = 1L;

    private final String productId;
    private final String productFaName;
    private final int productPrice;
    private final String productFaUnit;

    public Product(String productId, String productFaName, int productPrice, String productFaUnit) {
        this.productId = productId;
        this.productFaName = productFaName;
        this.productPrice = productPrice;
        this.productFaUnit = productFaUnit;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductFaName() {
        return productFaName;
    }

    public int getProductPrice() {
        return productPrice;
    }

    public String getProductFaUnit() {
        return productFaUnit;
    }

    @Override
    public int compareTo(Product other) {
        int byPrice = Integer.compare(productPrice, other.productPrice);
        return byPrice != 0 ? byPrice : productId.compareTo(other.productId);
    }
}
