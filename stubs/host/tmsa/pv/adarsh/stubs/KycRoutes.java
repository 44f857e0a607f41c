/*
 * Keeps seeded vehicles, KYC records, service history, job cards, parts and stock in in-memory
 * maps keyed by chassis number, and answers each route from them. Most lookups turn a registration
 * or chassis number into a chassis number through find, which matches without regard to case. A
 * KYC update overwrites the record's fields from the request's "af" values and keeps the request
 * under its integration id, and the PDF route builds a one-page PDF from that request, with
 * character offsets in its cross-reference table. Sent mails and app feedback are kept in memory
 * for tests to read, and feedback is filed under the user name behind the caller's token.
 */
package tmsa.pv.adarsh.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import tmsa.pv.adarsh.stubs.StandInServer.Reply;
import tmsa.pv.adarsh.stubs.StandInServer.Request;

/**
 * The stand-in server's vehicle side for the service advisor: KYC lookup and update with the KYC
 * PDF (its media uploads go to AdvisorRoutes), vehicle info, service history and post-service
 * feedback, the update-job-card lookup, parts stock with its mail, and app feedback. Seeded with a
 * few vehicles, their owners, history and job cards; what an update stores, the next lookup
 * returns.
 */
public final class KycRoutes {

    static final String API = AuthRoutes.API + "sa/";
    /** Client3's host serves the KYC update under /api/. */
    static final String IDENTITY_API = "/api/sa/";

    private final StandInServer server;
    /** The KYC record of each vehicle, by chassis number. */
    public final Map<String, JsonObject> kyc = new LinkedHashMap<>();
    private final Map<String, JsonObject> vehicles = new LinkedHashMap<>();
    private final Map<String, JsonArray> history = new LinkedHashMap<>();
    private final Map<String, JsonArray> jobCards = new LinkedHashMap<>();
    private final Map<String, JsonObject> jobCardCustomer = new LinkedHashMap<>();
    private final List<JsonObject> parts = new ArrayList<>();
    /** Stock per organisation name, then per part id. */
    private final Map<String, Map<String, Integer>> stock = new LinkedHashMap<>();
    /** Every KYC update request received, by integration id. */
    public final Map<String, JsonObject> kycUpdates = new LinkedHashMap<>();
    /** The parts-stock mails sent: receiver, type and part details. */
    public final List<JsonObject> mailOutbox = new ArrayList<>();
    /** App feedback by user name. */
    private final Map<String, JsonArray> feedback = new LinkedHashMap<>();

    KycRoutes(StandInServer server) {
        this.server = server;
        seed();
        server.authed(API + "kyc/", this::getKyc);
        server.authed(IDENTITY_API + "kyc-update/", this::kycUpdate);
        server.route("/api/pdf", this::kycPdf);
        server.authed(API + "vehicle-info/", this::vehicleInfo);
        server.authed(API + "service-history/", this::serviceHistory);
        server.authed(API + "service-history-id/", this::serviceHistoryId);
        server.authed(API + "complaint-jc-desc/", this::complaintJcDesc);
        server.authed(API + "post-service-feedback/", this::postServiceFeedback);
        server.authed(API + "update-job-card/", this::updateJobCard);
        server.authed(API + "update-job-card-details/", this::updateJobCardDetails);
        server.authed(API + "parts-stock/", this::partsStock);
        server.authed(API + "parts-count/", this::partsCount);
        server.authed(API + "parts-send-mail/", this::partsSendMail);
        server.authed(API + "feedback/", this::feedbackList);
        server.authed(API + "add-feedback/", this::addFeedback);
    }

