package tmsa.pv.adarsh.stubs;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's back-end servers (the REST API, the KYC host, the SOAP gateway and the
 * print server): one small in-memory HTTP server on 127.0.0.1. What one call stores, the next
 * returns. Tests and the start example use {@link #shared()}, which also sets the "server.url"
 * system property that points the app at it. Each area registers its calls in a Routes class.
 */
public final class StandInServer {

    /** One call: the HTTP method, the path (without the query), the headers and the body. */
    public static final class Request {
        public final String method;
        public final String path;
        public final String body;
        final HttpExchange exchange;

        Request(HttpExchange exchange, String body) {
            this.exchange = exchange;
            this.method = exchange.getRequestMethod();
            this.path = exchange.getRequestURI().getPath();
            this.body = body;
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public JsonObject json() {
            JsonElement e = JsonParser.parseString(body.isEmpty() ? "{}" : body);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        public String query(String name) {
            String q = exchange.getRequestURI().getRawQuery();
            if (q == null) return null;
            for (String kv : q.split("&")) {
                String[] p = kv.split("=", 2);
                if (p[0].equals(name)) return p.length > 1 ? java.net.URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "";
            }
            return null;
        }
    }

    public static final class Reply {
        final int code;
        final String contentType;
        final byte[] body;

        Reply(int code, String contentType, String body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body.getBytes(StandardCharsets.UTF_8);
        }

        public static Reply json(int code, Object body) {
            return new Reply(code, "application/json; charset=utf-8", body instanceof String ? (String) body : GSON.toJson(body));
        }

        public static Reply ok(Object body) {
            return json(200, body);
        }

        public static Reply xml(int code, String body) {
            return new Reply(code, "text/xml; charset=utf-8", body);
        }
    }

    public interface Route {
        Reply handle(Request request) throws Exception;
    }

    public static final Gson GSON = new Gson();
    private static StandInServer shared;

    private final HttpServer http;
    private final Map<String, Route> routes = new LinkedHashMap<>();
    /** When the last call came in or was answered, and whether one is being answered now. */
    private volatile long lastCall = System.currentTimeMillis();
    private volatile boolean answering;
    /** The sign-in side: users, tokens, OTPs. Other areas check tokens against it. */
    public AuthRoutes auth;
    /** The service advisor's vehicle side: KYC, vehicle info, history, job cards, parts, feedback. */
    public KycRoutes kyc;
    /** The older screens' SOAP gateway and print server. */
    public LegacyRoutes legacy;
    /** The security gate: entries, exits, road tests, counters and the movement report. */
    public SecurityRoutes security;
    /** The service advisor's calls: service requests, gate-ins, job cards, uploads. */
    public AdvisorRoutes advisor;
    /** The master data of the sync screen and the background sync. */
    public MasterRoutes masters;
    /** The team-leader side: a team leader's job-card count and the job-card checklist. */
    public TlRoutes tl;
    /** The new-SR wizard's calls: service schedule, sub-contractors, KM tickets, job-card PDFs, calculator. */
    public SrRoutes sr;

    private StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.start();
        reset();
    }

    /** The one server of this JVM (the app's HTTP clients are process-wide singletons). */
    public static synchronized StandInServer shared() {
        if (shared == null) {
            try {
                shared = new StandInServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("server.url", shared.url());
        }
        return shared;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Whether no call has come in or been answered for the given time, and none is open. */
    public boolean quietFor(long ms) {
        return !answering && System.currentTimeMillis() - lastCall >= ms;
    }

    /** Forgets everything stored and seeds the areas afresh. */
    public synchronized void reset() {
        routes.clear();
        auth = new AuthRoutes(this);
        kyc = new KycRoutes(this);
        legacy = new LegacyRoutes(this);
        security = new SecurityRoutes(this);
        advisor = new AdvisorRoutes(this);
        masters = new MasterRoutes(this);
        tl = new TlRoutes(this);
        sr = new SrRoutes(this);
    }

    /** Registers a call by its path, e.g. "/api/tmsa-cv/auth/login/". */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Registers a call that needs a live token (see {@link AuthRoutes#check}). */
    public void authed(String path, Route route) {
        routes.put(path, request -> {
            Reply denied = auth.check(request);
            return denied != null ? denied : route.handle(request);
        });
    }

    private void serve(HttpExchange exchange) throws IOException {
        answering = true;
        lastCall = System.currentTimeMillis();
        try {
            answer(exchange);
        } finally {
            lastCall = System.currentTimeMillis();
            answering = false;
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        Reply reply;
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            in.transferTo(buf);
            Request request = new Request(exchange, buf.toString(StandardCharsets.UTF_8));
            Route route;
            synchronized (this) {
                route = routes.get(request.path);
            }
            reply = route == null ? Reply.json(404, "{\"msg\":\"Not found: " + request.path + "\"}") : route.handle(request);
        } catch (Exception e) {
            reply = Reply.json(500, "{\"msg\":\"" + e.getClass().getSimpleName() + "\"}");
        }
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }
}
