package com.meldelia.interfaces;

import com.meldelia.model.EmailVerify;

/**
 * The outcome of sending the e-mail verification request.
 */
public interface VerifyInterface {

    /**
     * verify holds the code the user's entry is compared against.
     */
    void onSuccessResponse(EmailVerify verify);

    void onFailedResponse(String message);
}
