/*
 * Posts a high-priority notification showing one entry of Versiculos.versiculos, titled with the
 * current hour. Tapping it opens MainActivity with the entry's position in the "extra_notificacao"
 * extra. The fixed id 999 serves as both the PendingIntent request code and the notification id,
 * so each call replaces the previous notification and its tap target.
 */
package br.com.melnozo.harpacrista.utils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import br.com.melnozo.harpacrista.ApiCompat;
import br.com.melnozo.harpacrista.MainActivity;
import br.com.melnozo.harpacrista.R;
import br.com.melnozo.harpacrista.Versiculos;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class UtilNotification {

    public static void show(Context context, int posicao, int target ){

        Intent resultIntent = new Intent(context, MainActivity.class);
        resultIntent.putExtra("extra_notificacao", posicao);

        // Each entry is split on '@': the text before it becomes the ticker and the text after it
        // the body. An entry without '@' makes index 1 throw, as does an out-of-range posicao, and
        // neither is caught.
        String body = Versiculos.versiculos[posicao].split("@")[1].trim();
        String title = Versiculos.versiculos[posicao].split("@")[0].trim();
        String subTitle = "";

        context.getResources().getStringArray(R.array.horas_label_notificao);

        Calendar c = Calendar.getInstance();
        // "HH" is the two-digit 24-hour hour, so at 7 p.m. the title reads "Palavra de Deus das
        // 19 horas", with the double space from the literal.
        SimpleDateFormat sdf = new SimpleDateFormat("HH");

        subTitle = "Palavra de Deus das  " ;

        String hora =  sdf.format( c.getTime() );

        int notification_id = 999;

        subTitle =subTitle + hora + " horas";

        // These flags bring an existing MainActivity forward instead of stacking a new instance.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        // FLAG_UPDATE_CURRENT refreshes the extras of the existing PendingIntent with this request
        // code, so a tap carries the latest posicao.
        PendingIntent pending = PendingIntent.getActivity(
                context,
                notification_id,
                resultIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        String canal = "palavra_de_deus";
        // Notification channels exist only from Android O on. Creating a channel that already
        // exists does not reset the user's settings for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    ApiCompat.createNotificationChannel(canal, "Palavra de Deus", NotificationManager.IMPORTANCE_HIGH));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context.getApplicationContext(), canal);
        builder.setContentIntent(pending);

        builder.setAutoCancel(true);

        Bitmap picture =  BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        builder.setLargeIcon(picture);

        builder.setSmallIcon(R.drawable.ic_book_open_variant_grey600_36dp);

        builder.setContentText(body);
        builder.setTicker(title);

        builder.setContentTitle(subTitle);

        /**
         * Prioridade alta e visibilidade publica
         * para ser exibida na tela de bloqueio.
         **/
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        /**
         * Configura a luz e a vibração do notification
         */
        builder.setLights(Color.BLUE, 3000, 3000);
        long[] pattern = {1000, 1000, 1000, 1000, 1000}; // Legenda -> (Dormir, vibrar, dormir, vibrar, dormir)
        builder.setVibrate(pattern);

        long[] pattern2  = {};
        // The empty array replaces the pattern set just above, so the notification is posted with
        // no vibration pattern.
        builder.setVibrate(pattern2); // Remove a vibração

        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        try {
            // Only failures inside notify are caught and logged; the earlier steps throw to the
            // caller.
            notificationManager.notify(notification_id,builder.build());
        }catch (Exception e){
            Log.i("notificacao", "83" + e.getMessage());
        }
    }
}
