/*
 * Carries an event's id, venue code, start and end times and entry fee through a Parcel.
 * writeToParcel and createFromParcel must keep the same field order (long, string, two
 * serializable times, int), because the parcel is read back by position.
 */
package com.melrelio.android.feature.game.screen

import android.os.Parcel
import android.os.Parcelable
import java.time.LocalDateTime

data class EventInput(
  val eventId: Long,
  val venueCode: String,
  val eventStartsAt: LocalDateTime,
  val eventEndsAt: LocalDateTime,
  val eventEntryFee: Int
) : Parcelable {
  override fun describeContents() = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeLong(eventId)
    out.writeString(venueCode)
    out.writeSerializable(eventStartsAt)
    out.writeSerializable(eventEndsAt)
    out.writeInt(eventEntryFee)
  }

  companion object CREATOR : Parcelable.Creator<EventInput> {
    override fun createFromParcel(parcel: Parcel): EventInput {
      return EventInput(
        eventId = parcel.readLong(),
        venueCode = parcel.readString()!!,
        eventStartsAt = parcel.readSerializable() as LocalDateTime,
        eventEndsAt = parcel.readSerializable() as LocalDateTime,
        eventEntryFee = parcel.readInt()
      )
    }

    override fun newArray(size: Int): Array<EventInput?> {
      return arrayOfNulls(size)
    }
  }
}
