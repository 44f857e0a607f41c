/*
 * Serves the handlers from in-memory lists and maps that the constructor seeds relative to the
 * current time, and registers each handler through the server's authed method. Handlers read the
 * JSON body, filter the store by division, organisation, dealer code, date window or caller, and
 * page the result by offset and size. The create and floor-action handlers change the same objects
 * the list handlers return, so a later call sees earlier changes. Pushes, uploads and inventories
 * are only recorded in public collections for tests to read. One counter numbers service requests,
 * job cards and gate-ins, so their ids follow creation order.
 */
package tmsa.pv.adarsh.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import tmsa.pv.adarsh.stubs.StandInServer.Reply;
import tmsa.pv.adarsh.stubs.StandInServer.Request;

import static tmsa.pv.adarsh.stubs.AuthRoutes.API;
import static tmsa.pv.adarsh.stubs.AuthRoutes.DEALER_CODE;
import static tmsa.pv.adarsh.stubs.AuthRoutes.DIVISION_ID;
import static tmsa.pv.adarsh.stubs.AuthRoutes.ORGANIZATION_ID;
import static tmsa.pv.adarsh.stubs.AuthRoutes.msg;
import static tmsa.pv.adarsh.stubs.AuthRoutes.str;

/**
 * The stand-in server's service-advisor side: service requests (history, creation, update),
 * today's gate-ins, job cards (creation, the active list, team-leader floor actions), fault codes
 * read from the vehicle, TAT promises, the KYC job-card push, vehicle inventory and media uploads.
 * Service requests and job cards live in one store, so what one call creates the next lists.
 */
public final class AdvisorRoutes {

    private static final long HOUR = 3600_000L;
    /** Another team leader of the seeded dealer, owner of one seeded job card. */
    public static final String OTHER_TEAM_LEADER = "TL.MEHTA";

    private final AuthRoutes auth;
    /** Service requests as the SR history lists them (SrHistory fields), newest last. */
    public final List<JsonObject> serviceRequests = new ArrayList<>();
    /** Booking time of each service request, by SR id. */
    private final Map<String, Long> bookedAt = new HashMap<>();
    /** Job cards as the active list shows them (ActiveJobCardData fields). */
    public final List<JsonObject> jobCards = new ArrayList<>();
    /** Vehicles at the gate (GetInData fields) with their gate-in time. */
    private final List<JsonObject> gateIns = new ArrayList<>();
    /** Fault codes last read from each vehicle, by chassis number. */
    private final Map<String, JsonObject> vehicleReadings = new HashMap<>();
    /** Every floor action accepted, in order (jc_number, activity_type, tl_username). */
    public final List<JsonObject> floorActions = new ArrayList<>();
    /** Every media file received: the details part plus the file name. */
    public final List<JsonObject> uploads = new ArrayList<>();
    /** Vehicle inventories saved, by the service request's integration id. */
    public final Map<String, JsonObject> inventories = new HashMap<>();
    /** KYC job-card pushes and updates received. */
    public final List<JsonObject> kycJobCards = new ArrayList<>();
    private int next = 100;

