// Stands in for the XTRM wallet and payout API (WebServices.XTRM_*): OAuth token, wallet balance
// and transactions, payment methods, linked banks, bank search, withdrawals and gift cards. Its
// replies use XTRM's own envelopes ({"<Call>Response":{"<Call>Result":{...}}}), with no "success".
package com.meldelia.stubserver;

import com.meldelia.stubserver.Http.Reply;
import com.meldelia.stubserver.Store.Bank;
import com.meldelia.stubserver.Store.Company;
import com.meldelia.stubserver.Store.GiftBrand;
import com.meldelia.stubserver.Store.GiftItem;
import com.meldelia.stubserver.Store.SearchableBank;
import com.meldelia.stubserver.Store.Txn;
import com.meldelia.stubserver.Store.Wallet;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The XTRM API. Every call but the token call needs "Authorization: bearer <access_token>". */
final class XtrmApi {

    private final Store db;

    XtrmApi(Store db) {
        this.db = db;
    }

    Reply handle(Http r) {
        if (!r.path.startsWith("xtrm/")) return null;
        String p = r.path.substring(5);
        if (p.equals("signup")) return Pages.page("Create your wallet account",
                "<p>Sign up for a payout wallet to receive your referral rewards. Your wallet user id (PAT id) is shown in your profile once the account is linked.</p>");
        if (p.equals("oAuth/token")) return token(r);
        Company c = company(r);
        if (c == null) return Reply.json(401, Json.obj("Message", "Authorization has been denied for this request."));
        switch (p) {
            case "Wallet/GetUserWalletBalance": return balance(r, c);
            case "Wallet/GetUserWalletTransactions": return transactions(r, c);
            case "Payment/GetUserPaymentMethods": return paymentMethods();
            case "Beneficiary/GetLinkedBankAccounts": return linkedBanks(r, c);
            case "Bank/SearchBanks": return searchBanks(r);
            case "Fund/UserWithdrawFund": return withdraw(r, c, false);
            case "Fund/UserGiftWithdrawFund": return withdraw(r, c, true);
            case "GiftCard/GetGiftCards": return giftCards(r);
            default: return null;
        }
    }

    private Company company(Http r) {
        String h = r.header("Authorization").trim();
        int sp = h.indexOf(' ');
        String token = sp >= 0 ? h.substring(sp + 1).trim() : h;
        if (token.isEmpty()) return null;
        String id = db.xtrmTokens.get(token);
        return id == null ? null : db.companies.get(id);
    }

    private Reply token(Http r) {
        if (!r.param("grant_type").equals("password") && !r.param("grant_type").equals("client_credentials"))
            return Reply.json(400, Json.obj("error", "unsupported_grant_type", "error_description", "Unsupported grant type"));
        for (Company c : db.companies.values()) {
            if (c.clientId.equals(r.param("client_id")) && c.clientSecret.equals(r.param("client_secret"))) {
                String token = db.token();
                // The token stays in xtrmTokens and is never removed, so in this stub it keeps
                // working after the 3600 seconds reported in expires_in, unlike a real OAuth 2.0
                // server, which stops accepting a token once its stated lifetime has passed.
                db.xtrmTokens.put(token, c.id);
                return Reply.json(Json.obj("access_token", token, "token_type", "bearer", "expires_in", 3600L));
            }
        }
        return Reply.json(400, Json.obj("error", "invalid_client", "error_description", "The client id or secret is incorrect"));
    }

    /** The request object of an XTRM call: the innermost object holding the given field. */
    private static Map<String, Object> request(Http r, String field) {
        Map<String, Object> m = Json.findObjectWith(r.json, field);
        return m != null ? m : r.body;
    }

    private static Map<String, Object> status(boolean success, String... errors) {
        return Json.obj("Success", success, "Errors", Json.arr((Object[]) errors));
    }

