/*
 * Answers the sign-in calls from fixed in-memory accounts: a password login for two seeded users,
 * an OTP flow for one seeded mobile number, and a refresh that uses up the refresh token it is
 * given and issues a new token pair. Access tokens are random UUIDs mapped to a user name, and
 * check sorts a call's bearer token into live, expired (403) or unknown (401). Tests move tokens
 * between these states with the expire and revoke methods and read OTPs from the SMS outbox.
 */
package tmsa.pv.adarsh.stubs;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import tmsa.pv.adarsh.stubs.StandInServer.Reply;
import tmsa.pv.adarsh.stubs.StandInServer.Request;

/**
 * The stand-in server's sign-in side: password login for service advisors and team leaders, OTP
 * login for security guards (the OTP goes to an SMS outbox that tests read), token refresh, and the
 * token check that every authenticated call makes.
 */
public final class AuthRoutes {

    public static final String API = "/api/tmsa-cv/";
    public static final String ADVISOR = "SA.KUMAR";
    public static final String ADVISOR_PASSWORD = "Advisor@123";
    public static final String TEAM_LEADER = "TL.RAO";
    public static final String TEAM_LEADER_PASSWORD = "Leader@123";
    public static final String GUARD_MOBILE = "9876543210";
    public static final String ORGANIZATION_ID = "1-ORG1";
    public static final String DIVISION_ID = "1-DIV1";
    public static final String DEALER_CODE = "DLR001";

    private static final long OTP_VALID_MS = 2 * 60 * 1000;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, JsonObject> guards = new HashMap<>();
    /** The last OTP sent to each mobile number: the SMS outbox. */
    public final Map<String, String> smsOutbox = new LinkedHashMap<>();
    private final Map<String, Long> otpValidTill = new HashMap<>();
    /** access token -> user name; expired tokens are kept apart. */
    private final Map<String, String> accessTokens = new HashMap<>();
    private final Map<String, String> expiredTokens = new HashMap<>();
    private final Map<String, String> refreshTokens = new HashMap<>();

    AuthRoutes(StandInServer server) {
        addUser(ADVISOR, ADVISOR_PASSWORD, "DSvSA", "Kumar S");
        addUser(TEAM_LEADER, TEAM_LEADER_PASSWORD, "DSvTL", "Rao T");
        JsonObject guard = new JsonObject();
        guard.addProperty("id", 7);
        guard.addProperty("username", "GUARD.SINGH");
        guard.addProperty("first_name", "Singh");
        guard.addProperty("last_name", "G");
        guard.addProperty("contact_number", GUARD_MOBILE);
        guard.addProperty("division_id", DIVISION_ID);
        guard.addProperty("organization_id", ORGANIZATION_ID);
        guard.addProperty("organization_name", "Stand-in Motors");
        guards.put(GUARD_MOBILE, guard);

        server.route(API + "auth/login/", this::login);
        server.route(API + "auth/security-login/", this::securityLogin);
        server.route(API + "auth/resend-otp/", this::securityLogin);
        server.route(API + "auth/verify-otp/", this::verifyOtp);
        server.route(API + "auth/refresh-token/", this::refresh);
        // the identity host (Client3, base /api/) that the KYC screens refresh and sign in on
        server.route("/api/auth/login/", this::login);
        server.route("/api/auth/refresh-token/", this::refresh);
    }

    private void addUser(String login, String password, String type, String name) {
        JsonObject u = new JsonObject();
        u.addProperty("user_login_s", login);
        u.addProperty("postn_type_cd", type);
        u.addProperty("dsm_name", name);
        u.addProperty("emp_row_id", "EMP-" + login);
        u.addProperty("position_id", "POS-" + login);
        u.addProperty("primary_postnid", "POS-" + login);
        u.addProperty("organization_id", ORGANIZATION_ID);
        u.addProperty("organization_name", "Stand-in Motors");
        u.addProperty("dealer_code", DEALER_CODE);
        u.addProperty("division_id", DIVISION_ID);
        u.addProperty("division_name", "Workshop");
        u.addProperty("area", "Pune");
        u.addProperty("sa_app_version", 48);
        users.put(login, u);
        passwords.put(login, password);
    }

