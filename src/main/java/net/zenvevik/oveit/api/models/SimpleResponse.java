/*
 * Gson model for replies that carry only a status: "ok" fills success, which is false when the key
 * is absent, and "error" fills an optional message.
 */
package net.zenvevik.oveit.api.models;

import com.google.gson.annotations.SerializedName;

public class SimpleResponse {
    @SerializedName("ok") private boolean success;
    @SerializedName("error") private String errorMessage;

    public boolean isSuccess() {
        return success;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
