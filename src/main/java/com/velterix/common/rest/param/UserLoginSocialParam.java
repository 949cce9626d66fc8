/*
 * Carries a social network token, its network type and the role to log in as, for the social login
 * request.
 */
package com.velterix.common.rest.param;

import com.google.gson.annotations.SerializedName;
import com.velterix.common.model.SocialType;

/**
 * The social network's access token; the type goes out as its constant name, e.g. "FACEBOOK".
 */
public class UserLoginSocialParam {
    @SerializedName("token")
    private String token;
    @SerializedName("type")
    private SocialType type;
    /**
     * role is a free string, passed through unchecked.
     */
    @SerializedName("role")
    private String role;

    public UserLoginSocialParam(String token, SocialType type, String role) {
        this.token = token;
        this.type = type;
        this.role = role;
    }
}
