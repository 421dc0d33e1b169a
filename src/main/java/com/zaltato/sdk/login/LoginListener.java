/*
 * Callback that receives the AccountSession once a login finishes.
 */
package com.zaltato.sdk.login;

import com.zaltato.sdk.bean.AccountSession;

public interface LoginListener {
    void onLoginFinished(AccountSession userSession);
}
