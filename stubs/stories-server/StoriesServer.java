// A stand-in for the stories server, for local runs and tests of the stories feature.
// Serves the app's stories API over HTTPS under /server/v2/ from stories.json next to this file,
// keeps likes and views per device in memory, and serves the placeholder images under /images/.
// Run: java stubs/stories-server/StoriesServer.java [--port N] [--keystore path]

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Serves stories parsed once from stories.json at startup into Story and Work records. Every HTTPS
 * request goes through handle, which sends /images/ paths to image and /server/v2/ paths to api
 * while holding the lock on the server object. Issued tokens, likes and views live only in the
 * four maps, so they are lost on restart. Served counts and like lists are the values seeded from
 * the file plus what this process has recorded. The requesting device, taken from the login token
 * or else the deviceID header, decides is_liked and is_viewed in each reply. Json parses the file
 * and request bodies and writes every response body.
 */
public class StoriesServer {
    /**
     * handle strips this prefix, so api sees routes such as "stories/s1/works/w1/like".
     */
    static final String BASE = "/server/v2/";
    /**
     * Unlocks both the keystore and its key; makeKeystore passes the same literal to keytool, so
     * the two must change together.
     */
    static final char[] PASSWORD = "changeit".toCharArray();

    /**
     * seedLikes holds the parsed like maps from stories.json; workJson lists them before any like
     * made through this server.
     */
    record Work(String id, String image, String createdAt, List<Object> seedLikes) {}
    record Story(String id, String author, String createdAt, String modifiedAt,
                 long viewsTotal, long viewsUnique, List<Work> works) {}
    /**
     * A body of length 0 is sent with length -1, which HttpExchange treats as no response body.
     */
    record Reply(int status, String type, byte[] body) {}

    /**
     * Filled once by the constructor in file order; the list route and find both keep that order.
     */
    final List<Story> stories = new ArrayList<>();
    final Path imagesDir;
    final int port;
    // In-memory state, guarded by "this".
    final Map<String, String> tokens = new HashMap<>();                      // token -> device
    /**
     * The inner maps are LinkedHashMaps, so likes made here are listed in the order devices first
     * liked.
     */
    final Map<String, Map<String, String>> likes = new HashMap<>();          // work id -> device -> time
    /**
     * The set's size is added to the seeded views_unique and decides is_viewed.
     */
    final Map<String, Set<String>> viewers = new HashMap<>();                // story id -> devices
    /**
     * Counts every single-story GET, repeats included; this is added to the seeded views_total.
     */
    final Map<String, Integer> views = new HashMap<>();                      // story id -> views here

    /**
     * Any malformed story throws here, through a failed cast, a null or str, so main fails before
     * the server starts.
     */
    StoriesServer(Path dir, int port) throws IOException {
        this.imagesDir = dir.resolve("images");
        this.port = port;
        // The root must be an object whose "stories" is an array of objects.
        for (Object o : (List<?>) ((Map<?, ?>) Json.parse(Files.readString(dir.resolve("stories.json")))).get("stories")) {
            Map<?, ?> s = (Map<?, ?>) o;
            List<Work> works = new ArrayList<>();
            for (Object w : (List<?>) s.get("works")) {
                Map<?, ?> m = (Map<?, ?>) w;
                List<Object> seed = new ArrayList<>((List<?>) m.get("likes"));
                // These str calls only check that each seed like has non-empty author_id and
                // created_at; their results are dropped.
                for (Object like : seed) { str((Map<?, ?>) like, "author_id"); str((Map<?, ?>) like, "created_at"); }
                works.add(new Work(str(m, "id"), str(m, "image"), str(m, "created_at"), seed));
            }
            if (works.isEmpty()) throw new IllegalArgumentException("story " + s.get("id") + " has no works");
            // The view counts must be JSON numbers; Json gives Long or Double, so a value of 12.7
            // is kept as 12.
            stories.add(new Story(str(s, "id"), str(s, "author_name"), str(s, "created_at"), str(s, "modified_at"),
                    ((Number) s.get("views_total")).longValue(), ((Number) s.get("views_unique")).longValue(), works));
        }
    }

