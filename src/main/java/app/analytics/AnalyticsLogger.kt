/*
 * Routes diagnostics to three sinks: logcat for warnings and errors, the Crashlytics log for view
 * states, events, use cases and work, and Firebase Analytics for named events. Several methods
 * only forward to another one with the same arguments, so changing the target changes every alias
 * that calls it.
 */
package app.analytics

import android.os.Bundle
import android.util.Log
import app.base.ViewState
import app.data.EmittedEvent
import com.crashlytics.android.Crashlytics
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsLogger(private val analytics: FirebaseAnalytics) {

	fun logViewState(tag: String, state: ViewState) {
		Crashlytics.log(Log.DEBUG, tag, "ViewState = ${state.toLogString()}")
	}

	fun logWarning(tag: String, error: Throwable?, message: String?) {
		Log.w(tag, message ,error)
	}

	fun logEvent(tag: String, event: EmittedEvent<*>) {
		Crashlytics.log(Log.DEBUG, tag, "eventType = ${event.type}, eventData = ${event.payload}")
	}

	fun logUseCase(tag: String, methodName: String, params: Map<String, Any?> = emptyMap()) {
		Crashlytics.log(Log.DEBUG, tag, "USE_CASE $methodName: params: $params")
	}

	fun log(tag: String, methodName: String, params: Map<String, Any?> = emptyMap()) = logUseCase(tag, methodName, params)

	fun logEvent(tag: String, methodName: String, params: Map<String, Any?>) = logUseCase(tag, methodName, params)

	fun logWork(tag: String, message: String?) {
		Crashlytics.log(Log.DEBUG, tag, "WORK ${message ?: ""}")
	}

	fun logError(tag: String, error: Throwable?, message: String?) {
		// Unlike logWarning, this also passes the throwable to Crashlytics as well as writing it
		// to logcat.
		Log.e(tag, message, error)
		Crashlytics.logException(error)
	}

	fun error(tag: String, error: Throwable?, message: String?) = logError(tag, error, message)

	fun logFirebaseEvent(eventName: String, params: List<Pair<String, Any>> = emptyList()) {
		val bundle = Bundle()
		// Only String, Int, Double, Float and Boolean values reach the bundle, and values of any
		// other type are skipped. For example, [("score", 3), ("id", 5L)] gives a bundle holding
		// only score.
		for ((key, value) in params) {
			if (value is String) bundle.putString(key, value)
			if (value is Int) bundle.putInt(key, value)
			if (value is Double) bundle.putDouble(key, value)
			if (value is Float) bundle.putFloat(key, value)
			if (value is Boolean) bundle.putBoolean(key, value)
		}
		analytics.logEvent(eventName, bundle)
	}

	fun logEvent(eventName: String, params: Map<String, Any> = emptyMap()) = logFirebaseEvent(eventName, params.toList())
}
