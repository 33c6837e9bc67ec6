/*
 * Stand-in for the app's backend server, for the tests and the README's start command (it can't be had
 * here). A small HTTP server on loopback, at the port of the URL in system property server.url (default
 * http://127.0.0.1:18080/). Every api/... path is answered with HTTP 200 and {code, message, data} (code 200 =
 * success, another code with a message = error) from the rules and the data file in StubData; img/*.png are the
 * placeholder images of the data, verify/<id>.png the verification code images it draws per request.
 * While a test has it down, every request gets HTTP 503.
 */
package com.raltaro.kangmeishangjiayh.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.management.ManagementFactory;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;
import javax.management.MBeanServer;
import javax.management.ObjectName;
import javax.management.StandardMBean;

public class StubServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String CODE_CHARS = "ABCDEFGHJKMNPQRSTUVWXYZ23456789";
    private static final Random RANDOM = new SecureRandom();

    private static volatile StubData data;
    // 校验码：id → code (kept over reset, so an id and its image URL are never reused)
    private static final Map<String, String> CODES = new ConcurrentHashMap<>();
    private static final AtomicInteger LAST_CODE_ID = new AtomicInteger();
    // 断网：true时每个请求都得到503，如同服务器连不上
    private static volatile boolean down;

    /**
     * What reset and verificationCode reach through the platform MBean server: each Robolectric sandbox
     * loads its own copy of this class, and only the copy that started the server holds its state.
     */
    public interface HooksMBean {
        void reset();

        String code(String id);

        void down(boolean on);
    }

    private static class Hooks implements HooksMBean {
        @Override
        public void reset() {
            data = StubData.load();
            down = false;
        }

        @Override
        public String code(String id) {
            return CODES.get(id);
        }

        @Override
        public void down(boolean on) {
            down = on;
        }
    }

    private static ObjectName hooksName() throws Exception {
        return new ObjectName("com.raltaro.kangmeishangjiayh.stubserver:type=StubServer");
    }

    /** Starts the server once per JVM, on 127.0.0.1 and the port of server.url. */
    public static synchronized void ensureStarted() {
        try {
            MBeanServer mbs = ManagementFactory.getPlatformMBeanServer();
            if (mbs.isRegistered(hooksName())) {
                return;
            }
            System.setProperty("java.awt.headless", "true");
            int port = URI.create(System.getProperty("server.url", "http://127.0.0.1:18080/")).getPort();
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port < 0 ? 80 : port), 0);
            data = StubData.load();
            server.createContext("/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    serve(exchange);
                }
            });
            server.start();
            mbs.registerMBean(new StandardMBean(new Hooks(), HooksMBean.class), hooksName());
        } catch (Exception e) {
            throw new IllegalStateException("stub server did not start: " + e, e);
        }
    }

    /** Reloads the data file (claimed coupons, follows and withdrawals made so far are gone) and ends an outage. */
    public static synchronized void reset() {
        hook("reset", null);
    }

    /** Test hook: the code of a verification id the server issued, null for an unknown id. */
    public static String verificationCode(String id) {
        return (String) hook("code", id);
    }

    /** Test hook: while on, every request fails as if the server could not be reached. */
    public static void down(boolean on) {
        hook("down", on);
    }

    private static Object hook(String operation, Object arg) {
        ensureStarted();
        try {
            Object[] args = arg == null ? new Object[0] : new Object[]{arg};
            String[] types = arg == null ? new String[0] : new String[]{arg instanceof Boolean ? "boolean" : String.class.getName()};
            return ManagementFactory.getPlatformMBeanServer().invoke(hooksName(), operation, args, types);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        ensureStarted();
        System.out.println("StubServer serving " + System.getProperty("server.url", "http://127.0.0.1:18080/"));
        Thread.currentThread().join();
    }

    private static void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (down) {
            ex.sendResponseHeaders(503, -1);
            ex.close();
            return;
        }
        try {
            if (path.startsWith("/api/")) {
                answer(ex, 200, "成功", api(path.substring(5), params(ex)));
            } else if (path.matches("/img/\\w+\\.png") && StubServer.class.getResource("/stubserver" + path) != null) {
                InputStream in = StubServer.class.getResourceAsStream("/stubserver" + path);
                send(ex, "image/png", readAll(in));
            } else if (path.matches("/verify/\\d+\\.png") && CODES.containsKey(path.replaceAll("\\D", ""))) {
                send(ex, "image/png", drawCode(CODES.get(path.replaceAll("\\D", ""))));
            } else {
                throw new StubData.Fail(404, "接口不存在");
            }
        } catch (StubData.Fail f) {
            answer(ex, f.code, f.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer(ex, 500, "服务器内部错误", null);
        }
    }

    private static Object api(String api, Params p) {
        if ("verification/code".equals(api)) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 4; i++) {
                code.append(CODE_CHARS.charAt(RANDOM.nextInt(CODE_CHARS.length())));
            }
            String id = String.valueOf(LAST_CODE_ID.incrementAndGet());
            CODES.put(id, code.toString());
            Map<String, String> bean = new LinkedHashMap<>();
            bean.put("id", id);
            bean.put("url", "verify/" + id + ".png");
            return bean;
        }
        if ("verification/check".equals(api)) {
            String code = CODES.get(p.str("id"));
            return code != null && code.equalsIgnoreCase(p.str("code").trim());
        }
        return data.answer(api, p);
    }

    /** The request's parameters: the query string, then the form fields or the members of a JSON body. */
    private static Params params(HttpExchange ex) throws IOException {
        Params p = new Params();
        form(p, ex.getRequestURI().getRawQuery());
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("json") && !body.trim().isEmpty()) {
            for (Map.Entry<String, JsonElement> e : GSON.fromJson(body, JsonObject.class).entrySet()) {
                JsonElement v = e.getValue();
                if (v.isJsonArray()) {
                    List<String> list = new ArrayList<>();
                    for (JsonElement item : v.getAsJsonArray()) {
                        list.add(item.getAsString());
                    }
                    p.put(e.getKey(), list);
                } else if (!v.isJsonNull()) {
                    p.put(e.getKey(), v.getAsString());
                }
            }
        } else {
            form(p, body);
        }
        return p;
    }

    private static void form(Params p, String raw) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            p.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
    }

    private static void answer(HttpExchange ex, int code, String message, Object data) throws IOException {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("code", code);
        body.put("message", message);
        body.put("data", data);
        send(ex, "application/json; charset=UTF-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static byte[] drawCode(String code) throws IOException {
        BufferedImage img = new BufferedImage(100, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF2F2F2));
        g.fillRect(0, 0, 100, 40);
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(RANDOM.nextInt(0xFFFFFF)));
            g.drawLine(RANDOM.nextInt(100), RANDOM.nextInt(40), RANDOM.nextInt(100), RANDOM.nextInt(40));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        for (int i = 0; i < code.length(); i++) {
            g.setColor(new Color(RANDOM.nextInt(0x90), RANDOM.nextInt(0x90), RANDOM.nextInt(0x90)));
            g.drawString(code.substring(i, i + 1), 8 + i * 23, 30);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Parameter values: text, or a list of text for a JSON array. */
    static class Params extends HashMap<String, Object> {
        String str(String key) {
            Object v = get(key);
            return v == null ? "" : v.toString();
        }

        double num(String key, double absent) {
            try {
                return Double.parseDouble(str(key));
            } catch (NumberFormatException e) {
                return absent;
            }
        }

        @SuppressWarnings("unchecked")
        List<String> list(String key) {
            Object v = get(key);
            if (v instanceof List) {
                return (List<String>) v;
            }
            return str(key).isEmpty() ? Collections.<String>emptyList() : Collections.singletonList(str(key));
        }
    }
}
