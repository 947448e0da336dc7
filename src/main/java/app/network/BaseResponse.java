/*
 * Envelope of each backend reply that BaseRepository unwraps: Gson fills code, message and data,
 * and a code of 200 marks success.
 */
package app.network;

import com.google.gson.annotations.SerializedName;

public class BaseResponse<T> {
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