    private JsonObject newToken(String user) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, user);
        refreshTokens.put(refresh, user);
        JsonObject t = new JsonObject();
        t.addProperty("access_token", access);
        t.addProperty("expires_in", 3600);
        t.addProperty("token_type", "Bearer");
        t.addProperty("scope", "read write");
        t.addProperty("refresh_token", refresh);
        return t;
    }

    private Reply login(Request r) {
        JsonObject b = r.json();
        String user = str(b, "username");
        if (!users.containsKey(user) || !passwords.get(user).equals(str(b, "password"))) {
            return Reply.json(400, msg("Invalid username or password"));
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", 200);
        com.google.gson.JsonArray data = new com.google.gson.JsonArray();
        data.add(users.get(user));
        out.add("data", data);
        out.add("token", newToken(user));
        return Reply.ok(out);
    }

    /** Sends a new OTP (sign-in and resend alike). */
    private Reply securityLogin(Request r) {
        String mobile = str(r.json(), "contact_number");
        JsonObject guard = guards.get(mobile);
        if (guard == null) {
            JsonObject e = new JsonObject();
            e.addProperty("status", "false");
            e.addProperty("message", "This mobile number is not registered");
            e.addProperty("msg", "This mobile number is not registered");
            return Reply.json(400, e);
        }
        String otp = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        long till = System.currentTimeMillis() + OTP_VALID_MS;
        smsOutbox.put(mobile, otp);
        otpValidTill.put(mobile, till);
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        out.addProperty("username", guard.get("username").getAsString());
        out.addProperty("otp_valid_till", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(till)));
        out.addProperty("message", "OTP sent to " + mobile);
        return Reply.ok(out);
    }

    private Reply verifyOtp(Request r) {
        JsonObject b = r.json();
        String mobile = str(b, "contact_number");
        String otp = smsOutbox.get(mobile);
        Long till = otpValidTill.get(mobile);
        if (otp == null || !otp.equals(str(b, "otp_number")) || till < System.currentTimeMillis()) {
            JsonObject e = new JsonObject();
            e.addProperty("success", "false");
            e.addProperty("message", "Invalid or expired OTP");
            e.addProperty("msg", "Invalid or expired OTP");
            return Reply.json(400, e);
        }
        smsOutbox.remove(mobile);
        JsonObject guard = guards.get(mobile);
        JsonObject out = new JsonObject();
        out.addProperty("success", true);
        out.addProperty("message", "OTP verified");
        out.addProperty("msg", "OTP verified");
        out.add("data", guard);
        out.add("token", newToken(guard.get("username").getAsString()));
        return Reply.ok(out);
    }

    private Reply refresh(Request r) {
        String user = refreshTokens.remove(str(r.json(), "refresh_token"));
        if (user == null) {
            JsonObject e = msg("Refresh token is not valid");
            e.addProperty("errorCode", 80);
            return Reply.json(400, e);
        }
        return Reply.ok(newToken(user));
    }

    /**
     * The check of every authenticated call: null when the Authorization header carries a live
     * token, else the reply the app gets: 403 with "detail" for an expired token (the app
     * refreshes), 401 for none or an unknown one (the app signs in again).
     */
    public Reply check(Request r) {
        String h = r.header("Authorization");
        String token = h == null ? "" : h.replaceFirst("^\\S+\\s+", "");
        if (accessTokens.containsKey(token)) return null;
        if (expiredTokens.containsKey(token)) {
            JsonObject e = new JsonObject();
            e.addProperty("detail", "Token has expired");
            return Reply.json(403, e);
        }
        return Reply.json(401, msg("Unauthorized"));
    }

    /** The user name behind the call's token (after {@link #check}). */
    public String userOf(Request r) {
        return accessTokens.get(r.header("Authorization").replaceFirst("^\\S+\\s+", ""));
    }

    public JsonObject user(String login) {
        return users.get(login);
    }

    /** Lets every access token issued so far run out, as time would. */
    public void expireAccessTokens() {
        expiredTokens.putAll(accessTokens);
        accessTokens.clear();
    }

    /** Forgets every token issued, as after a server-side sign-out: the next call gets 401. */
    public void revokeTokens() {
        accessTokens.clear();
        expiredTokens.clear();
        refreshTokens.clear();
    }

    /** Lets the refresh tokens run out too, so only a new sign-in helps (error code 80). */
    public void expireRefreshTokens() {
        refreshTokens.clear();
    }

    static JsonObject msg(String text) {
        JsonObject e = new JsonObject();
        e.addProperty("msg", text);
        return e;
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