    private void seed() {
        addVehicle("MH12AB1234", "MAJ047015S8V87670", "LPT 1613", "LPT 1613 TC", "Ramesh", "Patil",
                "9822012345", "ramesh.patil@mail.example", "12 Shivaji Nagar", "Pune", "411005");
        addVehicle("KA01CD5678", "MAQ447708Z2W92241", "SIGNA 4825", "SIGNA 4825.TK", "Suresh", "Gowda",
                "9845067890", "suresh.gowda@mail.example", "4 MG Road", "Bengaluru", "560001");
        addService("MAJ047015S8V87670", "SRH-1001", "2024-11-02T10:15:00", "Paid Service", "48210", "6450",
                "Clutch slipping", "Clutch plate replaced", "Closed");
        addService("MAJ047015S8V87670", "SRH-0987", "2024-05-20T16:40:00", "Free Service", "36120", "0",
                "Brake noise", "Brake pads adjusted", "Closed");
        addJobCard("MAJ047015S8V87670", "JC-2024-000731", "Ramesh Patil", "9876500011", "Y");
        addPart("P-1", "LPT 1613 TC", "278609100108", "Clutch plate assy", "NOS", "5120.00");
        addPart("P-2", "LPT 1613 TC", "264141109903", "Oil filter", "NOS", "410.00");
        addPart("P-3", "SIGNA 4825.TK", "285042400101", "Brake lining kit", "SET", "3890.00");
        Map<String, Integer> own = new LinkedHashMap<>();
        own.put("P-1", 4);
        own.put("P-2", 25);
        own.put("P-3", 2);
        stock.put("Stand-in Motors", own);
    }

    private void addVehicle(String reg, String chassis, String pl, String ppl, String first, String last,
                            String mobile, String email, String address, String city, String pin) {
        JsonObject k = new JsonObject();
        k.addProperty("registrationNumber", reg);
        k.addProperty("chassisNumber", chassis);
        k.addProperty("pl", pl);
        k.addProperty("ppl", ppl);
        k.addProperty("contactid", "CON-" + chassis.substring(chassis.length() - 5));
        k.addProperty("phoneNumberCell", "");
        k.addProperty("asphoneNumberOff", "");
        k.addProperty("phoneNumberRes", mobile);
        k.addProperty("phoneNumberHome", "");
        k.addProperty("ownerDOB", "1980-05-14T00:00:00.000+05:30");
        k.addProperty("emailid", email);
        k.addProperty("addressLine1", address);
        k.addProperty("addressLine2", "");
        k.addProperty("prefix", "Mr.");
        k.addProperty("firstname", first);
        k.addProperty("middlename", "");
        k.addProperty("lastname", last);
        k.addProperty("city", city);
        k.addProperty("district", city);
        k.addProperty("taluka", city);
        k.addProperty("state", city.equals("Pune") ? "Maharashtra" : "Karnataka");
        k.addProperty("pincode", pin);
        k.addProperty("driverFirstName", "Anil");
        k.addProperty("driverLastName", "Kale");
        k.addProperty("driverMobileNumber", "9890011122");
        k.addProperty("driverMobileNumberAlt", "");
        kyc.put(chassis, k);

        JsonObject v = new JsonObject();
        v.addProperty("chassis_num", chassis);
        v.addProperty("registration_num", reg);
        v.addProperty("engine_num", "ENG" + chassis.substring(chassis.length() - 6));
        v.addProperty("fuel_type", "Diesel");
        v.addProperty("pl", pl);
        v.addProperty("ppl", ppl);
        v.addProperty("color", "White");
        v.addProperty("first_sale_dt", "2019-03-11");
        v.addProperty("last_service_km", "48210");
        v.addProperty("selling_dlr", "Stand-in Motors");
        v.addProperty("selling_dlr_code", AuthRoutes.DEALER_CODE);
        vehicles.put(chassis, v);
        history.put(chassis, new JsonArray());
        jobCards.put(chassis, new JsonArray());
    }