    AdvisorRoutes(StandInServer server) {
        this.auth = server.auth;
        long now = System.currentTimeMillis();
        addServiceRequest("MH12AB1234", "MBL123456A", "Ravi", "Patil", "Running Repair", "LPT 1613", now - 26 * HOUR, "8", true);
        addServiceRequest("MH14CD5678", "MBL765432B", "Anita", "Joshi", "Free Service", "Signa 4825", now - 50 * HOUR, "24", true);
        addServiceRequest("MH04EF9012", "MBL555111C", "Suresh", "Kale", "Paid Service", "Ultra 1918", now - 5 * HOUR, "", false);
        addServiceRequest("MH20LM2468", "MBL246802D", "Meena", "Rao", "Paid Service", "Signa 4825", now - 4 * HOUR, "24", true);
        // Booked three weeks ago: outside the twelve days the advisor screens ask for.
        addServiceRequest("MH01ZZ0001", "MBL000001Z", "Old", "Visit", "Paid Service", "LPT 1613", now - 21 * 24 * HOUR, "", false);
        // The first card is on the floor of the seeded team leader, the second on the other team
        // leader's; the third waits for a floor-in.
        JsonObject first = jobCards.get(0);
        first.addProperty("tl_username", AuthRoutes.TEAM_LEADER);
        first.addProperty("tl_fullname", "Rao T");
        first.addProperty("floor_in_action", utc(now - 20 * HOUR, "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'"));
        JsonObject second = jobCards.get(1);
        second.addProperty("tl_username", OTHER_TEAM_LEADER);
        second.addProperty("tl_fullname", "Mehta P");
        second.addProperty("floor_in_action", utc(now - 40 * HOUR, "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'"));
        // Gate-ins fall on today, as the gate-in list asks for one day, even just after midnight.
        long today = now - (now + TimeZone.getDefault().getOffset(now)) % (24 * HOUR);
        addGateIn("MH12GH3456", Math.max(now - 25 * 60_000L, today), "");
        // The third request's vehicle, gated in after it was booked.
        addGateIn("MH04EF9012", Math.max(now - 3 * HOUR, today), serviceRequests.get(2).get("srNumber").getAsString());
        readVehicle("MBL123456A", "MH12AB1234", 128450, new String[][]{
                {"P0087", "Fuel rail pressure too low"}, {"P0401", "EGR flow insufficient"}});
        readVehicle("MBL765432B", "MH14CD5678", 64210, new String[][]{});

        server.authed(API + "sa/sr-history/", this::srHistory);
        server.authed(API + "sa/gate-in-list/", this::gateInList);
        server.authed(API + "tl/active-job-card/", this::activeJobCards);
        server.authed(API + "tl/fetch-odo/", this::fetchOdo);
        server.authed(API + "tl/floor-action/", this::floorAction);
        server.authed(API + "sa/tat-data/", this::tatData);
        server.authed(API + "sa/create-sr/", this::createSr);
        server.authed(API + "sa/update-sr/", this::updateSr);
        server.authed(API + "sa/job-card/", this::addJobCard);
        server.authed(API + "sa/sr-jc-creation/", this::srJcCreation);
        server.authed(API + "sa/vehicle-inventory/", this::saveInventory);
        server.authed(API + "sa/media-upload/", this::mediaUpload);
        server.authed("/api/jc", r -> kycJobCard(r, "push"));
        server.authed("/api/jcupdate", r -> kycJobCard(r, "update"));
    }

    // ---- seeds and store -------------------------------------------------------------------

    private JsonObject addServiceRequest(String reg, String chassis, String first, String last, String type,
                                         String ppl, long booked, String tat, boolean withJobCard) {
        String id = "1-SR" + (next++);
        JsonObject sr = new JsonObject();
        sr.addProperty("sr_id", id);
        sr.addProperty("id", id);
        sr.addProperty("srNumber", "SR-" + id);
        sr.addProperty("regNum", reg);
        sr.addProperty("chassisNum", chassis);
        sr.addProperty("firstName", first);
        sr.addProperty("lastName", last);
        sr.addProperty("srvType", type);
        sr.addProperty("ppl", ppl);
        sr.addProperty("divid", DIVISION_ID);
        sr.addProperty("orgid", ORGANIZATION_ID);
        sr.addProperty("assignedTo", AuthRoutes.ADVISOR);
        sr.addProperty("status", "Open");
        sr.addProperty("tat", tat);
        sr.addProperty("gateInTime", utc(booked, "yyyy-MM-dd'T'HH:mm:ss'Z'"));
        sr.addProperty("sr_booking_datetime", utc(booked, "yyyy-MM-dd'T'HH:mm:ss'Z'"));
        sr.addProperty("jc_created_date", "");
        sr.addProperty("job_number", "");
        sr.addProperty("revisitFlag", false);
        sr.addProperty("warrentyFlag", withJobCard);
        serviceRequests.add(sr);
        bookedAt.put(id, booked);
        if (withJobCard) addJobCard(sr, AuthRoutes.ADVISOR, "Kumar S", booked + HOUR, tat);
        return sr;
    }