    /**
     * Numbers, null and "" all count as missing here, so {"id": 7} fails for "id" with the whole
     * map in the message.
     */
    static String str(Map<?, ?> m, String key) {
        Object v = m.get(key);
        if (!(v instanceof String s) || s.isEmpty()) throw new IllegalArgumentException("missing \"" + key + "\" in " + m);
        return s;
    }

    public static void main(String[] args) throws Exception {
        int port = 8443;
        Path keystore = Path.of("target/stories-server/keystore.jks");
        for (int i = 0; i < args.length; i++) {
            // A value that is not a number throws NumberFormatException; --port 0 asks the system
            // for a free port.
            if (args[i].equals("--port") && i + 1 < args.length) port = Integer.parseInt(args[++i]);
            else if (args[i].equals("--keystore") && i + 1 < args.length) keystore = Path.of(args[++i]);
            else { System.err.println("usage: java StoriesServer.java [--port N] [--keystore path]"); System.exit(2); }
        }
        // keytool runs only on the first start; later runs reuse the file.
        if (!Files.exists(keystore)) makeKeystore(keystore);
        KeyStore ks = KeyStore.getInstance("JKS");
        try (InputStream in = Files.newInputStream(keystore)) { ks.load(in, PASSWORD); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, PASSWORD);
        SSLContext ssl = SSLContext.getInstance("TLS");
        // Null trust managers and random source select the platform defaults; the key managers
        // supply the server certificate.
        ssl.init(kmf.getKeyManagers(), null, null);

        HttpsServer http = HttpsServer.create(new InetSocketAddress(port), 0);
        http.setHttpsConfigurator(new HttpsConfigurator(ssl));
        // The port is read back from the bound address, so with --port 0 the printed URL and
        // imageBase use the real port.
        StoriesServer server = new StoriesServer(sourceDir(), http.getAddress().getPort());
        http.createContext("/", server::handle);
        // Requests run concurrently on a thread pool, which is why handle takes the lock before
        // touching any state.
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        System.out.println("Stories server listening on https://localhost:" + server.port + BASE);
    }

