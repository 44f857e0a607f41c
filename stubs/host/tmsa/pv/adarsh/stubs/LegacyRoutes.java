package tmsa.pv.adarsh.stubs;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import tmsa.pv.adarsh.stubs.StandInServer.Reply;
import tmsa.pv.adarsh.stubs.StandInServer.Request;

/**
 * The stand-in server's side for the older Java screens: the SOAP gateway (a plain sign-in that
 * checks seeded users and hands out an artifact, the app-version call, the master lists and the
 * SR calls) and the workshop print server (vehicle status board, job-card prints). Replies use
 * the envelopes and tag names the screens' parsers read. In memory: what one call stores, the
 * next returns.
 */
public final class LegacyRoutes {

    public static final String GATEWAY = "/home/B2C/com.eibus.web.soap.Gateway.wcp";
    public static final String PRINT_SERVER = "/enterprise/mVTABS/mVTABS.svc";
    public static final String USER = AuthRoutes.ADVISOR;
    public static final String PASSWORD = AuthRoutes.ADVISOR_PASSWORD;
    public static final String DIVISION = AuthRoutes.DIVISION_ID;
    public static final String ORGANIZATION = AuthRoutes.ORGANIZATION_ID;
    static final String SOAP = "<SOAP:Envelope xmlns:SOAP=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP:Body>";
    static final String SOAP_END = "</SOAP:Body></SOAP:Envelope>";

    /** The version the gateway publishes; the app refuses to log in when its own differs. */
    public String appVersion = "5.6";
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> artifacts = new HashMap<>();
    /** Master lists by call name: each a list of tuples (tag -> value). */
    public final Map<String, List<Map<String, String>>> masters = new HashMap<>();
    /** Service requests by SR number, in booking order. */
    public final Map<String, Map<String, String>> serviceRequests = new LinkedHashMap<>();
    public final List<Map<String, String>> complaints = new ArrayList<>();
    public final List<Map<String, String>> history = new ArrayList<>();
    public final List<Map<String, String>> campaigns = new ArrayList<>();
    /** The workshop's vehicles on the status board, by service advisor. */
    public final List<Map<String, String>> vehicles = new ArrayList<>();
    /** Every print-server call made: operation and its properties. */
    public final List<Map<String, String>> prints = new ArrayList<>();

    LegacyRoutes(StandInServer server) {
        passwords.put(USER, PASSWORD);
        seed();
        server.route(GATEWAY, this::gateway);
        server.route(PRINT_SERVER, this::printServer);
    }

    static Map<String, String> row(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    private void typeMaster(String call, String... displays) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (int i = 0; i < displays.length; i++) {
            rows.add(row("TYPE", call, "DISPLAY_VALUE", displays[i], "SUB_TYPE", "", "LANGUAGE_INDEPENDENT_CODE", displays[i],
                    "ORDERID", String.valueOf(i + 1)));
        }
        masters.put(call, rows);
    }

