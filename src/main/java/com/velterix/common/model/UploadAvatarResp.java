package com.velterix.common.model;

/**
 * The avatar upload answer. Nothing in the app calls that endpoint or reads its fields.
 */
public class UploadAvatarResp extends Resp {
}
