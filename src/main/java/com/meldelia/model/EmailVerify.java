package com.meldelia.model;

/**
 * Gson model of the email-verification reply:
 * {"success":"1","message":"...","result":{"email":"...","verification_code":"123456"}}.
 * The code is checked on the device against what the user types.
 */
public class EmailVerify {

    private String success;
    private String message;
    private Result result;

    /**
     * A string, "1" on success, not a boolean; test with "1".equals(...).
     */
    public String getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null when the reply carries no result object.
     */
    public Result getResult() {
        return result;
    }

    public static class Result {

        private String email;
        private String verification_code;

        public String getEmail() {
            return email;
        }

        public String getVerification_code() {
            return verification_code;
        }
    }
}