    private void seed() {
        typeMaster("GetVendorTypeMaster", "Local vendor", "Authorised vendor");
        typeMaster("GetBillingTypeMaster", "Paid", "Warranty", "AMC");
        typeMaster("GetRoadTypeMaster", "Highway", "City");
        typeMaster("GetSROperationTypeMaster", "Running repair", "Accident");
        typeMaster("GetServiceTypeMaster", "Free service", "Paid service");
        typeMaster("GetInsuranceCompanyMaster", "None", "National Insurance");
        typeMaster("GetRevisitReasonMaster", "Same complaint");
        typeMaster("GetRepeatComplaintReasonMaster", "Part not available");
        masters.put("GetDSvAdvMaster", List.of(row("USER_ID", USER, "FIRST_NAME", "Kumar", "LAST_NAME", "S", "JOB_TITLE", "Service Advisor",
                "POSITION", "POS-" + USER, "ORGANIZATION", ORGANIZATION, "CELL_PH_NUM", "9812345678")));
        masters.put("GetRateListByBuIdMaster", List.of(
                row("NAME", "CV Labour 2024", "ROW_ID", "RL-1", "DESC_TEXT", "Labour rates", "EFF_START_DT", "01/01/2024", "EFF_END_DT", "12/31/2030")));
        masters.put("GetPriceListItemsByRowIdsMaster", List.of(
                row("NAME", "LPT1613 - labour", "PRI_LST_ID", "RL-1", "ROW_ID", "PLI-1", "STD_PRI_UNIT", "500", "PREMIUM_PRI_AMT", "650",
                        "STD_CNTRCT_PRI_AMT", "450", "PROD_ID", "P-1", "PROD_NAME", "LPT1613", "RLNAME", "CV Labour 2024")));
        masters.put("GetComplaintCodeMaster", List.of(
                row("COMPLAINT_CODE", "C001", "COMPLAINT_DESCRIPTION", "Engine noise", "STATUS", "Active", "AGGREGATE", "Engine", "COMPLAINT_TYPE", "Service"),
                row("COMPLAINT_CODE", "C002", "COMPLAINT_DESCRIPTION", "Brake failure", "STATUS", "Active", "AGGREGATE", "Brakes", "COMPLAINT_TYPE", "Service")));
        masters.put("GetPPLSByLOBSMaster", List.of(row("PPL", "LPT1613"), row("PPL", "LPK2518 Tippers")));
        masters.put("GetComplaintJobCodeCurrentMaster", List.of(
                row("ROW_ID", "L-1", "DEFECT_NUM", "C001", "DESC_TEXT_CC", "Engine noise", "X_CODE", "J100", "STATUS_CD_CC", "Active",
                        "DESC_TEXT", "Engine tuning", "STATUS_CD", "Active", "TYPE", "Service", "PART_NUM", "CV", "NAME", "LPT1613")));
        masters.put("GetJobCodeMaster", List.of(
                row("ROW_ID", "J-1", "STATUS", "Active", "PARENT_PRODUCT_LINE", "LPT1613", "TYPE", "Service", "JOB_CODE", "J100",
                        "JOB_CODE_DESC", "Engine tuning", "STANDARD_LABOUR_HRS", "2", "BILLING_HRS", "2", "PARTS_ESTIMATE", "1000",
                        "AGGREGATE", "Engine", "JOB_CODE_TYPE", "Labour", "MAXIMUM_JOBS_ALLOWED", "1", "EXTRACHARGES_ALLOWED", "N")));
        masters.put("GetComplaintCodeCurrentMaster", List.of(
                row("ROW_ID", "CC-1", "COMPLAINT_CODE", "C001", "COMPLAINT_DESCRIPTION", "Engine noise", "STATUS", "Active",
                        "AGGREGATE", "Engine", "COMPLAINT_TYPE", "Service", "BU_UNIT", "CVBU")));
        String today = new SimpleDateFormat("MM/dd/yyyy").format(new Date());
        addServiceRequest("1-SR1001", "MH12AB1234", "CHS1001", "Ravi", "Patil", USER, today);
        addServiceRequest("1-SR1002", "MH14CD5678", "CHS1002", "Asha", "Rao", USER, today);
        addServiceRequest("1-SR1003", "KA01EF9012", "CHS1003", "John", "D", "SA.OTHER", today);
        complaints.add(row("Id", "CC-11", "CompCode", "C001", "CompDesc", "Engine noise", "CustVoice", "Knocking at idle",
                "RepeatCompFlag", "N", "SRNUM", "1-SR1001"));
        history.add(row("SR_HISTORY_NUM", "1-SH900", "CLOSE_DATE", "01/15/2024", "SERVICE_AT_DEALER", "Stand-in Motors", "ODOMTR_RDNG", "42000",
                "X_HOURS", "0", "SR_TYPE", "Paid service", "CHASSIS_NO", "CHS1001"));
        campaigns.add(row("chassis", "CHS1001", "regnum", "MH12AB1234", "camp_name", "Brake check drive", "start_date", "01/01/2024",
                "end_date", "12/31/2030", "objective", "Free brake inspection", "srnum", "1-SR1001"));
        vehicles.add(row("VehicleNumber", "MH12AB1234", "CustomerName", "Ravi Patil", "ServiceType", "Paid service", "ServiceAdvisor", USER,
                "Status", "Ready", "Aplus", "1", "CustomerWaiting", "1", "JobCard", "#", "Workshop", "$", "WA", "0", "Wsh", "#", "FI", "#",
                "PromisedTime", "18:00", "Customerphone", "9812345678", "VehicleModel", "LPT1613", "KMS", "45200"));
    }

