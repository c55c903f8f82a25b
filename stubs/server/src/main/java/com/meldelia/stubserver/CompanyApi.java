// Stands in for the company's own API (WebServices: design, settings, language data, accounts,
// leads, notes, products, earnings, sharing, network tiers, chat lists, uploads, web wallet check).
// Replies carry "success" "0"/"1"/"2", "message" and "result" with the key spellings the app reads.
package com.meldelia.stubserver;

import com.meldelia.stubserver.Http.Reply;
import com.meldelia.stubserver.Store.Company;
import com.meldelia.stubserver.Store.Conversation;
import com.meldelia.stubserver.Store.ExtraPay;
import com.meldelia.stubserver.Store.FieldRule;
import com.meldelia.stubserver.Store.Lead;
import com.meldelia.stubserver.Store.Message;
import com.meldelia.stubserver.Store.Note;
import com.meldelia.stubserver.Store.Product;
import com.meldelia.stubserver.Store.Tier;
import com.meldelia.stubserver.Store.User;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/** The company API: one method per call, all reached through {@link #handle}. */
final class CompanyApi {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /** Form field code to the request key the app sends it under. */
    private static final Map<String, String> REGISTER_KEYS = new LinkedHashMap<>();
    private static final Map<String, String> REFERRAL_KEYS = new LinkedHashMap<>();
    /** An account signed up through a provider (Facebook, Google) has no password. */
    private static final Map<String, String> PROVIDER_REGISTER_KEYS = new LinkedHashMap<>();

    static {
        REGISTER_KEYS.put("first_name", "firstName");
        REGISTER_KEYS.put("last_name", "lastName");
        REGISTER_KEYS.put("email", "email");
        REGISTER_KEYS.put("password", "password");
        REGISTER_KEYS.put("phone", "phoneNumber");
        REGISTER_KEYS.put("street1", "street1");
        REGISTER_KEYS.put("street2", "street2");
        REGISTER_KEYS.put("city", "city");
        REGISTER_KEYS.put("state", "state");
        REGISTER_KEYS.put("zip", "zip");
        PROVIDER_REGISTER_KEYS.putAll(REGISTER_KEYS);
        PROVIDER_REGISTER_KEYS.remove("password");
        REFERRAL_KEYS.putAll(REGISTER_KEYS);
        REFERRAL_KEYS.remove("password");
        REFERRAL_KEYS.put("time", "time_to_contact");
        REFERRAL_KEYS.put("note", "note");
        REFERRAL_KEYS.put("product_name", "productId");
    }

    private final Store db;
    private final StubServer server;

    CompanyApi(Store db, StubServer server) {
        this.db = db;
        this.server = server;
    }

    /** Thrown by a handler to answer at once (a refusal). */
    static final class Refusal extends RuntimeException {
        final Reply reply;

        Refusal(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }

    static Reply ok(String message, Object result) {
        Map<String, Object> m = Json.obj("success", "1", "message", message);
        if (result != null) m.put("result", result);
        return Reply.json(m);
    }

    static Reply fail(String message) {
        return Reply.json(Json.obj("success", "0", "message", message));
    }

    Reply handle(Http r) {
        String p = r.path;
        if (!p.startsWith("api/")) return null;
        p = p.substring(4);
        try {
            if (p.equals("app_design") || p.startsWith("app_design/")) return design(r, tail(p, "app_design"));
            if (p.equals("firebase_setting")) return firebase(r);
            if (p.startsWith("field_validation/")) return fieldValidation(r, tail(p, "field_validation"));
            if (p.equals("sales_reps") || p.startsWith("sales_reps/")) return salesReps(r, tail(p, "sales_reps"));
            if (p.equals("language_data")) return language(r);
            switch (p) {
                case "login": return login(r);
                case "create_account": return createAccount(r);
                case "email_verification": return emailVerification(r);
                case "forgot_password": return forgotPassword(r);
                case "reset_password": return resetPassword(r);
                case "change_password": return changePassword(r);
                case "edit_profile": return editProfile(r);
                case "logout": return logout(r);
                case "pic_upload": return picUpload(r);
                case "add_lead": return addLead(r);
                case "edit_lead": return editLead(r);
                case "lead_history": return leadHistory(r);
                case "notes": return notes(r);
                case "import_csv": return importCsv(r);
                case "products": return products(r);
                case "bonus": return bonus(r);
                case "chart_data": return chart(r);
                case "extra_pay": return extraPay(r);
                case "wallet_balance": return walletBalance(r);
                case "amount_details": return amountDetails(r);
                case "affiliate_user": return affiliateUser(r);
                case "down_tier": return downTier(r);
                case "sharing_permission": return sharing(r);
                case "wallet_validation": return walletValidation(r);
                case "chat/users": return chatUsers(r);
                case "chat/inbox": return chatInbox(r);
                case "chat/groups": return chatGroups(r);
                case "chat/create_group": return createGroup(r);
                case "chat/add_users": return addUsers(r);
                case "chat/messages": return chatMessages(r);
                default:
                    if (p.equals("affiliate_tier") || p.startsWith("affiliate_tier/")) return affiliateTier(r, tail(p, "affiliate_tier"));
                    return null;
            }
        } catch (Refusal x) {
            return x.reply;
        }
    }

