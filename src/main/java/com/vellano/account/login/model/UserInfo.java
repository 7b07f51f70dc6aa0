package com.vellano.account.login.model;

/**
 * The logged-in account as the account server gives it.
 */
public class UserInfo {
    public long id;
    public String userName;
    public String nickName;
    public String avatarUrl;
    public String telephone;
    /** The session that the shop API's requests carry. */
    public String session;
    public long loginTime;
    /** The sign-in (the account server's request) that gave the account; sent again to renew the session. */
    public String signIn;
}