    /** The wallet named by IssuerAccountNumber and UserID, if it belongs to the token's company. */
    private Wallet wallet(Map<String, Object> req, Company c, String userKey) {
        String issuer = Json.str(req.get("IssuerAccountNumber"));
        Wallet w = db.wallets.get(Json.str(req.get(userKey)));
        if (w == null || !w.issuerAccount.equals(c.issuerAccount) || (!issuer.isEmpty() && !issuer.equals(c.issuerAccount))) return null;
        return w;
    }

    private Reply balance(Http r, Company c) {
        Map<String, Object> req = request(r, "UserID");
        Wallet w = wallet(req, c, "UserID");
        if (w == null)
            return Reply.json(Json.obj("UserWalletBalnceResponse", Json.obj("UserWalletBalanceResult",
                    Json.obj("OperationStatus", status(false, "Wallet not found"), "Balance", "0.00", "Currency", "USD"))));
        return Reply.json(Json.obj("UserWalletBalnceResponse", Json.obj("UserWalletBalanceResult",
                Json.obj("OperationStatus", status(true), "Balance", Store.money(w.balance), "Currency", "USD"))));
    }

    private Reply transactions(Http r, Company c) {
        Map<String, Object> req = request(r, "UserID");
        Wallet w = wallet(req, c, "UserID");
        List<Object> list = new ArrayList<>();
        if (w == null)
            return Reply.json(Json.obj("GetUserWalletTransactionsResponse", Json.obj("GetUserWalletTransactionsResult",
                    Json.obj("OperationStatus", status(false, "Wallet not found"), "Transactions", list))));
        int[] page = page(req);
        for (int k = page[0]; k < w.transactions.size() && list.size() < page[1]; k++) {
            Txn t = w.transactions.get(k);
            list.add(Json.obj("TransactionId", t.id, "ProgramName", t.program, "CompanyName", t.companyName,
                    "TransactionDate", t.date, "Description", t.description, "Amount", t.amount, "Type", t.type,
                    "PaymentMethod", t.paymentMethod == null ? "" : t.paymentMethod, "Currency", "USD"));
        }
        return Reply.json(Json.obj("GetUserWalletTransactionsResponse", Json.obj("GetUserWalletTransactionsResult",
                Json.obj("OperationStatus", status(true), "TotalRecords", String.valueOf(w.transactions.size()), "Transactions", list))));
    }

    /**
     * Pagination {RecordsToSkip, RecordsToTake}: RecordsToSkip is the number of records passed over
     * before the first one returned (the app sends "0" for the first page).
     */
    private static int[] page(Map<String, Object> req) {
        Object pg = req.get("Pagination");
        int first = 0, take = 500;
        if (pg instanceof Map) {
            Map<?, ?> m = (Map<?, ?>) pg;
            first = Math.max(0, intOr(m.get("RecordsToSkip"), 0));
            take = intOr(m.get("RecordsToTake"), take);
        }
        return new int[]{first, take};
    }

