package app.tracking.identity

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.smartlook.sdk.SmartlookSdk
import app.manager.ServiceProvider
import app.session.model.CheckResponse.Consent as SdkConsent
import app.storage.ContextExtractor
import app.storage.JsonUtils
import app.storage.Logger2
import app.storage.SdkPreferences
import com.cyvazo.sdk.smartlook.util.annotations.LogAspect
import org.json.JSONObject

/**
 * Methods responsible for handling [IdentifyTask] invocation and uploading of user properties.
 */
internal class IdentityTracker {

    /**
     * Bound to the main looper, so IdentifyTask runs on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Updates the user's properties.
     *
     * User properties are stored in one of two sets, mutable or immutable, and an identify
     * call is scheduled when the stored set changes.
     *
     * @param userProperties The user property data.
     * @param isImmutable Property is mutable or immutable.
     */
    fun setUserProperties(userProperties: JSONObject?, isImmutable: Boolean) {
        Logger2.log(LogAspect.PRIVATE, "Identification", "setUserProperties() called with: userProperties = [$userProperties], immutable = [$isImmutable]")

        if (userProperties == null) {
            Logger2.log(LogAspect.PUBLIC, "Identification", "User properties cannot be null/empty!")
            return
        }

        // Runs before the comparison, so the equality check and the merge both use the sanitized
        // object.
        JsonUtils.sanitize(userProperties)

        with(SdkPreferences) {
            if (isImmutable) {
                val oldUserImmutablePropsJson = sessionUserImmutableProps
                // An unchanged set stores nothing and schedules no identify.
                if (!app.util.JsonUtils.isEqualJson(userProperties, oldUserImmutablePropsJson)) {
                    Logger2.log(LogAspect.PRIVATE, "Identification", "Immutable user properties updated.")
                    // The third merge argument is true for the immutable set and false for the
                    // mutable set.
                    val updatedUserImmutableProps = JsonUtils.merge(oldUserImmutablePropsJson, userProperties, true)
                    putString(updatedUserImmutableProps?.toString(), "SESSION_USER_IMMUTABLE_PROPS")
                    // Marks identification as not done, so the changed properties count as
                    // pending.
                    setBoolean(false,"IDENTIFY_ALREADY_DONE")

                    callIdentify()
                }
            } else {
                val oldUserPropsJson = sessionUserProps
                if (!app.util.JsonUtils.isEqualJson(userProperties, oldUserPropsJson)) {
                    Logger2.log(LogAspect.PRIVATE, "Identification", "Mutable user properties updated.")
                    val updatedUserProps = JsonUtils.merge(oldUserPropsJson, userProperties, false)
                    putString(updatedUserProps?.toString(), "SESSION_USER_PROPS")
                    setBoolean(false,"IDENTIFY_ALREADY_DONE")
                    callIdentify()
                }
            }
        }
    }

    /**
     * Schedules [IdentifyTask] with a 750 ms delay once the SDK is set up and API consent is given.
     * Pending callbacks on the handler are cancelled first.
     */
    fun callIdentify() {
        Logger2.log(LogAspect.PRIVATE, "Identification", "callIdentify() called")

        // Before setup, properties are still stored and the flag reset, but nothing is scheduled.
        if (!SmartlookSdk.isSetUp) {
            return
        }

        val sharedPreferences = ContextExtractor.appContext().getSharedPreferences("SMART_LOOK_SDK", Context.MODE_PRIVATE)
        val sdkConsent = ServiceProvider.jsonParser().fromJson(sharedPreferences.getString("SDK_CONSENT", ""), SdkConsent::class.java)
        // A null consent or a missing API consent skips scheduling.
        if (sdkConsent?.api != true) {
            return
        }

        // Repeated calls collapse into one run: calls at 0 ms and 500 ms give a single task at
        // 1250 ms.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(IdentifyTask.getInstance(), 750)
    }
}