    private JsonObject addJobCard(JsonObject sr, String sa, String saName, long at, String tat) {
        String jc = "JC-" + (next++);
        sr.addProperty("job_number", jc);
        sr.addProperty("jc_created_date", utc(at, "yyyy-MM-dd'T'HH:mm:ss'Z'"));
        sr.addProperty("jobCardOpenFlag", true);
        JsonObject card = new JsonObject();
        card.addProperty("jc_id", "1-" + jc);
        card.addProperty("jc_number", jc);
        card.addProperty("jc_datetime", utc(at, "yyyy-MM-dd'T'HH:mm:ss'Z'"));
        card.addProperty("sr_number", sr.get("srNumber").getAsString());
        card.addProperty("registration_number", sr.get("regNum").getAsString());
        card.addProperty("chassis_number", sr.get("chassisNum").getAsString());
        card.addProperty("service_type", sr.get("srvType").getAsString());
        card.addProperty("PPL", sr.get("ppl").getAsString());
        card.addProperty("sa_username", sa);
        card.addProperty("sa_name", saName);
        card.addProperty("sa_fullname", saName);
        card.addProperty("tl_username", "");
        card.addProperty("tl_fullname", "");
        card.addProperty("jc_status", "Open");
        card.addProperty("tat_hours", tat.isEmpty() ? "24" : tat);
        card.addProperty("dealer_code", DEALER_CODE);
        jobCards.add(card);
        return card;
    }

    private void addGateIn(String reg, long at, String srNumber) {
        JsonObject g = new JsonObject();
        g.addProperty("registration_number", reg);
        g.addProperty("gate_in_datetime", utc(at, "yyyy-MM-dd'T'HH:mm:ss'Z'"));
        g.addProperty("gate_integration_id", "GATE-" + (next++));
        g.addProperty("sr_number", srNumber);
        g.addProperty("at", at);
        gateIns.add(g);
    }

    private void readVehicle(String chassis, String reg, long kms, String[][] codes) {
        JsonObject data = new JsonObject();
        data.addProperty("registration_number", reg);
        JsonArray faults = new JsonArray();
        for (String[] c : codes) {
            JsonObject f = new JsonObject();
            f.addProperty("code", c[0]);
            f.addProperty("spn_name", c[1]);
            f.addProperty("reported_time", utc(System.currentTimeMillis() - HOUR, "yyyy-MM-dd'T'HH:mm:ss'Z'"));
            faults.add(f);
        }
        data.add("faultcodes", faults);
        JsonObject odo = new JsonObject();
        odo.addProperty("kms", kms);
        data.add("odoreading", odo);
        vehicleReadings.put(chassis, data);
    }

    private JsonObject findServiceRequest(String id) {
        for (JsonObject sr : serviceRequests) {
            if (sr.get("sr_id").getAsString().equals(id) || sr.get("srNumber").getAsString().equals(id)) return sr;
        }
        return null;
    }

    private static String utc(long millis, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    private static long day(String text, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).parse(text).getTime();
    }

    /** One page of a list: the items from offset, at most size of them. */
    private static JsonArray page(List<JsonObject> items, JsonObject request) {
        int offset = request.has("offset") ? request.get("offset").getAsInt() : 0;
        int size = request.has("size") ? request.get("size").getAsInt() : items.size();
        JsonArray out = new JsonArray();
        for (int i = offset; i < Math.min(items.size(), offset + size); i++) out.add(items.get(i));
        return out;
    }

    // ---- lists -----------------------------------------------------------------------------

