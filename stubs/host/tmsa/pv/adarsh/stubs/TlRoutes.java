package tmsa.pv.adarsh.stubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import tmsa.pv.adarsh.stubs.StandInServer.Reply;
import tmsa.pv.adarsh.stubs.StandInServer.Request;

/**
 * The stand-in server's team-leader side: the count of a team leader's job cards, and the
 * job-card checklist in three steps, each seeing the answers of the one before. Step 1 (t1): the
 * team leader answers the check points. Step 2 (t2): the advisor records the customer's approval
 * of the items that need attention. Step 3 (t3): the team leader marks the approved items
 * completed. A step is refused until the one before it is done, and once done it is not taken
 * again. The job card in the active list ({@link AdvisorRoutes#jobCards}) shows when the checklist
 * was first opened (t0_action) and when each step was done (t1_action to t3_action, with the
 * step's remark).
 */
public final class TlRoutes {

    /** The check points every job card's checklist starts from, by numeric id. */
    static final String[] CHECK_POINTS = {
        "Brake lining and drum condition",
        "Clutch free play and operation",
        "Tyre condition and inflation",
        "Head lamps, indicators and tail lamps",
        "Battery terminals and electrolyte level",
        "Wheel nut tightness",
    };
    static final String[] TL_ANSWERS = {
        "Checked and Found OK", "Checked and Corrected", "May Require Attention in the Future",
        "Requires Immediate Attention", "Part Not Available",
    };
    static final String APPROVED = "Customer Approved";
    static final String NOT_APPROVED = "Customer Not Approved";
    static final String COMPLETED = "Completed";

    /** One job card's checklist: answers by id, and when each step was done ("" = not yet). */
    static final class Checklist {
        final Map<String, JsonObject> items = new HashMap<>();
        final String[] done = {"", "", ""};
    }

    private final Map<String, Checklist> checklists = new HashMap<>();
    private final StandInServer server;

    TlRoutes(StandInServer server) {
        this.server = server;
        String tl = AuthRoutes.API + "tl/";
        server.authed(tl + "gate-tl-count/", this::gateTlCount);
        server.authed(tl + "initial-checklist/", r -> read(r, 0));
        server.authed(tl + "action-checklist/", r -> read(r, 1));
        server.authed(tl + "advisor-action-checklist/", r -> read(r, 2));
        server.authed(tl + "final-checklist/", r -> read(r, 3));
        server.authed(tl + "submit-checklist/", r -> submit(r, 1));
        server.authed(tl + "submit-advisor-checklist/", r -> submit(r, 2));
        server.authed(tl + "update-checklist/", r -> submit(r, 3));
    }

    /** The open job cards on the floor of the team leader asked for. */
    private Reply gateTlCount(Request r) {
        String user = AuthRoutes.str(r.json(), "user_login_s");
        int mine = 0;
        for (JsonObject card : server.advisor.jobCards) {
            if (AuthRoutes.str(card, "tl_username").equalsIgnoreCase(user)) mine++;
        }
        JsonObject out = new JsonObject();
        out.addProperty("tl_user_total", String.valueOf(mine));
        return Reply.ok(out);
    }

    private Checklist checklist(String jc) {
        return checklists.computeIfAbsent(jc, k -> {
            Checklist c = new Checklist();
            for (int i = 0; i < CHECK_POINTS.length; i++) {
                JsonObject q = new JsonObject();
                q.addProperty("question", CHECK_POINTS[i]);
                q.addProperty("response", "");
                c.items.put(String.valueOf(i + 1), q);
            }
            return c;
        });
    }

