package com.melrelio.android

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.work.impl.WorkManagerImpl
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melrelio.android.di.component.DaggerApplicationComponent
import com.melrelio.android.features.common.FeatureManager
import com.melrelio.android.screen.main.MainActivity
import com.melrelio.domain.Either
import com.melrelio.domain.model.UserModel
import com.melrelio.domain.shared.EventScope
import com.melrelio.stubs.backend.BackendStandIn
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import timber.log.Timber
import java.time.Duration

/**
 * The app as the host runs it: the backend stand-in on loopback, the settings pointing at it (set
 * before Robolectric creates the application), MainActivity started by the launcher intent.
 * Each test gets a new application and an empty database; the backend's state is shared.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        const val ALICE = "alice@example.com"
        const val ALICE_PASSWORD = "alice-pass-1"

        /** Starts the backend stand-in and sets the settings (system properties "melrelio.*"). */
        @BeforeClass
        @JvmStatic
        fun standIns() {
            System.setProperty("melrelio.baseUrl", BackendStandIn.start())
            resetProcessState()
        }

        /** What outlives an application in this process: the features, trees, WorkManager, the signed-in Firebase user and the event's game processing. */
        fun resetProcessState() {
            FirebaseAuth.getInstance().signOut()
            EventScope.scope?.cancel()
            EventScope.scope = null
            Timber.uprootAll()
            FeatureManager::class.java.getDeclaredField("initializedFeatures").apply { isAccessible = true }
                .let { (it.get(FeatureManager) as MutableMap<*, *>).clear() }
            for (field in listOf("sDefaultInstance", "sDelegatedInstance")) {
                WorkManagerImpl::class.java.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
            }
        }
    }

    val app: MelreLioApplication get() = RuntimeEnvironment.getApplication() as MelreLioApplication
    val component: DaggerApplicationComponent get() = getApplicationComponent(app) as DaggerApplicationComponent

    var controller: ActivityController<MainActivity>? = null
    val activity: MainActivity get() = controller!!.get()

    /** Signs a seeded user in through the app's user repository, as the sign-in screen does. */
    fun signIn(email: String = ALICE, password: String = ALICE_PASSWORD): UserModel =
        when (val result = runBlocking { component.userRepository.signIn(email, password) }) {
            is Either.Value -> result.value
            is Either.Error -> throw AssertionError("sign-in failed: ${result.error}")
        }

    /** Starts MainActivity with the launcher intent, as the host does, and waits until it shows a screen. */
    fun launch(): MainActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        check(intent.component!!.className == MainActivity::class.java.name)
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        waitUntil { fragmentOrNull() != null }
        return activity
    }

    /** The screen the activity's navigation shows now. */
    val fragment: Fragment get() = fragmentOrNull()!!

    private fun fragmentOrNull(): Fragment? =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** The id of the current destination of the activity's navigation. */
    val destination: Int? get() = activity.activityNavigation.currentDestination?.id

    fun <V : View> view(id: Int): V = activity.findViewById<V>(id)!!

    /** The texts of the shown text views under [root], in layout order. */
    fun texts(root: View = activity.window.decorView): List<String> = when {
        !root.isShown -> emptyList()
        root is TextView -> listOf(root.text.toString()).filter { it.isNotBlank() }
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper (and its clock) until [done] holds; answers from the backend come on other threads. */
    fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
            Thread.sleep(10)
        }
    }

    /** The activity the app started last, e.g. after a sign-out. */
    fun nextStartedActivity(): Intent? = shadowOf(app).nextStartedActivity

    /** The device's own id, which a phone has and Robolectric leaves empty; Firebase started for this application, not an earlier one. */
    @Before
    fun device() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5e7f00d1ce0a11a5")
        FirebaseApp.clearInstancesForTest()
        Class.forName("com.google.firebase.messaging.TopicsStore").getDeclaredField("topicsStoreWeakReference")
            .apply { isAccessible = true }.set(null, null)
        FirebaseApp.initializeApp(app)
    }

    @After
    fun reset() {
        controller?.pause()?.stop()?.destroy()
        resetProcessState()
    }
}

/** What the Crashlytics stand-in was given: "logs", "exceptions", "customKeys" or "userId". */
fun crashlytics(field: String): Any? = FirebaseCrashlytics.getInstance().let { crashlytics ->
    synchronized(crashlytics) {
        FirebaseCrashlytics::class.java.getDeclaredField(field).apply { isAccessible = true }.get(crashlytics)
            .let { if (it is List<*>) ArrayList(it) else it }
    }
}

@Suppress("UNCHECKED_CAST")
fun crashlyticsLogs() = crashlytics("logs") as List<String>
