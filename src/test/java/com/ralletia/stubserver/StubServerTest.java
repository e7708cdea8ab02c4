package com.ralletia.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import static org.junit.Assert.assertEquals;

/** The stand-in server's own rules that jobs rest on and the app cannot show broken. */
public class StubServerTest {
    @BeforeClass public static void up() { StubServer.start(); }
    @AfterClass public static void down() { StubServer.stop(); }

    static JsonObject post(String path, String body) throws Exception {
        HttpResponse<String> r = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create("http://127.0.0.1:18080/" + path))
                .POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString());
        return JsonParser.parseString(r.body()).getAsJsonObject();
    }

    @Test public void purchaseTokenIsCreditedOnce() throws Exception {
        String token = post("register.php", "{\"register_type\":\"F\",\"fb_token\":\"fb-" + System.nanoTime()
                + "\",\"display_name\":\"Buyer\",\"gender_id\":1,\"birthdate\":\"1990-01-01\",\"introduce\":\"\",\"photo\":\"\"}")
                .getAsJsonObject("data").get("access_token").getAsString();
        String buy = "{\"access_token\":\"" + token + "\",\"token\":\"purchase-1\",\"mode\":\"coin\",\"google_product_id\":\"coin_100\"}";
        assertEquals(100, post("validate_googleplay_purchasing.php", buy).getAsJsonObject("data").get("remaining_coin").getAsInt());
        assertEquals(100, post("validate_googleplay_purchasing.php", buy).getAsJsonObject("data").get("remaining_coin").getAsInt());
    }

    @Test public void smsTokenBindsItsOwnPhone() throws Exception {
        String a = "+6681" + (System.nanoTime() % 10_000_000), b = a + "9";
        post("phone_auth/request_otp.php", "{\"phone_number\":\"" + a + "\"}");
        post("phone_auth/request_otp.php", "{\"phone_number\":\"" + b + "\"}");
        assertEquals(0, post("phone_auth/verify_otp.php", "{\"phone_number\":\"" + b + "\",\"otp\":\"" + StubServer.lastOtp(a) + "\"}").get("res_code").getAsInt());
        String sms = post("phone_auth/verify_otp.php", "{\"phone_number\":\"" + a + "\",\"otp\":\"" + StubServer.lastOtp(a) + "\"}")
                .getAsJsonObject("data").get("token").getAsString();
        post("register.php", "{\"register_type\":\"P\",\"sms_token\":\"" + sms + "\",\"display_name\":\"Phone\",\"gender_id\":2,"
                + "\"birthdate\":\"1990-01-01\",\"introduce\":\"\",\"photo\":\"\",\"password\":\"secret1\"}");
        assertEquals(0, post("login.php", "{\"mode\":\"P\",\"phone_number\":\"" + b + "\",\"password\":\"secret1\"}").get("res_code").getAsInt());
        assertEquals(1, post("login.php", "{\"mode\":\"P\",\"phone_number\":\"" + a + "\",\"password\":\"secret1\"}").get("res_code").getAsInt());
    }
}
