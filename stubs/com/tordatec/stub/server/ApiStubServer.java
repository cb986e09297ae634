// Stand-in for the app's HTTP API server (the real one is not part of this code). Serves the
// endpoints the app's own code calls (see README), keeps sex, addresses, topics, liked tags, coupons
// and ad statistics in memory, pages the seed data of seed.json beside this file, and refuses bad
// input with envelope code != 200 and a message.
package com.tordatec.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

public class ApiStubServer {
    public static final String SEED = "stubs/com/tordatec/stub/server/seed.json";
    private static final int TOPIC_PAGE_SIZE = 20;

    private final HttpServer server;
    private final JsonObject seed;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, Map<String, JsonObject>> addresses = new HashMap<>();
    private final List<JsonObject> topics = new ArrayList<>();
    private final Map<String, Set<String>> likedTags = new HashMap<>();
    private final Map<String, Set<String>> coupons = new HashMap<>();
    private final Map<String, Integer> adCounts = new HashMap<>();
    private int nextId = 1;

    private ApiStubServer(int port) throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement u : seed.getAsJsonArray("users")) {
            users.put(u.getAsJsonObject().get("user_id").getAsString(), u.getAsJsonObject().deepCopy());
        }
        for (JsonElement t : seed.getAsJsonArray("topics")) {
            topics.add(t.getAsJsonObject().deepCopy());
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("liked_tags").entrySet()) {
            likedTags.put(e.getKey(), new LinkedHashSet<>(strings(e.getValue().getAsJsonArray())));
        }
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts on port (0 = a free one). */
    public static ApiStubServer start(int port) throws IOException {
        return new ApiStubServer(port);
    }

    public static void main(String[] args) throws IOException {
        ApiStubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("API stand-in at " + s.baseUrl());
    }

    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized String sexOf(String userId) {
        return users.get(userId).get("sex").getAsString();
    }

    public synchronized List<JsonObject> addressesOf(String userId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject address : addresses.getOrDefault(userId, new LinkedHashMap<>()).values()) {
            list.add(address.deepCopy());
        }
        return list;
    }

    public synchronized Set<String> likedTagsOf(String userId) {
        return new LinkedHashSet<>(likedTags.getOrDefault(userId, new LinkedHashSet<>()));
    }

    public synchronized Set<String> couponsOf(String userId) {
        return new LinkedHashSet<>(coupons.getOrDefault(userId, new LinkedHashSet<>()));
    }

    public synchronized int adCount(String adId, String type) {
        return adCounts.getOrDefault(adId + "/" + type, 0);
    }

    /** A refusal: envelope code and message. */
    private static class Refused extends Exception {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/", "");
        Map<String, String> params = parse(ex.getRequestURI().getRawQuery());
        if ("POST".equals(ex.getRequestMethod())) {
            params.putAll(parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        }
        if (path.startsWith("img/") && path.endsWith(".png")) {
            BufferedImage img = new BufferedImage(24, 24, BufferedImage.TYPE_INT_RGB);
            Color c = new Color(path.hashCode() & 0xFFFFFF);
            for (int i = 0; i < 24 * 24; i++) {
                img.setRGB(i % 24, i / 24, c.getRGB());
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            send(ex, 200, "image/png", png.toByteArray());
            return;
        }
        if (!ENDPOINTS.contains(path)) {
            send(ex, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject out = new JsonObject();
        try {
            JsonElement data = route(path, params, ex.getRequestHeaders().getFirst("token"));
            out.addProperty("code", 200);
            out.addProperty("msg", "ok");
            out.add("data", data);
        } catch (Refused r) {
            out.addProperty("code", r.code);
            out.addProperty("msg", r.getMessage());
        }
        send(ex, 200, "application/json; charset=utf-8", new Gson().toJson(out).getBytes(StandardCharsets.UTF_8));
    }

    private static final List<String> ENDPOINTS = Arrays.asList("user/alertSex", "user/detail",
            "setting/address/create", "setting/address/edit", "setting/address/delete", "topic/search",
            "topic/create", "topic/more", "home/banner", "ad/statistics", "user/diary", "user/like",
            "user/video", "user/tags", "user/tags/save", "user/attention", "chat/toId", "chat/coupon/receive");

    private JsonElement route(String path, Map<String, String> params, String token) throws Refused {
        switch (path) {
            case "user/alertSex": {
                String sex = params.get("sex");
                if (!"men".equals(sex) && !"female".equals(sex)) {
                    throw new Refused(400, "sex must be men or female");
                }
                users.get(login(token)).addProperty("sex", sex);
                return json(sex);
            }
            case "user/detail":
                return user(required(params, "user_id"), true);
            case "setting/address/create":
            case "setting/address/edit": {
                Map<String, JsonObject> mine = addresses.computeIfAbsent(login(token), k -> new LinkedHashMap<>());
                String id = path.endsWith("create") ? "a" + nextId++ : required(params, "address_id");
                if (!mine.containsKey(id) && path.endsWith("edit")) {
                    throw new Refused(404, "no address " + id);
                }
                JsonObject address = new JsonObject();
                address.addProperty("address_id", id);
                for (String f : new String[]{"user_name", "user_phone", "user_area", "user_address"}) {
                    address.addProperty(f, required(params, f));
                }
                if (!params.get("user_phone").matches("\\+?[0-9 -]{5,20}")) {
                    throw new Refused(400, "user_phone is not a phone number");
                }
                int isDefault = "1".equals(params.get("is_default")) ? 1 : 0;
                if (isDefault == 1) {
                    mine.values().forEach(o -> o.addProperty("is_default", 0));
                }
                address.addProperty("is_default", isDefault);
                mine.put(id, address);
                return address;
            }
            case "setting/address/delete": {
                String id = required(params, "address_id");
                if (addresses.computeIfAbsent(login(token), k -> new LinkedHashMap<>()).remove(id) == null) {
                    throw new Refused(404, "no address " + id);
                }
                return json(id);
            }
            case "topic/search": {
                String name = params.getOrDefault("topic_name", "").trim().toLowerCase();
                List<JsonElement> found = new ArrayList<>();
                for (JsonObject t : topics) {
                    if (t.get("topic_name").getAsString().toLowerCase().contains(name)) {
                        found.add(t);
                    }
                }
                return page(found, number(params, "page"), TOPIC_PAGE_SIZE);
            }
            case "topic/create": {
                String name = required(params, "topic_name").trim();
                if (name.length() > 20) {
                    throw new Refused(400, "topic_name is longer than 20");
                }
                for (JsonObject t : topics) {
                    if (t.get("topic_name").getAsString().equalsIgnoreCase(name)) {
                        throw new Refused(409, "topic " + name + " exists");
                    }
                }
                JsonObject t = new JsonObject();
                t.addProperty("topic_id", "t" + (topics.size() + 1));
                t.addProperty("topic_name", name);
                t.addProperty("item_type", 0);
                topics.add(t);
                return t;
            }
            case "topic/more":
                return page(new ArrayList<>(topics), number(params, "page"), number(params, "per_page"));
            case "home/banner": {
                String key = required(params, "position_key");
                for (JsonElement b : seed.getAsJsonArray("banners")) {
                    JsonObject banner = b.getAsJsonObject().deepCopy();
                    if (key.equals(banner.get("position_key").getAsString())) {
                        JsonObject detail = banner.getAsJsonObject("detail");
                        detail.addProperty("image", baseUrl() + detail.get("image").getAsString());
                        return banner;
                    }
                }
                return JsonNull.INSTANCE;
            }
            case "ad/statistics": {
                String type = required(params, "type");
                String adId = required(params, "ad_id");
                if (!type.equals("show") && !type.equals("click")) {
                    throw new Refused(400, "type must be show or click");
                }
                if (!seed.get("banners").toString().contains("\"ad_id\":\"" + adId + "\"")) {
                    throw new Refused(404, "no ad " + adId);
                }
                return json(adCounts.merge(adId + "/" + type, 1, Integer::sum));
            }
            case "user/diary":
            case "user/like":
            case "user/video": {
                JsonElement rows = seed.getAsJsonObject(path.equals("user/diary") ? "diaries" : path.substring(5) + "s").get(login(token));
                List<JsonElement> items = new ArrayList<>();
                for (JsonElement e : rows == null ? new JsonArray() : rows.getAsJsonArray()) {
                    JsonObject o = e.getAsJsonObject().deepCopy();
                    String id = o.has("feed_id") ? o.get("feed_id").getAsString() : o.get("diary_group_id").getAsString();
                    o.addProperty("cover", baseUrl() + "img/" + id + ".png");
                    items.add(o);
                }
                return page(items, number(params, "page"), number(params, "per_page"));
            }
            case "user/tags": {
                Set<String> liked = likedTags.getOrDefault(login(token), new LinkedHashSet<>());
                JsonArray tags = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("tags")) {
                    JsonObject o = e.getAsJsonObject().deepCopy();
                    o.addProperty("is_like", liked.contains(o.get("tag_id").getAsString()) ? 1 : 0);
                    tags.add(o);
                }
                return tags;
            }
            case "user/tags/save": {
                String user = login(token);
                String ids = params.get("tag_ids");
                if (ids == null) {
                    throw new Refused(400, "tag_ids is missing");
                }
                Set<String> set = new LinkedHashSet<>();
                for (String id : ids.split(",")) {
                    if (id.trim().isEmpty()) {
                        continue;
                    }
                    if (!seed.get("tags").toString().contains("\"tag_id\":\"" + id.trim() + "\"")) {
                        throw new Refused(400, "no tag " + id.trim());
                    }
                    set.add(id.trim());
                }
                likedTags.put(user, set);
                return json(String.join(",", set));
            }
            case "user/attention": {
                JsonElement follows = seed.getAsJsonObject("follows").get(params.getOrDefault("user_id", ""));
                List<JsonElement> list = new ArrayList<>();
                for (String id : follows == null ? new ArrayList<String>() : strings(follows.getAsJsonArray())) {
                    list.add(user(id, false));
                }
                return page(list, number(params, "page"), number(params, "per_page"));
            }
            case "chat/toId": {
                JsonArray list = new JsonArray();
                for (String id : required(params, "ids").split(",")) {
                    if (users.containsKey(id.trim())) {
                        list.add(user(id.trim(), false));
                    }
                }
                return list;
            }
            case "chat/coupon/receive": {
                String user = login(token);
                String id = required(params, "id");
                if (!strings(seed.getAsJsonArray("coupons")).contains(id)) {
                    throw new Refused(404, "no coupon " + id);
                }
                if (!coupons.computeIfAbsent(user, k -> new LinkedHashSet<>()).add(id)) {
                    throw new Refused(409, "coupon " + id + " already received");
                }
                return json(id);
            }
            default:
                throw new Refused(404, "no endpoint " + path);
        }
    }

    private String login(String token) throws Refused {
        for (JsonObject u : users.values()) {
            if (u.has("token") && u.get("token").getAsString().equals(token)) {
                return u.get("user_id").getAsString();
            }
        }
        throw new Refused(401, "not signed in");
    }

    private JsonObject user(String id, boolean withSex) throws Refused {
        JsonObject u = users.get(id);
        if (u == null) {
            throw new Refused(404, "no user " + id);
        }
        JsonObject o = new JsonObject();
        for (String f : withSex ? new String[]{"user_id", "user_name", "im_id", "sex"} : new String[]{"user_id", "user_name", "im_id"}) {
            if (u.has(f)) {
                o.add(f, u.get(f));
            }
        }
        o.addProperty("user_photo", baseUrl() + "img/" + id + ".png");
        return o;
    }

    private static JsonArray page(List<JsonElement> all, int page, int perPage) throws Refused {
        if (page < 1 || perPage < 1) {
            throw new Refused(400, "page and per_page must be 1 or more");
        }
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(all.size(), page * perPage); i++) {
            out.add(all.get(i).deepCopy());
        }
        return out;
    }

    private static String required(Map<String, String> params, String key) throws Refused {
        String v = params.get(key);
        if (v == null || v.trim().isEmpty()) {
            throw new Refused(400, key + " is missing");
        }
        return v;
    }

    private static int number(Map<String, String> params, String key) throws Refused {
        try {
            return Integer.parseInt(required(params, key).trim());
        } catch (NumberFormatException e) {
            throw new Refused(400, key + " is not a number");
        }
    }

    private static JsonElement json(Object value) {
        return new Gson().toJsonTree(value);
    }

    private static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        array.forEach(e -> list.add(e.getAsString()));
        return list;
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> map = new HashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                String[] kv = pair.split("=", 2);
                map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return map;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
