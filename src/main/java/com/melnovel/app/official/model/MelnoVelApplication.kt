/*
 * Sets up the state the whole process shares and exposes it through the static instance. It
 * registers the push channel, sets up Prefs, and restores a SignInClient from stored credentials.
 * It then builds a ContentsModel, resets the session fields and registers a StatusManager. Prefs
 * must exist before the SignInClient block reads from it, and PushNotificationService reads
 * statusManager through instance.
 */
package com.melnovel.app.official.model

import android.annotation.SuppressLint
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import app.messaging.ContentsModel
import auth.AuthResponseHandler
import auth.AuthModel
import channel.ChannelFactory
import com.google.android.gms.internal.measurement.f1_2
import com.melnovel.app.official.R
import deeplink.DeepLinkData
import holder.AppContextHolder
import settings.ApiSettings
import signin.SignInClient
import status.StatusManager
import storage.Prefs
import storage.PrefsCipher

class MelnoVelApplication : Application() {
    /**
     * 認証などのログイン情報を管理
     */
    @JvmField
    var authManager: SignInClient? = null
    /**
     * Points to the same SignInClient object as authManager, assigned once that client has been
     * built.
     */
    lateinit var authModel: SignInClient
    /**
     * アプリの前面・背面状態を保持
     */
    lateinit var statusManager: StatusManager
    @JvmField
    var contentsModel: ContentsModel? = null
    @JvmField
    var sessionData: DeepLinkData? = null

    /**
     * onCreate clears this field, sessionData and both flags below, so each new process starts
     * with them null or false.
     */
    @JvmField
    var pendingToken: String? = null

    @JvmField
    var isLoggedInChecked = false
    @JvmField
    var isNotificationReady = false

    override fun onCreate() {
        super.onCreate()

        // The instance is set before anything else runs, so MelnoVelApplication.instance is
        // non-null for the rest of the process after this point.
        instance = this

        // Notification channels exist only from API 26, so the channel is created only there.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val manager: NotificationManager = (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            ChannelFactory.prepare()
            manager.createNotificationChannel(ChannelFactory.create(getString(R.string.notification_channel_oa_push_id), getString(R.string.notification_channel_oa_push_name)))
        }

        // Prefsの初期化
        try {
            val cipher = PrefsCipher()
            // Prefs is built only when no instance exists, and rankBadges is set to the cipher
            // first, so the cipher is in place when the Prefs constructor runs. An exception here
            // is swallowed and startup continues.
            if (Prefs.instance == null) {
                Prefs.rankBadges = cipher
                Prefs.instance = Prefs(this)
            }
        } catch (e: Exception) {
        }

        authManager = SignInClient().apply {
            this.client = f1_2(12)
            this.listener = f1_2(12)
            this.context = applicationContext

            // ローカル保存から読めたらログイン状態で開始
            try {
                val prefs = Prefs.requireInstance()
                val loginId = prefs.getString("AuthModel.loginId", null)
                val pin = prefs.getString("AuthModel.pin", null)
                // Both stored values must be present. If either is missing or reading throws,
                // subject and loggedIn keep whatever SignInClient gave them.
                if (loginId != null && pin != null) {
                    this.subject = AuthModel(loginId, pin)
                    this.loggedIn = true
                }
            } catch (e: Exception) {
            }
        }
        authModel = authManager!!
        contentsModel = ContentsModel().apply {
            this.settings = ApiSettings.DEFAULT
            this.contextHolder = AppContextHolder(this@MelnoVelApplication)
            // The tab badges live as long as the process; TopActivity asks the server for them.
            this.responseHandler = AuthResponseHandler(applicationContext, f1_2(12))
        }
        sessionData = null
        pendingToken = null
        isLoggedInChecked = false
        isNotificationReady = false

        statusManager = StatusManager(this)
        registerActivityLifecycleCallbacks(this.statusManager)
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var instance: MelnoVelApplication? = null
    }
}
