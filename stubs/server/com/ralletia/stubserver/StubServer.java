// Stand-in for the app's three servers (HTTP API, OTP service, Socket.IO chat) in one small process on
// loopback: HTTP on 127.0.0.1:18080, Socket.IO on 127.0.0.1:18081, one in-memory Store behind both.
package com.ralletia.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import javax.management.JMException;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.StandardMBean;

public class StubServer {
    public static final int HTTP_PORT = 18080, SOCKET_PORT = 18081;
    static Store store;
    static Api api;
    static HttpServer http;
    static Chat chat;

    /**
     * What the running server offers across class loaders (Robolectric loads test classes once per sandbox):
     * it is registered JVM-wide, so every copy of this class starts, stops and reads the one server.
     */
    public interface Control {
        void stop();
        String lastOtp(String phone);
        void addAgreement(String type, String html);
        void paidOnPlay(String purchaseToken, String productId);
        void payOrder(String order);
    }

    static final ObjectName NAME = name();

    static ObjectName name() {
        try {
            return new ObjectName("com.ralletia.stubserver:type=StubServer");
        } catch (JMException e) {
            throw new RuntimeException(e);
        }
    }

    public static synchronized void start() {
        MBeanServer jvm = ManagementFactory.getPlatformMBeanServer();
        if (jvm.isRegistered(NAME)) return;
        try {
            store = new Store(System.getProperty("stubserver.data", "stubs/server/data.json"));
            api = new Api(store);
            chat = new Chat(store, SOCKET_PORT);
            store.chat = chat;
            chat.io.start();
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", HTTP_PORT), 0);
            http.createContext("/", StubServer::serve);
            http.setExecutor(Executors.newCachedThreadPool());
            http.start();
            jvm.registerMBean(new StandardMBean(new Running(), Control.class), NAME);
        } catch (Exception e) {
            new Running().stop();
            throw new RuntimeException(e);
        }
    }

    public static void stop() { call("stop"); }

    /** The last one-time password made for this phone (what the SMS would have carried), or null. */
    public static String lastOtp(String phone) { return (String) call("lastOtp", phone); }

    /** Publishes a new agreement version (as the operator would); every account then sees it in new_agreements. */
    public static void addAgreement(String type, String html) { call("addAgreement", type, html); }

    /** Google Play took payment for this purchase (the test's own call): validating the token then credits the product once. */
    public static void paidOnPlay(String purchaseToken, String productId) { call("paidOnPlay", purchaseToken, productId); }

    /** The member paid this pay-page order (the test's own call, as the payment provider would report): its Pay link then credits it once. */
    public static void payOrder(String order) { call("payOrder", order); }

    static Object call(String op, String... args) {
        MBeanServer jvm = ManagementFactory.getPlatformMBeanServer();
        String[] types = new String[args.length];
        Arrays.fill(types, String.class.getName());
        try {
            return jvm.isRegistered(NAME) ? jvm.invoke(NAME, op, args, types) : null;
        } catch (JMException e) {
            throw new RuntimeException(e);
        }
    }

    static class Running implements Control {
        public void stop() {
            synchronized (StubServer.class) {
                if (http != null) http.stop(0);
                if (chat != null) chat.io.stop();
                http = null;
                chat = null;
                try {
                    if (ManagementFactory.getPlatformMBeanServer().isRegistered(NAME)) ManagementFactory.getPlatformMBeanServer().unregisterMBean(NAME);
                } catch (JMException e) {
                    throw new RuntimeException(e);
                }
            }
        }

        public String lastOtp(String phone) {
            synchronized (store) {
                return store.otps.get(phone);
            }
        }

        public void addAgreement(String type, String html) {
            synchronized (store) {
                int version = 1;
                for (var a : store.agreements) if (a.getAsJsonObject().get("type").getAsString().equals(type)) version = a.getAsJsonObject().get("version").getAsInt() + 1;
                store.agreements.add(new Gson().toJsonTree(Store.map("id", ++store.seq, "type", type, "version", version,
                        "created_date", Store.fmt(System.currentTimeMillis()), "html_content", html)));
            }
        }

