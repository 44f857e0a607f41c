package tmsa.pv.adarsh.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import static tmsa.pv.adarsh.stubs.AuthRoutes.API;
import static tmsa.pv.adarsh.stubs.AuthRoutes.msg;
import static tmsa.pv.adarsh.stubs.AuthRoutes.str;

import tmsa.pv.adarsh.stubs.StandInServer.Reply;
import tmsa.pv.adarsh.stubs.StandInServer.Request;

/**
 * The stand-in server's security gate: vehicle entry and exit, road-test exit and re-entry, today's
 * counters and the movement report, kept in memory. A refused movement is answered with HTTP 200
 * and a body status other than 200 (the app shows it as "not approved" with the message); a call
 * missing its fields gets HTTP 400 with "msg".
 */
public final class SecurityRoutes {

    /** One visit of a vehicle, as the movement report lists it (road tests inside). */
    public final List<JsonObject> movements = new ArrayList<>();

    SecurityRoutes(StandInServer server) {
        server.authed(API + "security/vehicle-entry/", this::entry);
        server.authed(API + "security/vehicle-out/", this::out);
        server.authed(API + "security/road-test/", this::roadTest);
        server.authed(API + "security/vehicle-movement-summary/", this::summary);
        server.authed(API + "security/vehicle-movement/", this::movement);
    }

    private Reply entry(Request r) {
        JsonObject b = r.json();
        String plate = plate(b);
        String time = str(b, "gate_in_datetime");
        if (plate.isEmpty() || utc(time) == null) return Reply.json(400, msg("registration_number and gate_in_datetime are required"));
        if (inside(b, plate) != null) return refused("Vehicle " + plate + " is already inside");
        JsonObject m = new JsonObject();
        m.addProperty("organization_id", str(b, "organization_id"));
        m.addProperty("division_id", str(b, "division_id"));
        m.addProperty("registration_number", plate);
        m.addProperty("type", str(b, "type"));
        m.addProperty("gate_in_datetime", time);
        m.addProperty("gate_out_datetime", "");
        m.addProperty("gate_integration_id", str(b, "gate_integration_id"));
        m.addProperty("road_test_status", "");
        m.add("road_test", new JsonArray());
        movements.add(m);
        return approved("Vehicle entry recorded");
    }

    private Reply out(Request r) {
        JsonObject b = r.json();
        String plate = plate(b);
        String time = str(b, "gate_out_datetime");
        if (plate.isEmpty() || utc(time) == null) return Reply.json(400, msg("registration_number and gate_out_datetime are required"));
        JsonObject m = inside(b, plate);
        if (m == null) return refused("Vehicle " + plate + " has no gate entry");
        if ("out".equals(str(m, "road_test_status"))) return refused("Vehicle " + plate + " is out on a road test");
        m.addProperty("gate_out_datetime", time);
        return approved("Vehicle exit recorded");
    }

    private Reply roadTest(Request r) {
        JsonObject b = r.json();
        String plate = plate(b);
        String time = str(b, "datetime");
        String kind = str(b, "movement_type");
        if (plate.isEmpty() || utc(time) == null || !(kind.equals("exit") || kind.equals("enter"))) {
            return Reply.json(400, msg("registration_number, datetime and movement_type are required"));
        }
        long odometer;
        try {
            odometer = Long.parseLong(str(b, "odometer_reading").trim());
        } catch (NumberFormatException e) {
            odometer = 0;
        }
        if (odometer <= 0) return refused("Odometer reading is required");
        JsonObject m = inside(b, plate);
        if (m == null) return refused("Vehicle " + plate + " has no gate entry");
        JsonArray tests = m.getAsJsonArray("road_test");
        boolean out = "out".equals(str(m, "road_test_status"));
        if (kind.equals("exit")) {
            if (out) return refused("Vehicle " + plate + " is already out on a road test");
            JsonObject t = new JsonObject();
            t.addProperty("gateout_datetime", time);
            t.addProperty("gateout_odo_reading", String.valueOf(odometer));
            t.addProperty("gatein_datetime", "");
            t.addProperty("gatein_odo_reading", "");
            tests.add(t);
            m.addProperty("road_test_status", "out");
            return approved("Road test exit recorded");
        }
        if (!out) return refused("Vehicle " + plate + " is not out on a road test");
        JsonObject t = tests.get(tests.size() - 1).getAsJsonObject();
        if (odometer < Long.parseLong(str(t, "gateout_odo_reading"))) {
            return refused("Odometer reading is less than at road test exit");
        }
        t.addProperty("gatein_datetime", time);
        t.addProperty("gatein_odo_reading", String.valueOf(odometer));
        m.addProperty("road_test_status", "in");
        return approved("Road test re-entry recorded");
    }