    private void addService(String chassis, String no, String closed, String type, String km, String amount,
                            String voice, String job, String status) {
        JsonObject h = new JsonObject();
        h.addProperty("srHistoryNo", no);
        h.addProperty("closeDate", closed);
        h.addProperty("serviceAtDealer", "Stand-in Motors");
        h.addProperty("odometerReading", km);
        h.addProperty("hours", "");
        h.addProperty("srType", type);
        h.addProperty("INVC_AMT", amount);
        h.addProperty("dealer_city", "Pune");
        h.addProperty("dealer_contact_number", "02026001234");
        h.addProperty("div_name", "Workshop");
        h.addProperty("specialObservation", "");
        h.addProperty("specialRequest", "");
        h.addProperty("voice", voice);
        h.addProperty("job", job);
        h.addProperty("status", status);
        history.get(chassis).add(h);
    }

    private void addJobCard(String chassis, String jobNo, String customer, String saMobile, String survey) {
        JsonObject j = new JsonObject();
        j.addProperty("job_num", jobNo);
        jobCards.get(chassis).add(j);
        JsonObject c = new JsonObject();
        c.addProperty("cust_name", customer);
        c.addProperty("sa_mobile_number", saMobile);
        c.addProperty("survey_cust_flg", survey);
        c.addProperty("jc_status", "Open");
        jobCardCustomer.put(jobNo, c);
    }

    private void addPart(String id, String ppl, String number, String desc, String uom, String mrp) {
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("part_id", id);
        p.addProperty("PPL", ppl);
        p.addProperty("part_number", number);
        p.addProperty("part_desc", desc);
        p.addProperty("UoM", uom);
        p.addProperty("UMRP", mrp);
        parts.add(p);
    }

    /** The chassis number of the vehicle a request names by registration or chassis, or null. */
    private String find(String reg, String chassis) {
        for (JsonObject k : kyc.values()) {
            if (!chassis.isEmpty() && chassis.equalsIgnoreCase(str(k, "chassisNumber"))) return str(k, "chassisNumber");
            if (!reg.isEmpty() && reg.equalsIgnoreCase(str(k, "registrationNumber"))) return str(k, "chassisNumber");
        }
        return null;
    }

    private static Reply notFound(String what) {
        return Reply.json(404, AuthRoutes.msg("No " + what + " found for this vehicle"));
    }

    private Reply getKyc(Request r) {
        JsonObject b = r.json();
        String chassis = find(str(b, "RegistrationNumber"), str(b, "ChassisNumber"));
        if (chassis == null) return notFound("KYC record");
        JsonObject out = new JsonObject();
        out.addProperty("status", 200);
        out.add("data", kyc.get(chassis).deepCopy());
        return Reply.ok(out);
    }

    /** Applies the "after" values of an update to the vehicle's KYC record. */
    private Reply kycUpdate(Request r) {
        JsonObject b = r.json();
        for (String field : new String[]{"vehicleno", "chassisno", "updaterequesttype", "integrationid", "dealercode", "username"}) {
            if (str(b, field).isEmpty()) return Reply.json(400, AuthRoutes.msg(field + " is required"));
        }
        String chassis = find(str(b, "vehicleno"), str(b, "chassisno"));
        if (chassis == null) return notFound("KYC record");
        JsonObject k = kyc.get(chassis);
        String[][] map = {
                {"afprefix", "prefix"}, {"affirstname", "firstname"}, {"afmiddlename", "middlename"},
                {"aflastname", "lastname"}, {"afmobileno", "phoneNumberRes"}, {"afalternatemobileno", "phoneNumberCell"},
                {"afofficephone", "asphoneNumberOff"}, {"afhomephone", "phoneNumberHome"}, {"afemailid", "emailid"},
                {"afaddress1", "addressLine1"}, {"afaddress2", "addressLine2"}, {"afdistrict", "district"},
                {"aftaluka", "taluka"}, {"afstate", "state"}, {"afcity", "city"}, {"afpin", "pincode"},
                {"af_date_of_birth", "ownerDOB"}, {"af_driver_firstname", "driverFirstName"},
                {"af_driver_lastname", "driverLastName"}, {"af_driver_mobile", "driverMobileNumber"},
                {"af_driver_alternate_no", "driverMobileNumberAlt"}};
        for (String[] m : map) {
            // A field left blank in the form comes as null and keeps its value.
            if (b.has(m[0]) && !b.get(m[0]).isJsonNull()) k.addProperty(m[1], b.get(m[0]).getAsString());
        }
        kycUpdates.put(str(b, "integrationid"), b);
        JsonObject out = new JsonObject();
        out.addProperty("message", str(b, "updaterequesttype") + " request " + str(b, "integrationid") + " saved");
        out.addProperty("error", "");
        return Reply.ok(out);
    }

