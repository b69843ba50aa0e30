/*
 * Callback for a product list request: the products, or an error message.
 */
package com.vallelio.moamaochistan.coinShop;

import java.util.ArrayList;

public interface GetProductsListener {
    void onGetProducts(ArrayList<Product> products);

    void onErrorListener(String errorMessage);
}
