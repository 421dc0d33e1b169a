/*
 * Holds the five strings that reach LoginListener.onLoginFinished: user id, nickname, avatar URL,
 * and the WeChat open id and union id.
 */
package com.zaltato.sdk.bean;

/**
 * What a WeChat login yields.
 */
public class AccountSession {
    private final String userId;
    private final String nickName;
    private final String headimgUrl;
    private final String weixinOpenId;
    private final String weixinUnionid;

    /**
     * Every field is final and set once here, with no checks, so a null argument is stored and
     * later returned as given.
     */
    public AccountSession(String userId, String nickName, String headimgUrl, String weixinOpenId, String weixinUnionid) {
        this.userId = userId;
        this.nickName = nickName;
        this.headimgUrl = headimgUrl;
        this.weixinOpenId = weixinOpenId;
        this.weixinUnionid = weixinUnionid;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadimgUrl() {
        return headimgUrl;
    }

    public String getWeixinOpenId() {
        return weixinOpenId;
    }

    public String getWeixinUnionid() {
        return weixinUnionid;
    }
}
