package tmsa.pv.adarsh.stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.BiPredicate;

import tmsa.pv.adarsh.stubs.StandInServer.Reply;
import tmsa.pv.adarsh.stubs.StandInServer.Request;

/**
 * The stand-in server's master data (the 17 master calls of the sync screen, SyncService and
 * SyncReceiver): seeded lists, each answered page by page at the request's offset and size, with
 * the list's total under the key its caller reads. The price list is answered by the rate lists'
 * row ids the request names.
 */
public final class MasterRoutes {

    private static final String SA = AuthRoutes.API + "sa/";
    private static final String DATE = "2024-01-15T10:00:00Z";

    /** Each master by its path (under sa/): its rows. */
    public final Map<String, List<JsonObject>> lists = new LinkedHashMap<>();
    /** The row ids each price-list call asked for, in call order. */
    public final List<List<String>> priceListRowIds = new ArrayList<>();

    MasterRoutes(StandInServer server) {
        // Rate lists: two of the signed-in users' organisation, one of another. Each prices an
        // hour of labour per billing type; the price item is named after its billing type.
        String[][] rates = {{"1-RL1", "TMCV STD LABOUR", AuthRoutes.ORGANIZATION_ID},
                {"1-RL2", "TMCV PREMIUM LABOUR", AuthRoutes.ORGANIZATION_ID}, {"2-RL9", "OTHER DEALER LABOUR", "2-ORG2"}};
        String[] billing = {"Paid", "Warranty", "Insurance"};
        int n = 0;
        for (int k = 0; k < rates.length; k++) {
            rate(rates[k][0], rates[k][1], rates[k][2]);
            for (String bt : billing) {
                JsonObject p = row("slNo", ++n, "rowId", "1-PLI" + n, "name", bt + " - labour per hour",
                        "premiumPriUnit", "" + (600 + 200 * k), "standardPriunit", "" + (500 + 200 * k),
                        "contractPriUnit", "" + (450 + 200 * k), "priListid", rates[k][0], "productId", "LAB",
                        "productName", "Labour", "rlName", rates[k][1], "cityClassification", "A");
                add("price-list-master/", p);
            }
        }
        // Job codes, complaint codes and their links for each product line of the stand-in's
        // vehicles. Job codes are the line's own, and a link's id is its job code.
        Set<String> lines = new TreeSet<>();
        for (JsonObject vehicle : server.kyc.kyc.values()) lines.add(vehicle.get("ppl").getAsString());
        String[] jobs = {"Engine oil change", "Brake adjustment", "Clutch overhaul"};
        String[][] complaints = {{"CC01", "Engine noise"}, {"CC02", "Brake pulling"}};
        n = 0;
        int c = 0, l = 0;
        for (String line : lines) {
            String code = "JC" + ++l + "00";
            for (int j = 0; j < jobs.length; j++) {
                add("job-code-master/", row("SlNo", ++n, "id", "1-JC" + n, "ppl", line, "jobCode", code + (j + 1),
                        "jobCodeDescription", jobs[j], "standardLabourHours", "1.5", "billingHours", "1.5",
                        "partsEstimate", "0", "type", "Labour", "status", "Active", "aggregate", "Engine",
                        "jobCodeType", "Standard", "maxJobAllowed", "1", "extraChargeAllowed", "N",
                        "labourType", "Internal", "bu", "TMCV", "LastUpdatedDate", DATE));
            }
            for (int i = 0; i < complaints.length; i++) {
                add("complaint-code-master/", row("slNo", ++c, "id", "1-CC" + c, "complaintCode", complaints[i][0],
                        "description", complaints[i][1], "complaintType", "Customer", "status", "Active", "bu", "TMCV",
                        "aggregate", "Engine", "last_updated_date", DATE, "ppl", line));
                add("complaint-jc-master/", row("id", code + (i + 1), "jobId", "1-JC" + (n - jobs.length + i + 1),
                        "complaintId", "1-CC" + c, "complaintCode", complaints[i][0], "complaintDescription", complaints[i][1],
                        "complaintType", "Customer", "complaintStatus", "Active", "jobCode", code + (i + 1),
                        "jobCodeDescription", jobs[i], "jobCodeStatus", "Active", "jobCodeType", "Standard", "bu", "TMCV",
                        "ppl", line, "LastUpdatedDate", DATE));
            }
        }
        lov("road-type-master/", "ROAD_TYPE", "Highway", "City", "Ghat");
        lov("insurance-company-master/", "INSURANCE_CO", "National Insurance", "New India Assurance");
        lov("service-type-master/", "SERVICE_TYPE", "Free Service", "Paid Service", "Accident Repair");
        lov("vendor-type-master/", "VENDOR_TYPE", "Sub Contractor", "Tyre Vendor");
        lov("repeat-complaint-reason-master/", "REPEAT_REASON", "Part not available", "Wrong diagnosis");
        lov("sr-operation-type-master/", "SR_OPERATION", "Walk In", "Breakdown");
        lov("revisit-reason-master/", "REVISIT_REASON", "Same complaint", "Incomplete work");
        lov("billing-type-master/", "BILLING_TYPE", billing);
        String[][] ppl = {{"LCV", "Ultra 1918"}, {"LCV", "Yodha"}, {"Buses", "Starbus"}, {"Tractors", "Not a LOB"}};
        for (String[] p : ppl) add("ppl-lobs-master/", row("lob", p[0], "name", p[1]));
        // The discount matrix as the jobs step looks it up: the adjustment (per cent) by rate type, the
        // price items' city class, "<billing type>-PCBU" and the product line of each of the vehicles.
        String[][] matrix = {{"Standard", "10"}, {"Premium", "5"}, {"Contract", "-5"}};
        for (JsonObject vehicle : server.kyc.kyc.values()) {
            for (String bt : billing) {
                for (String[] m : matrix) {
                    add("discount-matrix-master/", row("groupName", "TMCV AVG REF BASE PRICE", "discountMatrix", m[0],
                            "cityCategory", "A", "adjustmentAmount", m[1], "spareOrderType", bt + "-PCBU",
                            "productCategory", vehicle.get("ppl").getAsString(), "parentProduct", vehicle.get("pl").getAsString()));
                }
            }
        }
        add("fault-code-master/", row("codes", "P0087", "description", "Fuel rail pressure too low"));
        add("fault-code-master/", row("codes", "P0217", "description", "Engine over temperature"));
        n = 0;
        for (String cat : new String[]{"Accessories", "BodyMarking", "CustomerVoice", "ExternalImage", "Fuel",
                "Parts", "VehicleInterior", "CustomerSignature", "KYC"}) {
            for (int i = 1; i <= 2; i++) {
                add("inventory-list-master/", row("category", cat, "code", cat.toUpperCase() + "_" + i,
                        "id", ++n, "name", cat + " " + i, "sub_category", cat));
            }
        }

        page(server, "rate-list-master/", "totalSize", (r, b) -> r.get("buId").getAsString().equals(AuthRoutes.str(b, "buId")));
        page(server, "price-list-master/", "totalSize", (r, b) -> rowIds(b).contains(r.get("priListid").getAsString()));
        page(server, "ppl-lobs-master/", "totalSize", (r, b) -> b.getAsJsonArray("lobs").contains(r.get("lob")));
        page(server, "discount-matrix-master/", "total_record",
                (r, b) -> r.get("groupName").getAsString().equals(AuthRoutes.str(b, "groupName")));
        page(server, "fault-code-master/", "total_count", null);
        page(server, "complaint-jc-master/", "total_record", null);
        page(server, "job-code-master/", "total_record", null);
        page(server, "complaint-code-master/", "total_record", null);
        for (String p : new String[]{"road-type-master/", "insurance-company-master/", "service-type-master/",
                "vendor-type-master/", "repeat-complaint-reason-master/", "sr-operation-type-master/",
                "revisit-reason-master/", "billing-type-master/"}) {
            page(server, p, "totalSize", null);
        }
        server.authed(SA + "inventory-list-master/", this::inventory);
    }

