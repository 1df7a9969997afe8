// Stand-in for the app's own servers, run as its own process by the tests and the start command.
// Plain Java (no Android): it serves every https://*.example address the code calls on
// 127.0.0.1:443, chosen by Host header + path, answering from the JSON files in its data folder.
package br.com.melnozo.harpacrista.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Usage: java -cp target/classes br.com.melnozo.harpacrista.stubserver.StubServer
 *            [keystore.p12] [password] [data folder] [mail log]
 * (defaults: target/stub-server.p12, stubpass, stubs/server-data, target/stub-server-mail.log;
 * -Dstub.port=8443 listens elsewhere). Every answer is HTTP 200 with the data asked for, 400 for
 * a bad or unknown function or parameter, 404 for an unknown host/path or record, 405 for a
 * method other than GET/POST (the app always POSTs form-urlencoded, even to the .json files).
 */
public class StubServer {

    /** "host/path" → a data file name, or "@trx" / "@email" for the two server-side scripts. */
    static final Map<String, String> ROUTES = Map.of(
            "api.example/apps/config/MinhaHarpaCristaConfig.json", "config.json",
            "servicos.example/apps/config/MinhaHarpaCristaConfig.json", "config.json",
            "api.example/apps/harpaCrsita/trx_notificacao.php", "notificacoes.json",
            "api.example/ws/trx.php", "@trx",
            "mail-relay.example/email/index.php", "@email",
            "servicos.example/apps/harpaCrsita/fetch_youtube_videos.php", "videos.json",
            "apps-host.example/app/harpaCrsita/videos-youtube.json", "videos.json",
            "services.example/apps/videos/videos-youtube-dev.json", "videos.json",
            "servicos.example/apps/harpaCrsita/radio-list.json", "radios.json");

    private final Path data;
    private final Path mailLog;

    StubServer(Path data, Path mailLog) {
        this.data = data;
        this.mailLog = mailLog;
    }

    public static void main(String[] args) throws Exception {
        String keystore = arg(args, 0, "target/stub-server.p12");
        char[] password = arg(args, 1, "stubpass").toCharArray();
        StubServer stub = new StubServer(Paths.get(arg(args, 2, "stubs/server-data")),
                Paths.get(arg(args, 3, "target/stub-server-mail.log")));

        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);

