/*
 * Reads and writes VideoEntity as a JSON object with six required fields: id and duration as
 * longs, the other four as strings. Reading takes names in any order and skips unknown ones. It
 * throws on an explicit null, and once the object closes, it throws on the first field that was
 * not seen. Writing puts out all six fields in the order of options.
 */
package com.melrelio.data.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class VideoEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VideoEntity>() {
    /**
     * The when in fromJson numbers its branches by these positions, from id at 0 to videoUrl at 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "youtubeId", "duration", "thumbnailUrl", "videoUrl")

    /**
     * One long adapter reads both id and duration, and one string adapter reads the four text
     * fields.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    /**
     * VideoEntity has 11 characters: 21 + 11 + 1 = 33, which is the capacity given.
     */
    public override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("VideoEntity").append(')') }

    public override fun fromJson(reader: JsonReader): VideoEntity {
        var id: Long? = null
        var title: String? = null
        var youtubeId: String? = null
        var duration: Long? = null
        var thumbnailUrl: String? = null
        var videoUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> youtubeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("youtubeId", "youtubeId", reader)
                // duration goes through the same long adapter as id, and a null duration throws
                // here just as a null id does.
                3 -> duration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
                4 -> thumbnailUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnailUrl", "thumbnailUrl", reader)
                5 -> videoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("videoUrl", "videoUrl", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments run top to bottom, so when several fields are missing, the error names the
        // first of them, such as id before title.
        return VideoEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            youtubeId = youtubeId ?: throw Util.missingProperty("youtubeId", "youtubeId", reader),
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
            thumbnailUrl = thumbnailUrl ?: throw Util.missingProperty("thumbnailUrl", "thumbnailUrl", reader),
            videoUrl = videoUrl ?: throw Util.missingProperty("videoUrl", "videoUrl", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: VideoEntity?): Unit {
        // A null entity throws; only an adapter wrapped in nullSafe writes JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("youtubeId")
        stringAdapter.toJson(writer, value_.youtubeId)
        writer.name("duration")
        longAdapter.toJson(writer, value_.duration)
        writer.name("thumbnailUrl")
        stringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.name("videoUrl")
        stringAdapter.toJson(writer, value_.videoUrl)
        writer.endObject()
    }
}

