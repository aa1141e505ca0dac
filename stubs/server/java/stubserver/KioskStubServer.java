// Stand-in for the kiosk API server the app talks to (BuildConfig.HOST): a working replacement on the
// JDK's HttpServer that keeps users, employees, projects, devices and attendance logs in memory.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import okhttp3.MediaType;
import okhttp3.MultipartReader;
import okio.Buffer;

public class KioskStubServer {
    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILE = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern FIELD = Pattern.compile("data\\[(\\d+)]\\[(\\w+)]");
    private static final List<String> REQUIRED =
            List.of("employee_id", "mode", "date", "time", "device_id", "device_log_id", "face_image");
    private final List<JsonObject> users = new CopyOnWriteArrayList<>(), employees = new CopyOnWriteArrayList<>(),
            projects = new CopyOnWriteArrayList<>(), devices = new CopyOnWriteArrayList<>(),
            logs = new CopyOnWriteArrayList<>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private int nextLogId = 1;
    private HttpServer server;

    public KioskStubServer(Path seedFile) throws IOException {
        this(JsonParser.parseString(Files.readString(seedFile)).getAsJsonObject());
    }

    /** seed: {"users": [...], "employees": [...], "projects": [...]} as in stubs/server/seed.json. */
    public KioskStubServer(JsonObject seed) {
        fill(users, seed, "users");
        fill(employees, seed, "employees");
        fill(projects, seed, "projects");
    }

    private static void fill(List<JsonObject> to, JsonObject seed, String key) {
        if (seed.has(key)) for (JsonElement e : seed.getAsJsonArray(key)) to.add(e.getAsJsonObject().deepCopy());
    }