    /** The KYC form of one update request, as a one-page PDF. */
    private Reply kycPdf(Request r) {
        JsonObject u = kycUpdates.get(r.query("integraitonid"));
        if (u == null) return Reply.json(404, AuthRoutes.msg("No KYC request with this id"));
        String text = "KYC " + str(u, "updaterequesttype") + " " + str(u, "vehicleno") + " " + str(u, "chassisno")
                + " " + str(u, "affirstname") + " " + str(u, "aflastname") + " " + str(u, "afmobileno");
        String stream = "BT /F1 11 Tf 40 800 Td (" + text.replace("(", "").replace(")", "") + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", o));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return new Reply(200, "application/pdf", pdf.toString());
    }

    private Reply vehicleInfo(Request r) {
        JsonObject b = r.json();
        String chassis = find(str(b, "registration_num"), str(b, "chassis_num"));
        if (chassis == null) return notFound("vehicle");
        JsonObject v = vehicles.get(chassis).deepCopy();
        JsonObject k = kyc.get(chassis);
        v.addProperty("con_fstname", str(k, "firstname"));
        v.addProperty("con_lstname", str(k, "lastname"));
        v.addProperty("con_email", str(k, "emailid"));
        v.addProperty("con_cell_ph_num", str(k, "phoneNumberRes"));
        v.addProperty("con_alter_mobnum", str(k, "phoneNumberCell"));
        v.addProperty("con_addr_line1", str(k, "addressLine1"));
        v.addProperty("con_addr_line_2", str(k, "addressLine2"));
        v.addProperty("con_state", str(k, "state"));
        v.addProperty("con_district", str(k, "district"));
        v.addProperty("con_taluka", str(k, "taluka"));
        v.addProperty("con_city", str(k, "city"));
        v.addProperty("con_zipcode", str(k, "pincode"));
        v.addProperty("driver_firstname", str(k, "driverFirstName"));
        v.addProperty("dri_lname", str(k, "driverLastName"));
        v.addProperty("dri_mobnum", str(k, "driverMobileNumber"));
        v.addProperty("drt_alt_mob_num", str(k, "driverMobileNumberAlt"));
        JsonArray history = this.history.get(chassis);
        if (history.size() > 0) {
            JsonObject last = history.get(0).getAsJsonObject();
            v.addProperty("last_service_dt", str(last, "closeDate"));
            v.addProperty("last_service_km", str(last, "odometerReading"));
            v.addProperty("last_service_dlr", str(last, "serviceAtDealer"));
            v.addProperty("last_service_division", str(last, "div_name"));
        }
        JsonObject out = new JsonObject();
        JsonArray details = new JsonArray();
        details.add(v);
        out.add("vehicle_details", details);
        out.add("amc_details", new JsonArray());
        out.add("agreement_details", new JsonArray());
        out.add("campaign_details", new JsonArray());
        return Reply.ok(out);
    }