    private static String tail(String p, String head) {
        return p.length() > head.length() ? p.substring(head.length() + 1) : "";
    }

    // ---- access checks

    /**
     * The user whose token came in the Authorization header; refuses a missing or unknown one. Like
     * every refusal of this API it is answered in the body ("success":"0" with a message), which is
     * what the app's PostApi shows.
     */
    private User authUser(Http r) {
        String token = r.header("Authorization").trim();
        if (token.toLowerCase().startsWith("bearer ")) token = token.substring(7).trim();
        if (token.isEmpty()) throw new Refusal(fail("Authorization token is missing"));
        User u = db.userForToken(token);
        if (u == null || !u.active) throw new Refusal(fail("Your session has expired, please log in again"));
        return u;
    }

    /** The signed-in user, who must be the user named by the given parameter when it is sent. */
    private User actingUser(Http r, String key) {
        return actingAs(r, r.param(key));
    }

    /** The signed-in user, who must be the user with the id named when one is. */
    private User actingAs(Http r, String named) {
        User u = authUser(r);
        if (!named.isEmpty() && !named.equals(u.id)) throw new Refusal(fail("You are not allowed to act for another user"));
        return u;
    }

    private Company companyOf(User u) {
        return db.companies.get(u.companyId);
    }

    // ---- start-up

    private Reply design(Http r, String codeInPath) {
        String code = !codeInPath.isEmpty() ? codeInPath : r.param("company_code");
        if (code.isEmpty()) return fail("Please enter the company code");
        Company c = db.companyByCode(code);
        if (c == null) return fail("Invalid company code");
        Map<String, Object> d = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : c.design.entrySet()) d.put(e.getKey(), url(r, e.getValue()));
        return ok("Company found", d);
    }

    /** Design and settings values that name a file or page of this server become full URLs. */
    private static String url(Http r, String value) {
        if (value.startsWith("files/") || value.startsWith("pages/")) return r.base() + value;
        return value;
    }

    private Reply firebase(Http r) {
        String base = r.base();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("api_key", "local-api-key");
        m.put("application_id", "1:000000000000:android:0000000000000000");
        m.put("project_id", "local-project");
        m.put("gcm_sender_id", "000000000000");
        m.put("database_url", base + "firebase");
        m.put("storage_bucket", "local-project.appspot.com");
        m.put("basepath", base + "api/");
        m.put("chatbasepath_url", base + "api/chat/");
        m.put("xtrm_basepath", base + "xtrm/");
        m.put("xtrm_signup", base + "xtrm/signup");
        m.put("websocket_url", server.websocketUrl());
        m.put("csv_path", base + "files/sample_leads.csv");
        m.put("mobilepath", base);
        m.put("privacy_policy_url", base + "pages/privacy_policy");
        m.put("android_privacy_policy", base + "pages/privacy_policy");
        return Reply.json(m);
    }

    private Reply fieldValidation(Http r, String rest) {
        String[] parts = rest.split("/");
        Company c = db.companyByCode(parts[0]);
        if (c == null) return fail("Invalid company code");
        String form = parts.length > 1 ? parts[1] : "1";
        List<FieldRule> rules = c.forms.get(form);
        if (rules == null) return fail("Unknown form " + form);
        List<Object> l = new ArrayList<>();
        for (FieldRule f : rules) l.add(Json.obj("code", f.code, "field", f.field, "value", (long) f.required, "isVisible", (long) f.visible));
        Map<String, Object> m = Json.obj("success", "1", "message", "");
        m.put("mandatoryFieldSettings", l);
        return Reply.json(m);
    }

    private Reply salesReps(Http r, String codeInPath) {
        String code = !codeInPath.isEmpty() ? codeInPath : r.param("company_code");
        Company c = db.companyByCode(code);
        if (c == null) return fail("Invalid company code");
        List<Object> l = new ArrayList<>();
        for (User u : db.users.values()) {
            if (u.companyId.equals(c.id) && u.roleId.equals(Store.ROLE_SALES_REP) && u.active)
                l.add(Json.obj("user_id", u.id, "name", u.name(), "firstname", u.firstname, "lastname", u.lastname,
                        "email", u.email, "phone", u.phone, "icon", u.icon));
        }
        if (l.isEmpty()) return fail("No sales representative found for this company");
        return ok("", l);
    }

    private Reply language(Http r) {
        String code = r.param("company_code");
        String lang = r.param("lang").isEmpty() ? "en-us" : r.param("lang").toLowerCase();
        Company c = db.companyByCode(code);
        if (c == null) return fail("Invalid company code");
        Map<String, String> texts = c.texts.get(lang);
        Map<String, String> menu = c.menuTexts.get(lang);
        if (texts == null) return fail("Language " + lang + " is not available");
        Map<String, Object> m = Json.obj("success", "1", "message", "");
        m.put("left_menu", rows(menu, lang, 100));
        m.put("language", rows(texts, lang, 1));
        return Reply.json(m);
    }

    private static List<Object> rows(Map<String, String> texts, String lang, int firstId) {
        List<Object> l = new ArrayList<>();
        int id = firstId;
        if (texts == null) return l;
        for (Map.Entry<String, String> e : texts.entrySet())
            l.add(Json.obj("field_id", String.valueOf(id++), "field_key", e.getKey(), "field_value", e.getValue(),
                    "lng_key", lang, "is_default", "1"));
        return l;
    }