    private static int intOr(Object value, int fallback) {
        try {
            return Integer.parseInt(Json.str(value));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private Reply paymentMethods() {
        List<Object> l = new ArrayList<>(db.paymentMethods);
        return Reply.json(Json.obj("GetUserPaymentMethodsResponse", Json.obj("UserPaymentMethodResult",
                Json.obj("OperationStatus", status(true), "UserPaymentMethods", Json.obj("UserPaymentMethodDetails", l)))));
    }

    private Reply linkedBanks(Http r, Company c) {
        Map<String, Object> req = request(r, "RecipientUserId");
        Wallet w = wallet(req, c, "RecipientUserId");
        if (w == null)
            return Reply.json(Json.obj("GetLinkedBankAccountsResponse", Json.obj("GetLinkedBankAccountsResult",
                    Json.obj("OperationStatus", status(false, "User not found")))));
        List<Object> l = new ArrayList<>();
        for (Bank b : w.banks) {
            l.add(Json.obj("BeneficiaryId", b.beneficiaryId, "BeneficiaryName", b.name, "Currency", b.currency,
                    "Country", b.country, "TransferFee", b.transferFee, "PaymentMethods", Json.obj("Payment", b.paymentMethods),
                    "BankDetails", Json.obj("BeneficiaryBankInformation", Json.obj("AccountNumber", b.accountNumber,
                            "BankName", b.bankName, "BranchName", b.branchName))));
        }
        return Reply.json(Json.obj("GetLinkedBankAccountsResponse", Json.obj("GetLinkedBankAccountsResult",
                Json.obj("OperationStatus", status(true), "Beneficiary", Json.obj("BeneficiaryDetails", l)))));
    }

    private Reply searchBanks(Http r) {
        Map<String, Object> req = request(r, "BankName");
        String name = Json.str(req.get("BankName")).trim().toLowerCase();
        String city = Json.str(req.get("City")).trim().toLowerCase();
        String country = Json.str(req.get("CountryISO2")).trim();
        List<Object> l = new ArrayList<>();
        if (!country.isEmpty() && !country.equalsIgnoreCase("US")) {
            return Reply.json(Json.obj("SearchBanksResponse", Json.obj("SearchBanksResponseResult",
                    Json.obj("OperationStatus", status(true), "Banks", l))));
        }
        int[] page = page(req);
        int index = 0;
        for (SearchableBank b : db.bankDirectory) {
            if (!name.isEmpty() && !b.institutionName.toLowerCase().contains(name)) continue;
            if (!city.isEmpty() && !b.city.toLowerCase().contains(city)) continue;
            if (index++ < page[0] || l.size() >= page[1]) continue;
            l.add(Json.obj("BankDetails", Json.obj("InstitutionName", b.institutionName, "SWIFTBIC", b.swift,
                    "Address", Json.obj("AddressLine1", b.address, "City", b.city, "Country", "US")),
                    "NationalBankCode", b.nationalCode, "BranchName", b.branchName));
        }
        return Reply.json(Json.obj("SearchBanksResponse", Json.obj("SearchBanksResponseResult",
                Json.obj("OperationStatus", status(true), "Banks", l))));
    }

    private static Reply withdrawReply(boolean success, String paymentStatus, String txnId, String... errors) {
        Map<String, Object> result = Json.obj("OperationStatus", status(success, errors));
        if (paymentStatus != null) result.put("PaymentStatus", paymentStatus);
        if (txnId != null) result.put("TransactionId", txnId);
        return Reply.json(Json.obj("UserWithdrawFundResponse", Json.obj("UserWithdrawFundResult", result)));
    }

    private Reply withdraw(Http r, Company c, boolean gift) {
        Map<String, Object> req = request(r, "Amount");
        Wallet w = wallet(req, c, "UserID");
        if (w == null) return withdrawReply(false, null, null, "Wallet not found");
        BigDecimal amount;
        try {
            amount = new BigDecimal(Json.str(req.get("Amount")).trim());
        } catch (NumberFormatException e) {
            return withdrawReply(false, null, null, "Please enter a valid amount");
        }
        if (amount.signum() <= 0) return withdrawReply(false, null, null, "Please enter a valid amount");
        if (amount.compareTo(w.balance) > 0) return withdrawReply(false, null, null, "Insufficient wallet balance");
        String methodId = Json.str(req.get("PaymentMethodId"));
        String methodName = gift ? "Digital Gift Cards" : null;
        for (Map<String, String> m : db.paymentMethods) if (m.get("UserPaymentMethodId").equals(methodId)) methodName = m.get("UserPaymentMethodName");
        if (methodName == null) return withdrawReply(false, null, null, "Please select a payment method");

        String description;
        if (gift || methodName.equals("Digital Gift Cards")) {
            String sku = Json.str(req.get("sku"));
            GiftItem item = null;
            GiftBrand brand = null;
            for (GiftBrand b : db.giftBrands) for (GiftItem i : b.items) if (i.sku.equals(sku)) { item = i; brand = b; }
            if (item == null) return withdrawReply(false, null, null, "Please select a gift card");
            if (item.valueType.equals("FIXED_VALUE") && amount.compareTo(new BigDecimal(item.faceValue)) != 0)
                return withdrawReply(false, null, null, "This gift card is only available for $" + item.faceValue);
            if (amount.compareTo(new BigDecimal(item.minValue)) < 0 || amount.compareTo(new BigDecimal(item.maxValue)) > 0)
                return withdrawReply(false, null, null, "The amount must be between $" + item.minValue + " and $" + item.maxValue);
            String email = Json.str(req.get("UserGiftCardEmailID"));
            if (email.isEmpty()) return withdrawReply(false, null, null, "Please enter the email to send the gift card to");
            String otp = Json.str(req.get("OTP"));
            if (otp.isEmpty()) {
                // The one-time password is only stored on the wallet, together with the sku and
                // amount it was issued for, and is not delivered anywhere, although the reply says
                // it was sent to the email address; the real service delivers it to the user. A
                // test must therefore read giftOtp from the store to complete the second call.
                w.giftOtp = db.digits(6);
                w.giftSku = sku;
                w.giftAmount = amount.toPlainString();
                return withdrawReply(true, "Pending", null, "A one-time password has been sent to " + email);
            }
            if (w.giftOtp == null || !w.giftOtp.equals(otp) || !sku.equals(w.giftSku) || amount.compareTo(new BigDecimal(w.giftAmount)) != 0)
                return withdrawReply(false, "Failed", null, "The one-time password is incorrect");
            w.giftOtp = null;
            description = brand.brandName + " gift card (" + item.rewardName + ") sent to " + email;
        } else if (methodName.equals("Bank")) {
            String bankId = Json.str(req.get("UserLinkedBankID"));
            Bank bank = null;
            for (Bank b : w.banks) if (b.beneficiaryId.equals(bankId)) bank = b;
            if (bank == null) return withdrawReply(false, null, null, "Please select a linked bank account");
            description = "Transfer to " + bank.bankName + " " + bank.accountNumber;
        } else if (methodName.equals("PayPal")) {
            String email = Json.str(req.get("UserPayPalEmailID"));
            if (email.isEmpty()) return withdrawReply(false, null, null, "Please enter your PayPal email");
            description = "PayPal transfer to " + email;
        } else {
            String email = Json.str(req.get("UserPrepaidVisaEmailID"));
            if (email.isEmpty()) return withdrawReply(false, null, null, "Please enter the email for the virtual card");
            description = "Prepaid virtual card sent to " + email;
        }
        w.balance = w.balance.subtract(amount);
        Txn t = db.record(w, amount, "Debit", description, c.name, methodName);
        return withdrawReply(true, "Completed", t.id);
    }

    private Reply giftCards(Http r) {
        List<Object> l = new ArrayList<>();
        for (GiftBrand b : db.giftBrands) {
            List<Object> items = new ArrayList<>();
            for (GiftItem i : b.items)
                items.add(Json.obj("rewardName", i.rewardName, "faceValue", i.faceValue, "minValue", i.minValue, "maxValue", i.maxValue,
                        "rewardType", i.rewardType, "sku", i.sku, "valueType", i.valueType, "status", i.status, "currencyCode", i.currencyCode));
            l.add(Json.obj("brandName", b.brandName, "imageUrls", Json.arr(Json.obj("Img300W", r.base() + b.image)),
                    "description", b.description, "shortDescription", b.shortDescription, "disclaimer", b.disclaimer,
                    "terms", b.terms, "items", items));
        }
        return Reply.json(Json.obj("GetGiftCardResponse", Json.obj("GetGiftCardResult",
                Json.obj("OperationStatus", status(true), "GiftCard", l))));
    }
}
