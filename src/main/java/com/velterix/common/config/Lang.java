/*
 * Maps each supported language to the key string sent to the backend, read through getLang, for
 * example "vi" for VI.
 */
package com.velterix.common.config;

/**
 * Language keys the backend knows (UserRegisterParam.langKey).
 */
public enum Lang {
    VI("vi");

    private final String lang;

    Lang(String lang) {
        this.lang = lang;
    }

    public String getLang() {
        return lang;
    }
}
