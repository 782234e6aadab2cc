/*
 * Converts between a JSON object of three card images and ScoutingCardMediaEntity using Moshi. A
 * single ImageMediaEntity adapter, fetched from the Moshi instance at construction, handles all
 * three fields. fromJson matches each key against a fixed options table and skips keys it does not
 * know. It throws if any field is null or absent. toJson rejects a null value, then writes the
 * three keys in a fixed order.
 */
package com.melrelio.data.entity.game.scouting.card

import com.melrelio.data.entity.ImageMediaEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ScoutingCardMediaEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ScoutingCardMediaEntity>() {
  /**
   * The order of these keys sets the indexes 0, 1 and 2 that selectName returns, so reordering
   * them means changing the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("card", "cardNoHexagon",
      "hexagonOnly")

  /**
   * All three fields share this one adapter because they have the same type.
   */
  private val imageMediaEntityAdapter: JsonAdapter<ImageMediaEntity> =
      moshi.adapter<ImageMediaEntity>(ImageMediaEntity::class.java, emptySet(), "card")

  override fun toString(): String = "GeneratedJsonAdapter(ScoutingCardMediaEntity)"

  override fun fromJson(reader: JsonReader): ScoutingCardMediaEntity {
    var card: ImageMediaEntity? = null
    var cardNoHexagon: ImageMediaEntity? = null
    var hexagonOnly: ImageMediaEntity? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options, which sends it to the skip branch.
      when (reader.selectName(options)) {
        // An explicit JSON null throws unexpectedNull here, separately from the missing-key check
        // after the loop.
        0 -> card = imageMediaEntityAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("card", "card", reader)
        1 -> cardNoHexagon = imageMediaEntityAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("cardNoHexagon", "cardNoHexagon", reader)
        2 -> hexagonOnly = imageMediaEntityAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("hexagonOnly", "hexagonOnly", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, so an unknown nested object or array is passed
          // over in one step.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input leaves its local null, so missingProperty is thrown; if a key
    // repeats, the last value read wins.
    return ScoutingCardMediaEntity(
        card = card ?: throw Util.missingProperty("card", "card", reader),
        cardNoHexagon = cardNoHexagon ?: throw Util.missingProperty("cardNoHexagon",
            "cardNoHexagon", reader),
        hexagonOnly = hexagonOnly ?: throw Util.missingProperty("hexagonOnly", "hexagonOnly",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ScoutingCardMediaEntity?) {
    if (value_ == null) {
      // Null is refused here; callers that need to write null must use nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("card")
    imageMediaEntityAdapter.toJson(writer, value_.card)
    writer.name("cardNoHexagon")
    imageMediaEntityAdapter.toJson(writer, value_.cardNoHexagon)
    writer.name("hexagonOnly")
    imageMediaEntityAdapter.toJson(writer, value_.hexagonOnly)
    writer.endObject()
  }
}
