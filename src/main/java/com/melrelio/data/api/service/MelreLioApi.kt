/*
 * Declares the backend's REST endpoints as Retrofit suspend functions, covering games, events,
 * leaderboards, users, sessions, scouting, goalkeepers and the store. Retrofit builds the
 * implementation from the annotations. Each call serializes its @Body through the configured
 * converter and turns the response into the declared entity type. Functions with no declared
 * return type only wait for the call to finish and drop any response body. For suspend functions,
 * a non-2xx status surfaces as a thrown exception rather than a returned value, so every caller
 * has to handle failure itself.
 */
package com.melrelio.data.api.service

import com.melrelio.data.entity.AdProductsEntity
import com.melrelio.data.entity.CoordinatesEntity
import com.melrelio.data.entity.GameScoreResponseEntity
import com.melrelio.data.entity.InAppProductsEntity
import com.melrelio.data.entity.JoinGameEntity
import com.melrelio.data.entity.LeaderboardEntity
import com.melrelio.data.entity.MediaRequestEntity
import com.melrelio.data.entity.MediaResponseEntity
import com.melrelio.data.entity.PurchaseVerificationEntity
import com.melrelio.data.entity.PurchasedUserEntity
import com.melrelio.data.entity.RefreshTokenEntity
import com.melrelio.data.entity.ResendVerificationEntity
import com.melrelio.data.entity.ResetPasswordEmailEntity
import com.melrelio.data.entity.ResetPasswordEntity
import com.melrelio.data.entity.SignInRequestEntity
import com.melrelio.data.entity.SignInWithGoogleRequestEntity
import com.melrelio.data.entity.SignInWithTokenRequestEntity
import com.melrelio.data.entity.SignUpRequestEntity
import com.melrelio.data.entity.SignedInUserEntity
import com.melrelio.data.entity.TargetRequestEntity
import com.melrelio.data.entity.TargetResponseEntity
import com.melrelio.data.entity.UserEntity
import com.melrelio.data.entity.eventDetail.EventDetailEntity
import com.melrelio.data.entity.eventList.EventsListEntity
import com.melrelio.data.entity.game.abilities.AbilityPurchaseRequestEntity
import com.melrelio.data.entity.game.scouting.ScoutingRoomListEntity
import com.melrelio.data.entity.game.scouting.card.ScoutingCardEntity
import com.melrelio.data.entity.goalkeepers.GoalKeeperCardsResponseEntity

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MelreLioApi {
    @GET("v1/games/{id}/score")
    suspend fun score(@Path("id") id: Long): GameScoreResponseEntity

    @GET("v1/goalkeepers")
    suspend fun getGoalkeepers(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("progress") progress: String
    ): GoalKeeperCardsResponseEntity

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null eventId sends the
     * request with no eventId parameter at all.
     */
    @GET("v1/leaderboards")
    suspend fun eventLeaderboard(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("eventId") eventId: Long?,
        @Query("timeFrame") timeFrame: String
    ): LeaderboardEntity

    @GET("v1/users/me")
    suspend fun getCurrentUser(@Query("includeLeaderboardData") includeLeaderboardData: Boolean): UserEntity

    @GET("v1/cards/{id}")
    suspend fun getCard(@Path("id") id: Long): ScoutingCardEntity

    @GET("v1/events")
    suspend fun getEventsPage(
        @Query("timeFrame") timeFrame: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("orderColumn") orderColumn: String,
        @Query("orderDirection") orderDirection: String
    ): EventsListEntity

    @GET("v1/events/{id}")
    suspend fun getEvent(@Path("id") id: Long): EventDetailEntity

    @GET("v1/scouting-rooms")
    suspend fun getScoutingRooms(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): ScoutingRoomListEntity

    @POST("v1/games/{id}/in-game-product-purchase")
    suspend fun postPurchaseAbility(
        @Path("id") id: Long,
        @Body body: AbilityPurchaseRequestEntity
    ): UserEntity

    @PATCH("v1/users/me")
    suspend fun patchCurrentUser(@Body body: Map<String, @JvmSuppressWildcards Any?>): UserEntity

    @POST("v1/sessions/refresh")
    suspend fun postRefreshToken(@Body body: SignInWithTokenRequestEntity): RefreshTokenEntity

    @POST("v1/games/{id}/target")
    suspend fun postTarget(
        @Path("id") id: Long,
        @Body body: TargetRequestEntity
    ): TargetResponseEntity

    @POST("v1/games/{id}/use-extra-life")
    suspend fun useExtraLive(@Path("id") id: Long): UserEntity

    /**
     * Path values are substituted into the template. For example, id 5 and teamId 9 give
     * v1/events/5/teams/9/join. The response body is ignored.
     */
    @POST("v1/events/{id}/teams/{teamId}/join")
    suspend fun joinTeam(@Path("id") id: Long, @Path("teamId") teamId: Long)

    /**
     * Hits the same v1/games/{id}/target endpoint as postTarget, but sends a CoordinatesEntity
     * body and discards the response.
     */
    @POST("v1/games/{id}/target")
    suspend fun postNameOnLED(@Path("id") id: Long, @Body coordinates: CoordinatesEntity)

    @POST("v1/games/{id}/join")
    suspend fun postJoinGame(@Path("id") id: Long): JoinGameEntity

    @POST("v1/media")
    suspend fun postNewMedia(@Body body: MediaRequestEntity): MediaResponseEntity

    @POST("v1/users")
    suspend fun postNewUser(@Body body: SignUpRequestEntity): SignedInUserEntity

    @POST("v1/sessions/native")
    suspend fun postExistingUser(@Body body: SignInRequestEntity): SignedInUserEntity

    @POST("v1/sessions/google/callback")
    suspend fun postGoogleToken(@Body body: SignInWithGoogleRequestEntity): SignedInUserEntity

    @POST("/v1/reset-password")
    suspend fun postResetPassword(@Body body: ResetPasswordEmailEntity)

    /**
     * Retrofit URL-encodes the token before putting it into the path, so characters such as a
     * slash cannot split it into extra segments.
     */
    @POST("/v1/verify-email/{token}")
    suspend fun postVerifyEmail(@Path("token") token: String)

    @POST("/v1/verify-email/resend")
    suspend fun postResendVerification(@Body body: ResendVerificationEntity)

    /**
     * Overload of postResetPassword. This form sends a token in the path together with a
     * ResetPasswordEntity, while the earlier form sends only a ResetPasswordEmailEntity.
     */
    @POST("/v1/reset-password/{token}")
    suspend fun postResetPassword(
        @Path("token") token: String,
        @Body body: ResetPasswordEntity
    )

    /**
     * Both store listings take the same paging and ordering parameters. Only the store path and
     * the response entity differ.
     */
    @GET("v1/store/ad-mob-android/products")
    suspend fun adProducts(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("orderColumn") orderColumn: String,
        @Query("orderDirection") orderDirection: String
    ): AdProductsEntity

    @GET("v1/store/google-play/products")
    suspend fun inAppProducts(
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("orderColumn") orderColumn: String,
        @Query("orderDirection") orderDirection: String
    ): InAppProductsEntity

    /**
     * Returns nothing. The only outcome is whether the call completes or throws on a non-2xx
     * status.
     */
    @GET("/v1/store/ad-mob/purchases/check")
    suspend fun adsEnabled()

    @POST("v1/store/google-play/purchases/process")
    suspend fun verifyPurchase(
        @Body body: PurchaseVerificationEntity
    ): PurchasedUserEntity
}
