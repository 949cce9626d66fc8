/*
 * Registration request body that can only be built through the nested Builder, which fills the
 * username, password, role and language key; Gson serializes all four.
 */
package com.velterix.common.rest.param;

import com.google.gson.annotations.SerializedName;
import com.velterix.common.config.Lang;
import com.velterix.common.config.Role;

public class UserRegisterParam {
    @SerializedName("langKey")
    private String langKey;
    @SerializedName("password")
    private String password;
    @SerializedName("role")
    private String role;
    @SerializedName("username")
    private String username;

    private UserRegisterParam() {
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getRole() {
        return role;
    }

    public static final class Builder {
        private UserRegisterParam param;

        /**
         * langKey starts as Lang.VI's value, so a param built without setLang still sends that
         * language.
         */
        public Builder() {
            param = new UserRegisterParam();

            // set default value
            param.langKey = Lang.VI.getLang();
        }

        public Builder setUsername(String username) {
            param.username = username;
            return this;
        }

        public Builder setPassword(String password) {
            param.password = password;
            return this;
        }

        /**
         * A null argument throws a NullPointerException here and in setRole, because each method
         * reads a value from its argument.
         */
        public Builder setLang(Lang lang) {
            param.langKey = lang.getLang();
            return this;
        }

        public Builder setRole(Role role) {
            param.role = role.getRole();
            return this;
        }

        /**
         * Returns the same instance every time, not a copy, so setter calls made after build also
         * change any param already returned.
         */
        public UserRegisterParam build() {
            return param;
        }
    }

}
