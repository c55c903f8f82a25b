// Stands in for the web pages and files the app opens (privacy policy, how the app works, the
// network tier page, referral and join links, monitoring/review pages, documents, the web wallet)
// and for the images and uploads it loads (logos, banners, product images, profile and chat
// photos, the sample referral CSV).
package com.meldelia.stubserver;

import com.meldelia.stubserver.Http.Reply;
import com.meldelia.stubserver.Store.Company;
import com.meldelia.stubserver.Store.Lead;
import com.meldelia.stubserver.Store.Txn;
import com.meldelia.stubserver.Store.User;
import com.meldelia.stubserver.Store.Wallet;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/** Pages under pages/ and wallet/web/, files under files/. */
final class Pages {

    private final Store db;

    Pages(Store db) {
        this.db = db;
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static Reply page(String title, String bodyHtml) {
        return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + esc(title) + "</title></head><body style=\"font-family:sans-serif;margin:16px\"><h1>" + esc(title) + "</h1>"
                + bodyHtml + "</body></html>");
    }

    Reply handle(Http r) {
        if (r.path.startsWith("files/")) return file(r);
        if (r.path.startsWith("wallet/web/")) return walletWeb(r, r.path.substring("wallet/web/".length()));
        if (!r.path.startsWith("pages/")) return null;
        Company c = company(r);
        switch (r.path.substring(6)) {
            case "privacy_policy":
                return page("Privacy Policy", "<p>" + esc(c.name) + " keeps the details you enter about yourself and the people you refer only to contact those people about our products and to pay your rewards.</p>"
                        + "<p>We do not sell your data. You can ask us to delete your account at any time.</p>");
            case "how_app_works":
                return page("How the App Works", "<ol><li>Add a referral for one of our products.</li><li>Follow it in your referral history.</li>"
                        + "<li>Earn a reward when it is verified, and a bigger one when it is sold.</li><li>Move your rewards out through your wallet.</li></ol>"
                        + "<p><a href=\"" + r.base() + "files/advocate_guide.pdf\">Advocate guide (PDF)</a></p>");
            case "tier":
                return tierPage(r);
            case "refer":
                return referPage(r, c, false);
            case "join":
                return referPage(r, c, true);
            case "app":
                return page("Get the App", "<p>Install the " + esc(c.name) + " advocate app from your phone's app store.</p>");
            case "monitoring":
                return page("System Monitoring", "<p>Your system produced its expected energy this month.</p>");
            case "review":
                return page("Write a Review", "<p>Tell others about your experience with " + esc(c.name) + ".</p><textarea rows=\"5\" cols=\"30\"></textarea>");
            case "documents":
                StringBuilder b = new StringBuilder("<ul>");
                for (Map<String, String> d : c.documents)
                    b.append("<li><a href=\"").append(r.base()).append(esc(d.get("link"))).append("\">").append(esc(d.get("name"))).append("</a></li>");
                return page(r.param("name").isEmpty() ? "Documents" : r.param("name"), b.append("</ul>").toString());
            default:
                return null;
        }
    }

    /** The company of the user or referral code named in the query, else the first company. */
    private Company company(Http r) {
        User u = db.users.get(r.param("user_id"));
        if (u == null) {
            for (User x : db.users.values()) if (x.referCode.equalsIgnoreCase(r.param("code"))) u = x;
        }
        return u != null ? db.companies.get(u.companyId) : db.companies.values().iterator().next();
    }

    private Reply tierPage(Http r) {
        User u = db.users.get(r.param("user_id"));
        if (u == null) return page("Team Tiers", "<p>User not found.</p>");
        StringBuilder b = new StringBuilder("<table border=\"1\" cellpadding=\"4\"><tr><th>Tier</th><th>Name</th><th>Joined</th></tr>");
        int t = 1;
        for (java.util.List<User> tier : db.downLine(u)) {
            for (User x : tier) b.append("<tr><td>").append(t).append("</td><td>").append(esc(x.name())).append("</td><td>").append(esc(x.addedOn)).append("</td></tr>");
            t++;
        }
        return page("Team Tiers of " + u.name(), b.append("</table>").toString());
    }