    /** Both request forms: {chassisNo, regNo} and {regNo, chassisNo, offset, size}. */
    private Reply serviceHistory(Request r) {
        JsonObject b = r.json();
        String chassis = find(str(b, "regNo"), str(b, "chassisNo"));
        JsonArray records = new JsonArray();
        if (chassis != null) {
            int size = b.has("size") ? b.get("size").getAsInt() : Integer.MAX_VALUE;
            for (JsonElement e : history.get(chassis)) {
                if (records.size() >= size) break;
                records.add(e);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("chassisNo", chassis == null ? str(b, "chassisNo") : chassis);
        out.addProperty("regNo", chassis == null ? str(b, "regNo") : str(kyc.get(chassis), "registrationNumber"));
        out.add("history", records);
        out.addProperty("total_record", records.size());
        out.addProperty("status", 200);
        return Reply.ok(out);
    }

    private Reply serviceHistoryId(Request r) {
        return serviceHistory(r);
    }

    /** The complaint and the job of one service visit. */
    private Reply complaintJcDesc(Request r) {
        JsonObject b = r.json();
        JsonArray records = new JsonArray();
        String chassis = find("", str(b, "chassis_num"));
        if (chassis != null) {
            for (JsonElement e : history.get(chassis)) {
                JsonObject h = e.getAsJsonObject();
                if (!str(h, "srHistoryNo").equals(str(b, "sr_history_num"))) continue;
                records.add(record(h, chassis, "Complaint", str(h, "voice"), str(h, "voice")));
                records.add(record(h, chassis, "Job", str(h, "voice"), str(h, "job")));
            }
        }
        JsonObject out = new JsonObject();
        out.add("sr_detail_records", records);
        return Reply.ok(out);
    }

    private static JsonObject record(JsonObject h, String chassis, String type, String voice, String desc) {
        JsonObject o = new JsonObject();
        o.addProperty("SR_HISTORY_NUM", str(h, "srHistoryNo"));
        o.addProperty("CHASSIS_NO", chassis);
        o.addProperty("RECORD_TYPE", type);
        o.addProperty("CUSTOMER_VOICE", voice);
        o.addProperty("C_J_P_DESCRTPTION", desc);
        o.addProperty("C_J_P_STATUS", str(h, "status"));
        return o;
    }

    /** The post-service feedback of the vehicle's last visit. */
    private Reply postServiceFeedback(Request r) {
        JsonObject b = r.json();
        String chassis = find(str(b, "regNo"), str(b, "chassisNo"));
        JsonArray psf = new JsonArray();
        if (chassis != null && history.get(chassis).size() > 0) {
            JsonObject last = history.get(chassis).get(0).getAsJsonObject();
            String[][] answers = {
                    {"Was the vehicle delivered on time?", "Yes", "5"},
                    {"How satisfied are you with the work on: " + str(last, "job") + "?", "Satisfied", "4"}};
            int n = 1;
            for (String[] a : answers) {
                JsonObject q = new JsonObject();
                q.addProperty("slno", n++);
                q.addProperty("question", a[0]);
                q.addProperty("answer", a[1]);
                q.addProperty("description", a[1]);
                q.addProperty("rating", a[2]);
                q.addProperty("date", str(last, "closeDate"));
                psf.add(q);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("regNo", str(b, "regNo"));
        out.addProperty("chassisNo", chassis == null ? "" : chassis);
        out.addProperty("status", "200");
        out.add("complaints", new JsonArray());
        out.add("psf", psf);
        return Reply.ok(out);
    }

    private Reply updateJobCard(Request r) {
        JsonObject b = r.json();
        String chassis = find(str(b, "registration_num"), str(b, "chassis_num"));
        JsonObject out = new JsonObject();
        out.add("data", chassis == null ? new JsonArray() : jobCards.get(chassis).deepCopy());
        return Reply.ok(out);
    }

    private Reply updateJobCardDetails(Request r) {
        JsonObject customer = jobCardCustomer.get(str(r.json(), "job_num"));
        if (customer == null) return Reply.json(404, AuthRoutes.msg("No job card with this number"));
        JsonObject out = new JsonObject();
        JsonArray list = new JsonArray();
        list.add(customer);
        out.add("cust_details", list);
        out.add("initial_estimate", new JsonArray());
        out.add("job_card_details", new JsonArray());
        out.add("revised_estimate", new JsonArray());
        return Reply.ok(out);
    }

    /** The parts of one PPL whose description holds the search text, a page at a time. */
    private Reply partsStock(Request r) {
        JsonObject b = r.json();
        String search = str(b, "search_text").toLowerCase(Locale.ROOT);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : parts) {
            if (str(p, "PPL").equals(str(b, "PPL")) && str(p, "part_desc").toLowerCase(Locale.ROOT).contains(search)) hits.add(p);
        }
        int offset = b.has("offset") ? b.get("offset").getAsInt() : 0;
        int size = b.has("size") ? b.get("size").getAsInt() : hits.size();
        JsonArray result = new JsonArray();
        for (int i = offset; i < hits.size() && i < offset + size; i++) result.add(hits.get(i));
        JsonObject out = new JsonObject();
        out.addProperty("total_results", hits.size());
        out.addProperty("start", offset);
        out.addProperty("end", offset + result.size());
        out.add("result", result);
        out.addProperty("error_code", 0);
        out.addProperty("msg", "");
        return Reply.ok(out);
    }

    /** The stock the caller's organisation holds of each part asked for. */
    private Reply partsCount(Request r) {
        JsonObject b = r.json();
        Map<String, Integer> own = stock.getOrDefault(str(b, "organization_name"), new LinkedHashMap<>());
        JsonArray result = new JsonArray();
        if (b.has("parts_data")) {
            for (JsonElement e : b.getAsJsonArray("parts_data")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject c = new JsonObject();
                c.addProperty("PART_ID", str(p, "PART_ID"));
                c.addProperty("PART_NUM", str(p, "PART_NUM"));
                c.addProperty("INVENTORY_COUNT", String.valueOf(own.getOrDefault(str(p, "PART_ID"), 0)));
                result.add(c);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("total_results", result.size());
        out.add("result", result);
        return Reply.ok(out);
    }

    private Reply partsSendMail(Request r) {
        JsonObject b = r.json();
        String to = str(b, "reciever");
        if (!to.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return Reply.json(400, AuthRoutes.msg("A valid receiver is required"));
        mailOutbox.add(b);
        int count = b.has("mail_data") ? b.getAsJsonObject("mail_data").getAsJsonArray("part_details").size() : 0;
        return Reply.ok(AuthRoutes.msg("Mail with " + count + " part(s) sent to " + to));
    }

    private Reply feedbackList(Request r) {
        JsonArray mine = feedback.getOrDefault(server.auth.userOf(r), new JsonArray());
        JsonObject data = new JsonObject();
        data.addProperty("total_results", mine.size());
        data.addProperty("start", 0);
        data.addProperty("end", mine.size());
        data.add("result", mine);
        JsonObject out = new JsonObject();
        out.add("data", data);
        return Reply.ok(out);
    }

    private Reply addFeedback(Request r) {
        JsonObject b = r.json();
        if (str(b, "fb_area").isEmpty() || str(b, "user_remarks").trim().isEmpty()) {
            return Reply.json(400, AuthRoutes.msg("Feedback area and remarks are required"));
        }
        String user = server.auth.userOf(r);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        JsonObject f = new JsonObject();
        f.addProperty("fb_area", str(b, "fb_area"));
        f.addProperty("user_remarks", str(b, "user_remarks"));
        f.addProperty("created_by", user);
        f.addProperty("updated_by", user);
        f.addProperty("created_time", now);
        f.addProperty("updated_time", now);
        f.addProperty("status", "Open");
        f.addProperty("tml_remarks", "");
        JsonArray mine = feedback.computeIfAbsent(user, u -> new JsonArray());
        // The newest first, as a history list shows it.
        JsonArray updated = new JsonArray();
        updated.add(f);
        updated.addAll(mine);
        feedback.put(user, updated);
        return Reply.ok(AuthRoutes.msg("Feedback submitted"));
    }

    private static String str(JsonObject o, String key) {
        return AuthRoutes.str(o, key);
    }
}
