/*
 * Handles Firebase Cloud Messaging traffic. Data messages carrying the CONFIG_STATE key trigger an
 * immediate remote config fetch, and notification payloads are shown as a system notification.
 * onCreate fills three lateinit fields from the application component, and the callbacks read
 * these fields, so they rely on onCreate having run first. A token refresh only requests a topic
 * subscription.
 */
package com.melrelio.android.service.notification

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.melrelio.android.getApplicationComponent
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.melrelio.android.R
import com.melrelio.android.di.component.DaggerApplicationComponent
import com.melrelio.android.extensions.notification
import com.melrelio.tools.logger.Logger
import androidx.core.content.ContextCompat

class MessagingService : FirebaseMessagingService() {

    private lateinit var notificationManager: NotificationManager
    private lateinit var remoteDataManager: RemoteDataManager
    private lateinit var firebaseMessaging: FirebaseMessaging

    override fun onCreate() {
        // The cast to the generated Dagger component gives access to its accessors. Any other
        // component type would throw ClassCastException here.
        val applicationComponent = getApplicationComponent(this) as DaggerApplicationComponent
        val properties = applicationComponent.appProperties
        notificationManager = NotificationManager(
            app = applicationComponent.app,
            applicationProperties = properties,
        )
        val domain = applicationComponent.domainContract
        remoteDataManager = RemoteDataManager(domain.remoteConfig)
        firebaseMessaging = applicationComponent.provideFirebaseMessagingProvider.get()
        super.onCreate()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.d("onMessageReceived: $remoteMessage")
        if (remoteMessage.data.isNotEmpty()) {
            val data = remoteMessage.data
            // Dispatch depends only on whether CONFIG_STATE is present. Its value is wrapped, but
            // the fetch below does not read it.
            val singleData: SingleDataModel? = if (data[SingleDataKey.CONFIG_STATE.name] != null) {
                SingleDataModel.RemoteConfigChanged(data.getValue(SingleDataKey.CONFIG_STATE.name))
            } else {
                null
            }
            when (singleData) {
                is SingleDataModel.RemoteConfigChanged -> remoteDataManager.config.fetchImmediately()
                // A non-empty data payload without a known key is logged as an error and otherwise
                // ignored. The notification part below is still handled.
                null -> Logger.e("Unknown message type")
            }
        }
        // The fixed id 0 means each new notification replaces the previously shown one instead of
        // stacking.
        remoteMessage.notification?.let { remoteNotification ->
            NotificationManagerCompat.from(notificationManager.app).notify(
                0,
                notificationManager.app.notification(
                    notificationManager.applicationProperties.notificationChannelInfoMessages,
                ) { builder: NotificationCompat.Builder ->
                    builder.setSmallIcon(R.drawable.ic_ball)
                    builder.setColor(ContextCompat.getColor(notificationManager.app, R.color.accent))
                    builder.setContentTitle(remoteNotification.title)
                    builder.setContentText(remoteNotification.body)
                    builder.setCategory(NotificationCompat.CATEGORY_MESSAGE)
                    builder.setAutoCancel(true)
                }
            )
        }
    }

    override fun onNewToken(token: String) {
        // The token value itself is ignored. The handler only requests a subscription to the
        // REMOTE_CONFIG topic.
        firebaseMessaging.subscribeToTopic("REMOTE_CONFIG")
    }

}