        public void paidOnPlay(String purchaseToken, String productId) {
            synchronized (store) {
                store.playPaid.put(purchaseToken, productId);
            }
        }

        public void payOrder(String order) {
            synchronized (store) {
                store.orders.get(order).paid = true;
            }
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start();
        System.out.println("Stand-in server: HTTP http://127.0.0.1:" + HTTP_PORT + "/, Socket.IO http://127.0.0.1:" + SOCKET_PORT);
        Thread.currentThread().join();
    }

    static void serve(HttpExchange x) throws IOException {
        try {
            String path = x.getRequestURI().getPath();
            String[] parts = path.split("/");
            String last = parts.length == 0 ? "" : parts[parts.length - 1];
            int id = last.matches("\\d+\\.(jpg|png)") ? Integer.parseInt(last.substring(0, last.indexOf('.'))) : -1;
            if (path.startsWith("/photo/")) {
                Store.Photo p;
                synchronized (store) { p = store.photos.get(id); }
                reply(x, p == null ? 404 : 200, "image/jpeg", p == null ? new byte[0] : p.bytes);
            } else if (id >= 0 && (path.startsWith("/sticker/") || path.startsWith("/icon/") || path.startsWith("/verify/"))) {
                byte[] png;
                synchronized (store) { png = store.image(id * 31 + path.charAt(1), "png"); }
                reply(x, 200, "image/png", png);
            } else if (path.startsWith("/payment/")) {
                payment(x, last);
            } else if (path.endsWith(".php")) {
                String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonObject q = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                Map<String, Object> res = api.handle(last.substring(0, last.length() - 4), q);
                reply(x, 200, "application/json; charset=utf-8", new Gson().toJson(res).getBytes(StandardCharsets.UTF_8));
            } else {
                reply(x, 404, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply(x, 200, "application/json", new Gson().toJson(Api.err("server error: " + e)).getBytes(StandardCharsets.UTF_8));
        } finally {
            x.close();
        }
    }

    /**
     * The WebView pay page (create_mol_order.php): it opens an unpaid order and links to pay.php?order=<id>. That link credits the
     * coins once and goes to payment_complete only for an order a test's own call marked paid (payOrder); else the order stays unpaid.
     */
    static void payment(HttpExchange x, String page) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = x.getRequestURI().getRawQuery();
        if (raw != null) for (String kv : raw.split("&")) {
            String[] p = kv.split("=", 2);
            q.put(p[0], p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
        }
        String html;
        synchronized (store) {
            Store.User u = store.auth(q.get("access_token"));
            JsonObject ct = q.get("transaction_type_id") == null ? null : store.coinType(Integer.parseInt(q.get("transaction_type_id")));
            Store.Order o = store.orders.get(q.get("order"));
            if (page.equals("payment_complete")) html = "<p>Payment complete</p>";
            else if (page.equals("pay.php")) {
                if (o == null) html = "<p>Order not valid</p>";
                else if (!o.paid) html = "<p>Order " + q.get("order") + " is not paid</p>";
                else {
                    if (!o.credited) api.webPayment(store.users.get(o.user), store.coinType(o.type));
                    o.credited = true;
                    x.getResponseHeaders().add("Location", "/payment/payment_complete");
                    reply(x, 302, "text/html", new byte[0]);
                    return;
                }
            } else if (u == null || ct == null || !ct.get("pay_type").getAsString().equals(q.get("pay_method"))) html = "<p>Order not valid</p>";
            else {
                o = new Store.Order();
                o.user = u.id;
                o.type = ct.get("id").getAsInt();
                String id = String.valueOf(++store.seq);
                store.orders.put(id, o);
                html = "<h3>" + ct.get("description").getAsString() + "</h3><p>Price: " + ct.get("price").getAsInt()
                        + "</p><a id=\"pay\" href=\"/payment/pay.php?order=" + id + "\">Pay</a>";
            }
        }
        reply(x, 200, "text/html; charset=utf-8", ("<html><body>" + html + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    static void reply(HttpExchange x, int code, String type, byte[] body) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) x.getResponseBody().write(body);
    }
}
