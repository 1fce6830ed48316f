package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's server (not served by any registry): a small HTTP server on the loopback
 * address with in-memory state, answering every endpoint of net.ellazo.ApiService with the field
 * names of the app's entity classes. It also serves files from a folder (/files/NAME) and a share
 * page for each of them (/share/NAME) whose video address the link parser finds. Orders stay
 * unpaid; only a test's own call to {@link #markPaid} pays one. The login code is printed in the
 * log as the text message would arrive, and {@link #lastCode} lets a test read it.
 */
public final class ApiServer {
    private static final Pattern VIDEO = Pattern.compile("(https?://[^\"'\\s<>]+\\.(?:mp4|mov|m3u8)[^\"'\\s<>]*)");
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer http;
    private final File files;
    private final Map<String, String> codes = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> users = new LinkedHashMap<>();
    private final Map<Integer, Map<String, Object>> orders = new LinkedHashMap<>();
    private final List<Map<String, Object>> questions = new ArrayList<>();
    private final List<JsonObject> deviceReports = new ArrayList<>();
    private volatile String adSwitch = "0";
    private volatile int goodsOffered = 2;
    private volatile String[] payTypesOffered = {"1", "2", "3", "4"};
    private int nextUid = 10001;

    public ApiServer(int port, File files) throws IOException {
        this.files = files;
        files.mkdirs();
        placeholder("logo.png", 0xFF6A00);
        placeholder("qrcode.png", 0x222222);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        // the link parser fetches share pages that this server itself serves
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        http.start();
    }

    /** Base url of the server, ending in a slash. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public File files() {
        return files;
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized String lastCode(String mobile) {
        return codes.get(mobile);
    }

    public void setAdSwitch(String value) {
        adSwitch = value;
    }

    /** What get-goods-list offers: the first {@code goods} plans (1 or 2) and the given pay type ids. */
    public void offer(int goods, String... payTypes) {
        goodsOffered = goods;
        payTypesOffered = payTypes;
    }

    public synchronized List<JsonObject> deviceReports() {
        return new ArrayList<>(deviceReports);
    }

    public synchronized int questionCount() {
        return questions.size();
    }

    /** The support side answers question {@code index} (0 is the first asked). */
    public synchronized void reply(int index, String text) {
        Map<String, Object> q = questions.get(index);
        q.put("reply_content", text);
        q.put("reply_time", now());
        q.put("status", 1);
    }

    /** Marks an order paid, which raises its user's level to the level of the good bought. */
    public synchronized void markPaid(int orderId) {
        Map<String, Object> order = orders.get(orderId);
        Map<String, Object> user = users.get((String) order.get("token"));
        user.put("level", String.valueOf(order.get("goods_id")));
        user.put("is_vip", 1);
        user.put("maturity_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 365L * 86400000L)));
        order.put("paid", true);
    }

    public synchronized int lastOrderId() {
        return orders.isEmpty() ? 0 : new ArrayList<>(orders.keySet()).get(orders.size() - 1);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+", "");
            if (path.startsWith("files/")) {
                File f = new File(files, path.substring(6));
                send(ex, f.isFile() ? 200 : 404, f.isFile() ? Files.readAllBytes(f.toPath()) : new byte[0], contentType(f.getName()));
                return;
            }
            if (path.startsWith("share/")) {
                String page = "<html><body><video src=\"" + url() + "files/" + path.substring(6) + "\"></video></body></html>";
                send(ex, 200, page.getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
                return;
            }
            JsonObject body = parse(ex.getRequestBody());
            Object answer;
            synchronized (this) {
                answer = answer(path, body);
            }
            send(ex, answer == null ? 404 : 200, gson.toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
        } catch (RuntimeException e) {
            send(ex, 500, gson.toJson(result("500", String.valueOf(e), null)).getBytes(StandardCharsets.UTF_8), "application/json");
        }
    }

    private Object answer(String path, JsonObject body) {
        String token = str(body, "token");
        Map<String, Object> user = token.isEmpty() ? null : users.get(token);
        switch (path) {
            case "api/get-mobile-code": {
                String mobile = str(body, "mobile");
                if (!mobile.matches("1\\d{10}")) return result("400", "手机号格式不正确", null);
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(mobile, code);
                System.out.println("[api-server] SMS to " + mobile + ": your code is " + code);
                return result("200", "验证码已发送", null);
            }
            case "api/login": {
                String mobile = str(body, "mobile");
                String code = codes.get(mobile);
                if (code == null || !code.equals(str(body, "ver_code"))) return result("401", "验证码错误", null);
                codes.remove(mobile);
                Map<String, Object> found = null;
                for (Map<String, Object> u : users.values()) if (mobile.equals(u.get("mobile"))) found = u;
                if (found != null) users.values().remove(found);
                else found = newUser(mobile);
                found.put("token", UUID.randomUUID().toString().replace("-", ""));
                users.put((String) found.get("token"), found);
                Map<String, Object> login = new LinkedHashMap<>();
                login.put("mobile", mobile);
                login.put("token", found.get("token"));
                return result("200", "登录成功", login);
            }
            case "user/get-user-info":
            case "user/get-token":
                return user == null ? result("401", "请先登录", null) : result("200", "ok", user);
            case "api/home-page-switch":
                return result("200", "ok", adSwitch);
            case "api/get-no-mark-app": {
                Map<String, Object> logo = new LinkedHashMap<>();
                logo.put("url", url() + "files/logo.png");
                logo.put("width", "750");
                logo.put("height", "300");
                return result("200", "ok", logo);
            }
            case "api/get-no-mark-link": {
                if (user == null) return result("401", "请先登录", null);
                String[] links = str(body, "url").trim().split("\\s+");
                String link = links[0];
                String page;
                try {
                    page = fetch(link);
                } catch (IOException e) {
                    return result("500", "链接无法访问", null);
                }
                Matcher m = VIDEO.matcher(page);
                if (!m.find()) return result("404", "没有找到视频", null);
                Map<String, Object> water = new LinkedHashMap<>();
                water.put("url", m.group(1));
                return result("200", "ok", water);
            }
            case "api/get-goods-list": {
                Map<String, Object> goods = new LinkedHashMap<>();
                Map<String, Object> guser = new LinkedHashMap<>();
                guser.put("level", user == null ? "0" : user.get("level"));
                goods.put("user", guser);
                List<Object> list = new ArrayList<>();
                list.add(good(1, "年度会员", "68", "198", "一年内不限次数"));
                if (goodsOffered > 1) list.add(good(2, "永久会员", "98", "398", "一次开通永久使用"));
                goods.put("goods", list);
                List<Object> types = new ArrayList<>();
                String[] names = {"支付宝", "微信支付", "支付宝扫码", "微信扫码"};
                for (String id : payTypesOffered) {
                    Map<String, Object> t = new LinkedHashMap<>();
                    t.put("id", id);
                    t.put("name", names[Integer.parseInt(id) - 1]);
                    t.put("is_default", types.isEmpty() ? "1" : "0");
                    types.add(t);
                }
                goods.put("pay_type", types);
                return result("200", "ok", goods);
            }
            case "pay/pay": {
                if (user == null) return result("401", "请先登录", null);
                int goodsId = (int) num(body, "pay_goods");
                int payType = (int) num(body, "pay_type");
                if (goodsId < 1 || goodsId > 2 || payType < 1 || payType > 4) return result("400", "参数错误", null);
                int id = orders.size() + 1;
                Map<String, Object> order = new LinkedHashMap<>();
                order.put("token", token);
                order.put("goods_id", goodsId);
                order.put("pay_type", payType);
                order.put("paid", false);
                orders.put(id, order);
                Map<String, Object> pay = new LinkedHashMap<>();
                pay.put("goods_id", goodsId);
                pay.put("pay_type", payType);
                pay.put("name", goodsId == 1 ? "年度会员" : "永久会员");
                String nonce = UUID.randomUUID().toString().replace("-", "");
                if (payType == 1) {
                    pay.put("paystring", "out_trade_no=" + id + "&total_amount=" + (goodsId == 1 ? "68" : "98") + "&nonce=" + nonce);
                } else if (payType == 2) {
                    pay.put("appid", "wx-stand-in");
                    pay.put("mch_id", "1900000000");
                    pay.put("prepay_id", "prepay" + id);
                    pay.put("noncestr", nonce);
                    pay.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                    pay.put("packageValue", "Sign=WXPay");
                    pay.put("sign", nonce.substring(0, 16));
                } else {
                    pay.put("pay_url", url() + "files/qrcode.png");
                }
                return result("200", "ok", pay);
            }
            case "api/add-worker-order": {
                if (user == null) return result("401", "请先登录", null);
                String content = str(body, "content").trim();
                if (content.isEmpty()) return result("400", "请输入内容", null);
                Map<String, Object> q = new LinkedHashMap<>();
                q.put("id", questions.size() + 1);
                q.put("uid", String.valueOf(user.get("uid")));
                q.put("user_content", content);
                q.put("create_time", now());
                q.put("status", 0);
                questions.add(q);
                return result("200", "提交成功", q);
            }
            case "api/get-worker-list": {
                if (user == null) return result("401", "请先登录", null);
                List<Object> mine = new ArrayList<>();
                for (Map<String, Object> q : questions) if (String.valueOf(user.get("uid")).equals(q.get("uid"))) mine.add(q);
                return result("200", "ok", mine);
            }
            case "api/callback-func2":
                deviceReports.add(body);
                return result("200", "ok", body);
            default:
                return null;
        }
    }

    /** A plain one-colour picture for the logo and the pay code, written once into the folder. */
    private void placeholder(String name, int rgb) throws IOException {
        File f = new File(files, name);
        if (f.isFile()) return;
        System.setProperty("java.awt.headless", "true");
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(120, 120, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 120; y++) for (int x = 0; x < 120; x++) img.setRGB(x, y, rgb);
        javax.imageio.ImageIO.write(img, "png", f);
    }

    private Map<String, Object> newUser(String mobile) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("uid", nextUid++);
        u.put("mobile", mobile);
        u.put("level", "0");
        u.put("is_vip", 0);
        u.put("maturity_time", "");
        u.put("qq", "10000");
        u.put("phone", "400-000-0000");
        u.put("show_im", "1");
        u.put("show_wechat", "1");
        u.put("show_worker_order", "1");
        u.put("show_ticket", "0");
        Map<String, Object> wechat = new LinkedHashMap<>();
        wechat.put("wechat_num", "vtools-service");
        wechat.put("wechat_qrcode", url() + "files/qrcode.png");
        u.put("wechat", wechat);
        return u;
    }

    private static Map<String, Object> good(int id, String name, String price, String market, String describe) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("id", id);
        g.put("name", name);
        g.put("price", price);
        g.put("market_price", market);
        g.put("describe", describe);
        return g;
    }

    private static Map<String, Object> result(String error, String msg, Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("error", error);
        r.put("msg", msg);
        r.put("data", data);
        return r;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String fetch(String link) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(link).openConnection();
        c.setConnectTimeout(5000);
        c.setReadTimeout(5000);
        try (InputStream in = c.getInputStream()) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } finally {
            c.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static JsonObject parse(InputStream in) throws IOException {
        String text = new String(readAll(in), StandardCharsets.UTF_8);
        JsonElement e = text.trim().isEmpty() ? null : JsonParser.parseString(text);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static double num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0;
    }

    private static String contentType(String name) {
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".jpg")) return "image/jpeg";
        if (name.endsWith(".gif")) return "image/gif";
        if (name.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int code, byte[] data, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
