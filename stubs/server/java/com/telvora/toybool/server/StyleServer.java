// Stand-in for the maker's style server, not a rebuild: it serves only the five calls the app makes
// (api/ApiService.kt) from the accounts and styles in stubs/server/styles.json, kept in memory.
package com.telvora.toybool.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class StyleServer {

    public static final String DATA_FILE = "stubs/server/styles.json";

    // Codes the app reads: login and delete succeed with 1, the lists with 0 (BaseResponse.isSuccess),
    // 10000 sends the user to the login screen (net/NetExt.kt).
    static final int OK = 0, DONE = 1, REFUSED = 2, NOT_LOGGED_IN = 10000;

    static class Account {
        String account, password, name, orgId, companyId, icon;
        long loginId;
    }

    static class Style {
        long id;
        int type;
        String name, desc, code, img, owner, publishTime, data;
    }

    static class Data {
        List<Account> accounts;
        List<Style> styles;
    }

    private final Gson gson = new Gson();
    private final Data data;
    private final Map<String, Account> tokens = new HashMap<>();
    private final HttpServer server;

    public static StyleServer start(int port) throws IOException {
        return start(port, DATA_FILE);
    }

    public static StyleServer start(int port, String dataFile) throws IOException {
        return new StyleServer(port, dataFile);
    }

    private StyleServer(int port, String dataFile) throws IOException {
        try (Reader r = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            data = gson.fromJson(r, Data.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        Map<String, String> q = params(ex.getRequestURI().getRawQuery());
        Account user = tokens.get(ex.getRequestHeaders().getFirst("token"));
        switch (path) {
            case "Account/LoginByAccount": {
                Map<String, String> form = params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                for (Account a : data.accounts) {
                    if (a.account.equals(form.get("account")) && a.password.equals(form.get("password"))) {
                        String token = UUID.randomUUID().toString();
                        tokens.put(token, a);
                        JsonObject info = new JsonObject();
                        info.addProperty("loginId", a.loginId);
                        info.addProperty("name", a.name);
                        info.addProperty("orgId", a.orgId);
                        info.addProperty("companyId", a.companyId);
                        info.addProperty("token", token);
                        info.addProperty("icon", a.icon);
                        ex.getResponseHeaders().add("token", token);
                        json(ex, DONE, "Login successful", info);
                        return;
                    }
                }
                json(ex, REFUSED, "Wrong account or password", null);
                return;
            }
            case "Styles/GetPublishedList":
                json(ex, OK, "", page(q, null));
                return;
            case "Styles/GetMyList":
                if (user == null) {
                    json(ex, NOT_LOGGED_IN, "Please log in", null);
                } else {
                    json(ex, OK, "", page(q, user.account));
                }
                return;
            case "Styles/DownloadData": {
                Style s = find(q.get("id"));
                byte[] body = s == null ? new byte[0] : hex(s.data);
                ex.getResponseHeaders().add("Content-Type", "application/octet-stream");
                ex.sendResponseHeaders(s == null ? 404 : 200, body.length == 0 ? -1 : body.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(body);
                }
                return;
            }
            case "Styles/Delete": {
                Style s = find(q.get("id"));
                if (user == null) {
                    json(ex, NOT_LOGGED_IN, "Please log in", null);
                } else if (s == null || !s.owner.equals(user.account)) {
                    json(ex, REFUSED, "Only the owner may delete this style", null);
                } else {
                    data.styles.remove(s);
                    json(ex, DONE, "Deleted", null);
                }
                return;
            }
            default:
                ex.sendResponseHeaders(404, -1);
                ex.close();
        }
    }

    // One page (from 1) of the styles of the asked type, all of them or only the owner's.
    private JsonArray page(Map<String, String> q, String owner) {
        int type = Integer.parseInt(q.get("type"));
        int page = Integer.parseInt(q.get("page"));
        int limit = Integer.parseInt(q.get("limit"));
        List<Style> match = new ArrayList<>();
        for (Style s : data.styles) {
            if (s.type == type && (owner == null || owner.equals(s.owner))) match.add(s);
        }
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(page * limit, match.size()); i++) {
            JsonObject bean = gson.toJsonTree(match.get(i)).getAsJsonObject();
            bean.remove("type");
            bean.remove("data");
            list.add(bean);
        }
        return list;
    }

    private Style find(String id) {
        for (Style s : data.styles) {
            if (String.valueOf(s.id).equals(id)) return s;
        }
        return null;
    }

    private void json(HttpExchange ex, int code, String message, JsonElement body) throws IOException {
        JsonObject res = new JsonObject();
        res.addProperty("code", code);
        res.addProperty("message", message);
        res.add("data", body);
        byte[] bytes = gson.toJson(res).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> params(String s) {
        Map<String, String> map = new HashMap<>();
        if (s == null || s.isEmpty()) return map;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                    URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    public static void main(String[] args) throws IOException {
        StyleServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.getBaseUrl());
    }
}
