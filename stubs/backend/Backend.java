// Stand-in for the multi-service backend, which can't be had here: a small HTTP server on this
// machine that answers the calls the app makes from the data in data.json, keeping its changes in
// memory. Run: Backend [port, default 8099] [data file, default stubs/backend/data.json].
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Backend {
    private static final Gson GSON = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    private final Path imageDir;
    private final Map<String, String> otps = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final HttpServer server;

    private Backend(int port, Path dataFile) throws IOException {
        data = GSON.fromJson(Files.readString(dataFile), JsonObject.class);
        imageDir = dataFile.resolveSibling("images");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the stand-in on the port (0 for any free one) with the data file. */
    public static Backend start(int port, String dataFile) throws IOException {
        return new Backend(port, Path.of(dataFile));
    }

    public static void main(String[] args) throws IOException {
        Backend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8099, args.length > 1 ? args[1] : "stubs/backend/data.json");
        System.out.println("Backend stand-in at " + backend.url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/images/")) {
                String name = Path.of(path).getFileName().toString();
                byte[] image = uploads.containsKey(name) ? uploads.get(name) : Files.readAllBytes(imageDir.resolve(name));
                send(exchange, "image/png", image);
                return;
            }
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/images/";
            Map<String, byte[]> files = new HashMap<>();
            Map<String, String> form = readForm(exchange, files);
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            JsonObject user = auth == null ? null : sessions.get(auth.replaceFirst("^Bearer ", ""));
            JsonObject reply;
            if (path.endsWith("/user/configuration")) {
                reply = ok(object("countries", data.get("countries")));
            } else if (path.endsWith("/user/otp")) {
                if (findUser(form.get("phone")) == null) {
                    reply = fail("This phone number is not registered");
                } else {
                    String otp = String.valueOf(1000 + random.nextInt(9000));
                    otps.put(form.get("phone"), otp);
                    reply = ok(object("otp", otp));
                }
            } else if (path.endsWith("/user/login/otp")) {
                String otp = otps.get(String.valueOf(form.get("phone")));
                if (otp == null || !otp.equals(form.get("login_otp"))) {
                    reply = fail("Invalid OTP");
                } else {
                    otps.remove(form.get("phone"));
                    String token = UUID.randomUUID().toString();
                    sessions.put(token, findUser(form.get("phone")));
                    reply = ok(object("access_token", token));
                }
            } else if (path.endsWith("/user/UserDetail")) {
                reply = user == null ? fail("Unauthenticated") : ok(user);
            } else if (path.endsWith("/user/segments")) {
                reply = user == null ? fail("Unauthenticated") : ok(segments(base));
            } else if (path.endsWith("/user/delivery/checkout-details")) {
                JsonObject checkout = findById(data.getAsJsonArray("checkouts"), form.get("checkout_id"));
                reply = checkout == null ? fail("Checkout not found") : ok(checkout);
            } else if (path.endsWith("/user/delivery/checkout/store-drop-details")) {
                reply = storeDrop(form, files, base);
            } else {
                reply = fail("Unknown call " + path);
            }
            send(exchange, "application/json", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (IOException | RuntimeException e) {
            send(exchange, "application/json", GSON.toJson(fail("" + e)).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject segments(String imageBase) {
        JsonArray cells = new JsonArray();
        for (JsonElement segment : data.getAsJsonArray("segments")) {
            JsonObject cell = segment.getAsJsonObject().deepCopy();
            cell.addProperty("image", imageBase + cell.get("image").getAsString());
            cells.add(cell);
        }
        return object("cell_contents", cells);
    }

    private JsonObject storeDrop(Map<String, String> form, Map<String, byte[]> files, String imageBase) {
        JsonObject checkout = findById(data.getAsJsonArray("checkouts"), form.get("checkout_id"));
        JsonObject drop = checkout == null ? null : findById(checkout.getAsJsonArray("delivery_drop_details"), form.get("delivery_checkout_detail_id"));
        if (drop == null) {
            return fail("Drop not found");
        }
        synchronized (data) {
            for (String key : new String[]{"receiver_name", "receiver_phone", "additional_notes", "product_data"}) {
                drop.addProperty(key, form.getOrDefault(key, ""));
            }
            for (String key : new String[]{"product_image_one", "product_image_two"}) {
                if (files.containsKey(key)) {
                    String name = "drop-" + drop.get("id").getAsString() + "-" + key + ".jpg";
                    uploads.put(name, files.get(key));
                    drop.addProperty(key, imageBase + name);
                }
            }
            drop.addProperty("details_fill_status", true);
        }
        return ok(drop);
    }

    private JsonObject findUser(String phone) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("UserPhone").getAsString().equals(phone)) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject findById(JsonArray items, String id) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** Reads a url-encoded or multipart form; multipart files go to files, the rest is returned. */
    private static Map<String, String> readForm(HttpExchange exchange, Map<String, byte[]> files) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> form = new HashMap<>();
        if (type.startsWith("multipart/form-data")) {
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
            for (String part : body.split(boundary)) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String headers = part.substring(0, split);
                String content = part.substring(split + 4, part.length() - 2);
                String name = headers.replaceFirst("(?s).*?; name=\"([^\"]*)\".*", "$1");
                if (headers.contains("filename=")) {
                    files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                } else {
                    form.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else if (!body.isEmpty()) {
            for (String pair : body.split("&")) {
                String[] kv = pair.split("=", 2);
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return form;
    }

    private static JsonObject object(String key, Object value) {
        JsonObject object = new JsonObject();
        object.add(key, GSON.toJsonTree(value));
        return object;
    }

    private static JsonObject ok(JsonElement payload) {
        JsonObject reply = object("result", "1");
        reply.addProperty("message", "");
        reply.add("data", payload);
        return reply;
    }

    private static JsonObject fail(String message) {
        JsonObject reply = object("result", "0");
        reply.addProperty("message", message);
        reply.add("data", new JsonObject());
        return reply;
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
