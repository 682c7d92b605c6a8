// Stand-in for the app's real backend server, which can't be had: the in-memory state (users,
// sessions, balances, histories, payments, resellers, rates, tickets, OTPs) and every action of
// the app's wire protocol (see README). StandInServer carries the HTTP side.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Backend {

    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int PAGE = 10;
    private static final Set<String> ACTIONS = Set.of("login", "2step", "pcotp", "dashboard", "pack_opt",
            "pack_details", "flexiload", "bill_opt", "billpay", "payments", "payments_receive", "reseller",
            "add_reseller", "edit_reseller", "payment", "viewrates", "updaterate", "rates_sync", "support",
            "change_password", "change_pin", "profile", "report", "global_opt");

    static class User {
        int id, type, parentId; // parentId 0: no parent
        String username, password, pin, name, mobile, email, status, dailyLimit, otp;
        double balance;
        LocalDateTime created, lastLogin, passwordChanged, pinChanged, otpValidity;
        List<Integer> permissions = new ArrayList<>();
        List<Rate> rates = new ArrayList<>();
        List<Row> history = new ArrayList<>();          // oldest first
        List<Payment> paymentsMade = new ArrayList<>();  // oldest first
        List<Payment> paymentsReceived = new ArrayList<>();
    }

    static class Rate {
        int id, resId, serviceId, enable;
        String prefix, type;
        double rate, charge, commision;
    }

    static class Row {
        String uri, title, number, line1, line2, line3, status, service, icon;
        double amount;
        LocalDateTime date;
    }

    static class Payment {
        int otherId, amount;
        String title, note;
        LocalDateTime date;
    }

    static class Ticket {
        int id, ownerId;
        String title, message, status;
        LocalDateTime date;
        List<String[]> logs = new ArrayList<>(); // time, sender, message, position
    }

    /** Ends an action with an INVALID reply carrying this message. */
    static class Fail extends RuntimeException {
        Fail(String message) {
            super(message, null, false, false);
        }
    }

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Ticket> tickets = new LinkedHashMap<>();
    private final Map<String, User> sessions = new LinkedHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private JsonArray services, packOperators, providers;
    private JsonObject globalOperators;
    private String notice;
    private int nextUserId, nextRateId = 1, nextTrx = 1, nextTicketId = 1;
    Duration otpLifetime = Duration.ofMinutes(5);

    Backend(JsonObject seed) {
        notice = seed.get("notice").getAsString();
        services = seed.getAsJsonArray("services");
        packOperators = seed.getAsJsonArray("pack_operators");
        providers = seed.getAsJsonArray("providers");
        globalOperators = seed.getAsJsonObject("global_operators");
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = o.get("id").getAsInt();
            u.type = o.get("type").getAsInt();
            u.username = str(o, "username");
            u.password = str(o, "password");
            u.pin = str(o, "pin");
            u.name = str(o, "name");
            u.mobile = str(o, "mobile");
            u.email = str(o, "email");
            u.status = str(o, "status");
            u.dailyLimit = str(o, "daily_limit");
            u.balance = o.get("balance").getAsDouble();
            u.created = LocalDateTime.parse(str(o, "created"), DATE);
            u.passwordChanged = u.created;
            u.pinChanged = u.created;
            o.getAsJsonArray("permissions").forEach(p -> u.permissions.add(p.getAsInt()));
            for (JsonElement re : o.getAsJsonArray("rates")) {
                JsonObject ro = re.getAsJsonObject();
                Rate r = new Rate();
                r.id = nextRateId++;
                r.resId = u.id;
                r.serviceId = ro.get("service_id").getAsInt();
                r.prefix = str(ro, "prefix");
                r.type = str(ro, "type");
                r.rate = ro.get("rate").getAsDouble();
                r.charge = ro.get("charge").getAsDouble();
                r.commision = ro.get("commision").getAsDouble();
                r.enable = ro.get("enable").getAsInt();
                u.rates.add(r);
            }
            users.put(u.id, u);
            nextUserId = Math.max(nextUserId, u.id + 1);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            User parent = byName(str(e.getAsJsonObject(), "parent"));
            users.get(e.getAsJsonObject().get("id").getAsInt()).parentId = parent == null ? 0 : parent.id;
        }
        // Earlier tickets, with the support staff's side of the log that no action of the app writes.
        for (JsonElement e : seed.getAsJsonArray("tickets")) {
            JsonObject o = e.getAsJsonObject();
            Ticket t = new Ticket();
            t.id = nextTicketId++;
            t.ownerId = byName(str(o, "owner")).id;
            t.title = str(o, "title");
            t.status = str(o, "status");
            for (JsonElement le : o.getAsJsonArray("logs")) {
                JsonArray l = le.getAsJsonArray();
                t.logs.add(new String[]{l.get(0).getAsString(), l.get(1).getAsString(), l.get(2).getAsString(),
                        l.get(3).getAsString()});
            }
            t.message = t.logs.get(0)[2];
            t.date = LocalDateTime.parse(t.logs.get(0)[0], DATE);
            tickets.put(t.id, t);
        }
    }

    /** Answers one request body with the reply object. */
    synchronized JsonObject handle(String body) {
        JsonObject req;
        try {
            req = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            return reply("INVALID", message("message", "Malformed JSON request"));
        }
        String action = str(req, "action");
        String uri = str(req, "uri");
        boolean history = "requests".equals(uri) || "billpay".equals(uri);
        if (!history && (action == null || !ACTIONS.contains(action))) {
            return reply("INVALID", message("message", "Unknown action: " + action));
        }
        try {
            if (action != null && action.equals("login") && !history) {
                return reply("VALID", login(req));
            }
            User u = sessions.get(str(req, "device_id"));
            if (u == null) {
                throw new Fail("Not logged in on this device");
            }
            return reply("VALID", history ? history(u, action, uri, req) : act(u, action, req));
        } catch (Fail f) {
            String key = history ? null : messageKey(action, str(req, "method"));
            return reply("INVALID", key == null ? null : message(key, f.getMessage()));
        }
    }

    // The key under which the reply type of an action carries its text; null when it has none.
    private static String messageKey(String action, String method) {
        switch (action) {
            case "2step": case "flexiload":
                return "msg";
            case "billpay": case "add_reseller": case "edit_reseller": case "payment": case "updaterate":
            case "rates_sync": case "change_password": case "change_pin":
                return "message";
            case "support":
                return "new".equals(method) ? "msg" : "reply".equals(method) ? "message" : null;
            default:
                return null;
        }
    }

    private JsonElement act(User u, String action, JsonObject req) {
        switch (action) {
            case "2step": return twoStep(u, req);
            case "pcotp": return otp(u);
            case "dashboard": return dashboard(u);
            case "pack_opt": return packOperators();
            case "pack_details": return packDetails(str(req, "opt_id"));
            case "flexiload": return flexiload(u, req);
            case "bill_opt": return wrap("provider", providers.deepCopy());
            case "billpay": return billpay(u, req);
            case "payments": return payments(u.paymentsMade, str(req, "res_userid"));
            case "payments_receive": return payments(u.paymentsReceived, str(req, "res_userid"));
            case "reseller": return resellers(u);
            case "add_reseller": return saveReseller(u, null, req);
            case "edit_reseller": return saveReseller(u, reseller(u, str(req, "res_userid")), req);
            case "payment": return payment(u, req);
            case "viewrates": return rates(u, str(req, "res_userid"));
            case "updaterate": return updateRate(u, req);
            case "rates_sync": return syncRates(u, reseller(u, str(req, "reseller_id")));
            case "support": return support(u, req);
            case "change_password": return changeAuth(u, req, true);
            case "change_pin": return changeAuth(u, req, false);
            case "profile": return profile(u);
            case "report": return report(u);
            default: return globalOperators(req);
        }
    }

    private JsonObject login(JsonObject req) {
        User u = byName(str(req, "login_id"));
        String device = str(req, "device_id");
        if (u == null || !u.password.equals(str(req, "secrete_key")) || !"1".equals(u.status) || device == null) {
            throw new Fail("Invalid login credential");
        }
        sessions.put(device, u);
        u.lastLogin = LocalDateTime.now();
        JsonObject d = new JsonObject();
        d.addProperty("2STEP", "1");
        d.addProperty("auth_token", Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong()));
        return d;
    }

    private JsonObject twoStep(User u, JsonObject req) {
        if (!u.pin.equals(str(req, "pin"))) {
            throw new Fail("Wrong PIN");
        }
        JsonObject d = message("msg", "PIN verified");
        d.addProperty("next", "dashboard");
        return d;
    }

    private JsonObject otp(User u) {
        u.otp = String.format("%06d", random.nextInt(1_000_000));
        u.otpValidity = LocalDateTime.now().plus(otpLifetime);
        JsonObject d = new JsonObject();
        d.addProperty("loginotp", u.otp);
        d.addProperty("loginotp_validity", u.otpValidity.format(DATE));
        return d;
    }

    private JsonObject dashboard(User u) {
        JsonObject d = new JsonObject();
        d.addProperty("login", true);
        d.addProperty("username", u.username);
        d.addProperty("fullname", u.name);
        d.addProperty("mobile", u.mobile);
        d.addProperty("type", u.type);
        d.addProperty("balance", u.balance);
        d.addProperty("notice", notice);
        d.add("services", servicesOf(u));
        return d;
    }

    private JsonArray servicesOf(User u) {
        JsonArray list = new JsonArray();
        for (JsonElement s : services) {
            if (u.permissions.contains(s.getAsJsonObject().get("id").getAsInt())) {
                list.add(s.deepCopy());
            }
        }
        return list;
    }

    private JsonObject packOperators() {
        JsonArray list = new JsonArray();
        for (JsonElement e : packOperators) {
            JsonObject o = new JsonObject();
            o.add("id", e.getAsJsonObject().get("id"));
            o.add("name", e.getAsJsonObject().get("name"));
            list.add(o);
        }
        return wrap("operators", list);
    }

    private JsonObject packDetails(String operatorId) {
        for (JsonElement e : packOperators) {
            if (e.getAsJsonObject().get("id").getAsString().equals(operatorId)) {
                return wrap("details", e.getAsJsonObject().get("offers").deepCopy());
            }
        }
        throw new Fail("Unknown operator");
    }

    private JsonObject flexiload(User u, JsonObject req) {
        String number = required(req, "number", "Number is required");
        double amount = amount(str(req, "amount"));
        checkPin(u, str(req, "pin"));
        String operator = str(req, "operator") == null ? "" : str(req, "operator");
        Row row = spend(u, serviceOfType(u, 1), "requests", number, amount, "flexiload",
                "op_" + operator.toLowerCase().replaceAll("[^a-z0-9]", "_"));
        JsonObject d = message("msg", "Recharge of " + fmt(amount) + " to " + number + " is successful. "
                + row.line2);
        d.addProperty("current_balance", fmt(u.balance));
        return d;
    }

    private JsonObject billpay(User u, JsonObject req) {
        JsonObject provider = null;
        for (JsonElement e : providers) {
            if (e.getAsJsonObject().get("id").getAsString().equals(str(req, "provider"))) {
                provider = e.getAsJsonObject();
            }
        }
        if (provider == null) {
            throw new Fail("Unknown provider");
        }
        if (!"1".equals(str(provider, "enable"))) {
            throw new Fail(str(provider, "title") + " is not available now");
        }
        String receiver = required(req, "receiver", "Receiver is required");
        double amount = amount(str(req, "amount"));
        checkPin(u, str(req, "pin"));
        Row row = spend(u, serviceOfType(u, 2), "billpay", receiver, amount, "billpay", "billpay");
        return message("message", "Bill payment of " + fmt(amount) + " to " + str(provider, "title") + " for "
                + receiver + " is successful. " + row.line2);
    }

    // Takes the cost of a recharge or bill from the balance and records the history row.
    private Row spend(User u, JsonObject service, String uri, String number, double amount, String kind, String icon) {
        Rate rate = null;
        for (Rate r : u.rates) {
            if (r.serviceId == service.get("id").getAsInt() && number.startsWith(r.prefix)
                    && (rate == null || r.prefix.length() > rate.prefix.length())) {
                rate = r;
            }
        }
        if (rate != null && rate.enable != 1) {
            throw new Fail("Service is disabled for this number");
        }
        double cost = rate == null ? amount : round(amount * rate.rate + rate.charge - amount * rate.commision / 100);
        if (cost > u.balance) {
            throw new Fail("Insufficient balance");
        }
        u.balance = round(u.balance - cost);
        Row row = new Row();
        row.uri = uri;
        row.title = str(service, "title");
        row.number = number;
        row.amount = amount;
        row.line1 = "AMOUNT: " + fmt(amount) + " - COST: " + fmt(cost) + " - BAL: " + fmt(u.balance);
        row.line2 = "TrxID: " + String.format("TX%08d", nextTrx++);
        row.line3 = "Sender : " + u.username;
        row.status = "SUCCESS";
        row.service = kind;
        row.icon = icon;
        row.date = LocalDateTime.now();
        u.history.add(row);
        return row;
    }

    private JsonObject serviceOfType(User u, int type) {
        for (JsonElement e : services) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("type").getAsInt() == type && "1".equals(str(s, "enable"))
                    && u.permissions.contains(s.get("id").getAsInt())) {
                return s;
            }
        }
        throw new Fail("This service is not enabled for your account");
    }

    private JsonObject history(User u, String action, String uri, JsonObject req) {
        int page = Math.max(0, toInt(str(req, "limit"), 0));
        String number = str(req, "number");
        YearMonth previous = YearMonth.now().minusMonths(1);
        boolean previousMonth = action != null && action.contains("previous_month");
        List<Row> rows = new ArrayList<>();
        for (int i = u.history.size() - 1; i >= 0; i--) {
            Row r = u.history.get(i);
            if (r.uri.equals(uri) && (number == null || number.trim().isEmpty() || r.number.contains(number.trim()))
                    && (!previousMonth || YearMonth.from(r.date).equals(previous))) {
                rows.add(r);
            }
        }
        JsonArray list = new JsonArray();
        for (Row r : rows.subList(Math.min(rows.size(), page * PAGE), Math.min(rows.size(), page * PAGE + PAGE))) {
            JsonObject o = new JsonObject();
            o.addProperty("number", r.number);
            o.addProperty("line1", r.line1);
            o.addProperty("line2", r.line2);
            o.addProperty("line3", r.line3);
            o.addProperty("status", r.status);
            o.addProperty("showDate", r.date.format(DATE));
            o.addProperty("service", r.service);
            o.addProperty("icon", r.icon);
            list.add(o);
        }
        return wrap("history", list);
    }

    private JsonObject payments(List<Payment> payments, String resellerId) {
        JsonArray list = new JsonArray();
        int total = 0;
        for (int i = payments.size() - 1; i >= 0; i--) {
            Payment p = payments.get(i);
            if (resellerId == null || resellerId.trim().isEmpty() || String.valueOf(p.otherId).equals(resellerId.trim())) {
                JsonObject o = new JsonObject();
                o.addProperty("title", p.title);
                o.addProperty("note", p.note);
                o.addProperty("showDate", p.date.format(DATE));
                o.addProperty("amount", String.valueOf(p.amount));
                list.add(o);
                total += p.amount;
            }
        }
        JsonObject d = wrap("payments", list);
        d.addProperty("total", total);
        return d;
    }

    private JsonArray resellers(User u) {
        JsonArray list = new JsonArray();
        for (User r : users.values()) {
            if (r.parentId == u.id) {
                JsonObject o = new JsonObject();
                o.addProperty("id", String.valueOf(r.id));
                o.addProperty("username", r.username);
                o.addProperty("mobile", r.mobile);
                o.addProperty("email", r.email);
                o.addProperty("fullname", r.name);
                o.addProperty("balance", fmt(r.balance));
                o.addProperty("status", r.status);
                o.addProperty("lastLogin", r.lastLogin == null ? "Never" : r.lastLogin.format(DATE));
                o.addProperty("creationDate", r.created.format(DATE));
                o.add("services", servicesOf(r));
                list.add(o);
            }
        }
        return list;
    }

    private User reseller(User u, String id) {
        User r = users.get(toInt(id, -1));
        if (r == null || r.parentId != u.id) {
            throw new Fail("Unknown reseller");
        }
        return r;
    }

    private JsonObject saveReseller(User u, User r, JsonObject req) {
        String username = required(req, "res_username", "Username is required");
        User other = byName(username);
        if (other != null && other != r) {
            throw new Fail("Username " + username + " is taken");
        }
        String password = str(req, "res_password");
        String pin = str(req, "res_pin");
        boolean adding = r == null;
        if (adding) {
            required(req, "res_password", "Password is required");
            required(req, "res_pin", "PIN is required");
            r = new User();
            r.id = nextUserId++;
            r.type = u.type + 1;
            r.parentId = u.id;
            r.status = "1";
            r.dailyLimit = u.dailyLimit;
            r.created = LocalDateTime.now();
            r.passwordChanged = r.created;
            r.pinChanged = r.created;
            for (Rate own : u.rates) {
                r.rates.add(copyRate(own, r));
            }
            users.put(r.id, r);
        }
        if (password != null && !password.trim().isEmpty()) {
            r.password = password;
            r.passwordChanged = LocalDateTime.now();
        }
        if (pin != null && !pin.trim().isEmpty()) {
            r.pin = pin;
            r.pinChanged = LocalDateTime.now();
        }
        r.username = username;
        r.name = keep(str(req, "res_name"), r.name);
        r.mobile = keep(str(req, "res_mobile"), r.mobile);
        r.email = keep(str(req, "res_email"), r.email);
        r.permissions.clear();
        if (req.has("permissions") && req.get("permissions").isJsonArray()) {
            for (JsonElement p : req.getAsJsonArray("permissions")) {
                int id = p.isJsonObject() ? p.getAsJsonObject().get("id").getAsInt() : p.getAsInt();
                if (u.permissions.contains(id) && !r.permissions.contains(id)) {
                    r.permissions.add(id);
                }
            }
        }
        return message("message", "Reseller " + username + (adding ? " added" : " updated"));
    }

    private JsonObject payment(User u, JsonObject req) {
        User r = reseller(u, str(req, "res_userid"));
        double value = amount(str(req, "amount"));
        if (value != Math.rint(value)) {
            throw new Fail("Invalid amount");
        }
        int amount = (int) value;
        String type = str(req, "type");
        String note = str(req, "desc") == null ? "" : str(req, "desc");
        String title;
        if ("1".equals(type)) {
            if (amount > u.balance) {
                throw new Fail("Insufficient balance");
            }
            u.balance = round(u.balance - amount);
            r.balance = round(r.balance + amount);
            title = "Add Balance";
        } else if ("3".equals(type)) {
            if (amount > r.balance) {
                throw new Fail("Reseller balance is too low");
            }
            r.balance = round(r.balance - amount);
            u.balance = round(u.balance + amount);
            title = "Return Balance";
        } else {
            throw new Fail("Unknown payment type");
        }
        int signed = "1".equals(type) ? amount : -amount;
        u.paymentsMade.add(paymentRow(r.id, title + ": " + r.username, note, signed));
        r.paymentsReceived.add(paymentRow(u.id, title + ": " + u.username, note, signed));
        return message("message", title + " of " + amount + " for " + r.username + " is done. Balance: "
                + fmt(u.balance));
    }

    private static Payment paymentRow(int otherId, String title, String note, int amount) {
        Payment p = new Payment();
        p.otherId = otherId;
        p.title = title;
        p.note = note;
        p.amount = amount;
        p.date = LocalDateTime.now();
        return p;
    }

    private JsonArray rates(User u, String resellerId) {
        User owner = resellerId == null || resellerId.trim().isEmpty() ? u : reseller(u, resellerId);
        JsonArray list = new JsonArray();
        for (Rate r : owner.rates) {
            JsonObject o = new JsonObject();
            o.addProperty("id", String.valueOf(r.id));
            o.addProperty("res_id", String.valueOf(r.resId));
            o.addProperty("service_id", String.valueOf(r.serviceId));
            String name = "";
            for (JsonElement s : services) {
                if (s.getAsJsonObject().get("id").getAsInt() == r.serviceId) {
                    name = str(s.getAsJsonObject(), "title");
                }
            }
            o.addProperty("service_name", name);
            o.addProperty("prefix", r.prefix);
            o.addProperty("rate", plain(r.rate));
            o.addProperty("charge", plain(r.charge));
            o.addProperty("commision", plain(r.commision));
            o.addProperty("enable", String.valueOf(r.enable));
            o.addProperty("type", r.type);
            list.add(o);
        }
        return list;
    }

    private JsonObject updateRate(User u, JsonObject req) {
        User r = reseller(u, str(req, "reseller_id"));
        int rateId = toInt(str(req, "rate_id"), -1);
        for (Rate rate : r.rates) {
            if (rate.id == rateId) {
                rate.rate = number(req, "rate", rate.rate);
                rate.charge = number(req, "charge", rate.charge);
                rate.commision = number(req, "commision", rate.commision);
                rate.enable = (int) number(req, "enable", rate.enable);
                return message("message", "Rate updated");
            }
        }
        throw new Fail("Unknown rate");
    }

    private JsonObject syncRates(User u, User r) {
        r.rates.clear();
        for (Rate own : u.rates) {
            r.rates.add(copyRate(own, r));
        }
        return message("message", "Rates of " + r.username + " synced");
    }

    private Rate copyRate(Rate own, User to) {
        Rate r = new Rate();
        r.id = nextRateId++;
        r.resId = to.id;
        r.serviceId = own.serviceId;
        r.prefix = own.prefix;
        r.type = own.type;
        r.rate = own.rate;
        r.charge = own.charge;
        r.commision = own.commision;
        r.enable = own.enable;
        return r;
    }

    private JsonObject support(User u, JsonObject req) {
        String method = str(req, "method") == null ? "" : str(req, "method");
        switch (method) {
            case "new": {
                Ticket t = new Ticket();
                t.ownerId = u.id;
                t.title = required(req, "title", "Subject is required");
                t.message = required(req, "msg", "Message is required");
                t.id = nextTicketId++;
                t.status = "OPEN";
                t.date = LocalDateTime.now();
                t.logs.add(new String[]{t.date.format(DATE), u.username, t.message, "right"});
                tickets.put(t.id, t);
                JsonObject d = message("msg", "Ticket #" + t.id + " opened");
                d.addProperty("id", t.id);
                return d;
            }
            case "list": {
                JsonArray list = new JsonArray();
                List<Ticket> all = new ArrayList<>(tickets.values());
                for (int i = all.size() - 1; i >= 0; i--) {
                    Ticket t = all.get(i);
                    if (t.ownerId == u.id) {
                        JsonObject o = new JsonObject();
                        o.addProperty("id", String.valueOf(t.id));
                        o.addProperty("title", t.title);
                        o.addProperty("message", t.message);
                        o.addProperty("status", t.status);
                        o.addProperty("showDate", t.date.format(DATE));
                        list.add(o);
                    }
                }
                return wrap("list", list);
            }
            case "view": {
                Ticket t = ticket(u, str(req, "id"));
                JsonArray logs = new JsonArray();
                for (String[] log : t.logs) {
                    JsonObject o = new JsonObject();
                    o.addProperty("time", log[0]);
                    o.addProperty("sender", log[1]);
                    o.addProperty("message", log[2]);
                    o.addProperty("position", log[3]);
                    logs.add(o);
                }
                JsonObject d = new JsonObject();
                d.addProperty("title", t.title);
                d.add("logs", logs);
                return d;
            }
            case "reply": {
                Ticket t = ticket(u, str(req, "id"));
                String msg = required(req, "msg", "Message is required");
                t.logs.add(new String[]{LocalDateTime.now().format(DATE), u.username, msg, "right"});
                t.status = "OPEN";
                return message("message", "Reply added to ticket #" + t.id);
            }
            default:
                throw new Fail("Unknown support method: " + method);
        }
    }

    private Ticket ticket(User u, String id) {
        Ticket t = tickets.get(toInt(id, -1));
        if (t == null || t.ownerId != u.id) {
            throw new Fail("Unknown ticket");
        }
        return t;
    }

    private JsonObject changeAuth(User u, JsonObject req, boolean password) {
        String current = str(req, "current");
        String next = required(req, "new", password ? "New password is required" : "New PIN is required");
        if (!(password ? u.password : u.pin).equals(current)) {
            throw new Fail(password ? "Current password is wrong" : "Current PIN is wrong");
        }
        if (password) {
            u.password = next;
            u.passwordChanged = LocalDateTime.now();
        } else {
            u.pin = next;
            u.pinChanged = LocalDateTime.now();
        }
        return message("message", password ? "Password changed" : "PIN changed");
    }

    private JsonObject profile(User u) {
        JsonObject p = new JsonObject();
        p.addProperty("Fullname", u.name);
        p.addProperty("Email Address", u.email);
        p.addProperty("Mobile Number", u.mobile);
        p.addProperty("SMS Masking", "No");
        p.addProperty("Daily Limit", u.dailyLimit);
        p.addProperty("Password Expire", u.passwordChanged.plusDays(90).format(DATE));
        p.addProperty("PIN Expire", u.pinChanged.plusDays(90).format(DATE));
        p.addProperty("Created", u.created.format(DATE));
        p.addProperty("Last Login", u.lastLogin == null ? "Never" : u.lastLogin.format(DATE));
        return wrap("profile", p);
    }

    private JsonObject report(User u) {
        JsonArray list = new JsonArray();
        for (JsonElement e : servicesOf(u)) {
            String title = str(e.getAsJsonObject(), "title");
            double total = 0;
            for (Row r : u.history) {
                if (r.title.equals(title)) {
                    total += r.amount;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("title", title);
            o.addProperty("amount", fmt(total));
            list.add(o);
        }
        return wrap("report", list);
    }

    private JsonObject globalOperators(JsonObject req) {
        JsonElement list = globalOperators.get(String.valueOf(toInt(str(req, "cid"), -1)));
        if (list == null) {
            throw new Fail("No operators for this country");
        }
        return wrap("operators", list.deepCopy());
    }

    User byName(String username) {
        for (User u : users.values()) {
            if (u.username.equals(username)) {
                return u;
            }
        }
        return null;
    }

    private void checkPin(User u, String pin) {
        if (pin != null && !pin.isEmpty() && !pin.equals(u.pin)) {
            throw new Fail("Wrong PIN");
        }
    }

    private static double amount(String text) {
        double value;
        try {
            value = Double.parseDouble(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            throw new Fail("Invalid amount");
        }
        if (!(value > 0) || Double.isInfinite(value)) {
            throw new Fail("Invalid amount");
        }
        return value;
    }

    private static double number(JsonObject o, String key, double fallback) {
        try {
            return str(o, key) == null ? fallback : Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            throw new Fail("Invalid " + key);
        }
    }

    private static int toInt(String text, int fallback) {
        try {
            return text == null ? fallback : (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String keep(String value, String old) {
        return value != null ? value.trim() : old != null ? old : "";
    }

    private static String required(JsonObject o, String key, String why) {
        String value = str(o, key);
        if (value == null || value.trim().isEmpty()) {
            throw new Fail(why);
        }
        return value.trim();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    static double round(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    static String fmt(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** The value as stored, unrounded (rates are not money amounts). */
    static String plain(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonObject message(String key, String text) {
        JsonObject o = new JsonObject();
        o.addProperty(key, text);
        return o;
    }

    private static JsonObject reply(String response, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("response", response);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }
}