    /** Listens on 127.0.0.1:port (0 picks a free port) and returns the bound port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
        server = null;
    }

    // Live collections: tests read them and may add or remove entries (e.g. tokens().remove(t)).
    public List<JsonObject> employees() { return employees; }
    public List<JsonObject> projects() { return projects; }
    public List<JsonObject> devices() { return devices; }
    public List<JsonObject> logs() { return logs; }
    public Set<String> tokens() { return tokens; }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        JsonObject out;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String route = ex.getRequestMethod() + " " + ex.getRequestURI().getPath();
            String token = ex.getRequestHeaders().getFirst("Authorization");
            switch (route) {
                case "POST /admin/login": out = login(json(body), false); break;
                case "POST /kiosk/deviceRegister": out = login(json(body), true); break;
                case "GET /kiosk/projectList": case "POST /kiosk/employees":
                case "POST /kiosk/syncAttendance": case "POST /kiosk/listDevicelogids":
                    if (token == null || !tokens.contains(token)) {
                        code = 401;
                        out = reply("error", "Unauthorized");
                    } else if (route.endsWith("projectList")) out = list(projects);
                    else if (route.endsWith("employees")) out = list(employees);
                    else if (route.endsWith("syncAttendance")) out = sync(body, ex.getRequestHeaders().getFirst("Content-Type"));
                    else out = deviceLogIds(json(body));
                    break;
                default: code = 404; out = reply("error", "Not found");
            }
        } catch (RuntimeException | IOException e) {
            code = 400;
            out = reply("error", "Bad request: " + e.getMessage());
        }
        byte[] b = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, b.length);
        ex.getResponseBody().write(b);
        ex.close();
    }

    private JsonObject login(JsonObject req, boolean device) {
        String name = str(req, "username"), password = str(req, "password");
        JsonObject user = users.stream()
                .filter(u -> Objects.equals(str(u, "username"), name) && md5(str(u, "password")).equals(password))
                .findFirst().orElse(null);
        if (user == null) return reply("error", "Invalid user name or password");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.add(token);
        JsonObject out = reply("ok", device ? "Device registered" : "Login successful"), data = new JsonObject();
        out.addProperty("token", token);
        out.add("data", data);
        if (device) {
            JsonObject d = new JsonObject();
            for (String k : List.of("unique_id", "device_name", "lat_long")) d.add(k, req.get(k));
            d.add("organisation_id", user.get("organisation_id"));
            d.addProperty("token", token);
            devices.removeIf(o -> Objects.equals(str(o, "unique_id"), str(d, "unique_id")));
            devices.add(d);
            data.add("organisation_id", user.get("organisation_id"));
            data.add("project_access", user.get("project_access"));
        } else {
            JsonObject profile = new JsonObject();
            profile.add("organisation_id", user.get("organisation_id"));
            data.add("id", user.get("id"));
            data.addProperty("username", name);
            data.add("profile_details", profile);
        }
        return out;
    }

    private JsonObject sync(byte[] body, String contentType) throws IOException {
        MediaType type = contentType == null ? null : MediaType.parse(contentType);
        String boundary = type == null ? null : type.parameter("boundary");
        if (boundary == null) throw new IOException("not multipart");
        MultipartReader reader = new MultipartReader(new Buffer().write(body), boundary);
        Map<Integer, JsonObject> rows = new TreeMap<>();
        Integer org = null;
        for (MultipartReader.Part p; (p = reader.nextPart()) != null; ) {
            String cd = Objects.toString(p.headers().get("Content-Disposition"), "");
            Matcher n = NAME.matcher(cd);
            String name = n.find() ? n.group(1) : "";
            Matcher f = FIELD.matcher(name);
            if (name.equals("organisation_id")) {
                org = Integer.parseInt(p.body().readUtf8().trim());
            } else if (f.matches()) {
                JsonObject row = rows.computeIfAbsent(Integer.parseInt(f.group(1)), i -> new JsonObject());
                if (f.group(2).equals("face_image")) {
                    Matcher fn = FILE.matcher(cd);
                    row.addProperty("face_image", fn.find() ? fn.group(1) : "");
                    row.addProperty("face_image_size", p.body().readByteString().size());
                } else row.addProperty(f.group(2), p.body().readUtf8());
            }
        }
        if (org == null) throw new IllegalArgumentException("organisation_id is required");
        for (Map.Entry<Integer, JsonObject> e : rows.entrySet()) {
            for (String k : REQUIRED)
                if (!e.getValue().has(k)) throw new IllegalArgumentException("data[" + e.getKey() + "][" + k + "] is required");
            LocalDate.parse(str(e.getValue(), "date"));
        }
        JsonArray stored = new JsonArray();
        synchronized (this) {
            for (JsonObject row : rows.values()) {
                row.addProperty("id", nextLogId++);
                row.addProperty("organisation_id", org);
                logs.removeIf(l -> Objects.equals(str(l, "device_id"), str(row, "device_id"))
                        && Objects.equals(str(l, "device_log_id"), str(row, "device_log_id")));
                logs.add(row);
                stored.add(row);
            }
        }
        JsonObject out = reply("ok", "Attendance synced");
        out.add("data", stored);
        return out;
    }

    private JsonObject deviceLogIds(JsonObject req) {
        DateTimeFormatter f = DateTimeFormatter.ofPattern("dd-MM-uuuu");
        LocalDate from = LocalDate.parse(str(req, "fromDate"), f), to = LocalDate.parse(str(req, "toDate"), f);
        String org = str(req, "organisation_id");
        JsonArray data = new JsonArray();
        for (JsonObject l : logs) {
            LocalDate d = LocalDate.parse(str(l, "date"));
            if (Objects.equals(str(l, "device_id"), str(req, "device_id")) && (org == null || org.equals(str(l, "organisation_id")))
                    && !d.isBefore(from) && !d.isAfter(to)) {
                JsonObject o = new JsonObject();
                for (String k : List.of("device_log_id", "date", "time")) o.add(k, l.get(k));
                data.add(o);
            }
        }
        JsonObject out = reply("ok", "Device log ids");
        out.add("data", data);
        return out;
    }

    private static JsonObject list(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        JsonObject out = reply("ok", "Success");
        out.add("data", a);
        return out;
    }

    private static JsonObject reply(String status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject json(byte[] body) {
        return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Args: [port or URL such as http://127.0.0.1:8089/] [seed file, default stubs/server/seed.json]. */
    public static void main(String[] args) throws IOException {
        String a = args.length > 0 ? args[0] : "8089";
        int port = a.contains(":") ? URI.create(a).getPort() : Integer.parseInt(a);
        port = new KioskStubServer(Path.of(args.length > 1 ? args[1] : "stubs/server/seed.json")).start(port);
        System.out.println("Kiosk stub server listening on http://127.0.0.1:" + port + "/");
    }
}
