/*
 * Holds one ad record parsed from JSON by Gson, with snake_case keys mapped by SerializedName, and
 * passes it between Android components as a Parcelable.
 */
package com.torberia.ar.modules.base.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Ad(val id: Int = 0,
              val name: String = "",
              val type: Int = 0,
              @SerializedName("type_param") val typeParam: String = "",
              var image: String = "",
              @SerializedName("link_type") val linkType: Int = 0,
              @SerializedName("link_url") val linkUrl: String = "",
              @SerializedName("link_param") val linkParam: String = "") : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them; a null string read back
     * becomes an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    ) {
    }

    /**
     * A field added or reordered here must be changed in the same order in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeInt(type)
        parcel.writeString(typeParam)
        parcel.writeString(image)
        parcel.writeInt(linkType)
        parcel.writeString(linkUrl)
        parcel.writeString(linkParam)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR so the Android framework finds it as the Parcelable creator field.
     */
    companion object CREATOR : Parcelable.Creator<Ad> {
        override fun createFromParcel(parcel: Parcel): Ad {
            return Ad(parcel)
        }

        override fun newArray(size: Int): Array<Ad?> {
            return arrayOfNulls(size)
        }
    }
}
