/*
 * Robolectric tests of the coin shop, reached through StandInServer set as proxy in setUp and
 * stopped in tearDown. Each test starts with a fresh "fa" app holding 50 coins. openShop builds
 * ShopActivity and runs 1000 ms so the product request completes. The tests then check the product
 * labels, the browser payment intent, and how the saved Product and Payment objects are credited
 * or cleared on return. Server behaviour is changed per test through server.settings() or a custom
 * route.
 */
package com.vallelio.moamaochistan.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.vallelio.moamaochistan.AppLauncher;
import com.vallelio.moamaochistan.R;
import com.vallelio.moamaochistan.Utils.Utils;
import com.vallelio.moamaochistan.coinShop.Payment;
import com.vallelio.moamaochistan.coinShop.Product;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import standin.StandInServer;

/** Job 10: the coin shop against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp")
public class ShopTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Utils utils = new Utils();
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        AppLauncher.freshApp("fa");
        utils.savePreferencesInt(app, "user_coin", 50);
        server = StandInServer.start().useAsProxy();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theProductsShowSortedAndAnUnpaidPurchaseFails() {
        ActivityController<ShopActivity> shop = openShop();

        assertEquals(View.VISIBLE, shop.get().findViewById(R.id.layout_items_of_shop).getVisibility());
        // Products appear in ascending coin order: 100, 250, 500, 1000.
        assertEquals("100 سکه", text(shop, R.id.txt_ProductDiscount_1));
        assertEquals("250 سکه", text(shop, R.id.txt_ProductDiscount_2));
        assertEquals("500 سکه", text(shop, R.id.txt_ProductDiscount_3));
        assertEquals("1000 سکه", text(shop, R.id.txt_ProductDiscount_4));
        assertEquals("22000 تومان", text(shop, R.id.txt_ProductPrice_2));
        assertTrue(Utils.isApiInitialized(app));

        // Buying opens a browser ACTION_VIEW on the pay URL and stores the chosen product before
        // leaving the shop.
        shop.get().findViewById(R.id.layout_product_2).performClick();
        AppLauncher.run(500);
        Intent browser = shadowOf(shop.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString().startsWith("http://coinshop.backend.example/pay/coins_250/"));
        assertEquals("coins_250", utils.getProductObj(app).getProductId());

        // Coming back without a paid status shows payment_failed, adds no coins and clears the
        // saved payment.
        shop.pause().stop().restart().start().resume();
        AppLauncher.run(500);
        assertEquals(app.getString(R.string.payment_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(50, utils.loadPreferencesInt(app, "user_coin"));
        assertNull(utils.getPaymentObj(app));
    }

    @Test
    public void aFailingOrEmptyShopOffersRetryAndRetryLoadsTheProducts() throws Exception {
        // remove returns the product array, so it can be put back later. Without it the shop shows
        // the connection-retry layout.
        JSONArray products = (JSONArray) server.settings().remove("products");
        ActivityController<ShopActivity> shop = openShop();

        assertEquals(View.VISIBLE, shop.get().findViewById(R.id.layout_check_connection).getVisibility());
        assertEquals(View.INVISIBLE, shop.get().findViewById(R.id.layout_items_of_shop).getVisibility());

        // An empty product array still counts as a failure and keeps the retry layout.
        server.settings().put("products", new JSONArray());
        shop.get().findViewById(R.id.layout_check_connection).performClick();
        AppLauncher.run(500);
        assertEquals(View.VISIBLE, shop.get().findViewById(R.id.layout_check_connection).getVisibility());

        // With the products restored, a retry click shows the items.
        server.settings().put("products", products);
        shop.get().findViewById(R.id.layout_check_connection).performClick();
        AppLauncher.run(500);
        assertEquals(View.VISIBLE, shop.get().findViewById(R.id.layout_items_of_shop).getVisibility());
    }

    @Test
    public void anEarlierPaymentLeftUnconfirmedIsCheckedOnTheNextVisitAndCreditsItsCoins() {
        utils.setProductObj(app, new Product("coins_250", "250 سکه", 22000, "تومان"));
        utils.setPaymentObj(app, new Payment("http://coinshop.backend.example/pay/coins_250/t1", "t1"));
        // This route answers every payment check with Status 1, a paid payment.
        server.route("coinshop.backend.example", "/api/check_payment", exchange -> {
            byte[] paid = "{\"Status\": 1}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, paid.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(paid);
            }
        });

        // Opening the shop checks the pending payment: 50 + 250 gives 300, a success dialog
        // appears, and the last payment is cleared.
        openShop();

        assertEquals(300, utils.loadPreferencesInt(app, "user_coin"));
        assertEquals(app.getString(R.string.payment_successful),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_desc_increase_coins_dlg)).getText().toString());
        assertNull(utils.getLastPaymentObj(app));
    }

    private ActivityController<ShopActivity> openShop() {
        ActivityController<ShopActivity> shop = Robolectric.buildActivity(ShopActivity.class, new Intent(app, ShopActivity.class)).setup();
        // 1000 ms lets the product request and any payment check complete.
        AppLauncher.run(1000);
        return shop;
    }

    private static String text(ActivityController<ShopActivity> shop, int id) {
        return ((TextView) shop.get().findViewById(id)).getText().toString();
    }
}