        int port = Integer.getInteger("stub.port", 443);
        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", stub::handle);
        server.start();
        System.out.println("StubServer on https://127.0.0.1:" + port + ", data " + stub.data.toAbsolutePath()
                + ", mail log " + stub.mailLog.toAbsolutePath());
    }

    private static String arg(String[] args, int i, String def) {
        return args.length > i ? args[i] : def;
    }

    void handle(HttpExchange ex) throws IOException {
        int code = 500;
        String type = "application/json; charset=utf-8", body;
        try {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "").toLowerCase();
            String route = ROUTES.get(host + ex.getRequestURI().getPath());
            String method = ex.getRequestMethod();
            Map<String, String> p = params(ex);
            if (route == null) {
                code = 404;
                body = "{\"success\":false,\"message\":\"not found: " + host + ex.getRequestURI().getPath() + "\"}";
            } else if (!method.equals("POST") && !method.equals("GET")) {
                code = 405;
                body = "{\"success\":false,\"message\":\"method not allowed\"}";
            } else if (route.equals("@email")) {
                type = "text/plain; charset=utf-8";
                if (!"getFuncEmail".equals(p.get("func")) || p.get("assunto") == null || p.get("mensagem") == null) {
                    code = 400;
                    body = "false";
                } else {
                    appendMail(host, p.get("assunto"), p.get("mensagem"));
                    code = 200;
                    body = "true";
                }
            } else if (route.equals("@trx")) {
                Object[] r = trx(p);
                code = (Integer) r[0];
                body = (String) r[1];
            } else {
                code = 200;
                body = Json.write(load(route)); // re-written, so the body is checked JSON in plain ASCII
            }
        } catch (Exception e) {
            code = 500;
            body = "{\"success\":false,\"message\":" + Json.write(String.valueOf(e)) + "}";
        }
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Host")
                + ex.getRequestURI() + " -> " + code);
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** trx.php: class=HinoClass with func funcGetHinoToApp or funcGetCodigoDoYoutubeDoClique. */
    @SuppressWarnings("unchecked")
    Object[] trx(Map<String, String> p) throws IOException {
        if (!"HinoClass".equals(p.get("class"))) {
            return fail(400, "unknown class: " + p.get("class"));
        }
        String func = String.valueOf(p.get("func"));
        if (!func.equals("funcGetHinoToApp") && !func.equals("funcGetCodigoDoYoutubeDoClique")) {
            return fail(400, "unknown func: " + func);
        }
        // The app sends the hymn's number as id_hino; the server's own id (id_hino_server, or a
        // server id given as id_hino) is matched too.
        String idHino = p.get("id_hino"), idServer = p.get("id_hino_server");
        if (idHino == null && idServer == null) {
            return fail(400, "missing id_hino");
        }
        Map<String, Object> hino = null;
        for (Object o : (List<Object>) load("hinos.json")) {
            Map<String, Object> h = (Map<String, Object>) o;
            String id = String.valueOf(h.get("id_hino"));
            if (id.equals(idServer) || id.equals(idHino) || String.valueOf(h.get("numero")).equals(idHino)) {
                hino = h;
                if (id.equals(idServer)) break;
            }
        }
        if (hino == null) {
            return fail(404, "hino not found: " + idHino);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("success", true);
        if (func.equals("funcGetHinoToApp")) {
            Map<String, Object> d = new LinkedHashMap<>(hino);
            d.remove("clipes");
            answer.put("data", d);
        } else {
            answer.put("data", hino.get("clipes"));
        }
        return new Object[]{200, Json.write(answer)};
    }

    private static Object[] fail(int code, String message) {
        return new Object[]{code, "{\"success\":false,\"message\":" + Json.write(message) + "}"};
    }

    private Object load(String file) throws IOException {
        return Json.parse(Files.readString(data.resolve(file), StandardCharsets.UTF_8));
    }

    private synchronized void appendMail(String host, String assunto, String mensagem) throws IOException {
        if (mailLog.getParent() != null) Files.createDirectories(mailLog.getParent());
        String entry = "=== " + LocalDateTime.now().withNano(0) + " " + host + "\nassunto: " + assunto
                + "\nmensagem: " + mensagem + "\n";
        Files.writeString(mailLog, entry, StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    /** Query string and form-urlencoded body, decoded as UTF-8; a later value wins. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String part : (ex.getRequestURI().getRawQuery() + "&" + body).split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) {
                p.put(URLDecoder.decode(part.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return p;
    }

    /** Just enough JSON: objects, arrays, strings, numbers, true/false/null. Writes non-ASCII as \\uXXXX. */
    static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        static Object parse(String text) {
            Json j = new Json(text);
            Object v = j.value();
            j.ws();
            if (j.i != text.length()) throw j.error();
            return v;
        }

        private Object value() {
            ws();
            if (i >= s.length()) throw error();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                ws();
                if (s.charAt(i) == '}') { i++; return m; }
                do {
                    ws();
                    String k = string();
                    ws();
                    expect(':');
                    m.put(k, value());
                    ws();
                } while (s.charAt(i++) == ',');
                if (s.charAt(i - 1) != '}') throw error();
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                ws();
                if (s.charAt(i) == ']') { i++; return l; }
                do {
                    l.add(value());
                    ws();
                } while (s.charAt(i++) == ',');
                if (s.charAt(i - 1) != ']') throw error();
                return l;
            }
            if (c == '"') return string();
            for (String w : new String[]{"true", "false", "null"}) {
                if (s.startsWith(w, i)) {
                    i += w.length();
                    return w.equals("null") ? null : Boolean.valueOf(w);
                }
            }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String n = s.substring(start, i);
            if (n.isEmpty()) throw error();
            return n.matches("-?\\d+") ? (Object) Long.valueOf(n) : (Object) Double.valueOf(n);
        }

        private String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            for (char c; (c = s.charAt(i++)) != '"'; ) {
                if (c != '\\') { b.append(c); continue; }
                c = s.charAt(i++);
                switch (c) {
                    case 'n': b.append('\n'); break;
                    case 't': b.append('\t'); break;
                    case 'r': b.append('\r'); break;
                    case 'b': b.append('\b'); break;
                    case 'f': b.append('\f'); break;
                    case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    default: b.append(c);
                }
            }
            return b.toString();
        }

        private void expect(char c) {
            if (i >= s.length() || s.charAt(i++) != c) throw error();
        }

        private void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        private IllegalArgumentException error() {
            return new IllegalArgumentException("bad JSON at char " + i);
        }

        static String write(Object v) {
            StringBuilder b = new StringBuilder();
            write(v, b);
            return b.toString();
        }

        @SuppressWarnings("unchecked")
        private static void write(Object v, StringBuilder b) {
            if (v instanceof Map) {
                b.append('{');
                String sep = "";
                for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
                    b.append(sep);
                    write(e.getKey(), b);
                    b.append(':');
                    write(e.getValue(), b);
                    sep = ",";
                }
                b.append('}');
            } else if (v instanceof List) {
                b.append('[');
                String sep = "";
                for (Object o : (List<Object>) v) {
                    b.append(sep);
                    write(o, b);
                    sep = ",";
                }
                b.append(']');
            } else if (v instanceof String) {
                b.append('"');
                for (char c : ((String) v).toCharArray()) {
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c < 0x20 || c > 0x7e) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                }
                b.append('"');
            } else {
                b.append(v); // numbers, booleans, null
            }
        }
    }
}
