/*
 * Gson fills this from the JSON answer; @SerializedName maps the snake_case keys, and Lombok's
 * @Data supplies the accessors.
 */
package com.evlavia.internetaccess.bkashpayment.model.response;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * bKash checkout's answer to a grant token call.
 */
@Data
public class GrantTokenResponse {
    private String statusCode;
    private String statusMessage;
    @SerializedName("id_token")
    private String idToken;
    @SerializedName("token_type")
    private String tokenType;
    @SerializedName("expires_in")
    private long expiresIn;
    @SerializedName("refresh_token")
    private String refreshToken;
}