    // ---- accounts

    /** What a successful login or registration stores in the app's preferences. */
    private Map<String, Object> session(Http r, User u) {
        Company c = companyOf(u);
        String token = db.token();
        db.sessions.put(token, u.id);
        String base = r.base();
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : c.design.entrySet()) m.put(e.getKey(), url(r, e.getValue()));
        m.putAll(c.settings);
        m.putAll(profile(r, u));
        m.put("Authorization", token);
        m.put("company_id", c.id);
        m.put("company_code", c.code);
        m.put("refer_your_code", u.referCode);
        m.put("referenceRefink", base + "pages/refer?code=");
        m.put("addadvocator", base + "pages/join?code=" + u.referCode);
        m.put("google_play_link", base + "pages/app");
        m.put("apple_app_link", base + "pages/app");
        m.put("monitoring_link", base + "pages/monitoring");
        m.put("banner_image", base + "files/banner.png");
        return m;
    }

    private Map<String, Object> profile(Http r, User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("user_id", u.id);
        m.put("role_id", u.roleId);
        m.put("firstname", u.firstname);
        m.put("lastname", u.lastname);
        m.put("email", u.email);
        m.put("phone", u.phone);
        m.put("street1", u.street1);
        m.put("street2", u.street2);
        m.put("city", u.city);
        m.put("state", u.state);
        m.put("zip", u.zip);
        m.put("provider", u.provider);
        m.put("xtrm_pat_user_id", u.xtrmUserId);
        m.put("spn_acc_no", companyOf(u).issuerAccount);
        m.put("icon", u.icon.isEmpty() ? "" : r.base() + u.icon);
        m.put("logo", u.icon.isEmpty() ? r.base() + "files/default-user-image.png" : r.base() + u.icon);
        m.put("sales_rep_id", u.salesRepId);
        return m;
    }

    private Reply login(Http r) {
        String code = r.param("company_code");
        Company c = db.companyByCode(code);
        if (code.isEmpty() || c == null) return fail("Invalid company code");
        String email = r.param("email");
        String provider = r.param("provider");
        if (r.param("type").equals("wallet")) {
            User u = db.userByEmail(c.id, email);
            if (u == null || !u.passwordHash.equals(Store.hash(r.param("password")))) return fail("Invalid email or password");
            String token = db.token();
            db.walletTokens.put(token, u.id);
            return ok("Wallet unlocked", Json.obj("wallet_access_token", token, "user_id", u.id));
        }
        User u;
        if (!provider.isEmpty()) {
            String provideId = r.param("provide_id");
            u = null;
            for (User x : db.users.values())
                if (x.companyId.equals(c.id) && provider.equals(x.provider) && provideId.equals(x.provideId) && !provideId.isEmpty()) u = x;
            if (u == null && !email.isEmpty()) u = db.userByEmail(c.id, email);
            if (u == null) return Reply.json(Json.obj("success", "2", "message", "Please select your sales representative to finish signing up"));
        } else {
            if (email.isEmpty() || r.param("password").isEmpty()) return fail("Please enter your email and password");
            u = db.userByEmail(c.id, email);
            if (u == null || !u.passwordHash.equals(Store.hash(r.param("password")))) return fail("Invalid email or password");
        }
        if (!u.active) return fail("Your account is inactive, please contact the company");
        u.deviceToken = r.param("deviceToken");
        return ok("Login successful", session(r, u));
    }

    /** Checks the fields of a form against the company's rules; returns a message or null. */
    private static String checkForm(Company c, String form, Map<String, String> keys, Http r) {
        List<FieldRule> rules = c.forms.get(form);
        if (rules != null) {
            for (FieldRule f : rules) {
                String key = keys.get(f.code);
                if (key != null && f.required == 1 && f.visible == 1 && r.param(key).isEmpty()) return f.field + " is required";
            }
        }
        String email = r.param("email");
        if (!email.isEmpty() && !EMAIL.matcher(email).matches()) return "Please enter a valid email address";
        return null;
    }

    private Reply createAccount(Http r) {
        User rep = db.users.get(r.param("salesRepId"));
        if (rep == null || !rep.roleId.equals(Store.ROLE_SALES_REP)) return fail("Please select a sales representative");
        Company c = companyOf(rep);
        String provider = r.param("provider");
        String problem = checkForm(c, "1", provider.isEmpty() ? REGISTER_KEYS : PROVIDER_REGISTER_KEYS, r);
        if (problem != null) return fail(problem);
        if (provider.isEmpty() && r.param("password").length() < 6) return fail("Password must be at least 6 characters");
        String email = r.param("email");
        if (db.userByEmail(c.id, email) != null) return fail("An account with this email already exists");
        User referrer = null;
        String refCode = r.param("ref_code");
        if (!refCode.isEmpty()) {
            referrer = db.userByReferCode(c.id, refCode);
            if (referrer == null) return fail("Invalid referral code");
        }
        User u = db.createUser(c, Store.ROLE_ADVOCATE, r.param("firstName"), r.param("lastName"), email,
                provider.isEmpty() ? r.param("password") : db.token());
        u.phone = r.param("phoneNumber");
        u.street1 = r.param("street1");
        u.street2 = r.param("street2");
        u.city = r.param("city");
        u.state = r.param("state");
        u.zip = r.param("zip");
        u.provider = provider;
        u.provideId = r.param("provide_id");
        u.salesRepId = rep.id;
        u.referredBy = referrer == null ? "" : referrer.id;
        u.deviceToken = r.param("deviceToken");
        return ok("Your account has been created", session(r, u));
    }

    private Reply emailVerification(Http r) {
        Company c = db.companyByCode(r.param("company_code"));
        if (c == null) return fail("Invalid company code");
        String email = r.param("email");
        if (!EMAIL.matcher(email).matches()) return fail("Please enter a valid email address");
        if (db.userByEmail(c.id, email) != null) return fail("An account with this email already exists");
        String code = db.digits(6);
        db.emailCodes.put(c.code + "|" + email.toLowerCase(), code);
        return ok("A verification code has been sent to " + email, Json.obj("email", email, "verification_code", code));
    }

    private Reply forgotPassword(Http r) {
        String email = r.param("email");
        if (email.isEmpty()) return fail("Please enter your email");
        User u = null;
        for (User x : db.users.values()) if (x.email.equalsIgnoreCase(email)) { u = x; break; }
        if (u == null) return fail("No account was found with this email");
        u.resetCode = db.digits(6);
        String via = r.param("send_sms").equals("1") && !u.phone.isEmpty() ? " and by SMS to your phone" : "";
        return ok("A password reset code has been sent to " + u.email + via, null);
    }

    private Reply resetPassword(Http r) {
        String code = r.param("code");
        String password = r.param("password");
        if (code.isEmpty()) return fail("Please enter the code you received");
        if (password.length() < 6) return fail("Password must be at least 6 characters");
        for (User u : db.users.values()) {
            if (code.equals(u.resetCode)) {
                u.passwordHash = Store.hash(password);
                u.resetCode = null;
                return ok("Your password has been reset, please log in", null);
            }
        }
        return fail("The code is invalid or has expired");
    }

    private Reply changePassword(Http r) {
        User u = actingUser(r, "user_id");
        if (!u.passwordHash.equals(Store.hash(r.param("oldPass")))) return fail("Old password is incorrect");
        if (r.param("newPass").length() < 6) return fail("Password must be at least 6 characters");
        u.passwordHash = Store.hash(r.param("newPass"));
        return ok("Your password has been changed", null);
    }

    private Reply editProfile(Http r) {
        User u = actingUser(r, "user_id");
        if (r.param("firstName").isEmpty() || r.param("lastName").isEmpty()) return fail("First and last name are required");
        String pat = r.param("xtrm_pat_user_id");
        boolean newPat = !pat.isEmpty() && !pat.equals(u.xtrmUserId);
        // A refused update changes nothing.
        if (newPat && db.wallets.containsKey(pat)) return fail("This wallet user id belongs to another account");
        u.firstname = r.param("firstName");
        u.lastname = r.param("lastName");
        if (r.has("phoneNumber")) u.phone = r.param("phoneNumber");
        if (r.has("street1")) u.street1 = r.param("street1");
        if (r.has("street2")) u.street2 = r.param("street2");
        if (r.has("city")) u.city = r.param("city");
        if (r.has("state")) u.state = r.param("state");
        if (r.has("zip")) u.zip = r.param("zip");
        if (newPat) {
            Store.Wallet w = db.wallets.remove(u.xtrmUserId);
            w.xtrmUserId = pat;
            db.wallets.put(pat, w);
            u.xtrmUserId = pat;
        }
        Http.Part image = r.files.get("image");
        if (image != null && image.data.length > 0) {
            u.icon = db.putFile("files/profile_" + u.id + "_" + db.nextId() + ".jpg", contentType(image, "image/jpeg"), image.data);
        }
        return ok("Your profile has been updated", profile(r, u));
    }

    private static String contentType(Http.Part p, String fallback) {
        return p.contentType == null || p.contentType.isEmpty() ? fallback : p.contentType;
    }

    private Reply logout(Http r) {
        User u = actingUser(r, "user_id");
        db.sessions.values().removeIf(id -> id.equals(u.id));
        u.deviceToken = "";
        return ok("You have been logged out", null);
    }

    private Reply picUpload(Http r) {
        Http.Part f = r.files.get("file");
        if (f == null || f.data.length == 0) return Reply.json(Json.obj("error", "No image was uploaded"));
        String name = db.putFile("files/chat_" + db.nextId() + ".jpg", contentType(f, "image/jpeg"), f.data);
        return Reply.json(Json.obj("success", "1", "message", "Image uploaded", "result", r.base() + name));
    }

    // ---- leads and notes

    private Map<String, Object> leadJson(Lead l) {
        Product p = db.products.get(l.productId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("lead_id", l.id);
        m.put("product_id", l.productId);
        m.put("affiliate_id", l.userId);
        m.put("status_id", l.status);
        m.put("email", l.email);
        m.put("firstname", l.firstname);
        m.put("lastname", l.lastname);
        m.put("phone", l.phone);
        m.put("time_to_contact", l.timeToContact);
        m.put("average_electricity_bill", "");
        m.put("call_back_date", "");
        m.put("street1", l.street1);
        m.put("street2", l.street2);
        m.put("state", l.state);
        m.put("city", l.city);
        m.put("zip", l.zip);
        m.put("device", l.device);
        m.put("share", "0");
        m.put("added_on", l.addedOn);
        m.put("amt", l.amt);
        m.put("date", l.date);
        m.put("product_name", p == null ? "" : p.name);
        return m;
    }

    private static Map<String, String> fields(Http r) {
        Map<String, String> f = new LinkedHashMap<>();
        for (String k : new String[]{"firstName", "lastName", "email", "phoneNumber", "street1", "street2", "city", "state", "zip", "time_to_contact", "device"})
            f.put(k, r.param(k));
        return f;
    }

    private Reply addLead(Http r) {
        User u = actingUser(r, "user_id");
        Company c = companyOf(u);
        if (!r.param("company_id").isEmpty() && !r.param("company_id").equals(c.id)) return fail("Invalid company");
        String problem = checkForm(c, "2", REFERRAL_KEYS, r);
        if (problem != null) return fail(problem);
        Product p = db.products.get(r.param("productId"));
        if (p == null || !p.companyId.equals(c.id)) return fail("Please select a product");
        if (db.submittedLead(c.id, r.param("email"), r.param("phoneNumber")) != null)
            return fail("This referral has already been submitted");
        Lead l = db.addLead(u, p, fields(r));
        if (!r.param("note").isEmpty()) db.addNote(l.id, u.id, r.param("note"));
        return ok("Your referral has been added", leadJson(l));
    }

    private Reply editLead(Http r) {
        User u = actingUser(r, "user_id");
        Lead l = db.leads.get(r.param("lead_id"));
        if (l == null || !l.userId.equals(u.id)) return fail("Referral not found");
        if (l.status.equals(Store.STATUS_CLOSED)) return fail("A closed referral cannot be changed");
        Company c = companyOf(u);
        String problem = checkForm(c, "2", REFERRAL_KEYS, r);
        if (problem != null) return fail(problem);
        Product p = db.products.get(r.param("productId"));
        if (p == null || !p.companyId.equals(c.id)) return fail("Please select a product");
        Store.fillLead(l, fields(r));
        l.productId = p.id;
        String note = r.param("note");
        if (!note.isEmpty()) {
            Note last = null;
            for (Note n : db.notes) if (n.leadId.equals(l.id)) last = n;
            if (last == null || !last.text.equals(note)) db.addNote(l.id, u.id, note);
        }
        return ok("Your referral has been updated", leadJson(l));
    }

    private Reply leadHistory(Http r) {
        User u = actingUser(r, "user_id");
        List<Object> unverified = new ArrayList<>(), verified = new ArrayList<>(), sold = new ArrayList<>(), closed = new ArrayList<>();
        BigDecimal verifiedTotal = BigDecimal.ZERO, soldTotal = BigDecimal.ZERO;
        List<Lead> mine = db.leadsOf(u.id);
        mine.sort(Comparator.comparing((Lead l) -> l.addedOn).thenComparing(l -> Integer.parseInt(l.id)).reversed());
        for (Lead l : mine) {
            switch (l.status) {
                case Store.STATUS_VERIFIED: verified.add(leadJson(l)); verifiedTotal = verifiedTotal.add(new BigDecimal(l.amt)); break;
                case Store.STATUS_SOLD: sold.add(leadJson(l)); soldTotal = soldTotal.add(new BigDecimal(l.amt)); break;
                case Store.STATUS_CLOSED: closed.add(leadJson(l)); break;
                default: unverified.add(leadJson(l));
            }
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("verifiedTotal", Store.money(verifiedTotal));
        m.put("soldTotal", Store.money(soldTotal));
        m.put("unverified", unverified);
        m.put("verified", verified);
        m.put("sold", sold);
        m.put("closed", closed);
        return ok("", m);
    }

    private Reply notes(Http r) {
        User u = actingUser(r, "affiliate_id");
        Lead l = db.leads.get(r.param("lead_id"));
        if (l == null || !l.userId.equals(u.id)) return fail("Referral not found");
        List<Object> list = new ArrayList<>();
        for (Note n : db.notes) if (n.leadId.equals(l.id)) list.add(Json.obj("note_id", n.id, "note_desc", n.text, "added_on", n.addedOn));
        return ok(list.isEmpty() ? "No notes yet" : "", list);
    }

    private Reply importCsv(Http r) {
        User u = actingUser(r, "user_id");
        Company c = companyOf(u);
        Product p = db.products.get(r.param("product_id"));
        if (p == null || !p.companyId.equals(c.id)) return fail("Please select a product");
        Http.Part f = r.files.get("csvFile");
        if (f == null || f.data.length == 0) return fail("Please choose a CSV file");
        String[] lines = new String(f.data, StandardCharsets.UTF_8).replace("\r", "").split("\n");
        if (lines.length < 1 || lines[0].trim().isEmpty()) return fail("The CSV file is empty");
        List<String> header = csvLine(lines[0]);
        int added = 0;
        List<String> skipped = new ArrayList<>();
        for (int k = 1; k < lines.length; k++) {
            if (lines[k].trim().isEmpty()) continue;
            List<String> cells = csvLine(lines[k]);
            Map<String, String> row = new LinkedHashMap<>();
            for (int j = 0; j < header.size() && j < cells.size(); j++) row.put(header.get(j).trim(), cells.get(j).trim());
            String first = row.getOrDefault("firstName", ""), last = row.getOrDefault("lastName", "");
            String phone = row.getOrDefault("phoneNumber", ""), email = row.getOrDefault("email", "");
            String why = null;
            if (first.isEmpty() || last.isEmpty()) why = "name missing";
            else if (phone.isEmpty() && email.isEmpty()) why = "phone or email missing";
            else if (!email.isEmpty() && !EMAIL.matcher(email).matches()) why = "invalid email";
            else if (db.submittedLead(c.id, email, phone) != null) why = "already submitted";
            if (why != null) {
                skipped.add("row " + (k + 1) + ": " + why);
                continue;
            }
            row.put("device", "Android");
            Lead l = db.addLead(u, p, row);
            if (!row.getOrDefault("note", "").isEmpty()) db.addNote(l.id, u.id, row.get("note"));
            added++;
        }
        String detail = skipped.isEmpty() ? "No rows were skipped" : "Skipped " + String.join("; ", skipped);
        return ok("CSV imported", Json.obj("message", added + " referral(s) imported", "detail", detail));
    }

    private static List<String> csvLine(String line) {
        List<String> out = new ArrayList<>();
        StringBuilder b = new StringBuilder();
        boolean quoted = false;
        for (int k = 0; k < line.length(); k++) {
            char ch = line.charAt(k);
            if (quoted) {
                if (ch == '"' && k + 1 < line.length() && line.charAt(k + 1) == '"') { b.append('"'); k++; }
                else if (ch == '"') quoted = false;
                else b.append(ch);
            } else if (ch == '"') quoted = true;
            else if (ch == ',') { out.add(b.toString()); b.setLength(0); }
            else b.append(ch);
        }
        out.add(b.toString());
        return out;
    }

    // ---- products and earnings

    private Reply products(Http r) {
        User u = actingUser(r, "user_id");
        Company c = companyOf(u);
        List<Object> list = new ArrayList<>();
        for (Product p : db.productsOf(c.id)) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("Image", r.base() + p.image);
            m.put("added_on", p.addedOn);
            m.put("bonus_amount", p.bonusAmount);
            m.put("bonus_eligibility", p.bonusEligibility);
            m.put("company_id", c.id);
            m.put("company_product_map_id", p.mapId);
            m.put("converted_customer_amount", String.valueOf(p.soldAmount));
            m.put("converted_opportunity_amount", String.valueOf(p.verifiedAmount));
            m.put("description", p.description);
            m.put("is_active", "1");
            m.put("is_visible", "1");
            m.put("product_id", p.id);
            m.put("product_name", p.name);
            List<Object> tiers = new ArrayList<>();
            for (Tier t : p.tiers)
                tiers.add(Json.obj("level", (long) t.level, "tier_name", "Tier " + t.level, "converted_customer_amount", (long) t.soldAmount,
                        "converted_opportunity_amount", (long) t.verifiedAmount, "company_id", Long.parseLong(c.id), "product_id", Long.parseLong(p.id)));
            m.put("product_tiers", tiers);
            List<Object> referralTiers = new ArrayList<>();
            for (Tier t : p.tiers) referralTiers.add(Json.obj("referral_tier", (long) t.level, "converted_customer_amount", String.valueOf(t.soldAmount)));
            m.put("product_referral_tiers", referralTiers);
            m.put("show_bonus", p.bonusAmount.equals("0") ? "0" : "1");
            m.put("show_product", "1");
            m.put("show_rewards", p.showRewards);
            m.put("show_sold", "1");
            m.put("show_verified", "1");
            m.put("showrewards", p.showRewards);
            list.add(m);
        }
        return ok("", list);
    }

    private BigDecimal[] earnings(User u) {
        BigDecimal due = BigDecimal.ZERO, paid = BigDecimal.ZERO;
        for (Lead l : db.leadsOf(u.id)) {
            if (!l.status.equals(Store.STATUS_VERIFIED) && !l.status.equals(Store.STATUS_SOLD)) continue;
            if (l.paid) paid = paid.add(new BigDecimal(l.amt));
            else due = due.add(new BigDecimal(l.amt));
        }
        for (ExtraPay e : db.extraPays) if (e.userId.equals(u.id)) paid = paid.add(e.amount);
        return new BigDecimal[]{due, paid};
    }

    private Reply bonus(Http r) {
        User u = actingUser(r, "user_id");
        Company c = companyOf(u);
        BigDecimal[] e = earnings(u);
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, String> s : c.settings.entrySet()) m.put(s.getKey(), s.getValue());
        m.put("banner_image", r.base() + "files/banner.png");
        m.put("app_background_image", url(r, c.design.get("app_background_image")));
        m.put("app_toolbar_logo", url(r, c.design.get("app_toolbar_logo")));
        m.put("monitoring_link", r.base() + "pages/monitoring");
        m.put("bonus", Json.obj("amountToBePaid", Store.money(e[0]), "totalPaidAmount", Store.money(e[1])));
        m.put("sharing_permission", new LinkedHashMap<>(c.sharingPermission));
        m.put("payment_options", new LinkedHashMap<>(c.paymentOptions));
        m.put("display_settings_app", new LinkedHashMap<>(c.displaySettings));
        m.put("Monlink_data", links(r, c.monitoringLinks));
        m.put("Ratlink_data", links(r, c.reviewLinks));
        return ok("", m);
    }

    private static List<Object> links(Http r, List<Map<String, Object>> links) {
        List<Object> l = new ArrayList<>();
        for (Map<String, Object> x : links) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : x.entrySet()) m.put(e.getKey(), url(r, String.valueOf(e.getValue())));
            l.add(m);
        }
        return l;
    }

    private Reply chart(Http r) {
        User u = actingUser(r, "user_id");
        String from = r.param("start_date"), to = r.param("end_date");
        if (!from.isEmpty() && to.isEmpty()) to = Store.today();
        if (!from.isEmpty() && !to.isEmpty() && from.compareTo(to) > 0) return fail("The start date must be before the end date");
        int[] counts = new int[4];
        int total = 0;
        for (Lead l : db.leadsOf(u.id)) {
            if (!from.isEmpty() && l.date.compareTo(from) < 0) continue;
            if (!to.isEmpty() && l.date.compareTo(to) > 0) continue;
            counts[Integer.parseInt(l.status) - 1]++;
            total++;
        }
        String[] names = {"Unverified Referral", "Verified Referral", "Sold Referral", "Closed Referral"};
        Map<String, Object> chart = new LinkedHashMap<>();
        for (int k = 0; k < 4; k++) chart.put(names[k], Json.obj("per", percent(counts[k], total), "total", String.valueOf(counts[k])));
        return ok("", Json.obj("total", String.valueOf(total), "chart", chart));
    }

    private static String percent(int n, int total) {
        if (n == 0 || total == 0) return "0";
        BigDecimal p = BigDecimal.valueOf(n * 100L).divide(BigDecimal.valueOf(total), 2, java.math.RoundingMode.HALF_UP).stripTrailingZeros();
        return p.toPlainString();
    }

    private Reply extraPay(Http r) {
        User u = actingUser(r, "user_id");
        List<Object> l = new ArrayList<>();
        for (ExtraPay e : db.extraPays)
            if (e.userId.equals(u.id)) l.add(Json.obj("amount", e.amount.doubleValue(), "description", e.description, "added_on", e.addedOn));
        Map<String, Object> m = Json.obj("success", "1", "message", l.isEmpty() ? "No extra pay yet" : "");
        m.put("bonusHistory", l);
        return Reply.json(m);
    }

    private Reply walletBalance(Http r) {
        User u = actingUser(r, "user_id");
        Store.Wallet w = db.walletOf(u);
        return Reply.json(Json.obj("success", "1", "message", "", "result", w.balance.doubleValue()));
    }

    private BigDecimal soldAmount(User u) {
        BigDecimal s = BigDecimal.ZERO;
        for (Lead l : db.leadsOf(u.id)) if (l.status.equals(Store.STATUS_SOLD)) s = s.add(new BigDecimal(l.amt));
        return s;
    }

    private Reply amountDetails(Http r) {
        User u = actingUser(r, "user_id");
        BigDecimal[] e = earnings(u);
        int team = 0;
        for (List<User> t : db.downLine(u)) team += t.size();
        return ok("", Json.obj("totalEarned", Store.money(e[1]), "pendingAmt", Store.money(e[0]),
                "teamMembers", String.valueOf(team), "how_app_works", url(r, companyOf(u).documents.get(0).get("link"))));
    }

    private Reply affiliateTier(Http r, String idInPath) {
        User u = actingAs(r, idInPath);
        if (idInPath.isEmpty()) return fail("User id is required");
        List<Object> data = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        int t = 1;
        for (List<User> tier : db.downLine(u)) {
            BigDecimal amount = BigDecimal.ZERO;
            for (User x : tier) amount = amount.add(soldAmount(x));
            total = total.add(amount);
            data.add(Json.obj("tier", String.valueOf(t), "childcode", u.referCode + "-" + t, "count", String.valueOf(tier.size()), "amount", Store.money(amount)));
            t++;
        }
        return ok(data.isEmpty() ? "No tier found" : "", Json.obj("data", data, "total", Store.money(total)));
    }

    private Reply affiliateUser(Http r) {
        User u = actingUser(r, "user_id");
        if (r.param("user_id").isEmpty()) return fail("User id is required");
        String code = r.param("code");
        int dash = code.lastIndexOf('-');
        if (dash < 0 || !code.substring(0, dash).equalsIgnoreCase(u.referCode)) return fail("Invalid tier code");
        int tier;
        try {
            tier = Integer.parseInt(code.substring(dash + 1));
        } catch (NumberFormatException e) {
            return fail("Invalid tier code");
        }
        List<List<User>> tiers = db.downLine(u);
        List<Object> data = new ArrayList<>();
        if (tier >= 1 && tier <= tiers.size()) {
            for (User x : tiers.get(tier - 1))
                data.add(Json.obj("user_id", x.id, "name", x.name(), "code", x.referCode, "amount", Store.money(soldAmount(x))));
        }
        return ok("", Json.obj("data", data));
    }

    private Reply downTier(Http r) {
        User u = actingUser(r, "user_id");
        List<Object> l = new ArrayList<>();
        int t = 1;
        for (List<User> tier : db.downLine(u)) {
            for (User x : tier)
                l.add(Json.obj("user_id", x.id, "firstname", x.firstname, "lastname", x.lastname, "email", x.email,
                        "added_on", x.addedOn.substring(0, 10), "tier_level", String.valueOf(t), "is_active", x.active ? 1L : 0L));
            t++;
        }
        if (l.isEmpty()) return fail("No down line yet");
        return ok("", l);
    }

    private Reply sharing(Http r) {
        User u = actingUser(r, "user_id");
        Company c = companyOf(u);
        if (!r.param("company_id").isEmpty() && !r.param("company_id").equals(c.id)) return fail("Invalid company");
        Map<String, Object> links = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : c.sharingLinks.entrySet())
            links.put(e.getKey(), url(r, e.getValue()) + "?code=" + u.referCode);
        return ok("", Json.obj("sharing_permission", new LinkedHashMap<>(c.sharingPermission), "sharing_links", links));
    }

    private Reply walletValidation(Http r) {
        User u = actingUser(r, "user_id");
        String owner = db.walletTokens.get(r.param("token"));
        if (owner == null || !owner.equals(u.id)) return fail("Your wallet session has expired, please enter your password again");
        return ok("", null);
    }

    // ---- chat lists

    private User chatUser(Http r) {
        return actingUser(r, "user_id");
    }

    private Conversation memberConversation(User u, String convId) {
        Conversation c = db.conversations.get(convId);
        if (c == null) throw new Refusal(fail("Conversation not found"));
        if (!c.members.contains(u.id)) throw new Refusal(fail("You are not a member of this conversation"));
        return c;
    }

    private Reply chatUsers(Http r) {
        User u = chatUser(r);
        Conversation in = db.conversations.get(r.param("conv_id"));
        List<Object> l = new ArrayList<>();
        for (User x : db.users.values()) {
            if (x.id.equals(u.id) || !x.companyId.equals(u.companyId) || !x.active) continue;
            if (in != null && in.members.contains(u.id) && in.members.contains(x.id)) continue;
            Conversation pc = db.privateBetween(u.id, x.id);
            if (pc == null) pc = db.conversation("private", "", u.id, x.id);
            l.add(Json.obj("user_id", x.id, "user_name", x.name(), "icon", x.icon.isEmpty() ? "" : r.base() + x.icon,
                    "c_id", pc.id, "role_id", x.roleId, "email", x.email));
        }
        return ok("", l);
    }

    private Message lastMessage(Conversation c) {
        Message last = null;
        for (Message m : db.messages) if (m.convId.equals(c.id)) last = m;
        return last;
    }

    private Map<String, Object> groupJson(Http r, Conversation c, User me) {
        String name = c.name, icon = "";
        if ("private".equals(c.type)) {
            for (String id : c.members) {
                if (!id.equals(me.id)) {
                    User other = db.users.get(id);
                    name = other.name();
                    icon = other.icon.isEmpty() ? "" : r.base() + other.icon;
                }
            }
        }
        Message last = lastMessage(c);
        return Json.obj("c_id", c.id, "grp_name", name, "icon", icon,
                "message", last == null ? "" : ("text".equals(last.type) ? last.message : last.type),
                "date", last == null ? c.createdOn : last.addedOn, "is_admin_hide", String.valueOf(companyOf(me).adminHide), "type", c.type,
                "members", String.valueOf(c.members.size()));
    }

    private Reply chatInbox(Http r) {
        User u = chatUser(r);
        List<Conversation> mine = new ArrayList<>();
        Map<Conversation, String> lastDate = new HashMap<>();
        for (Conversation c : db.conversations.values()) {
            Message m = lastMessage(c);
            if (c.members.contains(u.id) && ("group".equals(c.type) || m != null)) {
                mine.add(c);
                lastDate.put(c, m == null ? c.createdOn : m.addedOn);
            }
        }
        mine.sort(Comparator.comparing(lastDate::get).reversed());
        List<Object> l = new ArrayList<>();
        for (Conversation c : mine) l.add(groupJson(r, c, u));
        return ok("", l);
    }

    private Reply chatGroups(Http r) {
        User u = chatUser(r);
        List<Object> l = new ArrayList<>();
        for (Conversation c : db.conversations.values())
            if (c.members.contains(u.id) && "group".equals(c.type)) l.add(groupJson(r, c, u));
        return ok("", l);
    }

    private Reply createGroup(Http r) {
        User u = chatUser(r);
        String name = r.param("grp_name");
        if (name.isEmpty()) return fail("Please enter a group name");
        Conversation c = db.conversation("group", name, u.id);
        return ok("Group created", Json.obj("c_id", c.id, "grp_name", c.name));
    }

    private Reply addUsers(Http r) {
        User me = authUser(r);
        Conversation c = memberConversation(me, r.param("c_id"));
        if (!"group".equals(c.type)) return fail("Users can only be added to a group");
        int added = 0;
        for (String id : r.param("user_id").split(",")) {
            id = id.trim();
            User x = db.users.get(id);
            if (x == null || !x.companyId.equals(me.companyId)) continue;
            if (c.members.add(id)) added++;
        }
        return ok(added + " user(s) added", Json.obj("c_id", c.id, "members", String.valueOf(c.members.size())));
    }

    private Reply chatMessages(Http r) {
        User u = chatUser(r);
        Conversation c = memberConversation(u, r.param("c_id"));
        List<Object> l = new ArrayList<>();
        for (Message m : db.messages) if (m.convId.equals(c.id)) l.add(ChatSocket.messageJson(m));
        return ok("", l);
    }
}
