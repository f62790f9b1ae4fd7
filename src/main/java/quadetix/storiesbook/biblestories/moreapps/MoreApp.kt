/*
 * Holds six string properties of an app entry, read from JSON by Gson and passed between Android
 * components as a Parcelable. writeToParcel writes the strings in constructor order and CREATOR
 * reads them back in that same order, so both must change together. A field added to the
 * constructor but not to both methods would shift every value read after it.
 */
package quadetix.storiesbook.biblestories.moreapps;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The SerializedName annotations map the capitalized JSON keys to these fields; every field defaults to an
 * empty string, so a missing key never leaves a null.
 */
data class MoreApp(
        @SerializedName("ID") val id: String = "",
        @SerializedName("LinkApp") val linkApp: String = "",
        @SerializedName("Image") val image: String = "",
        @SerializedName("Name") val name: String = "",
        @SerializedName("Description") val description: String = "",
        @SerializedName("Rating") val rating: String = ""
        ) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(linkApp)
        parcel.writeString(image)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(rating)
    }

    /**
     * Returning 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // The labels mostly follow the JSON keys, but the description is shown as "Desc".
        return "MoreApp(ID=" + id + ", LinkApp=" + linkApp + ", Image=" + image + ", Name=" + name +
                ", Desc=" + description + ", Rating=" + rating + ")"
    }

    companion object CREATOR : Parcelable.Creator<MoreApp> {
        override fun createFromParcel(parcel: Parcel): MoreApp {
            // Each !! throws if the parcel holds a null; writeToParcel only writes non-null String
            // properties, so a parcel it wrote always has six non-null strings.
            return MoreApp(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MoreApp?> {
            // Returns an array of nulls sized for the caller to fill, as the Creator contract
            // expects.
            return arrayOfNulls(size)
        }
    }
}
