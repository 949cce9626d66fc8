/*
 * Keeps one social login request between building it and sending it; the param is null until
 * setParam runs.
 */
package com.velterix.common.ui.tutorial;

import com.velterix.common.rest.param.UserLoginSocialParam;

/**
 * Holds the social login request built from a finished Facebook login.
 */
public class TutorialModel {

    private UserLoginSocialParam param;

    public UserLoginSocialParam getParam() {
        return param;
    }

    public void setParam(UserLoginSocialParam param) {
        this.param = param;
    }
}