    /** Registers one paged master: the rows that match the request, from its offset, at most size. */
    private void page(StandInServer server, String path, String totalKey, BiPredicate<JsonObject, JsonObject> match) {
        server.authed(SA + path, r -> {
            JsonObject b = r.json();
            if (path.startsWith("price-list")) priceListRowIds.add(new ArrayList<>(rowIds(b)));
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject row : lists.get(path)) if (match == null || match.test(row, b)) all.add(row);
            int offset = b.has("offset") ? b.get("offset").getAsInt() : 0;
            int size = b.has("size") ? b.get("size").getAsInt() : all.size();
            JsonArray data = new JsonArray();
            for (int i = offset; i < Math.min(all.size(), offset + size); i++) {
                data.add(path.startsWith("ppl") ? all.get(i).get("name") : all.get(i));
            }
            JsonObject out = new JsonObject();
            out.addProperty("status", 200);
            out.addProperty("offset", offset);
            out.addProperty("size", size);
            out.addProperty(totalKey, all.size());
            out.add("data", data);
            return Reply.ok(out);
        });
    }

    /** The inventory master: every item under its category. */
    private Reply inventory(Request r) {
        JsonObject out = new JsonObject();
        for (JsonObject item : lists.get("inventory-list-master/")) {
            String cat = item.get("category").getAsString();
            if (!out.has(cat)) out.add(cat, new JsonArray());
            out.getAsJsonArray(cat).add(item);
        }
        return Reply.ok(out);
    }

    private static Set<String> rowIds(JsonObject b) {
        Set<String> ids = new HashSet<>();
        if (b.has("rowIds")) for (JsonElement e : b.getAsJsonArray("rowIds")) ids.add(e.getAsString());
        return ids;
    }

    private void rate(String rowId, String name, String buId) {
        add("rate-list-master/", row("rowId", rowId, "rateList", name, "description", name, "effectiveFrom", "2024-01-01",
                "effectiveTo", "2030-12-31", "LastUpdatedDate", DATE, "buId", buId));
    }

    /** A list of values: type, display text, row id and the rest of its columns. */
    private void lov(String path, String type, String... names) {
        int n = 0;
        for (String name : names) {
            add(path, row("slNo", ++n, "type", type, "display", name, "subType", "", "language", "ENU",
                    "orderId", "" + n, "rowID", "1-" + type + n, "lastUpdated", DATE, "activeFlag", "Y"));
        }
    }

    private void add(String path, JsonObject row) {
        lists.computeIfAbsent(path, k -> new ArrayList<>()).add(row);
    }

    private static JsonObject row(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
            else o.addProperty((String) kv[i], (String) v);
        }
        return o;
    }
}
