// Stands in for the backend's database: companies with their app design and settings, users and
// sessions, leads, notes, products, payouts, chat conversations and messages, and the XTRM wallets
// (balance, transactions, linked banks, gift cards), held in memory and seeded with one demo
// company and one demo user.
package com.meldelia.stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * All server data. Every public method is synchronized on the store, so handlers on several
 * threads see one consistent state.
 */
public final class Store {

    public static final String DEMO_COMPANY_CODE = "5021";
    public static final String DEMO_EMAIL = "demo@example.com";
    public static final String DEMO_PASSWORD = "demo123";
    public static final String DEMO_REP_EMAIL = "rep@example.com";
    public static final String OTHER_COMPANY_CODE = "ROOF";

    public static final String STATUS_UNVERIFIED = "1";
    public static final String STATUS_VERIFIED = "2";
    public static final String STATUS_SOLD = "3";
    public static final String STATUS_CLOSED = "4";

    public static final String ROLE_ADMIN = "1";
    public static final String ROLE_SALES_REP = "2";
    public static final String ROLE_ADVOCATE = "3";

    // ---- records

    public static final class Company {
        public String id, code, name, clientId, clientSecret, issuerAccount;
        /** Its users may only read the chats their lists open ("is_admin_hide"). */
        public boolean adminHide;
        public final Map<String, String> design = new LinkedHashMap<>();
        /** Settings handed to the app as preferences (login and bonus replies). */
        public final Map<String, String> settings = new LinkedHashMap<>();
        public final Map<String, String> sharingPermission = new LinkedHashMap<>();
        public final Map<String, String> sharingLinks = new LinkedHashMap<>();
        public final Map<String, String> paymentOptions = new LinkedHashMap<>();
        public final Map<String, String> displaySettings = new LinkedHashMap<>();
        public final List<Map<String, Object>> monitoringLinks = new ArrayList<>();
        public final List<Map<String, Object>> reviewLinks = new ArrayList<>();
        /** Form number ("1" register, "2" referral) to its field rules. */
        public final Map<String, List<FieldRule>> forms = new LinkedHashMap<>();
        /** Language key (e.g. "en-us") to field key to text. */
        public final Map<String, Map<String, String>> texts = new LinkedHashMap<>();
        public final Map<String, Map<String, String>> menuTexts = new LinkedHashMap<>();
        public final List<Map<String, String>> documents = new ArrayList<>();
    }

    public static final class FieldRule {
        public final String code, field;
        public final int required, visible;

        FieldRule(String code, String field, int required, int visible) {
            this.code = code;
            this.field = field;
            this.required = required;
            this.visible = visible;
        }
    }

    public static final class User {
        public String id, companyId, roleId, firstname, lastname, email, passwordHash, phone = "",
                street1 = "", street2 = "", city = "", state = "", zip = "", icon = "", salesRepId = "",
                referCode, referredBy = "", xtrmUserId, provider = "", provideId = "", addedOn, deviceToken = "";
        public boolean active = true;
        public String resetCode;

        public String name() {
            return (firstname + " " + lastname).trim();
        }
    }

    public static final class Lead {
        public String id, userId, companyId, productId, status, email, firstname, lastname, phone,
                timeToContact, street1, street2, city, state, zip, device, addedOn, date, amt = "0";
        public boolean paid;
    }

    public static final class Note {
        public String id, leadId, userId, text, addedOn;
    }

    public static final class Tier {
        public final int level, soldAmount, verifiedAmount;

        Tier(int level, int soldAmount, int verifiedAmount) {
            this.level = level;
            this.soldAmount = soldAmount;
            this.verifiedAmount = verifiedAmount;
        }
    }

    public static final class Product {
        public String id, mapId, companyId, name, description, image, bonusAmount, bonusEligibility, showRewards, addedOn;
        public int soldAmount, verifiedAmount;
        public final List<Tier> tiers = new ArrayList<>();
    }

    public static final class ExtraPay {
        public String id, userId, description, addedOn;
        public BigDecimal amount;
    }

    public static final class Conversation {
        public String id, name, type, createdOn;
        public final Set<String> members = new LinkedHashSet<>();
    }

    public static final class Message {
        public String id, convId, userId, type, message, username, icon, fullImage = "", addedOn;
    }

    public static final class Txn {
        public String id, date, description, amount, type, program, companyName, paymentMethod;
    }

    public static final class Bank {
        public String beneficiaryId, name, bankName, branchName, accountNumber, country, currency, transferFee, paymentMethods;
    }

