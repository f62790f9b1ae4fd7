package quadetix.storiesbook.biblestories.moreapps;

import android.os.Parcel;
import android.os.Parcelable;

import j.a.d.x.c;

/**
 * The "c" annotations map the capitalized JSON keys to these fields; every field defaults to an
 * empty string, so a missing key never leaves a null.
 */
data class MoreApp(
        @c("ID") val id: String = "",
        @c("LinkApp") val linkApp: String = "",
        @c("Image") val image: String = "",
        @c("Name") val name: String = "",
        @c("Description") val description: String = "",
        @c("Rating") val rating: String = ""
        ) : Parcelable {

    /**
     * Fields are written in constructor order, and createFromParcel reads them back in the same
     * order; reordering either side swaps values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(linkApp)
        parcel.writeString(image)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(rating)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "MoreApp(ID=" + id + ", LinkApp=" + linkApp + ", Image=" + image + ", Name=" + name +
                ", Desc=" + description + ", Rating=" + rating + ")"
    }

    companion object CREATOR : Parcelable.Creator<MoreApp> {
        override fun createFromParcel(parcel: Parcel): MoreApp {
            // Each readString is asserted non-null because writeToParcel never writes a null for
            // these non-null fields.
            return MoreApp(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MoreApp?> {
            return arrayOfNulls(size)
        }
    }
}
