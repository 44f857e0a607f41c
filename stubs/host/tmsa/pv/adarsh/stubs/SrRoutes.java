package tmsa.pv.adarsh.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import tmsa.pv.adarsh.stubs.StandInServer.Reply;
import tmsa.pv.adarsh.stubs.StandInServer.Request;

import static tmsa.pv.adarsh.stubs.AuthRoutes.API;
import static tmsa.pv.adarsh.stubs.AuthRoutes.msg;
import static tmsa.pv.adarsh.stubs.AuthRoutes.str;

/**
 * The stand-in server's side of the new-SR wizard: the service schedule that auto-fills
 * complaints (DSC), sub-contractors by vendor, KM correction tickets, the job-card PDF, built
 * from the job card the advisor side holds and served as a file, and the labour calculator page.
 */
public final class SrRoutes {

    /** Where job-card PDFs are published; the app fetches them by this address. */
    public static final String MEDIA = "https://media.example/job-cards/";

    /** The labour calculator that the performed-jobs step opens in a web view: hours × rate, plus parts. */
    private static final String CALCULATOR = "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\">"
            + "<title>Calculator</title></head><body><h3>Labour calculator</h3>"
            + "<p>Hours <input id=\"h\" type=\"number\" value=\"0\"></p><p>Rate per hour <input id=\"r\" type=\"number\" value=\"0\"></p>"
            + "<p>Parts <input id=\"p\" type=\"number\" value=\"0\"></p><p>Total: <b id=\"t\">0.00</b></p>"
            + "<script>document.oninput = function () { t.textContent = (h.value * r.value + +p.value).toFixed(2); };</script>"
            + "</body></html>";

    private final StandInServer server;
    private final AdvisorRoutes advisor;
    /** Service schedule per PPL: the complaint code due from each odometer reading on (km). */
    private final Map<String, Map<String, Long>> schedules = new LinkedHashMap<>();
    /** Sub-contractors per vendor. */
    private final Map<String, List<String>> subContractors = new LinkedHashMap<>();
    /** KM correction tickets received (the form fields plus the attachment's file name). */
    public final List<Map<String, String>> kmTickets = new ArrayList<>();
    /** The job-card PDFs published, by file name. */
    public final Map<String, byte[]> pdfs = new LinkedHashMap<>();

    SrRoutes(StandInServer server) {
        this.server = server;
        this.advisor = server.advisor;
        Map<String, Long> lpt = new LinkedHashMap<>();
        lpt.put("OIL", 20_000L);
        lpt.put("BRK", 60_000L);
        schedules.put("LPT 1613 TC", lpt);
        subContractors.put("Sub Contractor", List.of("Shree Auto Electricals", "Patil Denting Works"));
        subContractors.put("Tyre Vendor", List.of("Highway Tyres"));
        server.authed(API + "sa/fetch-dsc/", this::fetchDsc);
        server.authed(API + "sa/sub-contractor/", this::subContractor);
        server.authed(API + "sa/km-correction-ticket/", this::kmCorrectionTicket);
        server.authed(API + "sa/job-card-pdf-v2/", this::jobCardPdf);
        server.route("/calculator", r -> new Reply(200, "text/html; charset=utf-8", CALCULATOR));
    }

    /** The complaints the schedule of the PPL has due at the reading. */
    private Reply fetchDsc(Request r) {
        JsonObject b = r.json();
        long kms = b.has("odometer_reading") ? b.get("odometer_reading").getAsLong() : 0;
        JsonArray due = new JsonArray();
        schedules.getOrDefault(str(b, "ppl"), Map.of()).forEach((code, from) -> {
            if (kms >= from) {
                JsonObject c = new JsonObject();
                c.addProperty("complaint_code", code);
                c.add("job_codes", new JsonArray());
                due.add(c);
            }
        });
        JsonObject out = new JsonObject();
        out.addProperty("status", 200);
        out.addProperty("message", due.size() + " complaints due");
        out.addProperty("ppl", str(b, "ppl"));
        out.addProperty("pl", str(b, "pl"));
        out.addProperty("odometer_reading", kms);
        out.add("auto_fill", due);
        return Reply.ok(out);
    }

