package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the app's own server (not to be had here): answers each action the app names from
 * its own state and stubs/server/data.json, on a loopback port. The member query answers unpaid
 * until a test's own call to {@link #markPaid}; the card-key action always refuses.
 */
public final class StandInServer {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final HttpServer http;
    private final JSONObject data;
    private final Map<String, String> deviceModels = new HashMap<>();
    private final Map<String, String> paidSince = new HashMap<>();
    private final Map<String, List<JSONObject>> feedback = new HashMap<>();
    private final Map<String, String[]> accounts = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();

    public StandInServer(Path dataFile) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** The base URL that the app's "server_url" setting points at. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Marks a device as a member since the given time; only a test's own call does this. */
    public synchronized void markPaid(String device, LocalDateTime since) {
        paidSince.put(device, since.format(TIME));
    }

    /** The last email code sent to this address, as the user would read it in the mail. */
    public synchronized String codeFor(String email) {
        return codes.get(email);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        String action = exchange.getRequestURI().getPath().substring(1);
        byte[] reply;
        int status = 200;
        try {
            JSONObject answer = answer(action, params);
            if (answer == null) {
                status = 404;
                reply = ("unknown action " + action).getBytes(StandardCharsets.UTF_8);
            } else {
                reply = answer.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (JSONException e) {
            status = 500;
            reply = e.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private synchronized JSONObject answer(String action, Map<String, String> p) throws JSONException {
        String device = p.get("device");
        switch (action) {
            case "device_register_login":
                deviceModels.put(device, p.getOrDefault("model", ""));
                return result(true, "");
            case "device_number": {
                int count = 0;
                for (String model : deviceModels.values()) {
                    if (model.equals(p.get("model"))) {
                        count++;
                    }
                }
                return new JSONObject().put("count", count);
            }
            case "member": {
                String since = paidSince.get(device);
                JSONObject answer = new JSONObject().put("member", since != null);
                if (since != null) {
                    return answer.put("time_member", since);
                }
                return answer.put("use_pay", true).put("use_share", false).put("use_task", false);
            }
            case "use_cami":
                return result(false, "卡密无效");
            case "config": {
                JSONObject config = data.getJSONObject("config");
                String key = p.get("k");
                return config.has(key) ? new JSONObject().put("value", config.getString(key)) : result(false, "没有此配置");
            }
            case "support_game":
                return new JSONObject().put("value", data.getJSONArray("support_game").toString());
            case "notice_list":
            case "update_log":
                return new JSONObject().put("list", data.getJSONArray(action));
            case "check_for_updates": {
                String latest = data.getString("version");
                return new JSONObject().put("update", !latest.equals(p.get("version")))
                        .put("versionName", latest).put("url", data.getString("update_url"));
            }
            case "feedback_submit": {
                List<JSONObject> list = feedback.computeIfAbsent(device, k -> new ArrayList<>());
                list.add(new JSONObject().put("addTime", LocalDateTime.now().format(TIME)).put("text", p.get("text"))
                        .put("reply", "").put("endTime", ""));
                return result(true, "");
            }
            case "feedback_list":
                return new JSONObject().put("list", new JSONArray(feedback.getOrDefault(device, new ArrayList<>())));
            case "email_code": {
                String code = String.format("%06d", (int) (Math.random() * 1000000));
                codes.put(p.get("email"), code);
                return result(true, "");
            }
            case "register": {
                String email = p.get("email");
                if (accounts.containsKey(email)) {
                    return result(false, "邮箱已注册");
                }
                if (!codeMatches(p)) {
                    return result(false, "验证码错误");
                }
                accounts.put(email, new String[]{p.get("password"), p.get("nick")});
                return result(true, "").put("nick", p.get("nick"));
            }
            case "retrieve": {
                String[] account = accounts.get(p.get("email"));
                if (account == null || !codeMatches(p)) {
                    return result(false, account == null ? "账号不存在" : "验证码错误");
                }
                account[0] = p.get("password");
                return result(true, "").put("nick", account[1]);
            }
            case "login": {
                String[] account = accounts.get(p.get("email"));
                if (account == null || !account[0].equals(p.get("password"))) {
                    return result(false, "邮箱或密码错误");
                }
                return result(true, "").put("nick", account[1]);
            }
            default:
                return null;
        }
    }

    private boolean codeMatches(Map<String, String> p) {
        String code = codes.remove(p.get("email"));
        return code != null && code.equals(p.get("code"));
    }

    private static JSONObject result(boolean success, String msg) throws JSONException {
        return new JSONObject().put("success", success).put("msg", msg);
    }
}
