package com.torberia.ar.modules.base.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Access token of the logged-in session, kept in MMKV under "TOKEN". It is built locally from
 * LoginModel.getToken(); its JSON/parcel form holds the single field "token".
 */
public class Token implements Parcelable {
    String token;

    public Token(String token) {
        this.token = token;
    }

    protected Token(Parcel in) {
        this.token = in.readString();
    }

    public String getToken() {
        return token;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.token);
    }

    public static final Creator<Token> CREATOR = new Creator<Token>() {
        @Override
        public Token createFromParcel(Parcel in) {
            return new Token(in);
        }

        @Override
        public Token[] newArray(int size) {
            return new Token[size];
        }
    };
}
