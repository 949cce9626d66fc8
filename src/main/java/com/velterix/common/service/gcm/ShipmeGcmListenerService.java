package com.velterix.common.service.gcm;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.gcm.GcmListenerService;
import com.google.gson.Gson;
import com.velterix.common.App;
import com.velterix.common.R;
import com.velterix.common.config.ConfigManager;
import com.velterix.common.di.component.DaggerServiceComponent;
import com.velterix.common.di.module.ServiceModule;
import com.velterix.common.di.qualifier.Default;
import com.velterix.common.model.gcm.Push;
import com.velterix.common.util.RxBus;

import javax.inject.Inject;

import org.parceler.Parcels;

import timber.log.Timber;

/**
 * Base GCM receiver. Subclasses choose the activity opened when a notification is tapped and may
 * react to each push.
 */
public abstract class ShipmeGcmListenerService extends GcmListenerService {

    private static final String MESSAGE = "message";
    @Default
    @Inject Gson gson;
    @Inject protected RxBus bus;

    @Inject ConfigManager configManager;

    @Override
    public void onCreate() {
        super.onCreate();

        // Injects gson, bus and configManager; all three are null until this has run.
        DaggerServiceComponent.builder()
                .appComponent(((App)getApplication()).getAppComponent())
                .serviceModule(new ServiceModule(this))
                .build()
                .inject(this);
    }

    /**
     * Called when message is received.
     *
     * @param from SenderID of the sender.
     * @param data Data bundle containing message data as key/value pairs.
     *             For Set of keys use data.keySet().
     */
    @Override
    public void onMessageReceived(String from, Bundle data) {
        String message = data.getString(MESSAGE);

        Timber.i("From: " + from);
        Timber.i("Message: " + message);

        if (from.startsWith("/topics/")) {
            // message received from some topic.
        } else {
            // normal downstream message.
        }

        // Topic and direct messages take the same path.
        processMessage(message);
    }

    /**
     * process receive push
     *
     * @param push - receive push
     */
    protected void onReceivedPush(Push push) {
        //override me
    }

    protected void processMessage(String message) {
        // parse
        Push push = null;
        try {
            // Any parse failure, or a missing or empty message, drops the message, so it reaches
            // neither the bus nor onReceivedPush.
            push = gson.fromJson(message, Push.class);
        } catch (Exception e) {
            Timber.d(e, "parse push error -> do nothing");
            return;
        }
        if (push == null) {
            Timber.d("empty push -> do nothing");
            return;
        }

        bus.send(push);

        onReceivedPush(push);

        // Only the system notification depends on this setting; bus delivery and the hook have
        // already happened.
        if (!configManager.isNotificationEnable()) {

            Timber.i("notification is not enable -> not show notification");
            return;
        }

        Intent intent = new Intent(this, getPushActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        // The target activity reads the push from the "push" extra as a Parcels-wrapped object.
        intent.putExtra("push", Parcels.wrap(push));

        // Request code 0 with FLAG_ONE_SHOT, so this pending intent can be sent only once;
        // FLAG_UPDATE_CURRENT puts this push's extras into one still pending from an earlier push.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_stat_velterix_logo)
                .setContentTitle(getString(R.string.shipme))
                .setContentText(push.data.content)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // A fixed ID of 0 means each new push replaces the previous notification instead of adding
        // another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }

    /**
     * The activity started when the user taps the notification.
     */
    protected abstract Class getPushActivityClass();
}