    public static final class Wallet {
        public String xtrmUserId, issuerAccount;
        public BigDecimal balance = BigDecimal.ZERO.setScale(2);
        public final List<Txn> transactions = new ArrayList<>();
        public final List<Bank> banks = new ArrayList<>();
        /** OTP of a gift-card withdrawal waiting for confirmation, and what it was for. */
        public String giftOtp, giftSku, giftAmount;
    }

    public static final class GiftItem {
        public String rewardName, faceValue, minValue, maxValue, rewardType, sku, valueType, status, currencyCode;
    }

    public static final class GiftBrand {
        public String brandName, image, description, shortDescription, disclaimer, terms;
        public final List<GiftItem> items = new ArrayList<>();
    }

    public static final class SearchableBank {
        public final String institutionName, swift, address, city, nationalCode, branchName;

        SearchableBank(String institutionName, String swift, String address, String city, String nationalCode, String branchName) {
            this.institutionName = institutionName;
            this.swift = swift;
            this.address = address;
            this.city = city;
            this.nationalCode = nationalCode;
            this.branchName = branchName;
        }
    }

    public static final class StoredFile {
        public final String contentType;
        public final byte[] data;

        StoredFile(String contentType, byte[] data) {
            this.contentType = contentType;
            this.data = data;
        }
    }

    // ---- tables

    public final Map<String, Company> companies = new LinkedHashMap<>();
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Lead> leads = new LinkedHashMap<>();
    public final List<Note> notes = new ArrayList<>();
    public final Map<String, Product> products = new LinkedHashMap<>();
    public final List<ExtraPay> extraPays = new ArrayList<>();
    public final Map<String, Conversation> conversations = new LinkedHashMap<>();
    public final List<Message> messages = new ArrayList<>();
    /** XTRM user id to wallet. */
    public final Map<String, Wallet> wallets = new LinkedHashMap<>();
    public final List<Map<String, String>> paymentMethods = new ArrayList<>();
    public final List<GiftBrand> giftBrands = new ArrayList<>();
    public final List<SearchableBank> bankDirectory = new ArrayList<>();
    public final Map<String, StoredFile> files = new LinkedHashMap<>();
    /** Company API token (the app's "Authorization") to user id. */
    public final Map<String, String> sessions = new LinkedHashMap<>();
    /** Web-wallet token to user id. */
    public final Map<String, String> walletTokens = new LinkedHashMap<>();
    /** XTRM bearer token to company id. */
    public final Map<String, String> xtrmTokens = new LinkedHashMap<>();
    /** E-mail verification codes sent before registering, by company code + e-mail. */
    public final Map<String, String> emailCodes = new LinkedHashMap<>();

    private final AtomicInteger ids = new AtomicInteger(1000);
    private final SecureRandom random = new SecureRandom();

    public Store() {
        seed();
    }

    // ---- helpers

