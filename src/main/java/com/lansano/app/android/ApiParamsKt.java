/*
 * Builds the session parameters that go with API requests from the Token held by BaseApplication.
 * One addParams overload writes them into a caller's map; the other returns them as a query
 * string. Both add device_type with the value "1". The constants name the keys, but both methods
 * use literal strings, so changing a constant does not change what is sent.
 */
package com.lansano.app.android;

import kotlin.jvm.internal.Intrinsics;

import com.lansano.app.android.entity.Token;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

public final class ApiParamsKt {
    @NotNull
    public static final String CLIENT_ID = "clientId";
    @NotNull
    public static final String NONCE_STR = "nonceStr";
    @NotNull
    public static final String EXPIRE = "expire";
    @NotNull
    public static final String DEVICE_TYPE = "device_type";
    @NotNull
    public static final String DIGEST = "digest";
    @NotNull
    public static final String MEMBER_CODE = "member_code";
    @NotNull
    public static final String PACT_URL = "https://terms.example/pact.html";
    @NotNull
    public static final String PRIVACY_URL = "http://policy.example/agreement/privacy.html";
    /**
     * The device_type value that both methods send.
     */
    @NotNull
    public static final String DEV_TYPE = "1";
    @NotNull
    public static final String LOGIN = "login";

    /**
     * getToken throws if no token was set, so call this only after one is assigned; Map.put
     * overwrites any values already stored under these keys.
     */
    public static final void addParams(@NotNull BaseApplication app, @NotNull Map<String, Object> map) {
        Intrinsics.checkParameterIsNotNull(app, "app");
        Intrinsics.checkParameterIsNotNull(map, "map");
        Token token = app.getToken();
        map.put("expire", token.getExpire());
        map.put("digest", token.getDigest());
        map.put("clientId", token.getClientId());
        map.put("nonceStr", token.getNonceStr());
        map.put("member_code", token.getMemberCode());
        map.put("device_type", "1");
    }

    @NotNull
    public static final String addParams(@NotNull Token token) {
        Intrinsics.checkParameterIsNotNull(token, "token");
        // Builds fields in a fixed order, e.g.
        // nonceStr=n&expire=e&digest=d&clientId=c&member_code=m&device_type=1; a null String value
        // appears as the text "null".
        StringBuilder query = new StringBuilder();
        query.append("nonceStr=");
        query.append(token.getNonceStr());
        query.append("&expire=");
        query.append(token.getExpire());
        query.append("&digest=");
        query.append(token.getDigest());
        query.append("&clientId=");
        query.append(token.getClientId());
        query.append("&member_code=");
        query.append(token.getMemberCode());
        query.append("&device_type=");
        query.append("1");
        return query.toString();
    }
}