    /** Today's (UTC) gate-ins, gate-outs, road-test exits and re-entries of the organisation. */
    private Reply summary(Request r) {
        JsonObject b = r.json();
        String today = format("yyyy-MM-dd", TimeZone.getTimeZone("UTC")).format(new Date());
        int in = 0, out = 0, rtExit = 0, rtEntry = 0;
        for (JsonObject m : movements) {
            if (!sameOrg(m, b)) continue;
            if (str(m, "gate_in_datetime").startsWith(today)) in++;
            if (str(m, "gate_out_datetime").startsWith(today)) out++;
            for (var e : m.getAsJsonArray("road_test")) {
                if (str(e.getAsJsonObject(), "gateout_datetime").startsWith(today)) rtExit++;
                if (str(e.getAsJsonObject(), "gatein_datetime").startsWith(today)) rtEntry++;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.addProperty("message", "success");
        o.addProperty("datetime", format("yyyy-MM-dd'T'HH:mm:ss'Z'", TimeZone.getTimeZone("UTC")).format(new Date()));
        o.addProperty("gatein_count", String.valueOf(in));
        o.addProperty("gateout_count", String.valueOf(out));
        o.addProperty("roadtestexit_count", String.valueOf(rtExit));
        o.addProperty("roadtestentry_count", String.valueOf(rtEntry));
        return Reply.ok(o);
    }

    /**
     * The visits with a gate-in or gate-out between from_datetime and to_datetime (MM/dd/yyyy
     * HH:mm:ss, the caller's local time), whose registration contains regn_number.
     */
    private Reply movement(Request r) {
        JsonObject b = r.json();
        Date from, to;
        try {
            SimpleDateFormat f = format("MM/dd/yyyy HH:mm:ss", TimeZone.getDefault());
            from = f.parse(str(b, "from_datetime"));
            to = f.parse(str(b, "to_datetime"));
        } catch (ParseException e) {
            return Reply.json(400, msg("from_datetime and to_datetime must be MM/dd/yyyy HH:mm:ss"));
        }
        String plate = plate(b, "regn_number");
        JsonArray data = new JsonArray();
        for (JsonObject m : movements) {
            if (!sameOrg(m, b) || !str(m, "registration_number").contains(plate)) continue;
            if (within(str(m, "gate_in_datetime"), from, to) || within(str(m, "gate_out_datetime"), from, to)) {
                JsonObject row = m.deepCopy();
                row.remove("organization_id");
                row.remove("division_id");
                data.add(row);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", 200);
        o.addProperty("message", "success");
        o.addProperty("vehicle_registration_number", plate);
        o.addProperty("from_datetime", str(b, "from_datetime"));
        o.addProperty("to_datetime", str(b, "to_datetime"));
        o.add("data", data);
        return Reply.ok(o);
    }

    /** The organisation's visit of the vehicle that has not gone out yet. */
    private JsonObject inside(JsonObject b, String plate) {
        for (JsonObject m : movements) {
            if (sameOrg(m, b) && plate.equals(str(m, "registration_number")) && str(m, "gate_out_datetime").isEmpty()) return m;
        }
        return null;
    }

    private static boolean sameOrg(JsonObject m, JsonObject b) {
        return str(m, "organization_id").equals(str(b, "organization_id")) && str(m, "division_id").equals(str(b, "division_id"));
    }

    private static boolean within(String utcTime, Date from, Date to) {
        Date d = utc(utcTime);
        return d != null && !d.before(from) && !d.after(to);
    }

    /** The registration as a plate: capitals, without spaces or line breaks. */
    private static String plate(JsonObject b) {
        return plate(b, "registration_number");
    }

    private static String plate(JsonObject b, String key) {
        return str(b, key).replaceAll("\\s", "").toUpperCase(Locale.ROOT);
    }

    private static Date utc(String time) {
        try {
            return format("yyyy-MM-dd'T'HH:mm:ss'Z'", TimeZone.getTimeZone("UTC")).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    private static SimpleDateFormat format(String pattern, TimeZone zone) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ENGLISH);
        f.setTimeZone(zone);
        return f;
    }

    private static Reply approved(String message) {
        return answer(200, message, 0);
    }

    private static Reply refused(String message) {
        return answer(400, message, 1);
    }

    private static Reply answer(int status, String message, int errorCode) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        o.addProperty("status", status);
        o.addProperty("error_msg", status == 200 ? "" : message);
        o.addProperty("error_code", errorCode);
        return Reply.ok(o);
    }
}