    public String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    public String token() {
        byte[] b = new byte[20];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    public String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int k = 0; k < n; k++) b.append(random.nextInt(10));
        return b.toString();
    }

    public static String hash(String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return HexFormat.of().formatHex(md.digest(("salt:" + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public static String xtrmNow() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").format(new Date());
    }

    public static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    // ---- queries used by the handlers and by tests

    public synchronized Company companyByCode(String code) {
        for (Company c : companies.values()) if (c.code.equalsIgnoreCase(code)) return c;
        return null;
    }

    public synchronized User userByEmail(String companyId, String email) {
        for (User u : users.values())
            if (u.companyId.equals(companyId) && u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    public synchronized User userForToken(String token) {
        if (token == null || token.isEmpty()) return null;
        String id = sessions.get(token);
        return id == null ? null : users.get(id);
    }

    public synchronized User userByReferCode(String companyId, String code) {
        for (User u : users.values())
            if (u.companyId.equals(companyId) && u.referCode.equalsIgnoreCase(code)) return u;
        return null;
    }

    public synchronized Wallet walletOf(User u) {
        return wallets.get(u.xtrmUserId);
    }

    /** The reset code last sent to this e-mail by forgot-password (for tests; the real one is mailed). */
    public synchronized String resetCodeFor(String email) {
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email) && u.resetCode != null) return u.resetCode;
        return null;
    }

    /** The OTP last sent for a gift-card withdrawal from this XTRM user's wallet. */
    public synchronized String giftOtpFor(String xtrmUserId) {
        Wallet w = wallets.get(xtrmUserId);
        return w == null ? null : w.giftOtp;
    }

    public synchronized List<Lead> leadsOf(String userId) {
        List<Lead> l = new ArrayList<>();
        for (Lead x : leads.values()) if (x.userId.equals(userId)) l.add(x);
        return l;
    }

    /** Products of a company, in order. */
    public synchronized List<Product> productsOf(String companyId) {
        List<Product> l = new ArrayList<>();
        for (Product p : products.values()) if (p.companyId.equals(companyId)) l.add(p);
        return l;
    }

    public synchronized User createUser(Company c, String role, String first, String last, String email, String password) {
        User u = new User();
        u.id = nextId();
        u.companyId = c.id;
        u.roleId = role;
        u.firstname = first;
        u.lastname = last;
        u.email = email;
        u.passwordHash = hash(password);
        u.referCode = c.code.toUpperCase() + u.id;
        u.xtrmUserId = "PAT" + u.id;
        u.addedOn = now();
        u.icon = "";
        users.put(u.id, u);
        Wallet w = new Wallet();
        w.xtrmUserId = u.xtrmUserId;
        w.issuerAccount = c.issuerAccount;
        wallets.put(w.xtrmUserId, w);
        return u;
    }

    public synchronized Lead addLead(User u, Product p, Map<String, String> f) {
        Lead l = new Lead();
        l.id = nextId();
        l.userId = u.id;
        l.companyId = u.companyId;
        l.productId = p.id;
        l.status = STATUS_UNVERIFIED;
        fillLead(l, f);
        l.device = f.getOrDefault("device", "");
        l.addedOn = now();
        l.date = today();
        leads.put(l.id, l);
        return l;
    }

    /** A lead of the company with this email, or with the same phone digits; null when none. */
    public synchronized Lead submittedLead(String companyId, String email, String phone) {
        String digits = digitsOf(phone);
        for (Lead l : leads.values()) {
            if (l.companyId.equals(companyId) && ((!email.isEmpty() && email.equalsIgnoreCase(l.email))
                    || (!digits.isEmpty() && digits.equals(digitsOf(l.phone)))))
                return l;
        }
        return null;
    }

    private static String digitsOf(String s) {
        return s.replaceAll("[^0-9]", "");
    }

    /** Advocates referred by the user (tier 1), by those (tier 2), and so on, down to tier 3. */
    public synchronized List<List<User>> downLine(User u) {
        List<List<User>> tiers = new ArrayList<>();
        List<User> level = List.of(u);
        for (int t = 1; t <= 3; t++) {
            List<User> next = new ArrayList<>();
            for (User x : users.values())
                for (User parent : level) if (x.referredBy.equals(parent.id)) next.add(x);
            if (next.isEmpty()) break;
            tiers.add(next);
            level = next;
        }
        return tiers;
    }

    public static void fillLead(Lead l, Map<String, String> f) {
        l.firstname = f.getOrDefault("firstName", "");
        l.lastname = f.getOrDefault("lastName", "");
        l.email = f.getOrDefault("email", "");
        l.phone = f.getOrDefault("phoneNumber", "");
        l.street1 = f.getOrDefault("street1", "");
        l.street2 = f.getOrDefault("street2", "");
        l.city = f.getOrDefault("city", "");
        l.state = f.getOrDefault("state", "");
        l.zip = f.getOrDefault("zip", "");
        l.timeToContact = f.getOrDefault("time_to_contact", "");
    }

    public synchronized Note addNote(String leadId, String userId, String text) {
        Note n = new Note();
        n.id = nextId();
        n.leadId = leadId;
        n.userId = userId;
        n.text = text;
        n.addedOn = now();
        notes.add(n);
        return n;
    }

    /**
     * Moves a lead to another status (the company's back office does this: a lead is verified,
     * sold or closed). A verified or sold lead earns the product's amount for the tier that the
     * advocate's count of such leads has reached.
     */
    public synchronized void setLeadStatus(String leadId, String status) {
        Lead l = leads.get(leadId);
        if (l == null) throw new IllegalArgumentException("no lead " + leadId);
        l.status = status;
        Product p = products.get(l.productId);
        if (p == null || (!status.equals(STATUS_VERIFIED) && !status.equals(STATUS_SOLD))) {
            l.amt = "0";
            return;
        }
        int count = 0;
        for (Lead x : leads.values()) if (x.userId.equals(l.userId) && x.status.equals(status)) count++;
        int amount = status.equals(STATUS_SOLD) ? p.soldAmount : p.verifiedAmount;
        for (Tier t : p.tiers) {
            if (t.level <= count) amount = status.equals(STATUS_SOLD) ? t.soldAmount : t.verifiedAmount;
        }
        l.amt = String.valueOf(amount);
    }

    /** Pays out an earning lead: the amount goes to the advocate's wallet as a credit. */
    public synchronized void payLead(String leadId) {
        Lead l = leads.get(leadId);
        if (l == null || l.paid) return;
        BigDecimal amt = new BigDecimal(l.amt);
        l.paid = true;
        User u = users.get(l.userId);
        Company c = companies.get(u.companyId);
        Product p = products.get(l.productId);
        credit(walletOf(u), amt, "Referral reward: " + l.firstname + " " + l.lastname + " (" + (p == null ? "" : p.name) + ")", c.name);
    }

    public synchronized Txn credit(Wallet w, BigDecimal amount, String description, String companyName) {
        w.balance = w.balance.add(amount);
        return record(w, amount, "Credit", description, companyName, "");
    }

    public synchronized Txn record(Wallet w, BigDecimal amount, String type, String description, String companyName, String method) {
        Txn t = new Txn();
        t.id = nextId();
        t.date = xtrmNow();
        t.amount = money(amount);
        t.type = type;
        t.description = description;
        t.program = "Referral Rewards";
        t.companyName = companyName;
        t.paymentMethod = method;
        w.transactions.add(0, t);
        return t;
    }

    public synchronized ExtraPay addExtraPay(User u, String amount, String description) {
        ExtraPay e = new ExtraPay();
        e.id = nextId();
        e.userId = u.id;
        e.amount = new BigDecimal(amount);
        e.description = description;
        e.addedOn = now();
        extraPays.add(e);
        return e;
    }

    public synchronized Conversation conversation(String type, String name, String... members) {
        Conversation c = new Conversation();
        c.id = nextId();
        c.type = type;
        c.name = name;
        c.createdOn = now();
        Collections.addAll(c.members, members);
        conversations.put(c.id, c);
        return c;
    }

    /** The private conversation of two users, or null. */
    public synchronized Conversation privateBetween(String a, String b) {
        for (Conversation c : conversations.values())
            if ("private".equals(c.type) && c.members.size() == 2 && c.members.contains(a) && c.members.contains(b)) return c;
        return null;
    }

    public synchronized Message addMessage(String convId, String userId, String type, String text, String username, String icon, String fullImage) {
        Message m = new Message();
        m.id = nextId();
        m.convId = convId;
        m.userId = userId;
        m.type = type;
        m.message = text;
        m.username = username;
        m.icon = icon;
        m.fullImage = fullImage == null ? "" : fullImage;
        m.addedOn = now();
        messages.add(m);
        return m;
    }

    public synchronized String putFile(String name, String contentType, byte[] data) {
        files.put(name, new StoredFile(contentType, data));
        return name;
    }

    // ---- seed

    private void seed() {
        seedDemo(company("5021", DEMO_COMPANY_CODE, "Demo Solar Company"));
        // a second company, that a user can change the company code to: its own name and colours
        Company other = company("5022", OTHER_COMPANY_CODE, "Other Roofing Company");
        other.design.put("app_toolbar_color", "#2E7D32");
        other.design.put("app_textbox_color", "#2E7D32");
        other.design.put("app_button_color", "#2E7D32");
    }

    /** A company with its design, settings, sharing and payment options, forms, texts and documents. */
    private Company company(String id, String code, String name) {
        Company c = new Company();
        c.id = id;
        c.code = code;
        c.name = name;
        c.clientId = code.toLowerCase() + "-client";
        c.clientSecret = code.toLowerCase() + "-secret";
        c.issuerAccount = "SPN" + c.id;
        companies.put(c.id, c);

        Map<String, String> d = c.design;
        d.put("app_design_id", "1");
        d.put("company_id", c.id);
        d.put("app_code", "NGT176");
        d.put("company_code", c.code);
        d.put("app_title", c.name);
        d.put("title", c.name);
        d.put("name_in_app", c.name);
        d.put("app_background_color", "#FFFFFF");
        d.put("app_button_color", "#1E88E5");
        d.put("app_button_text_color", "#FFFFFF");
        d.put("app_checkbox_color", "#1E88E5");
        d.put("app_link_text_color", "#1565C0");
        d.put("app_textbox_background", "#FFFFFF");
        d.put("app_textbox_color", "#1E88E5");
        d.put("app_textbox_text_color", "#212121");
        d.put("app_toolbar_color", "#1565C0");
        d.put("app_toolbar_text_color", "#FFFFFF");
        d.put("app_tab_color", "#1976D2");
        d.put("app_tab_text_color", "#FFFFFF");
        d.put("app_splash_background_color", "#1565C0");
        d.put("app_spalsh_background_color", "#1565C0");
        d.put("app_drawers_background_color", "#0D47A1");
        d.put("app_drower_background_color", "#0D47A1");
        d.put("app_drawers_text_color", "#FFFFFF");
        d.put("app_left_menu_text_color", "#FFFFFF");
        d.put("app_left_menu_bkgrnd_color", "#0D47A1");
        d.put("app_reward_bkg_color", "#E3F2FD");
        d.put("app_reward_txt_color", "#0D47A1");
        d.put("app_graph_veri_color", "#43A047");
        d.put("app_graph_unveri_color", "#FB8C00");
        d.put("app_graph_sold_color", "#1E88E5");
        d.put("app_graph_closed_color", "#757575");
        d.put("right_chat_color", "#f4901e");
        d.put("left_chat_color", "#008955");
        // image and page addresses are filled in per request (they carry this server's address)
        d.put("app_logo", "files/logo.png");
        d.put("app_spalsh_logo", "files/logo.png");
        d.put("app_toolbar_logo", "files/toolbar_logo.png");
        d.put("app_background_image", "files/background.png");
        d.put("app_splash_background_image", "files/background.png");
        d.put("appworklink", "pages/how_app_works");

        Map<String, String> s = c.settings;
        s.put("company_id", c.id);
        s.put("company_code", c.code);
        s.put("name_in_app", c.name);
        s.put("client_id", c.clientId);
        s.put("client_secret", c.clientSecret);
        s.put("spn_acc_no", c.issuerAccount);
        s.put("mlm", "1");
        s.put("is_enable_mlm", "1");
        s.put("rat_rev", "1");
        s.put("chatenable", "1");
        s.put("shareenable", "1");
        s.put("url_enable", "1");
        s.put("doc_permission", "1");
        s.put("is_set_twilio", "0");
        s.put("verified_quote", "Earn a reward for every verified referral");
        s.put("sold_quote", "Earn a bigger reward when your referral buys");
        s.put("share_message", "I recommend " + c.name + ". Use my link to get in touch:");
        s.put("ref_share_msg", "I recommend " + c.name + " for your home. Use my referral link:");
        s.put("aff_share_msg", "Join me as an advocate for " + c.name + " and earn rewards:");
        s.put("becomeadvocate", "Become an advocate for " + c.name + " and earn rewards for your referrals.");
        s.put("app_works", "Add a referral, follow it in your referral history and earn a reward when it is verified and again when it is sold.");
        s.put("franchisee_terms_and_conditions", "By creating an account you agree that " + c.name
                + " may contact the people you refer and pays rewards only for referrals it verifies.");
        // The sign-up form links these terms before anyone has logged in, so the design carries them too.
        d.put("franchisee_terms_and_conditions", s.get("franchisee_terms_and_conditions"));
        s.put("phone_company", "555-010-2000");
        s.put("email_company", "support@example.com");
        s.put("address_company", "100 Main Street, Springfield");
        s.put("monitoring_pass", "1");

        c.sharingPermission.put("facebook", "true");
        c.sharingPermission.put("twitter", "true");
        c.sharingPermission.put("email", "true");
        c.sharingPermission.put("sms", "true");
        c.sharingPermission.put("whatsapp", "true");
        c.sharingPermission.put("nextdoor", "false");
        c.sharingPermission.put("referral_share", "true");
        c.sharingPermission.put("advocate_share", "true");
        // links are relative to this server; see CompanyApi.sharingLinks
        for (String target : new String[]{"facebook", "twitter", "email", "whatsapp", "sms", "nextdoor"})
            c.sharingLinks.put(target + "_link", "pages/refer");

        c.paymentOptions.put("paypal", "true");
        c.paymentOptions.put("bankTranser", "true");
        c.paymentOptions.put("debitCard", "true");
        c.paymentOptions.put("giftCard", "true");

        for (String k : new String[]{"add_referrals", "how_app_works", "referral_history", "privacy_policy",
                "products_list", "meldelia_wallet", "dashboard_display", "contact_us", "advocate_stages"}) {
            c.displaySettings.put(k, "true");
        }

        c.monitoringLinks.add(Json.obj("id", "1", "logo", "files/monitor.png", "link", "pages/monitoring", "title", "System monitoring"));
        c.reviewLinks.add(Json.obj("id", "1", "logo", "files/review.png", "link", "pages/review", "title", "Write a review"));

        List<FieldRule> register = new ArrayList<>();
        register.add(new FieldRule("first_name", "First Name", 1, 1));
        register.add(new FieldRule("last_name", "Last Name", 1, 1));
        register.add(new FieldRule("email", "Email", 1, 1));
        register.add(new FieldRule("password", "Password", 1, 1));
        register.add(new FieldRule("phone", "Phone", 1, 1));
        register.add(new FieldRule("street1", "Street 1", 0, 1));
        register.add(new FieldRule("street2", "Street 2", 0, 1));
        register.add(new FieldRule("city", "City", 0, 1));
        register.add(new FieldRule("state", "State", 0, 1));
        register.add(new FieldRule("zip", "Zip", 0, 1));
        c.forms.put("1", register);
        List<FieldRule> referral = new ArrayList<>();
        referral.add(new FieldRule("first_name", "First Name", 1, 1));
        referral.add(new FieldRule("last_name", "Last Name", 1, 1));
        referral.add(new FieldRule("phone", "Phone", 1, 1));
        referral.add(new FieldRule("email", "Email", 0, 1));
        referral.add(new FieldRule("time", "Preferred Time", 0, 1));
        referral.add(new FieldRule("street1", "Street 1", 0, 1));
        referral.add(new FieldRule("street2", "Street 2", 0, 1));
        referral.add(new FieldRule("city", "City", 0, 1));
        referral.add(new FieldRule("state", "State", 0, 1));
        referral.add(new FieldRule("zip", "Zip", 0, 1));
        referral.add(new FieldRule("note", "Notes", 0, 1));
        referral.add(new FieldRule("product_name", "Product", 1, 1));
        c.forms.put("2", referral);

        Map<String, String> en = new LinkedHashMap<>();
        en.put("scr_title_contacts", "Contacts");
        en.put("scr_title_notes", "Notes");
        en.put("scr_title_users", "Users");
        en.put("scr_title_profile", "Profile");
        en.put("scr_title_change_password", "Change Password");
        en.put("scr_title_forgot_password", "Forgot Password");
        en.put("scr_title_create_new_account", "Create New Account");
        en.put("scr_title_teams_and_conditions", "Terms and Conditions");
        en.put("scr_title_create_new_group", "Create New Group");
        en.put("scr_title_group", "Groups");
        en.put("scr_title_recent_chats", "Recent Chats");
        en.put("scr_title_location", "Location");
        en.put("scr_title_select_sales_rep", "Select Sales Rep");
        en.put("scr_title_search_bank", "Search Bank");
        en.put("scr_title_create_bank_beneficiary", "Add Bank Account");
        en.put("scr_title_linked_bank_account", "Linked Bank Accounts");
        en.put("scr_title_virtual_card_transfer", "Virtual Card Transfer");
        en.put("scr_title_paypal_transfer", "PayPal Transfer");
        en.put("scr_title_fund_transfer", "Fund Transfer");
        en.put("scr_title_fund_transfer_modes", "Fund Transfer Options");
        en.put("scr_title_select_product", "Select Product");
        en.put("scr_title_referral_info", "Referral Info");
        en.put("tab_unverified", "Unverified");
        en.put("tab_verified", "Verified");
        en.put("tab_sold", "Sold");
        en.put("tab_closed", "Closed");
        en.put("tab_extra_pay", "Extra Pay");
        en.put("Verified Referral", "Verified Referral");
        en.put("Sold Referral", "Sold Referral");
        en.put("Bonus", "Bonus");
        c.texts.put("en-us", en);
        Map<String, String> menu = new LinkedHashMap<>();
        menu.put("left_meldelia_wallet", "Wallet");
        menu.put("left_advocate_stages", "Advocate Stages");
        menu.put("left_my_network", "My Network");
        menu.put("left_monitoring", "Monitoring");
        menu.put("left_messaging", "Messaging");
        menu.put("left_documents", "Documents");
        menu.put("left_referral_history", "Referral History");
        menu.put("left_sms_history", "SMS History");
        menu.put("left_product_list", "Products");
        menu.put("left_notification", "Notifications");
        menu.put("left_downtiers", "Down Line");
        menu.put("left_add_referrals", "Add Referral");
        menu.put("left_app_works", "How the App Works");
        menu.put("left_share", "Share");
        menu.put("left_write_review", "Write a Review");
        menu.put("left_privacy_policy", "Privacy Policy");
        menu.put("left_our_website", "Our Website");
        menu.put("left_settings", "Settings");
        menu.put("left_contact_us", "Contact Us");
        c.menuTexts.put("en-us", menu);

        Map<String, String> doc = new LinkedHashMap<>();
        doc.put("name", "Advocate guide");
        doc.put("link", "files/advocate_guide.pdf");
        c.documents.add(doc);
        return c;
    }

    /** The demo company's products, users, leads, wallet and chat, and the data all share. */
    private void seedDemo(Company c) {
        // products with tiers: the n-th verified/sold lead of an advocate earns tier n's amount
        Product solar = product(c, "Solar Panels", "Rooftop solar system installed by our own crews.", "files/crop_product_solar.png", 500, 50, "100", "Sold referrals", "1");
        solar.tiers.add(new Tier(1, 500, 50));
        solar.tiers.add(new Tier(2, 750, 75));
        solar.tiers.add(new Tier(3, 1000, 100));
        product(c, "Home Battery", "Battery storage that keeps the lights on during outages.", "files/crop_product_battery.png", 200, 25, "0", "", "1");

        // users: a sales rep and the demo advocate, who referred a second advocate
        User rep = createUser(c, ROLE_SALES_REP, "Sam", "Seller", DEMO_REP_EMAIL, "rep12345");
        rep.phone = "555-010-3000";
        User demo = createUser(c, ROLE_ADVOCATE, "Demo", "User", DEMO_EMAIL, DEMO_PASSWORD);
        demo.phone = "555-010-1000";
        demo.street1 = "1 Demo Road";
        demo.city = "Springfield";
        demo.state = "IL";
        demo.zip = "62701";
        demo.salesRepId = rep.id;
        User friend = createUser(c, ROLE_ADVOCATE, "Alex", "Friend", "alex@example.com", "alex12345");
        friend.salesRepId = rep.id;
        friend.referredBy = demo.id;

        Map<String, String> f = new LinkedHashMap<>();
        f.put("firstName", "Jamie");
        f.put("lastName", "Homeowner");
        f.put("email", "jamie@example.com");
        f.put("phoneNumber", "555-010-4001");
        f.put("street1", "12 Oak Street");
        f.put("city", "Springfield");
        f.put("state", "IL");
        f.put("zip", "62702");
        f.put("time_to_contact", "10:00 AM");
        f.put("device", "Android");
        Lead l1 = addLead(demo, solar, f);
        addNote(l1.id, demo.id, "Interested in a quote next month.");
        seedLead(demo, solar, f, "Chris", "chris@example.com", "555-010-4002", STATUS_VERIFIED);
        Lead l3 = seedLead(demo, solar, f, "Pat", "pat@example.com", "555-010-4003", STATUS_SOLD);
        seedLead(demo, solar, f, "Robin", "robin@example.com", "555-010-4004", STATUS_CLOSED);
        seedLead(friend, solar, f, "Taylor", "taylor@example.com", "555-010-4005", STATUS_SOLD);

        Wallet w = walletOf(demo);
        credit(w, new BigDecimal("250.00"), "Welcome bonus", c.name);
        payLead(l3.id);
        addExtraPay(demo, "25.00", "Top advocate of the month");

        Bank b = new Bank();
        b.beneficiaryId = "BEN" + nextId();
        b.name = demo.name();
        b.bankName = "First Community Bank";
        b.branchName = "Springfield Main";
        b.accountNumber = "XXXXXX4321";
        b.country = "US";
        b.currency = "USD";
        b.transferFee = "0.00";
        b.paymentMethods = "ACH";
        w.banks.add(b);

        Conversation team = conversation("group", "Demo Team", rep.id, demo.id, friend.id);
        addMessage(team.id, rep.id, "text", "Welcome to the team chat!", rep.name(), "", "");

        paymentMethods.add(method("1", "Bank"));
        paymentMethods.add(method("2", "Digital Gift Cards"));
        paymentMethods.add(method("3", "Prepaid Virtual Debit Card"));
        paymentMethods.add(method("4", "PayPal"));

        GiftBrand g = new GiftBrand();
        g.brandName = "Coffee House";
        g.image = "files/gift_coffee.png";
        g.description = "<p>Coffee House gift card, good at every store.</p>";
        g.shortDescription = "<p>Coffee and snacks.</p>";
        g.disclaimer = "<p>Gift cards cannot be exchanged for cash.</p>";
        g.terms = "<p>Valid for 12 months from issue.</p>";
        g.items.add(giftItem("Coffee House $10", "10", "10", "10", "SKU-COFFEE-10", "FIXED_VALUE"));
        g.items.add(giftItem("Coffee House $5-$100", "0", "5", "100", "SKU-COFFEE-VAR", "VARIABLE_VALUE"));
        giftBrands.add(g);
        GiftBrand g2 = new GiftBrand();
        g2.brandName = "Book Store";
        g2.image = "files/gift_books.png";
        g2.description = "<p>Book Store gift card for books and e-books.</p>";
        g2.shortDescription = "<p>Books.</p>";
        g2.disclaimer = "<p>Gift cards cannot be exchanged for cash.</p>";
        g2.terms = "<p>Never expires.</p>";
        g2.items.add(giftItem("Book Store $25", "25", "25", "25", "SKU-BOOKS-25", "FIXED_VALUE"));
        giftBrands.add(g2);

        bankDirectory.add(new SearchableBank("First Community Bank", "FCBKUS33", "10 Bank Plaza", "Springfield", "071000013", "Springfield Main"));
        bankDirectory.add(new SearchableBank("First Community Bank", "FCBKUS33", "200 Lake Shore Dr", "Chicago", "071000014", "Chicago Lakeside"));
        bankDirectory.add(new SearchableBank("Prairie Savings", "PRSVUS44", "5 Market Street", "Peoria", "081000021", "Peoria Downtown"));
        bankDirectory.add(new SearchableBank("River Valley Credit Union", "RVCUUS55", "77 River Road", "Springfield", "091000032", "River Road"));

        // the files the data above names: one solid colour per picture (a product's cropped
        // picture and its full one look alike), the guide and the sample referral CSV
        for (String n : new String[]{"logo", "toolbar_logo", "background", "banner", "default-user-image", "monitor", "review",
                "product_solar", "crop_product_solar", "product_battery", "crop_product_battery", "gift_coffee", "gift_books"}) {
            int h = n.replace("crop_", "").hashCode();
            putFile("files/" + n + ".png", "image/png", Pages.png(8, 8, 0x40 + (h & 0x7F), 0x60 + ((h >> 8) & 0x7F), 0xA0 + ((h >> 16) & 0x3F)));
        }
        putFile("files/advocate_guide.pdf", "application/pdf", Pages.pdf("Advocate guide: add referrals, follow them, earn rewards."));
        putFile("files/sample_leads.csv", "text/csv; charset=utf-8", ("firstName,lastName,email,phoneNumber,street1,street2,city,state,zip,note\n"
                + "Jordan,Sample,jordan.sample@example.com,555-010-5555,5 Elm Street,,Springfield,IL,62703,Prefers evening calls\n").getBytes(StandardCharsets.UTF_8));
    }

    /** Another seeded lead: the form f with a new name, email and phone, moved to the status. */
    private Lead seedLead(User u, Product p, Map<String, String> f, String first, String email, String phone, String status) {
        f.put("firstName", first);
        f.put("email", email);
        f.put("phoneNumber", phone);
        Lead l = addLead(u, p, f);
        setLeadStatus(l.id, status);
        return l;
    }

    private Product product(Company c, String name, String description, String image, int sold, int verified,
                            String bonus, String bonusEligibility, String showRewards) {
        Product p = new Product();
        p.id = nextId();
        p.mapId = nextId();
        p.companyId = c.id;
        p.name = name;
        p.description = description;
        p.image = image;
        p.soldAmount = sold;
        p.verifiedAmount = verified;
        p.bonusAmount = bonus;
        p.bonusEligibility = bonusEligibility;
        p.showRewards = showRewards;
        p.addedOn = now();
        products.put(p.id, p);
        return p;
    }

    private static Map<String, String> method(String id, String name) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("UserPaymentMethodId", id);
        m.put("UserPaymentMethodName", name);
        return m;
    }

    private static GiftItem giftItem(String name, String face, String min, String max, String sku, String valueType) {
        GiftItem i = new GiftItem();
        i.rewardName = name;
        i.faceValue = face;
        i.minValue = min;
        i.maxValue = max;
        i.rewardType = "GIFT_CARD";
        i.sku = sku;
        i.valueType = valueType;
        i.status = "active";
        i.currencyCode = "USD";
        return i;
    }
}