    /** A service request booked for the given day (MM/dd/yyyy), as the SR download returns it. */
    public Map<String, String> addServiceRequest(String number, String reg, String chassis, String first, String last, String advisor, String day) {
        Map<String, String> sr = row("ID", "ID-" + number, "SRNumber", number, "RegNum", reg, "Status", "Open", "ChassisNum", chassis,
                "FName", first, "LName", last, "SrvType", "Paid service", "CurrKms", "45000", "RevisitFlag", "N", "JobCardOpenFlag", "N",
                "AmcFlag", "Y", "JDPFlag", "N", "WarrentyFlag", "Y", "ExtendedWarrentyFlag", "N", "X_TM_AMC_TYPE", "Gold AMC",
                "JOB_CARD_NUM", "", "CampaignFlag", "Y", "PPL", "LPT1613", "Channel", "CRM", "AssignedTo", advisor,
                "TMBookingDate", day, "Description", "Periodic service", "OrgId", ORGANIZATION, "DivId", DIVISION,
                "RateListName", "CV Labour 2024", "OperationType", "Running repair", "InsuranceName", "None", "ADDR1", "12 Main Road",
                "ADDR2", "Shivaji Nagar", "CITY", "Pune", "STATE", "Maharashtra", "ZIPCODE", "411005", "COUNTRY", "India",
                "CELL_PH_NO", "9812345678", "MODEL", "LPT1613", "COLOR", "White", "PURCH_DT", "03/10/2021", "BUILD", "ENG" + number);
        serviceRequests.put(number, sr);
        return sr;
    }

    // ---------------------------------------------------------------- the gateway

    private Reply gateway(Request r) throws Exception {
        if (r.body.contains("samlp:Request")) {
            return login(r);
        }
        Element method = bodyElement(r.body, "SOAP:Body");
        String name = local(method.getTagName());
        if (!"GetCustomerVehicleDetails_TMSCV".equals(name) && !artifacts.containsKey(String.valueOf(r.query("SAMLart")))) {
            return fault("Invalid or expired artifact");
        }
        Map<String, String> p = params(method);
        if ("GetAppVersionforCV".equals(name)) {
            return ok(name, "VTABSCordysWSApp", "<tuple><old><vtabs_app_version><VERSION>" + appVersion
                    + "</VERSION><CREATED_DATE>01/01/2024</CREATED_DATE></vtabs_app_version></old></tuple>");
        }
        if (masters.containsKey(name)) {
            String tag = "GetPriceListItemsByRowIdsMaster".equals(name) ? "S_PRI_LST_ITEM" : null;
            StringBuilder out = new StringBuilder();
            for (Map<String, String> t : masters.get(name)) {
                out.append(tag == null ? "<tuple><old><row>" + fields(t) + "</row></old></tuple>" : "<" + tag + ">" + fields(t) + "</" + tag + ">");
            }
            return ok(name, "VTABSSblWSApp", out.toString());
        }
        if ("wsSRHistoryDetailsOfScheduledJob".equals(name)) {
            return ok(name, "http://schemas.cordys.com/default", scheduled(p.get("DivId"), p.get("OrgId"), p.get("BookingDate")));
        }
        return fault("No such operation: " + name);
    }

    private Reply login(Request r) {
        String user = between(r.body, "<wsse:Username>", "</wsse:Username>");
        String password = between(r.body, "<wsse:Password>", "</wsse:Password>");
        if (user == null || !unescape(password).equals(passwords.get(unescape(user)))) {
            return Reply.xml(500, SOAP + "<SOAP:Fault><faultcode>SOAP:Client</faultcode><faultstring>Invalid username or password</faultstring>"
                    + "</SOAP:Fault>" + SOAP_END);
        }
        String artifact = UUID.randomUUID().toString().replace("-", "");
        artifacts.put(artifact, unescape(user));
        return Reply.xml(200, SOAP + "<samlp:Response xmlns:samlp=\"urn:oasis:names:tc:SAML:1.0:protocol\" MajorVersion=\"1\" MinorVersion=\"1\">"
                + "<samlp:Status><samlp:StatusCode Value=\"samlp:Success\"/></samlp:Status>"
                + "<samlp:AssertionArtifact xmlns:samlp=\"urn:oasis:names:tc:SAML:1.0:protocol\">" + artifact + "</samlp:AssertionArtifact>"
                + "</samlp:Response>" + SOAP_END);
    }

