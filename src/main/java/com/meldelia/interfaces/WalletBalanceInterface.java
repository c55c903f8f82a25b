package com.meldelia.interfaces;

import com.meldelia.model.WalletBalance;

/**
 * The outcome of asking for the user's wallet balance.
 */
public interface WalletBalanceInterface {

    void onWalletBalance(WalletBalance balance);

    /**
     * Failure path of the balance request; msg carries the reason.
     */
    void onFailureWallet(String msg);
}