    /** The checklist as it stands after {@code steps} steps; refused while a step is missing. */
    private Reply read(Request r, int steps) {
        String jc = AuthRoutes.str(r.json(), "jc_number");
        Checklist c = checklist(jc);
        for (int s = 0; s < steps; s++) {
            if (c.done[s].isEmpty()) return refused("Step " + (s + 1) + " of the checklist is not done yet");
        }
        if (steps == 0 && !c.done[0].isEmpty()) return refused("The checklist is already submitted");
        JsonObject card = card(jc);
        if (steps == 0 && card != null && AuthRoutes.str(card, "t0_action").isEmpty()) card.addProperty("t0_action", now());
        JsonObject list = new JsonObject();
        for (Map.Entry<String, JsonObject> e : c.items.entrySet()) list.add(e.getKey(), e.getValue().deepCopy());
        JsonObject out = new JsonObject();
        out.addProperty("status", "200");
        out.addProperty("message", "Checklist fetched");
        out.addProperty("jc_number", jc);
        out.add("checklist", list);
        return Reply.ok(out);
    }

    /** Step {@code step} (1 to 3): every item answered as that step allows, then stored. */
    private Reply submit(Request r, int step) {
        JsonObject body = r.json();
        Checklist c = checklist(AuthRoutes.str(body, "jc_number"));
        if (step > 1 && c.done[step - 2].isEmpty()) return refused("Step " + (step - 1) + " of the checklist is not done yet");
        if (!c.done[step - 1].isEmpty()) return refused("This step of the checklist is already done");
        JsonObject sent = body.has("checklist") && body.get("checklist").isJsonObject() ? body.getAsJsonObject("checklist") : new JsonObject();
        Map<String, String> answers = new HashMap<>();
        for (Map.Entry<String, JsonObject> e : c.items.entrySet()) {
            JsonElement a = sent.get(e.getKey());
            String was = AuthRoutes.str(e.getValue(), "response");
            String now = a != null && a.isJsonObject() ? AuthRoutes.str(a.getAsJsonObject(), "response") : "";
            if (!allowed(step, was, now)) {
                return refused("Check point " + e.getKey() + ": \"" + now + "\" is not an answer for this step");
            }
            answers.put(e.getKey(), now);
        }
        String remarkKey = "t" + step + "_action_remark";
        String remark = "";
        for (Map.Entry<String, String> e : answers.entrySet()) {
            JsonObject item = c.items.get(e.getKey());
            item.addProperty("response", e.getValue());
            remark = AuthRoutes.str(sent.getAsJsonObject(e.getKey()), remarkKey);
            item.addProperty(remarkKey, remark);
        }
        c.done[step - 1] = now();
        JsonObject card = card(AuthRoutes.str(body, "jc_number"));
        if (card != null) {
            card.addProperty("t" + step + "_action", c.done[step - 1]);
            card.addProperty(remarkKey, remark);
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", "200");
        out.addProperty("message", "Checklist submitted successfully");
        return Reply.ok(out);
    }

    /** The job card in the active list, or null. */
    private JsonObject card(String jc) {
        for (JsonObject card : server.advisor.jobCards) {
            if (AuthRoutes.str(card, "jc_number").equals(jc)) return card;
        }
        return null;
    }

    /** What a step may answer to an item that the step before left as {@code was}. */
    static boolean allowed(int step, String was, String now) {
        switch (step) {
            case 1:
                for (String a : TL_ANSWERS) if (a.equals(now)) return true;
                return false;
            case 2:
                boolean needsApproval = was.equals(TL_ANSWERS[2]) || was.equals(TL_ANSWERS[3]);
                return needsApproval ? now.equals(APPROVED) || now.equals(NOT_APPROVED) : now.equals(was);
            default:
                return was.equals(APPROVED) ? now.equals(COMPLETED) : now.equals(was);
        }
    }

    /** A job card's checklist as stored: check-point id -> question, response, step remarks. */
    public Map<String, JsonObject> answers(String jc) {
        return checklist(jc).items;
    }

    private static Reply refused(String message) {
        JsonObject e = new JsonObject();
        e.addProperty("status", "400");
        e.addProperty("message", message);
        e.addProperty("msg", message);
        return Reply.json(400, e);
    }

    static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'000Z'", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }
}
