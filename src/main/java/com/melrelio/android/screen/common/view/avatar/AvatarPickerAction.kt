/*
 * Actions the avatar picker emits: a chosen built-in icon id, or a request to use the camera or
 * the gallery. They are parcelled by hand: writeToParcel writes a long for AvatarIcon and a filler
 * int for each singleton, and every subtype's CREATOR reads the same value back.
 */
package com.melrelio.android.screen.common.view.avatar

import android.os.Parcel
import android.os.Parcelable
import com.melrelio.android.screen.common.Action

sealed class AvatarPickerAction : Action, Parcelable {
    data class AvatarIcon(val iconId: Long) : AvatarPickerAction() {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AvatarIcon> {
                override fun createFromParcel(parcel: Parcel) = AvatarIcon(parcel.readLong())
                override fun newArray(size: Int) = arrayOfNulls<AvatarIcon>(size)
            }
        }
    }

    object RequestCamera : AvatarPickerAction() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RequestCamera> {
            override fun createFromParcel(parcel: Parcel): RequestCamera {
                // The int is read only to consume what writeToParcel wrote; the singleton is
                // returned whatever its value.
                parcel.readInt()
                return RequestCamera
            }

            override fun newArray(size: Int) = arrayOfNulls<RequestCamera>(size)
        }
    }

    object RequestGallery : AvatarPickerAction() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RequestGallery> {
            override fun createFromParcel(parcel: Parcel): RequestGallery {
                parcel.readInt()
                return RequestGallery
            }

            override fun newArray(size: Int) = arrayOfNulls<RequestGallery>(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each write must match its subtype's createFromParcel read. For example, AvatarIcon(7)
        // writes 7L and reads back AvatarIcon(7).
        when (this) {
            is AvatarIcon -> out.writeLong(iconId)
            RequestCamera -> out.writeInt(1)
            RequestGallery -> out.writeInt(1)
        }
    }
}
