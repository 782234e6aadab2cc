/*
 * Turns a stored video entry and its position in the list into a function that, given the current
 * game status, builds the matching video model. The entity's fields are checked only when that
 * function runs, so missing or malformed data throws at that call, not when map is called. Exactly
 * one variant is built: a dynamic key, a single URL or a list of URLs, tried in that order.
 */
package com.melrelio.data.entity.mapper.game.scouting.video

import com.melrelio.data.entity.firestore.scouting.VideoEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.MappingException
import com.melrelio.domain.model.DynamicVideoKey
import com.melrelio.domain.model.VideoModel
import com.melrelio.domain.model.VideoModel.DynamicVideo
import com.melrelio.domain.model.VideoModel.MultipleStaticVideos
import com.melrelio.domain.model.VideoModel.StaticVideo
import com.melrelio.domain.model.game.GameRound
import com.melrelio.domain.model.game.GameStatus
import java.time.Duration
import java.util.Locale

class VideoMapper : Mapper<Pair<Int, VideoEntity>, (GameStatus) -> VideoModel> {
    override fun map(from: Pair<Int, VideoEntity>): (GameStatus) -> VideoModel {
        val (videoIndex, entity) = from

        // Each call rebuilds the model from the captured index and entity; nothing is cached
        // between statuses.
        return { status: GameStatus ->
            val videoUrl = entity.videoUrl
            val videoUrls = entity.videoUrls
            val dynamicVideoKey = entity.dynamicVideoKey
            // True only for the first video (index 0) and only while players are still joining.
            val shouldPlayInstantly =
                status == GameStatus.WaitingForPlayersToJoin && videoIndex == 0

            // Branch order sets priority, so an entity with both a dynamic key and URLs becomes a
            // DynamicVideo.
            when {
                dynamicVideoKey != null -> {
                    val isLoop = entity.isLoop ?: throw IllegalArgumentException("isLoop must be defined")
                    val offSet = entity.timeOffset ?: throw IllegalArgumentException("timeOffset must be defined")
                    // The stored offset is read as milliseconds, so 1500 becomes a 1.5 second
                    // Duration.
                    val timeOffset = Duration.ofMillis(offSet.toLong())
                    // Upper-cases only the first character with the default locale so the key
                    // matches an enum name, e.g. "intro" becomes "Intro"; valueOf throws
                    // IllegalArgumentException if no constant has that name.
                    val videoKeyEnumName = dynamicVideoKey.replaceFirstChar {
                        if (it.isLowerCase()) {
                            it.titlecase(
                                Locale.getDefault()
                            )
                        } else {
                            it.toString()
                        }
                    }
                    val dynamicVideoKey= DynamicVideoKey.valueOf(videoKeyEnumName)
                    DynamicVideo(isLoop,timeOffset,shouldPlayInstantly,status,dynamicVideoKey)
                }
                videoUrl != null -> {
                    val isLoop = entity.isLoop ?: throw IllegalArgumentException("isLoop must be defined")
                    val offSet = entity.timeOffset ?: throw IllegalArgumentException("timeOffset must be defined")
                    val timeOffset = Duration.ofMillis(offSet.toLong())
                    val link = videoUrl.url ?: throw IllegalArgumentException("hevcNoAlpha must be defined")
                    StaticVideo(isLoop,timeOffset,shouldPlayInstantly,status,link)
                }

                videoUrls != null -> {
                    val isLoop = entity.isLoop ?: throw IllegalArgumentException("Required value was null.")
                    val offSet = entity.timeOffset ?: throw IllegalArgumentException("timeOffset must be defined")
                    val timeOffset = Duration.ofMillis(offSet.toLong())
                    // List positions become rounds: index 0 maps to round 1, and from index 9 on
                    // every entry clamps to round 10, so toMap keeps only the last of those. first
                    // throws NoSuchElementException if no RoundNumber has the computed value.
                    val mappedLinks = videoUrls.mapIndexed { index, videoUrlEntity ->
                        val roundEnumNumber = GameRound.RoundNumber.values().first { it.value == (index+1).coerceIn(1,10) }
                        roundEnumNumber to (videoUrlEntity.url ?: throw IllegalArgumentException("hevcNoAlpha must be defined"))

                    }.toMap()
                    MultipleStaticVideos(isLoop,timeOffset,shouldPlayInstantly,status,mappedLinks)
                }
                else -> throw MappingException(VideoEntity::class.java,null,null)
            }
        }
    }
}
