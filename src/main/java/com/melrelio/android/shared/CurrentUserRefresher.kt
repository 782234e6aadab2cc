/*
 * Refreshes the current user each time an activity starts, once registered as Application
 * lifecycle callbacks; every other callback is empty. Each start launches its own GlobalScope
 * coroutine that is not bound to the activity, so quick switches between activities can run
 * overlapping requests.
 */
package com.melrelio.android.shared

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.melrelio.domain.Either
import com.melrelio.domain.repository.UserRepository
import com.melrelio.tools.logger.Logger
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CurrentUserRefresher(private val userRepository: UserRepository) : Application.ActivityLifecycleCallbacks {

    override fun onActivityStarted(activity: Activity) {
        GlobalScope.launch {
            if (!userRepository.isSignedIn()) return@launch
            // The fetched user is not used here; only the outcome is logged, and a null error
            // message is logged as empty text.
            when (val result = userRepository.getCurrentUser()) {
                is Either.Error -> Logger.instance.e(result.error.message.orEmpty(), null)
                is Either.Value -> Logger.instance.i("User updated", null)
            }
        }
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