    /** The directory of this source file (stories.json and images/ live there). */
    static Path sourceDir() {
        try {
            // Resolves the folder from the location of the loaded class.
            return Path.of(StoriesServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getParent();
        } catch (Exception e) {
            // The fallback is relative to the current directory, so it only works when started
            // from the project root.
            return Path.of("stubs/stories-server");
        }
    }

    static void makeKeystore(Path keystore) throws Exception {
        if (keystore.toAbsolutePath().getParent() != null) Files.createDirectories(keystore.toAbsolutePath().getParent());
        Path keytool = Path.of(System.getProperty("java.home"), "bin", "keytool");
        // Prefers the keytool of the running JDK and otherwise the one on PATH. It makes a
        // self-signed RSA key for localhost and 127.0.0.1.
        ProcessBuilder pb = new ProcessBuilder(Files.exists(keytool) ? keytool.toString() : "keytool",
                "-genkeypair", "-alias", "stories", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1",
                "-keystore", keystore.toString(), "-storetype", "JKS",
                "-storepass", "changeit", "-keypass", "changeit", "-noprompt").redirectErrorStream(true);
        Process p = pb.start();
        // The output is read in full before waitFor, so keytool cannot block on a full pipe; it is
        // also reported if keytool fails.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IOException("keytool failed:\n" + out);
        System.err.println("Created keystore " + keystore);
    }

    /**
     * Every route ends in exactly one reply. A RuntimeException from routing or JSON parsing
     * becomes a 400 carrying its message, but an IOException from reading an image is not caught
     * here.
     */
    void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath();
        // "-" is logged for image and unknown paths, which never look up a device.
        String device = "-";
        Reply reply;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.startsWith("/images/")) {
                reply = image(method, path.substring("/images/".length()));
            } else if (path.startsWith(BASE)) {
                // The token lookup in device and every read or write of the maps happen under this
                // one lock.
                synchronized (this) {
                    device = device(ex);
                    // The route is still URL-encoded; api decodes it segment by segment.
                    reply = api(method, path.substring(BASE.length()), body, token(ex), device, imageBase(ex));
                }
            } else {
                reply = error(404, "not found");
            }
        } catch (RuntimeException e) {
            reply = error(400, "bad request: " + e.getMessage());
        }
        ex.getResponseHeaders().set("Content-Type", reply.type());
        ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
        if (reply.body().length > 0) ex.getResponseBody().write(reply.body());
        ex.close();
        System.out.println(Instant.now().truncatedTo(ChronoUnit.SECONDS) + " " + method + " " + path
                + " -> " + reply.status() + " device=" + device);
    }

    /** The token from login decides the device; without a known token, the deviceID header does. */
    String device(HttpExchange ex) {
        String known = tokens.get(token(ex));
        if (known != null) return known;
        String header = ex.getRequestHeaders().getFirst("deviceID");
        return header == null || header.isBlank() ? "anonymous" : header.trim();
    }

    /**
     * "Token xyz", "Tokenxyz" and a bare "xyz" all give "xyz". With no header the result is "",
     * which never matches an issued token because those start with "tok-".
     */
    static String token(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("authorization");
        if (auth == null) return "";
        auth = auth.trim();
        return auth.startsWith("Token") ? auth.substring("Token".length()).trim() : auth;
    }

    String imageBase(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "https://" + (host == null || host.isBlank() ? "localhost:" + port : host.trim()) + "/images/";
    }

    Reply api(String method, String route, byte[] body, String token, String device, String imageBase) {
        // The limit -1 keeps trailing empty segments, so "stories/" is not the list route; it
        // looks up story "" and answers 404 "no story ".
        String[] p = route.split("/", -1);
        // The two auth checks below compare the raw route, while the story routes use these
        // decoded segments.
        for (int i = 0; i < p.length; i++) p[i] = URLDecoder.decode(p[i], StandardCharsets.UTF_8);
        // Each call issues a new random token and maps it to social_id, or to the current device
        // when social_id is missing, blank or not a string. Earlier tokens stay valid.
        if (route.equals("auth/token")) {
            if (!method.equals("POST")) return error(405, "use POST");
            // A non-empty body must be a JSON object; an array fails the cast and ends as a 400.
            Map<?, ?> req = body.length == 0 ? Map.of() : (Map<?, ?>) Json.parse(new String(body, StandardCharsets.UTF_8));
            String socialId = req.get("social_id") instanceof String s && !s.isBlank() ? s : device;
            String issued = "tok-" + UUID.randomUUID().toString().replace("-", "");
            tokens.put(issued, socialId);
            return ok(Map.of("token", issued));
        }
        // Needs a token issued earlier. It echoes _in_user_id and _in_version from the body, which
        // default to the device and "1.0.0".
        if (route.equals("auth")) {
            if (!method.equals("POST")) return error(405, "use POST");
            if (!tokens.containsKey(token)) return error(401, "unknown token; log in first");
            Map<?, ?> req = body.length == 0 ? Map.of() : (Map<?, ?>) Json.parse(new String(body, StandardCharsets.UTF_8));
            Map<String, Object> res = new LinkedHashMap<>();
            res.put("_in_user_id", req.get("_in_user_id") instanceof String s ? s : device);
            res.put("_in_version", req.get("_in_version") instanceof String s ? s : "1.0.0");
            return ok(res);
        }
        // The list route records no view, although is_viewed still reflects earlier detail GETs.
        if (p[0].equals("stories") && p.length == 1) {
            if (!method.equals("GET")) return error(405, "use GET");
            List<Object> items = new ArrayList<>();
            for (Story s : stories) items.add(storyJson(s, device, imageBase));
            Map<String, Object> res = new LinkedHashMap<>();
            res.put("items", items);
            res.put("total_count", items.size());
            return ok(res);
        }
        // The story is looked up for both the detail route and the like route.
        Story story = p[0].equals("stories") && p.length >= 2 ? find(p[1]) : null;
        if (story != null && p.length == 2) {
            if (!method.equals("GET")) return error(405, "use GET");
            // The view is recorded before building the reply, so the same reply already has
            // is_viewed true. Seeded 10 total and 4 unique become 11 and 5 on device A's first
            // GET, and 12 and 5 on its second.
            viewers.computeIfAbsent(story.id(), k -> new HashSet<>()).add(device);
            views.merge(story.id(), 1, Integer::sum);
            return ok(storyJson(story, device, imageBase));
        }
        if (story != null && p.length == 5 && p[2].equals("works") && p[4].equals("like")) {
            Work work = story.works().stream().filter(w -> w.id().equals(p[3])).findFirst().orElse(null);
            if (work == null) return error(404, "no work " + p[3] + " in story " + story.id());
            Map<String, String> byDevice = likes.computeIfAbsent(work.id(), k -> new LinkedHashMap<>());
            // PUT keeps the first like time when repeated. DELETE by a device that has not liked
            // changes nothing. Both return the updated work.
            if (method.equals("PUT")) byDevice.putIfAbsent(device, now());
            else if (method.equals("DELETE")) byDevice.remove(device);
            else return error(405, "use PUT or DELETE");
            return ok(workJson(work, device, imageBase));
        }
        // "stories/x" with no story x gives "no story x", while "feed" or "stories/s1/other" gives
        // "no route …".
        return error(404, story == null && p[0].equals("stories") ? "no story " + p[1] : "no route " + route);
    }

    Story find(String id) {
        return stories.stream().filter(s -> s.id().equals(id)).findFirst().orElse(null);
    }

    /**
     * like_count sums the works' like counts, seed likes included: two works with 3 and 1 likes
     * give 4.
     */
    Map<String, Object> storyJson(Story s, String device, String imageBase) {
        List<Object> works = new ArrayList<>();
        long likeCount = 0;
        for (Work w : s.works()) {
            Map<String, Object> wj = workJson(w, device, imageBase);
            // workJson stores like_count as an int from size(), so it unboxes as Integer here.
            likeCount += (Integer) wj.get("like_count");
            works.add(wj);
        }
        // A story nobody has opened gets an empty set, adding 0 to views_unique.
        Set<String> seen = viewers.getOrDefault(s.id(), Set.of());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("author_name", s.author());
        m.put("id", s.id());
        m.put("created_at", s.createdAt());
        m.put("modified_at", s.modifiedAt());
        m.put("like_count", likeCount);
        m.put("views_total", s.viewsTotal() + views.getOrDefault(s.id(), 0));
        m.put("views_unique", s.viewsUnique() + seen.size());
        m.put("is_viewed", seen.contains(device));
        m.put("works", works);
        return m;
    }

    /**
     * is_liked only checks likes made through this server, so a seed like whose author_id equals
     * the device does not count.
     */
    Map<String, Object> workJson(Work w, String device, String imageBase) {
        List<Object> all = new ArrayList<>(w.seedLikes());
        Map<String, String> byDevice = likes.getOrDefault(w.id(), Map.of());
        byDevice.forEach((d, t) -> {
            Map<String, Object> like = new LinkedHashMap<>();
            like.put("created_at", t);
            like.put("author_id", d);
            all.add(like);
        });
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", w.id());
        m.put("image_url", imageBase + w.image());
        m.put("created_at", w.createdAt());
        m.put("like_count", all.size());
        m.put("likes", all);
        m.put("is_liked", byDevice.containsKey(device));
        return m;
    }

    Reply image(String method, String name) throws IOException {
        // Only letters, digits, "_" or "-" before ".png" are allowed, so "/" and ".." never reach
        // resolve. Existence is checked before the method, so a POST to a missing image gets 404
        // rather than 405.
        if (!name.matches("[A-Za-z0-9_-]+\\.png")) return error(404, "no image " + name);
        Path file = imagesDir.resolve(name);
        if (!Files.isRegularFile(file)) return error(404, "no image " + name);
        if (!method.equals("GET")) return error(405, "use GET");
        return new Reply(200, "image/png", Files.readAllBytes(file));
    }

    static String now() {
        // An ISO-8601 UTC instant cut to whole seconds, ending in "Z".
        return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString();
    }

    static Reply ok(Object json) {
        return new Reply(200, "application/json; charset=utf-8", Json.write(json).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The body is {"error": message} with the given status.
     */
    static Reply error(int status, String message) {
        return new Reply(status, "application/json; charset=utf-8",
                Json.write(Map.of("error", message)).getBytes(StandardCharsets.UTF_8));
    }

    /** Just enough JSON: objects, arrays, strings, numbers, true/false/null. */
    static final class Json {
        final String s;
        /**
         * The read position in s, shared by every parse step; fail reports it as the offset.
         */
        int i;

        Json(String s) { this.s = s; }

        /**
         * Rejects anything but whitespace after the value, so "{} x" fails at offset 3.
         */
        static Object parse(String text) {
            Json j = new Json(text);
            Object v = j.value();
            j.ws();
            if (j.i != text.length()) throw j.fail();
            return v;
        }

        Object value() {
            ws();
            if (i >= s.length()) throw fail();
            char c = s.charAt(i);
            if (c == '{') {
                i++;
                Map<String, Object> m = new LinkedHashMap<>();
                // next skips whitespace first, so "{ }" is an empty object too.
                if (next('}')) return m;
                do {
                    ws();
                    // Keys must be quoted strings. A repeated key keeps its first position but
                    // takes the later value.
                    String key = string();
                    if (!next(':')) throw fail();
                    m.put(key, value());
                } while (next(','));
                if (!next('}')) throw fail();
                return m;
            }
            if (c == '[') {
                i++;
                List<Object> l = new ArrayList<>();
                if (next(']')) return l;
                // "[1,]" fails because value finds no value at "]".
                do l.add(value()); while (next(','));
                if (!next(']')) throw fail();
                return l;
            }
            if (c == '"') return string();
            for (String word : new String[] {"true", "false", "null"}) {
                // Literals match by prefix, so "nulls" yields null and then fails at the next
                // separator check or in parse.
                if (s.startsWith(word, i)) {
                    i += word.length();
                    return word.equals("null") ? null : Boolean.valueOf(word);
                }
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String num = s.substring(start, i);
            if (num.isEmpty()) throw fail();
            // "-12" becomes a Long and "1.5" or "1e3" a Double. The (Object) casts stop the
            // conditional from turning the Long into a double.
            return num.matches("-?\\d+") ? (Object) Long.valueOf(num) : (Object) Double.valueOf(num);
        }

        String string() {
            if (i >= s.length() || s.charAt(i) != '"') throw fail();
            StringBuilder b = new StringBuilder();
            for (i++; i < s.length(); i++) {
                char c = s.charAt(i);
                if (c == '"') { i++; return b.toString(); }
                if (c != '\\') { b.append(c); continue; }
                // A backslash at the end of input makes charAt throw, which still ends as a 400.
                char e = s.charAt(++i);
                switch (e) {
                    case 'b' -> b.append('\b');
                    case 'f' -> b.append('\f');
                    case 'n' -> b.append('\n');
                    case 'r' -> b.append('\r');
                    case 't' -> b.append('\t');
                    case 'u' -> { b.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16)); i += 4; }
                    // Other escapes keep their character, so \/ gives / and \q gives q.
                    default -> b.append(e);
                }
            }
            // Reached only when the input ends before the closing quote.
            throw fail();
        }

        boolean next(char c) {
            ws();
            if (i < s.length() && s.charAt(i) == c) { i++; return true; }
            return false;
        }

        void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        IllegalArgumentException fail() {
            return new IllegalArgumentException("bad JSON at offset " + i);
        }

        static String write(Object v) {
            StringBuilder b = new StringBuilder();
            write(b, v);
            return b.toString();
        }

        static void write(StringBuilder b, Object v) {
            if (v instanceof Map<?, ?> m) {
                b.append('{');
                String sep = "";
                for (Map.Entry<?, ?> e : m.entrySet()) {
                    b.append(sep);
                    // Keys go through String.valueOf and are written as JSON strings.
                    write(b, String.valueOf(e.getKey()));
                    b.append(':');
                    write(b, e.getValue());
                    sep = ",";
                }
                b.append('}');
            } else if (v instanceof List<?> l) {
                b.append('[');
                for (int k = 0; k < l.size(); k++) {
                    if (k > 0) b.append(',');
                    write(b, l.get(k));
                }
                b.append(']');
            } else if (v instanceof String str) {
                b.append('"');
                for (char c : str.toCharArray()) {
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                }
                b.append('"');
            } else {
                // Numbers and Booleans use their toString; a null value is appended as "null".
                b.append(v); // Number, Boolean or null
            }
        }
    }
}
