/*
 * Checks EncryptionUtility's round trip under Robolectric. A fixed key and IV are set before each
 * test, and getEncryptedRequest wraps a request model. The request's data field is then read out
 * through Gson and passed back to decrypt.
 */
package com.beldevio.android.appexe.apphavells.p1.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A request model is sent as an ApiRequest whose data decrypts back to the model's JSON. */
@RunWith(RobolectricTestRunner.class)
public class EncryptionUtilityTest {
    private static final EncryptionUtility.Companion CRYPTO = EncryptionUtility.Companion;
    private final DataModel.OTPRequestModel model =
            new DataModel.OTPRequestModel("en", "Retailer", "MOV", "Android", "34", "9876543210", "Login");

    @Before
    public void setKeys() {
        // The key is 32 characters and the IV 16. The second test replaces the key, so setting
        // both before every test keeps the results independent of test order.
        CRYPTO.setKey("test-key-0123456789abcdef-test-k");
        CRYPTO.setIV("test-iv-01234567");
    }

    private static String dataOf(DataModel.ApiRequest request) {
        return new Gson().toJsonTree(request).getAsJsonObject().get("data").getAsString();
    }

    @Test
    public void requestDecryptsToTheModelsJson() {
        String data = dataOf(CRYPTO.getEncryptedRequest(model));
        String json = new Gson().toJson(model);
        // The data must not be the plain JSON.
        assertNotEquals(json, data);
        assertEquals(json, CRYPTO.decrypt(data));
    }

    @Test
    public void wrongKeyFailsToDecrypt() {
        String data = dataOf(CRYPTO.getEncryptedRequest(model));
        CRYPTO.setKey("another-key-abcdefghijklmnopqrst");
        // The test expects decrypt to report failure by returning an empty string, not by
        // throwing.
        assertEquals("", CRYPTO.decrypt(data));
    }
}
