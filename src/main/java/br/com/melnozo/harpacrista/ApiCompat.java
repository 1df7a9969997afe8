/*
 * Groups direct calls to platform constructors and methods that exist only on newer API levels.
 * Each method forwards its arguments unchanged and returns whatever the platform call returns.
 * None of them checks Build.VERSION, so the caller must do the version check before calling.
 */
package br.com.melnozo.harpacrista;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;

import br.com.melnozo.harpacrista.activity.RadiosActivity;
import br.com.melnozo.harpacrista.playdialog.PlayDialogService;
import br.com.melnozo.harpacrista.services.RadioPlaybackService;

/**
 * Plain pass-through wrappers for platform calls that need newer API levels.
 */
public final class ApiCompat {

    public static NotificationChannel createNotificationChannel(String channelId, CharSequence channelName, int importance) {
        return new NotificationChannel(channelId, channelName, importance);
    }

    /**
     * The three registerReceiver overloads differ only in the context type they accept. Each
     * passes the flags straight to the platform call.
     */
    public static Intent registerReceiver(HinoClipesScrollingActivity context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return context.registerReceiver(receiver, filter, flags);
    }

    public static Intent registerReceiver(RadiosActivity context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return context.registerReceiver(receiver, filter, flags);
    }

    public static Intent registerReceiver(PlayDialogService context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return context.registerReceiver(receiver, filter, flags);
    }

    public static AudioFocusRequest.Builder createAudioFocusRequestBuilder(int focusGain) {
            return new AudioFocusRequest.Builder(focusGain);
    }

    public static Object getSystemService(RadioPlaybackService context, Class<?> serviceClass) {
            return context.getSystemService(serviceClass);
    }

    /**
     * The serviceType argument is passed to the platform overload of startForeground that takes a
     * foreground service type.
     */
    public static void startForeground(RadioPlaybackService context, int notificationId, Notification notification, int serviceType) {
        context.startForeground(notificationId, notification, serviceType);
    }
}