    private Reply subContractor(Request r) {
        String vendor = str(r.json(), "vendor_name");
        JsonArray data = new JsonArray();
        for (String name : subContractors.getOrDefault(vendor, List.of())) {
            JsonObject s = new JsonObject();
            s.addProperty("vendor_name", vendor);
            s.addProperty("sub_con_name", name);
            s.addProperty("type", "Sub Contractor");
            s.addProperty("last_upd", "2024-01-15T10:00:00Z");
            data.add(s);
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        return Reply.ok(out);
    }

    /** A multipart form: every text part by name, the odometer photo required. */
    private Reply kmCorrectionTicket(Request r) {
        Map<String, String> ticket = new LinkedHashMap<>();
        String boundary = "--" + r.header("Content-Type").replaceFirst(".*boundary=", "");
        for (String part : r.body.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]+)\"(?:; filename=\"([^\"]*)\")?").matcher(part);
            if (head < 0 || !m.find()) continue;
            ticket.put(m.group(1), m.group(2) != null ? m.group(2) : part.substring(head + 4).replaceFirst("\r\n$", ""));
        }
        if (!ticket.containsKey("attachment")) return Reply.json(400, msg("The odometer photo is required"));
        if (ticket.getOrDefault("registrationNumber", "").isEmpty()) return Reply.json(400, msg("registrationNumber is required"));
        kmTickets.add(ticket);
        JsonObject out = new JsonObject();
        out.addProperty("status", 200);
        out.addProperty("message", "KM correction ticket KMC-" + kmTickets.size() + " raised");
        return Reply.ok(out);
    }

    /** Builds the PDF of the SR's latest job card and answers where it can be fetched. */
    private Reply jobCardPdf(Request r) {
        JsonObject b = r.json();
        JsonObject card = null;
        for (JsonObject c : advisor.jobCards) if (c.get("sr_number").getAsString().equals(str(b, "srId"))) card = c;
        JsonObject out = new JsonObject();
        if (card == null) {
            out.addProperty("status", 404);
            out.addProperty("message", "No job card for SR " + str(b, "srId"));
            out.addProperty("file_path", "");
            return Reply.ok(out);
        }
        List<String> lines = new ArrayList<>();
        lines.add("Job card " + str(card, "jc_number"));
        lines.add("Service request " + str(card, "sr_number") + "   " + str(card, "service_type"));
        lines.add("Vehicle " + str(card, "registration_number") + "   Chassis " + str(b, "chassisNo"));
        lines.add("Service advisor " + str(card, "sa_fullname") + "   Opened " + str(card, "jc_datetime"));
        JsonArray jobs = card.has("jobs") ? card.getAsJsonArray("jobs") : new JsonArray();
        for (JsonElement e : jobs) {
            JsonObject j = e.getAsJsonObject();
            lines.add(str(j, "DefectNum") + "  " + str(j, "TMJobCodePickedPCBU") + "  " + str(j, "TMBillingType")
                    + "  x" + str(j, "TMNoofjobs") + "  labour " + str(j, "TMLabourEstimate") + "  parts " + str(j, "TMPartsEstimate"));
        }
        String name = str(card, "jc_number") + ".pdf";
        byte[] pdf = pdf(lines);
        pdfs.put(name, pdf);
        server.route("/job-cards/" + name, q -> new Reply(200, "application/pdf", new String(pdf, StandardCharsets.US_ASCII)));
        out.addProperty("status", 200);
        out.addProperty("message", "Job card PDF ready");
        out.addProperty("file_path", MEDIA + name);
        return Reply.ok(out);
    }

    /** A one-page PDF showing the lines in Helvetica. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 14 TL 40 800 Td\n");
        for (String l : lines) {
            text.append('(').append(l.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)"))
                    .append(") Tj T*\n");
        }
        text.append("ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