    private String scheduled(String div, String org, String day) {
        StringBuilder out = new StringBuilder();
        for (Map<String, String> sr : serviceRequests.values()) {
            if (sr.get("DivId").equals(div) && sr.get("OrgId").equals(org) && sr.get("TMBookingDate").equals(day)) {
                out.append("<ServiceRequest>").append(fields(sr)).append("</ServiceRequest>");
                String number = sr.get("SRNumber");
                for (Map<String, String> c : complaints) {
                    if (c.get("SRNUM").equals(number)) out.append("<CustomerComplaint>").append(fields(c)).append("</CustomerComplaint>");
                }
                for (Map<String, String> h : history) {
                    if (h.get("CHASSIS_NO").equals(sr.get("ChassisNum"))) {
                        out.append("<BasicSRHistory>").append(fields(h)).append("</BasicSRHistory>");
                        out.append("<tuple><SH_NUM>").append(h.get("SR_HISTORY_NUM"))
                                .append("</SH_NUM><DESC_TYPE>Complaint_Code</DESC_TYPE><DESCRIPTION>Clutch slip</DESCRIPTION>")
                                .append("<ALT_SRV_CNTR>").append(h.get("SERVICE_AT_DEALER")).append("</ALT_SRV_CNTR></tuple>");
                    }
                }
                for (Map<String, String> c : campaigns) {
                    if (c.get("chassis").equals(sr.get("ChassisNum"))) out.append("<Campaign>").append(fields(c)).append("</Campaign>");
                }
            }
        }
        return out.toString();
    }

    // ---------------------------------------------------------------- the print server

    private Reply printServer(Request r) throws Exception {
        Element method = bodyElement(r.body, "v:Body");
        String name = local(method.getTagName());
        Map<String, String> p = params(method);
        String result;
        if ("VehicleStatus".equals(name)) {
            StringBuilder list = new StringBuilder("<Vehicles>");
            for (Map<String, String> v : vehicles) {
                if (v.get("ServiceAdvisor").equals(p.get("SAId"))) list.append("<VehicleList> ").append(fields(v)).append("</VehicleList>");
            }
            result = list.append("</Vehicles>").toString();
        } else {
            p.put("operation", name);
            prints.add(p);
            result = "Success";
        }
        return Reply.xml(200, "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"><s:Body><" + name + "Response xmlns=\""
                + method.getAttribute("xmlns") + "\"><" + name + "Result>" + escape(result) + "</" + name + "Result></" + name
                + "Response></s:Body></s:Envelope>");
    }

    // ---------------------------------------------------------------- XML helpers

    static Element bodyElement(String xml, String bodyTag) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        Element body = (Element) doc.getElementsByTagName(bodyTag).item(0);
        for (Node n = body.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) return (Element) n;
        }
        throw new IllegalArgumentException("empty body");
    }

    static Map<String, String> params(Element method) {
        Map<String, String> p = new LinkedHashMap<>();
        for (Node n = method.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) p.put(local(((Element) n).getTagName()), n.getTextContent());
        }
        return p;
    }

    static String local(String tag) {
        return tag.substring(tag.indexOf(':') + 1);
    }

    static String fields(Map<String, String> m) {
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, String> e : m.entrySet()) {
            s.append('<').append(e.getKey()).append('>').append(escape(e.getValue())).append("</").append(e.getKey()).append('>');
        }
        return s.toString();
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static String unescape(String s) {
        return s == null ? null : s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&");
    }

    static String between(String s, String from, String to) {
        int a = s.indexOf(from);
        int b = a < 0 ? -1 : s.indexOf(to, a);
        return b < 0 ? null : s.substring(a + from.length(), b);
    }

    static Reply ok(String method, String ns, String content) {
        return Reply.xml(200, SOAP + "<" + method + "Response xmlns=\"" + ns + "\">" + content + "</" + method + "Response>" + SOAP_END);
    }

    static Reply fault(String text) {
        return Reply.xml(500, SOAP + "<SOAP:Fault><faultcode>SOAP:Server</faultcode><faultstring>" + escape(text)
                + "</faultstring></SOAP:Fault>" + SOAP_END);
    }
}
