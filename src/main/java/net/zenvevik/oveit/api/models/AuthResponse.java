package net.zenvevik.oveit.api.models;

import com.google.gson.annotations.SerializedName;

/**
 * Parsed from the login reply. "error" holds the server's message when the login is refused.
 */
public class AuthResponse {
    @SerializedName("error") private String errorMessage;
    @SerializedName("token") private String token;
    @SerializedName("user") private User user;

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }

    public static class User {
        @SerializedName("seller_id") private long sellerId;

        public long getSellerId() {
            return sellerId;
        }
    }
}
