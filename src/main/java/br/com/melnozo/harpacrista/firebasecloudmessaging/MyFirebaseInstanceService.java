/*
 * Turns each incoming Firebase Cloud Messaging push into a system notification. onMessageReceived
 * checks whether the data map has a non-empty "img" entry. If it does,
 * showNotificationPalavraDeDeus builds a notification whose tap reopens MainActivity with the
 * verse fields as extras. If not, showNotification builds one with no tap action. Both create the
 * same channel id on Android O and later before posting, and both post under a random id so that
 * pushes usually stack rather than replace each other; onNewToken only logs the new registration
 * token.
 */
package br.com.melnozo.harpacrista.firebasecloudmessaging;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import br.com.melnozo.harpacrista.MainActivity;
import br.com.melnozo.harpacrista.R;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Random;

public class MyFirebaseInstanceService extends FirebaseMessagingService {

    /**
     * Initialised when the service object is built, so it always holds the service itself; it
     * serves as the Context for the Intent and the PendingIntent.
     */
    Context context = this;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // A push with the verse image ("img") is a verse; any other gets a plain notification. A
        // notification payload brings its own title and body; a data-only one, the book and text
        // of a verse, else the title and subtitle.
        RemoteMessage.Notification n = remoteMessage.getNotification();
        Map<String, String> data = remoteMessage.getData();
        // TextUtils.isEmpty treats a missing key (null) and an empty string alike, so both take
        // the plain branch.
        if (!TextUtils.isEmpty(data.get("img"))) {
            // The data fields are the fallback only when there is no notification payload at all;
            // a payload without a title still passes a null title.
            showNotificationPalavraDeDeus(n != null ? n.getTitle() : data.get("livro"),
                    n != null ? n.getBody() : data.get("texto"), remoteMessage);
        } else {
            showNotification(n != null ? n.getTitle() : data.get("titulo"),
                    n != null ? n.getBody() : data.get("subtitulo"));
        }
    }

    private void showNotification(String title, String body){
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Channels exist only from API 26. Creating a channel whose id already exists is allowed
        // and keeps the user's settings for it, so running this on every push is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "com.mms.resume.usa.test";
            String channelName = "Notification";
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);

            // Configure the notification channel.
            notificationChannel.setDescription("MMS Resume USA");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.BLUE);
            // The pattern alternates off and on times in milliseconds: start at once, vibrate
            // 1000, pause 500, vibrate 1000.
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableLights(true);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        // This id must match the channel created above for the post to show on O and later; older
        // versions ignore it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "com.mms.resume.usa.test");

        // Auto-cancel removes the notification when tapped, and DEFAULT_ALL asks for the default
        // sound, vibration and lights.
        builder.setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_check_white_24dp)
                .setContentTitle(title)
                .setContentText(body)
                .setContentInfo("info");


        Random random = new Random();
        // Any int is a valid id, negatives included; a fresh id adds a new entry instead of
        // updating an earlier one.
        int notificationId = random.nextInt();

        mNotificationManager.notify(notificationId, builder.build());
    }

    //Notificacao palavra de deus
    private void showNotificationPalavraDeDeus(String title, String body, RemoteMessage remoteMessage) {


        // These are read straight from the data map, separate from the title and body, so any
        // missing key becomes a null extra.
        String mensagem = remoteMessage.getData().get("texto");
        String livro = remoteMessage.getData().get("livro");
        String imgVersiculo = remoteMessage.getData().get("img");
        String isBlack = remoteMessage.getData().get("isBlack");
        String sizeFontMensagem = remoteMessage.getData().get("sizeFontMensagem");

        Log.i("MARONEFIRE", "mensagem: " + mensagem);
        Log.i("MARONEFIRE", "imgVersiculo: " + imgVersiculo);


        //Para pegar info do Redirecionamento
        Intent notificationIntent = new Intent(context, MainActivity.class);
        notificationIntent.putExtra("extra_cloud_messaging", true);
        notificationIntent.putExtra("extra_msg", mensagem);
        notificationIntent.putExtra("extra_img", imgVersiculo);
        notificationIntent.putExtra("extra_livro", livro);
        notificationIntent.putExtra("isBlack", isBlack);
        notificationIntent.putExtra("sizeFontMensagem", sizeFontMensagem);
        notificationIntent.putExtra("saudacoes", remoteMessage.getData().get("saudacoes"));
        // With REORDER_TO_FRONT an existing MainActivity is brought forward instead of stacking a
        // copy. With SINGLE_TOP, if it is already on top, it receives the intent through
        // onNewIntent.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        // Every verse notification uses the same request code and intent target, so they share one
        // PendingIntent. FLAG_UPDATE_CURRENT swaps in the latest push's extras, so tapping any of
        // them delivers the newest verse. FLAG_IMMUTABLE is required from Android 12 on.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 9999 /* Request code */, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        //Cria a notificacao
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String NOTIFICATION_CHANNEL_ID = "com.mms.resume.usa.test";
            String channelName = "Notification";
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);

            // Configure the notification channel.
            notificationChannel.setDescription("MMS Resume USA");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setVibrationPattern(new long[]{0, 1000, 500, 1000});
            notificationChannel.enableLights(true);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "com.mms.resume.usa.test");
        builder.setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(title)
                .setContentText(body)
                .setContentInfo("info")
                .setContentIntent(pendingIntent); //Set the intent that will fire when the user taps the notification


        Random random = new Random();
        int notificationId = random.nextInt();

        mNotificationManager.notify(notificationId, builder.build());
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        // The token is only written to the log here; the subscribe calls elsewhere rely on
        // Firebase handling registration.
        Log.d("MARONEFIRE", "RICO: " + token);
    }

}
