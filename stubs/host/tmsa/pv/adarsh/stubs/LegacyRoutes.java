/*
 * Seeds in-memory tables of master rows, service requests, complaints, past visits, campaigns and
 * board vehicles, then passes the gateway and print-server paths to the server's route method, one
 * handler each. Each handler parses the SOAP body's first element and dispatches on its local
 * name, with the child elements as parameters. Gateway calls other than the login and the vehicle
 * lookup need a SAMLart query value that an earlier login stored. Create, update and job-card
 * calls change the shared maps and lists, and later downloads and lookups read them. Numbering
 * counters for SRs and job cards carry on from call to call, and replies are built as strings
 * through the fields and escape helpers.
 */
package tmsa.pv.adarsh.stubs;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import tmsa.pv.adarsh.stubs.StandInServer.Reply;
import tmsa.pv.adarsh.stubs.StandInServer.Request;

/**
 * The stand-in server's side for the older Java screens: the SOAP gateway (a plain sign-in that
 * checks seeded users and hands out an artifact, the app-version call, the master lists, each
 * answered from the call's parameters, and the SR calls) and the workshop print server (vehicle
 * status board, job-card prints). Replies use the envelopes and tag names the screens' parsers read. In memory: what one call stores, the
 * next returns: an SR created or updated is what the next download or KYC lookup shows, a job
 * card opened marks its SR.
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
    /** What each past visit held (complaints, jobs, parts), by history number. */
    public final List<Map<String, String>> historyDetails = new ArrayList<>();
    /** Job cards opened, by order number: their SR, totals and promised delivery. */
    public final Map<String, Map<String, String>> jobCards = new LinkedHashMap<>();
    /** The job lines of the job cards: OrderNumber and the TmAction fields sent. */
    public final List<Map<String, String>> jobs = new ArrayList<>();
    private int nextServiceRequest = 2001;
    private int nextJobCard = 5001;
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
        String today = new SimpleDateFormat("MM/dd/yyyy").format(new Date());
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
                row("NAME", "CV Labour 2024", "ROW_ID", "RL-1", "DESC_TEXT", "Labour rates", "EFF_START_DT", "01/01/2024", "EFF_END_DT", "12/31/2030",
                        "BU_ID", ORGANIZATION),
                row("NAME", "Other dealer labour", "ROW_ID", "RL-9", "DESC_TEXT", "Labour rates", "EFF_START_DT", "01/01/2024",
                        "EFF_END_DT", "12/31/2030", "BU_ID", "2-ORG2")));
        masters.put("GetPriceListItemsByRowIdsMaster", List.of(
                row("NAME", "Paid - labour per hour", "PRI_LST_ID", "RL-1", "ROW_ID", "PLI-1", "STD_PRI_UNIT", "500", "PREMIUM_PRI_AMT", "650",
                        "STD_CNTRCT_PRI_AMT", "450", "PROD_ID", "P-1", "PROD_NAME", "Labour", "RLNAME", "CV Labour 2024"),
                row("NAME", "Warranty - labour per hour", "PRI_LST_ID", "RL-1", "ROW_ID", "PLI-2", "STD_PRI_UNIT", "400", "PREMIUM_PRI_AMT", "400",
                        "STD_CNTRCT_PRI_AMT", "400", "PROD_ID", "P-1", "PROD_NAME", "Labour", "RLNAME", "CV Labour 2024"),
                row("NAME", "Paid - labour per hour", "PRI_LST_ID", "RL-9", "ROW_ID", "PLI-9", "STD_PRI_UNIT", "900", "PREMIUM_PRI_AMT", "950",
                        "STD_CNTRCT_PRI_AMT", "850", "PROD_ID", "P-1", "PROD_NAME", "Labour", "RLNAME", "Other dealer labour")));
        masters.put("GetComplaintCodeMaster", List.of(
                row("COMPLAINT_CODE", "C001", "COMPLAINT_DESCRIPTION", "Engine noise", "STATUS", "Active", "AGGREGATE", "Engine", "COMPLAINT_TYPE", "Service"),
                row("COMPLAINT_CODE", "C002", "COMPLAINT_DESCRIPTION", "Brake failure", "STATUS", "Active", "AGGREGATE", "Brakes", "COMPLAINT_TYPE", "Service")));
        masters.put("GetPPLSByLOBSMaster", List.of(row("PPL", "LPT1613", "LOB", "ICV Trucks"), row("PPL", "LPK2518 Tippers", "LOB", "M&HCV Const")));
        masters.put("GetComplaintJobCodeCurrentMaster", List.of(
                row("ROW_ID", "J-1C001", "DEFECT_NUM", "C001", "DESC_TEXT_CC", "Engine noise", "X_CODE", "Service", "STATUS_CD_CC", "Active",
                        "DESC_TEXT", "Engine tuning", "STATUS_CD", "Active", "TYPE", "Labour", "PART_NUM", "J100", "NAME", "LPT1613",
                        "LAST_UPD", "01/15/2024"),
                row("ROW_ID", "J-2C002", "DEFECT_NUM", "C002", "DESC_TEXT_CC", "Brake failure", "X_CODE", "Service", "STATUS_CD_CC", "Active",
                        "DESC_TEXT", "Brake overhaul", "STATUS_CD", "Active", "TYPE", "Labour", "PART_NUM", "J200", "NAME", "LPT1613",
                        "LAST_UPD", today)));
        masters.put("GetJobCodeMaster", List.of(
                row("ROW_ID", "J-1", "STATUS", "Active", "PARENT_PRODUCT_LINE", "LPT1613", "TYPE", "Service", "JOB_CODE", "J100",
                        "JOB_CODE_DESC", "Engine tuning", "STANDARD_LABOUR_HRS", "2", "BILLING_HRS", "2", "PARTS_ESTIMATE", "1000",
                        "AGGREGATE", "Engine", "JOB_CODE_TYPE", "Labour", "MAXIMUM_JOBS_ALLOWED", "1", "EXTRACHARGES_ALLOWED", "N", "LAST_UPD", "01/15/2024"),
                row("ROW_ID", "J-2", "STATUS", "Active", "PARENT_PRODUCT_LINE", "LPT1613", "TYPE", "Service", "JOB_CODE", "J200",
                        "JOB_CODE_DESC", "Brake overhaul", "STANDARD_LABOUR_HRS", "3", "BILLING_HRS", "3", "PARTS_ESTIMATE", "2500",
                        "AGGREGATE", "Brakes", "JOB_CODE_TYPE", "Labour", "MAXIMUM_JOBS_ALLOWED", "1", "EXTRACHARGES_ALLOWED", "N", "LAST_UPD", today)));
        masters.put("GetComplaintCodeCurrentMaster", List.of(
                row("ROW_ID", "CC-1", "COMPLAINT_CODE", "C001", "COMPLAINT_DESCRIPTION", "Engine noise", "STATUS", "Active",
                        "AGGREGATE", "Engine", "COMPLAINT_TYPE", "Service", "BU_UNIT", "CVBU", "LAST_UPD", "01/15/2024")));
        addServiceRequest("1-SR1001", "MH12AB1234", "CHS1001", "Ravi", "Patil", USER, today);
        addServiceRequest("1-SR1002", "MH14CD5678", "CHS1002", "Asha", "Rao", USER, today);
        addServiceRequest("1-SR1003", "KA01EF9012", "CHS1003", "John", "D", "SA.OTHER", today);
        complaints.add(row("Id", "CC-11", "CompCode", "C001", "CompDesc", "Engine noise", "CustVoice", "Knocking at idle",
                "RepeatCompFlag", "N", "SRNUM", "1-SR1001"));
        history.add(row("SR_HISTORY_NUM", "1-SH900", "CLOSE_DATE", "01/15/2024", "SERVICE_AT_DEALER", "Stand-in Motors", "ODOMTR_RDNG", "42000",
                "X_HOURS", "0", "SR_TYPE", "Paid service", "BILLING_TYPE", "Paid", "CHASSIS_NO", "CHS1001"));
        historyDetails.add(row("SH_NUM", "1-SH900", "RECORD_TYPE", "COMPLAINT_CODE", "C_J_P_DESCRTPTION", "Clutch slip",
                "C_J_P_STATUS", "Closed", "CUSTOMER_VOICE", "Slips on gradient"));
        historyDetails.add(row("SH_NUM", "1-SH900", "RECORD_TYPE", "JOB_CODE", "C_J_P_DESCRTPTION", "Clutch overhaul",
                "C_J_P_STATUS", "Done", "CUSTOMER_VOICE", "Judders when loaded"));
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
        Element method = bodyElement(r.body);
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
                if (!asked(t, p)) continue;
                out.append(tag == null ? "<tuple><old><row>" + fields(t) + "</row></old></tuple>" : "<" + tag + ">" + fields(t) + "</" + tag + ">");
            }
            return ok(name, "VTABSSblWSApp", out.toString());
        }
        String ns = "http://schemas.cordys.com/default";
        switch (name) {
            case "wsSRHistoryDetailsOfScheduledJob":
                return ok(name, ns, scheduled(p.get("DivId"), p.get("OrgId"), p.get("BookingDate")));
            case "wsbpmSRDetailsCCAddition": {
                Map<String, String> sr = serviceRequests.get(text(method, "SRNO"));
                if (sr == null) return fault("No service request " + text(method, "SRNO"));
                update(sr, method);
                return ok(name, ns, "<SRDetails>" + record(sr, "ID", "SrNum") + "</SRDetails>");
            }
            case "wsSRandCCCreation":
            case "wsSRandJobCardCreation": {
                Map<String, String> sr = create(method);
                if (sr == null) {
                    return ok(name, ns, "<SRDetails>Registration Number does not exist in CRM to proceed with SR Creation</SRDetails>");
                }
                String jc = name.equals("wsSRandCCCreation") ? "" : openJobCard(sr, method, "J");
                return ok(name, ns, "<SRDetails>" + record(sr, "Id", "SrNum") + jc + "</SRDetails>");
            }
            case "wsSRUpdateandJobCardCreation": {
                Map<String, String> sr = serviceRequests.get(text(method, "SRNO"));
                if (sr == null) return fault("No service request " + text(method, "SRNO"));
                update(sr, method);
                return ok(name, ns, "<SRDetails>" + record(sr, "Id", "SrNum") + openJobCard(sr, method, "J") + "</SRDetails>");
            }
            case "wsJobCardCreation": {
                Map<String, String> sr = null;
                for (Map<String, String> s : serviceRequests.values()) {
                    if (s.get("ID").equals(text(method, "ServiceRequestId"))) sr = s;
                }
                if (sr == null) return fault("No service request with id " + text(method, "ServiceRequestId"));
                return ok(name, ns, openJobCard(sr, method, ""));
            }
            case "GetCustomerVehicleDetails_TMSCV":
                return ok(name, "http://schemas.cordys.com/WSAppServerPackage", vehicle(p.get("RegistrationNumber"), p.get("ChassisNumber")));
            case "GetAllServiceHistoryByChassis": {
                StringBuilder out = new StringBuilder();
                for (Map<String, String> h : history) {
                    if (h.get("CHASSIS_NO").equalsIgnoreCase(p.get("chassis_no"))) {
                        out.append("<tuple><old><TABLE>").append(fields(h)).append("</TABLE></old></tuple>");
                    }
                }
                return ok(name, "VTABSSblWSApp", out.toString());
            }
            case "TMSA_GetComplaintAndJCDescription": {
                StringBuilder out = new StringBuilder();
                for (Map<String, String> d : historyDetails) {
                    if (d.get("SH_NUM").equals(p.get("shrecordno"))) {
                        Map<String, String> t = new LinkedHashMap<>(d);
                        t.remove("SH_NUM");
                        out.append("<tuple><old><row>").append(fields(t)).append("</row></old></tuple>");
                    }
                }
                return ok(name, "VTABSSblWSApp", out.toString());
            }
            default:
                return fault("No such operation: " + name);
        }
    }

    /** The complaints, road type, operation, rates, mileage, contact and summary a request sends. */
    private void update(Map<String, String> sr, Element m) {
        String[][] sent = {{"SRType", "SrvType"}, {"TMOperation", "OperationType"}, {"TMInsuranceCo", "InsuranceName"},
                {"CurrentMileage", "CurrKms"}, {"CustContact", "CELL_PH_NO"}, {"Description", "Description"}};
        for (String[] f : sent) {
            if (!text(m, f[0]).isEmpty()) sr.put(f[1], text(m, f[0]));
        }
        for (Map<String, String> rate : masters.get("GetRateListByBuIdMaster")) {
            if (rate.get("ROW_ID").equals(text(m, "RateListId"))) sr.put("RateListName", rate.get("NAME"));
        }
        NodeList sentComplaints = m.getElementsByTagName("TmCustomerComplaint");
        for (int i = 0; i < sentComplaints.getLength(); i++) {
            Element c = (Element) sentComplaints.item(i);
            String code = text(c, "TMCustomerComplaintCode");
            String desc = null;
            for (Map<String, String> master : masters.get("GetComplaintCodeMaster")) {
                if (master.get("COMPLAINT_CODE").equals(code)) desc = master.get("COMPLAINT_DESCRIPTION");
            }
            boolean listed = false;
            for (Map<String, String> had : complaints) {
                listed |= had.get("SRNUM").equals(sr.get("SRNumber")) && had.get("CompCode").equals(code);
            }
            if (desc != null && !listed) {
                complaints.add(row("Id", "CC-" + (100 + complaints.size()), "CompCode", code, "CompDesc", desc,
                        "CustVoice", text(c, "TMCustomerVoice"), "RepeatCompFlag", "N", "SRNUM", sr.get("SRNumber")));
            }
        }
    }

    /** A new SR for a vehicle the CRM knows (by its registration), with the customer it had; null for one it does not. */
    private Map<String, String> create(Element m) {
        Map<String, String> known = null;
        for (Map<String, String> s : serviceRequests.values()) {
            if (s.get("RegNum").equalsIgnoreCase(text(m, "VehicleLicenseNumber"))) known = s;
        }
        if (known == null) return null;
        String number = "1-SR" + nextServiceRequest++;
        String started = text(m, "TMActualWorkStartDate");
        Map<String, String> sr = new LinkedHashMap<>(known);
        sr.putAll(row("ID", "ID-" + number, "SRNumber", number, "Status", "Open", "JobCardOpenFlag", "N", "JOB_CARD_NUM", "",
                "Channel", text(m, "Channel"), "AssignedTo", text(m, "Owner"), "DivId", text(m, "OwnedByGroupId"),
                "OrgId", text(m, "OrganizationId"), "TMBookingDate", started.isEmpty()
                        ? new SimpleDateFormat("MM/dd/yyyy").format(new Date()) : started.split(" ")[0]));
        serviceRequests.put(number, sr);
        update(sr, m);
        return sr;
    }

    /** Opens a job card on the SR from the request's jobs and totals (prefix "J" where the SR call carries them). */
    private String openJobCard(Map<String, String> sr, Element m, String prefix) {
        String order = "1-JC" + nextJobCard++;
        jobCards.put(order, row("OrderNumber", order, "SRNumber", sr.get("SRNumber"), "ServiceRequestId", sr.get("ID"),
                "DeliveryEstimate", text(m, prefix + "TMInitialDeliveryEstimate"), "LabourTotal", text(m, prefix + "TMLabourTotalEstimate"),
                "PartsTotal", text(m, prefix + "TMTotalPartsEstimate"), "Total", text(m, prefix + "TMTotalEstimate"),
                "DealerCode", text(m, "DealerCode")));
        NodeList actions = m.getElementsByTagName("TmAction");
        for (int i = 0; i < actions.getLength(); i++) {
            Map<String, String> job = row("OrderNumber", order);
            job.putAll(params((Element) actions.item(i)));
            jobs.add(job);
        }
        sr.put("JobCardOpenFlag", "Y");
        sr.put("JOB_CARD_NUM", order);
        return "<JobCardDetails><OrderNumber>" + order + "</OrderNumber></JobCardDetails>";
    }

    /** The customer and vehicle of the latest SR for the registration or chassis, as the KYC lookup returns them. */
    private String vehicle(String reg, String chassis) {
        Map<String, String> sr = null;
        for (Map<String, String> s : serviceRequests.values()) {
            if (s.get("RegNum").equalsIgnoreCase(reg) || s.get("ChassisNum").equalsIgnoreCase(chassis)) sr = s;
        }
        if (sr == null) return "";
        StringBuilder campaign = new StringBuilder();
        for (Map<String, String> c : campaigns) {
            if (c.get("chassis").equals(sr.get("ChassisNum"))) campaign.append(campaign.length() > 0 ? ", " : "").append(c.get("camp_name"));
        }
        Map<String, String> t = row("REGISTRATIONNUMBER", sr.get("RegNum"), "CHASSISNUMBER", sr.get("ChassisNum"), "PL", sr.get("MODEL"),
                "PPL", sr.get("PPL"), "CONTACTID", "", "PHONE_NUMBER_CELL", sr.get("CELL_PH_NO"), "ASPHONE_NUMBER_OFF", "",
                "PHONE_NUMBER_RES", "", "EMAILID", "", "ADDRESS_LINE_1", sr.get("ADDR1"), "ADDRESS_LINE_2", sr.get("ADDR2"), "PREFIX", "",
                "LASTNAME", sr.get("LName"), "FIRSTNAME", sr.get("FName"), "MIDDLENAME", "", "DISTRICT", sr.get("CITY"), "CITY", sr.get("CITY"),
                "TALUKA", "", "STATE", sr.get("STATE"), "PINCODE", sr.get("ZIPCODE"), "B_UNIT", "TMCV", "LOB", "", "ACCOUNT_SITE", "",
                "AMC_NUMBER", "", "AMC_TYPE", sr.get("X_TM_AMC_TYPE"), "AMC_STATUS", "Y".equals(sr.get("AmcFlag")) ? "Active" : "",
                "AMC_DESCRIPTION", "", "AMC_START_DATE", "", "AMC_END_DATE", "", "AMC_START_KMS_HRS", "", "AMC_END_KMS_HRS", "",
                "EXTD_WARRANTY_START_DATE", "", "EXTD_WARRANTY_END_DATE", "", "EXTD_WARRANTY_START_KM", "", "EXTD_WARRANTY_END_KM", "",
                "EXTENDED_PLAN_TYPE", "", "EXTD_WARRANTY_FLAG", sr.get("ExtendedWarrentyFlag"), "EXTD_WARRANTY_POLICY_NUMBER", "",
                "WARRANTY_EXPIRY_KM", "", "WARRANTY_EXPIRY_DATE", "", "WARRANTY_EXPIRY_HOURS", "", "ORIGINAL_SALE_DATE", sr.get("PURCH_DT"),
                "TIER_NAME", "", "CAMPAIGN_ASSOCIATION", campaign.toString(), "VEHICE_UNDER_AMC", sr.get("AmcFlag"));
        return "<tuple><old><row>" + fields(t) + "</row></old></tuple>";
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
                out.append(record(sr, "ID", "SRNUM"));
            }
        }
        return out.toString();
    }

    /**
     * An SR as the gateway returns it: the request, its complaints, the vehicle's past visits with
     * what they held, its campaigns. The download reads the SR's key as "ID" and a complaint's SR
     * as "SRNUM"; the update reads "ID" and "SrNum", the create calls "Id" and "SrNum".
     */
    private String record(Map<String, String> sr, String idTag, String srTag) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put(idTag, sr.get("ID"));
        for (Map.Entry<String, String> e : sr.entrySet()) {
            if (!e.getKey().equals("ID")) fields.put(e.getKey(), e.getValue());
        }
        StringBuilder out = new StringBuilder("<ServiceRequest>").append(fields(fields)).append("</ServiceRequest>");
        for (Map<String, String> c : complaints) {
            if (c.get("SRNUM").equals(sr.get("SRNumber"))) {
                out.append("<CustomerComplaint>").append(fields(c).replace("SRNUM>", srTag + ">"))
                        .append("</CustomerComplaint>");
            }
        }
        for (Map<String, String> h : history) {
            if (h.get("CHASSIS_NO").equals(sr.get("ChassisNum"))) {
                out.append("<BasicSRHistory>").append(fields(h)).append("</BasicSRHistory>");
                for (Map<String, String> d : historyDetails) {
                    if (d.get("SH_NUM").equals(h.get("SR_HISTORY_NUM"))) {
                        StringBuilder type = new StringBuilder();
                        for (String w : d.get("RECORD_TYPE").toLowerCase().split("_")) {
                            type.append(type.length() > 0 ? "_" : "").append(Character.toUpperCase(w.charAt(0))).append(w.substring(1));
                        }
                        out.append("<tuple>").append(fields(row("SH_NUM", d.get("SH_NUM"), "DESC_TYPE", type.toString(),
                                "DESCRIPTION", d.get("C_J_P_DESCRTPTION"), "ALT_SRV_CNTR", h.get("SERVICE_AT_DEALER")))).append("</tuple>");
                    }
                }
            }
        }
        for (Map<String, String> c : campaigns) {
            if (c.get("chassis").equals(sr.get("ChassisNum"))) out.append("<Campaign>").append(fields(c)).append("</Campaign>");
        }
        return out.toString();
    }

    /**
     * Whether a master row is one the call asks for: of the organisation, rate lists or lines of
     * business it names (BUID, ORGID, ROWIDS, LOBS) and last updated between its FromDate and ToDate.
     */
    private static boolean asked(Map<String, String> row, Map<String, String> p) throws ParseException {
        String[][] keys = {{"BUID", "BU_ID"}, {"ORGID", "ORGANIZATION"}, {"ROWIDS", "PRI_LST_ID"}, {"LOBS", "LOB"}};
        for (String[] k : keys) {
            if (p.containsKey(k[0]) && !values(p.get(k[0])).contains(row.get(k[1]))) return false;
        }
        if (!p.containsKey("FromDate")) return true;
        SimpleDateFormat day = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        Date updated = new SimpleDateFormat("MM/dd/yyyy").parse(row.get("LAST_UPD"));
        return !updated.before(day.parse(p.get("FromDate"))) && !updated.after(day.parse(p.get("ToDate")));
    }

    /** A parameter's values: one, or a list of quoted ones ('A','B'). */
    private static List<String> values(String v) {
        List<String> out = new ArrayList<>();
        for (String s : v.split(",")) out.add(s.trim().replaceAll("^'|'$", ""));
        return out;
    }

    // ---------------------------------------------------------------- the print server

    private Reply printServer(Request r) throws Exception {
        Element method = bodyElement(r.body);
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

    /** The first element in the envelope's body (found by its local name, whatever its prefix). */
    static Element bodyElement(String xml) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        NodeList all = doc.getElementsByTagName("*");
        Element body = null;
        for (int i = 0; i < all.getLength() && body == null; i++) {
            if (local(((Element) all.item(i)).getTagName()).equals("Body")) body = (Element) all.item(i);
        }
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

    /** The text of the first element of that name under e, or "". */
    static String text(Element e, String tag) {
        NodeList l = e.getElementsByTagName(tag);
        return l.getLength() == 0 ? "" : l.item(0).getTextContent().trim();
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