    /** Service requests of the division and organisation booked from fromDate to toDate (MM/dd/yyyy). */
    private Reply srHistory(Request r) throws ParseException {
        JsonObject b = r.json();
        long from = day(str(b, "fromDate"), "MM/dd/yyyy");
        long to = day(str(b, "toDate"), "MM/dd/yyyy") + 24 * HOUR;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject sr : serviceRequests) {
            long at = bookedAt.get(sr.get("sr_id").getAsString());
            if (sr.get("divid").getAsString().equals(str(b, "DivId")) && sr.get("orgid").getAsString().equals(str(b, "OrgId"))
                    && at >= from && at < to) found.add(sr);
        }
        JsonObject out = new JsonObject();
        out.add("data", page(found, b));
        out.addProperty("offset", b.get("offset").getAsInt());
        out.addProperty("size", b.get("size").getAsInt());
        out.addProperty("status", true);
        out.addProperty("numFound", found.size());
        out.addProperty("message", found.size() + " service requests");
        return Reply.ok(out);
    }

    /** The dealer's gate-ins of the given day (dd/MM/yyyy). */
    private Reply gateInList(Request r) throws ParseException {
        JsonObject b = r.json();
        long from = day(str(b, "date"), "dd/MM/yyyy");
        List<JsonObject> found = new ArrayList<>();
        if (str(b, "dealer_code").equals(DEALER_CODE)) {
            for (JsonObject g : gateIns) {
                long at = g.get("at").getAsLong();
                if (at >= from && at < from + 24 * HOUR) found.add(g);
            }
        }
        JsonObject out = new JsonObject();
        out.add("data", page(found, b));
        out.addProperty("offset", b.get("offset").getAsInt());
        out.addProperty("size", b.get("size").getAsInt());
        out.addProperty("total", found.size());
        return Reply.ok(out);
    }

    /** Open job cards of the dealer: all of them for an empty sa_username, else that advisor's. */
    private Reply activeJobCards(Request r) {
        JsonObject b = r.json();
        String sa = str(b, "sa_username");
        String tl = auth.userOf(r);
        List<JsonObject> found = new ArrayList<>();
        int mine = 0;
        for (JsonObject card : jobCards) {
            if (!card.get("dealer_code").getAsString().equals(str(b, "dealer_code"))) continue;
            if (sa.isEmpty() || card.get("sa_username").getAsString().equalsIgnoreCase(sa)) found.add(card);
            if (card.get("tl_username").getAsString().equalsIgnoreCase(tl)) mine++;
        }
        JsonObject out = new JsonObject();
        out.add("data", page(found, b));
        out.addProperty("offset", b.get("offset").getAsInt());
        out.addProperty("size", b.get("size").getAsInt());
        out.addProperty("total", found.size());
        out.addProperty("tl_user_total", mine);
        return Reply.ok(out);
    }

    // ---- job-card actions ------------------------------------------------------------------

    /** The last reading of the first chassis asked for; success false when none is known. */
    private Reply fetchOdo(Request r) {
        JsonArray chassis = r.json().getAsJsonArray("chassis_number");
        JsonObject data = chassis == null || chassis.size() == 0 ? null : vehicleReadings.get(chassis.get(0).getAsString());
        JsonObject out = new JsonObject();
        out.addProperty("success", data != null);
        out.addProperty("status", data != null ? "200" : "404");
        out.addProperty("message", data != null ? "Vehicle data found" : "No data for this vehicle");
        if (data != null) out.add("data", data);
        return Reply.ok(out);
    }

    /**
     * Floor in puts the card on the floor of the calling team leader; release and floor out are
     * for that team leader only.
     */
    private Reply floorAction(Request r) {
        JsonObject b = r.json();
        String type = str(b, "activity_type");
        String user = auth.userOf(r);
        JsonObject card = null;
        for (JsonObject c : jobCards) if (c.get("jc_number").getAsString().equals(str(b, "jc_number"))) card = c;
        if (card == null) return Reply.json(400, message("Job card not found"));
        String owner = card.get("tl_username").getAsString();
        String now = utc(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'");
        switch (type) {
            case "floor_in":
                if (card.has("floor_in_action") && !card.get("floor_in_action").getAsString().isEmpty())
                    return Reply.json(400, message("Job card is already on the floor"));
                card.addProperty("tl_username", user);
                card.addProperty("tl_fullname", str(b, "tl_fullname"));
                card.addProperty("floor_in_action", now);
                break;
            case "floor_release":
            case "floor_out":
                if (!owner.equalsIgnoreCase(user)) return Reply.json(400, message("Job card belongs to another team leader"));
                if (type.equals("floor_release")) {
                    card.addProperty("floor_in_action", "");
                    card.addProperty("tl_username", "");
                    card.addProperty("tl_fullname", "");
                } else {
                    card.addProperty("floor_out_action", now);
                }
                break;
            default:
                return Reply.json(400, message("Unknown activity type " + type));
        }
        JsonObject done = new JsonObject();
        done.addProperty("jc_number", str(b, "jc_number"));
        done.addProperty("activity_type", type);
        done.addProperty("tl_username", user);
        floorActions.add(done);
        JsonObject out = new JsonObject();
        out.addProperty("status", "200");
        out.addProperty("message", type.replace('_', ' ') + " done for " + str(b, "jc_number"));
        return Reply.ok(out);
    }

    /** Promise: 8 hours for running repairs (a Zippy job), 24 for every other service type. */
    private Reply tatData(Request r) throws ParseException {
        JsonObject b = r.json();
        String type = str(b, "ServiceType");
        if (type.isEmpty()) return Reply.json(400, msg("ServiceType is required"));
        int hours = type.equalsIgnoreCase("Running Repair") ? 8 : 24;
        long start = day(str(b, "CurrentDatetime"), "dd/MM/yyyy HH:mm:ss");
        JsonObject out = new JsonObject();
        out.addProperty("tatpromiseddate", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
                .format(new Date(start + hours * HOUR)));
        out.addProperty("disturbedAreaFlag", "N");
        out.addProperty("tathours", String.valueOf(hours));
        out.addProperty("iszippy", hours == 8);
        out.addProperty("iskavach", false);
        return Reply.ok(out);
    }

    /** A job card on a service request the server already holds (ServiceRequestId). */
    private Reply addJobCard(Request r) {
        JsonObject b = r.json();
        JsonObject sr = findServiceRequest(str(b, "ServiceRequestId"));
        if (sr == null) return Reply.json(412, result("", "Service request not found", "ERROR", "", ""));
        JsonArray jobs = b.getAsJsonArray("ListOfTmAction");
        if (jobs == null || jobs.size() == 0) return Reply.json(412, result("", "No jobs to add", "ERROR", "", ""));
        String sa = auth.userOf(r);
        JsonObject card = addJobCard(sr, sa, sa, System.currentTimeMillis(), str(b, "tathours"));
        card.add("jobs", jobs);
        String jc = card.get("jc_number").getAsString();
        return Reply.ok(result(card.get("jc_id").getAsString(), "Job card " + jc + " created", "SUCCESS",
                sr.get("srNumber").getAsString(), jc));
    }

    /** A service request and, when jobs come with it, its job card in one call. */
    private Reply srJcCreation(Request r) {
        JsonObject b = r.json();
        if (str(b, "VehicleLicenseNumber").isEmpty()) return Reply.json(400, msg("Vehicle registration number is required"));
        JsonArray complaints = b.getAsJsonArray("ListOfTmCustomerComplaint");
        if (complaints == null || complaints.size() == 0) return Reply.json(400, msg("At least one customer complaint is required"));
        JsonObject sr = newServiceRequest(b);
        JsonArray message = new JsonArray();
        message.add(result(sr.get("sr_id").getAsString(), "Service request " + sr.get("srNumber").getAsString() + " created",
                "SUCCESS", sr.get("srNumber").getAsString(), ""));
        JsonArray jobs = b.getAsJsonArray("ListOfTmAction");
        if (jobs != null && jobs.size() > 0) {
            String sa = auth.userOf(r);
            JsonObject card = addJobCard(sr, sa, str(b, "sa_fullname"), System.currentTimeMillis(), str(b, "tathours"));
            card.add("jobs", jobs);
            String jc = card.get("jc_number").getAsString();
            message.add(result(card.get("jc_id").getAsString(), "Job card " + jc + " created", "SUCCESS",
                    sr.get("srNumber").getAsString(), jc));
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", "200");
        out.add("message", message);
        return Reply.ok(out);
    }

    private JsonObject newServiceRequest(JsonObject b) {
        String id = "1-SR" + (next++);
        long now = System.currentTimeMillis();
        JsonObject sr = new JsonObject();
        sr.addProperty("sr_id", id);
        sr.addProperty("id", id);
        sr.addProperty("srNumber", "SR-" + id);
        sr.addProperty("regNum", str(b, "VehicleLicenseNumber"));
        sr.addProperty("chassisNum", "");
        sr.addProperty("firstName", str(b, "CustContact"));
        sr.addProperty("lastName", "");
        sr.addProperty("srvType", str(b, "SRType"));
        sr.addProperty("ppl", "");
        sr.addProperty("divid", str(b, "OwnedByGroupId"));
        sr.addProperty("orgid", str(b, "OrganizationId"));
        sr.addProperty("assignedTo", str(b, "Owner"));
        sr.addProperty("status", str(b, "Status"));
        sr.addProperty("tat", "");
        sr.addProperty("gateInTime", utc(now, "yyyy-MM-dd'T'HH:mm:ss'Z'"));
        sr.addProperty("jc_created_date", "");
        sr.addProperty("job_number", "");
        sr.add("request", b);
        serviceRequests.add(sr);
        bookedAt.put(id, now);
        return sr;
    }

    private Reply createSr(Request r) {
        JsonObject b = r.json();
        if (str(b, "VehicleLicenseNumber").isEmpty()) return Reply.json(400, msg("Vehicle registration number is required"));
        JsonArray complaints = b.getAsJsonArray("ListOfTmCustomerComplaint");
        if (complaints == null || complaints.size() == 0) return Reply.json(400, msg("At least one customer complaint is required"));
        JsonObject sr = newServiceRequest(b);
        JsonObject out = new JsonObject();
        out.addProperty("message", "Service request " + sr.get("srNumber").getAsString() + " created");
        out.addProperty("id", sr.get("sr_id").getAsString());
        out.addProperty("srNo", sr.get("srNumber").getAsString());
        return Reply.ok(out);
    }

    private Reply updateSr(Request r) {
        JsonObject b = r.json();
        JsonObject sr = findServiceRequest(str(b, "Id"));
        if (sr == null) return Reply.json(400, msg("Service request not found"));
        sr.add("request", b);
        JsonObject out = new JsonObject();
        out.addProperty("message", "Service request " + sr.get("srNumber").getAsString() + " updated");
        out.addProperty("msgType", "SUCCESS");
        out.addProperty("id", sr.get("sr_id").getAsString());
        return Reply.ok(out);
    }

    private Reply saveInventory(Request r) {
        JsonObject b = r.json();
        if (str(b, "IntegrationId").isEmpty()) return Reply.json(400, message("IntegrationId is required"));
        inventories.put(str(b, "IntegrationId"), b);
        JsonObject out = new JsonObject();
        out.addProperty("message", "Inventory saved");
        out.addProperty("status", 200);
        return Reply.ok(out);
    }

    private static final Pattern PART = Pattern.compile(
            "name=\"([^\"]+)\"(?:; filename=\"([^\"]*)\")?[^\\r\\n]*\\r\\n(?:[^\\r\\n]+\\r\\n)*\\r\\n", Pattern.DOTALL);

    /** A multipart upload: the file part and the JSON details part (vehicle_inventory_images_details). */
    private Reply mediaUpload(Request r) {
        String file = null;
        JsonObject details = null;
        Matcher m = PART.matcher(r.body);
        while (m.find()) {
            if (m.group(2) != null) {
                file = m.group(2);
            } else if (m.group(1).equals("vehicle_inventory_images_details")) {
                int end = r.body.indexOf("\r\n--", m.end());
                JsonElement e = com.google.gson.JsonParser.parseString(r.body.substring(m.end(), end));
                details = e.getAsJsonObject();
            }
        }
        if (file == null || details == null) return Reply.json(400, message("A file and its details are required"));
        details.addProperty("file", file);
        uploads.add(details);
        JsonObject out = new JsonObject();
        out.addProperty("status", 200);
        out.addProperty("message", "Uploaded " + file);
        out.addProperty("s3_url", "/media/" + file);
        return Reply.ok(out);
    }

    private Reply kycJobCard(Request r, String kind) {
        JsonObject b = r.json();
        if (str(b, "jc_no").isEmpty()) return Reply.json(400, msg("jc_no is required"));
        b.addProperty("kind", kind);
        kycJobCards.add(b);
        JsonObject out = new JsonObject();
        out.addProperty("message", "success");
        return Reply.ok(out);
    }

    private static JsonObject result(String id, String text, String type, String srNo, String jcNo) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("message", text);
        o.addProperty("msgType", type);
        o.addProperty("reference", "");
        o.addProperty("error_code", type.equals("SUCCESS") ? "" : "412");
        o.addProperty("srNo", srNo);
        o.addProperty("jcNo", jcNo);
        return o;
    }

    private static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }
}