    private Reply referPage(Http r, Company c, boolean join) {
        User u = db.userByReferCode(c.id, r.param("code"));
        String who = u == null ? "An advocate" : esc(u.name());
        if (join)
            return page("Become an Advocate", "<p>" + who + " invites you to become an advocate for " + esc(c.name)
                    + ". Install the app and use the referral code <b>" + esc(r.param("code")) + "</b> when you create your account.</p>");
        return page(c.name, "<p>" + who + " recommends " + esc(c.name) + ". Call us at " + esc(c.settings.get("phone_company"))
                + " or write to " + esc(c.settings.get("email_company")) + " and mention the code <b>" + esc(r.param("code")) + "</b>.</p>");
    }

    /** The web wallet: the path holds Base64 of "user_id=..&company_id=..&access_token=..". */
    private Reply walletWeb(Http r, String encoded) {
        Map<String, String> q = new LinkedHashMap<>();
        try {
            Http.parseForm(new String(Base64.getMimeDecoder().decode(encoded.replace(' ', '+').trim()), StandardCharsets.UTF_8), q);
        } catch (IllegalArgumentException e) {
            return new Reply(400, "text/html; charset=utf-8", "<html><body>Bad wallet link</body></html>".getBytes(StandardCharsets.UTF_8));
        }
        String owner = db.walletTokens.get(q.getOrDefault("access_token", ""));
        User u = db.users.get(q.getOrDefault("user_id", ""));
        if (owner == null || u == null || !owner.equals(u.id) || !u.companyId.equals(q.getOrDefault("company_id", "")))
            return new Reply(401, "text/html; charset=utf-8", "<html><body>Your wallet session has expired.</body></html>".getBytes(StandardCharsets.UTF_8));
        Wallet w = db.walletOf(u);
        StringBuilder b = new StringBuilder("<p>Available balance: <b>$" + Store.money(w.balance) + "</b></p>");
        b.append("<table border=\"1\" cellpadding=\"4\"><tr><th>Date</th><th>Description</th><th>Amount</th><th>Type</th></tr>");
        for (Txn t : w.transactions)
            b.append("<tr><td>").append(esc(t.date.substring(0, 10))).append("</td><td>").append(esc(t.description))
                    .append("</td><td>$").append(esc(t.amount)).append("</td><td>").append(esc(t.type)).append("</td></tr>");
        b.append("</table><h2>Rewards due</h2><ul>");
        for (Lead l : db.leadsOf(u.id))
            if (!l.paid && !l.amt.equals("0")) b.append("<li>").append(esc(l.firstname + " " + l.lastname)).append(": $").append(esc(l.amt)).append("</li>");
        return page("Wallet of " + u.name(), b.append("</ul>").toString());
    }

    private Reply file(Http r) {
        Store.StoredFile f = db.files.get(r.path);
        return f == null ? null : new Reply(200, f.contentType, f.data);
    }

    /** A solid-colour PNG. */
    static byte[] png(int w, int h, int red, int green, int blue) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    raw.write(red);
                    raw.write(green);
                    raw.write(blue);
                }
            }
            Deflater d = new Deflater();
            d.setInput(raw.toByteArray());
            d.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            while (!d.finished()) z.write(buf, 0, d.deflate(buf));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws java.io.IOException {
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** A one-page PDF showing one line of text. */
    static byte[] pdf(String text) {
        String stream = "BT /F1 12 Tf 40 760 Td (" + text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)") + ") Tj ET";
        String[] objs = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        };
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objs.length];
        for (int k = 0; k < objs.length; k++) {
            offsets[k] = b.length();
            b.append(k + 1).append(" 0 obj\n").append(objs[k]).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objs.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) b.append(String.format("%010d 00000 n \n", o));
        b.append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
