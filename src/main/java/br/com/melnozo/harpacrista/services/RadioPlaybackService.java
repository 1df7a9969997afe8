/*
 * Plays an internet radio stream in a started Android service and keeps an activity informed
 * through broadcasts. Each start carries either a control action (PAUSE, RESUME or STOP), handled
 * at once, or a Radio extra. For a Radio, its URL is prepared asynchronously in one MediaPlayer
 * that is reused across starts. When preparation finishes, playback begins, the service goes to
 * the foreground with a media notification, and a one-second heartbeat broadcast repeats while the
 * isPlaying flag stays true. That flag is the shared state: it picks the Pause or Play button
 * whenever the notification is rebuilt, and it ends the heartbeat once it turns false.
 */
package br.com.melnozo.harpacrista.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import br.com.melnozo.harpacrista.R;
import br.com.melnozo.harpacrista.activity.RadiosActivity;
import br.com.melnozo.harpacrista.objetos.Radio;
import br.com.melnozo.harpacrista.utils.Utils;

/**
 * Acts as its own focus, prepared and completion listener, so focus changes and end of stream act
 * on the same player and flag that the notification reads.
 */
public class RadioPlaybackService extends Service implements AudioManager.OnAudioFocusChangeListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    /**
     * Serves both as the intent action of the notification's Stop button and as the event tag sent
     * in KEY_INTENT_TIPO_ACTION when the radio ends.
     */
    public static final String ACTION_STOP = "STOP";
    public static final String TAG = "RadioPlay10";
    private MediaPlayer mediaPlayer;
    /**
     * Set false before each new prepare and on pause; the heartbeat reposts itself only while it
     * is true, and buildNotification reads it to choose the button.
     */
    private boolean isPlaying = false;
    private AudioManager audioManager;
    private AudioFocusRequest focusRequest;
    private static final int NOTIFICATION_ID = 1;
    /**
     * Replaced on every start that carries a "radio" extra and kept across control-only starts, so
     * the notification title keeps the station name after PAUSE or RESUME.
     */
    private Radio radio;
    public static final String ACTION_STRING_SERVICE = "ToServiceStatusAudio_RADIO";
    /**
     * Every event leaves as a broadcast with this action and the three extras keyed below; the
     * type extra holds one of CARREGANDO, PLAY, TOCANDO, PAUSE, STOP or ERRO.
     */
    public static final String ACTION_STRING_ACTIVITY = "ToActivityStatusAudio_RADIO";
    public static final String KEY_INTENT_SUCCESS = "KEY_INTENT_SUCCESS_AUDIO_RADIO";
    public static final String KEY_INTENT_MESSEGE = "KEY_INTENT_MESSEGE_AUDIO_RADIO";
    public static final String KEY_INTENT_TIPO_ACTION = "KEY_INTENT_TIPO_ACTION_AUDIO_RADIO";
    /**
     * Created anew on each prepare; the references are kept so that resumeAudio and onDestroy can
     * cancel a pending heartbeat run.
     */
    private Handler handler;
    private Runnable runnable;


    @Override
    public void onCreate() {
        super.onCreate();
        // A single player serves the whole life of the service, and each new stream reuses it
        // after reset; the prepared listener set here is replaced in onStartCommand.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Control actions return before the Radio extra is read, so they never change the stream
        // or reach the network.
        if (intent != null && intent.getAction() != null) {
            if (intent.getAction().equals("PAUSE")) {
                pauseAudio();
                // Clearing the flag here covers a PAUSE that pauseAudio ignored because the player
                // was not playing.
                isPlaying = false;
                // START_NOT_STICKY means the system does not recreate the service after killing
                // it; a new start with a Radio is needed.
                return START_NOT_STICKY;
            } else if (intent.getAction().equals("RESUME")) {
                resumeAudio();
                return START_NOT_STICKY;
            } else if (intent.getAction().equals(ACTION_STOP)) {
                isPlaying = false;
                // stopSelf leads to onDestroy, which broadcasts STOP again, so one Stop tap
                // reaches receivers as two STOP events.
                sendBroadcast(true,"Rádio foi encerrado",ACTION_STOP);
                stopSelf();
                return START_NOT_STICKY;
            }
        }

        if (intent != null) {
            Bundle bundle = intent.getExtras();
            radio = (Radio) bundle.getSerializable("radio");
        }

        // This check runs after radio is replaced but before the player is reset, so a stream
        // already playing keeps playing when the device is offline.
        if (!Utils.isOnline(getApplicationContext())) {
            sendBroadcast(true,"Para reproduzir a Rádio, é necessário ter uma conexão com a internet.","ERRO");
            return START_NOT_STICKY;
        }

        //INICIO - INICIAR NOTIFICAÇÃO.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8 a notification needs a channel; creating one with an existing id does
            // not add a second channel.
            NotificationChannel channel = new NotificationChannel("channel_id", "Nome do Canal", NotificationManager.IMPORTANCE_HIGH);
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }
        //FIM - INICIAR NOTIFICAÇÃO.

        sendBroadcast(true,"Audio vai começar: " + radio.getNome(),"CARREGANDO");
        // Kept false while preparing, so a notification rebuilt during loading shows Play.
        isPlaying = false;
        requestAudioFocus();
        // reset returns the player to its idle state; without it, setDataSource throws
        // IllegalStateException on a player that already has a source.
        mediaPlayer.reset();
        try {
            mediaPlayer.setDataSource(radio.getUrl());
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build());

            // prepareAsync returns at once; the listener set next is in place before the callback,
            // because MediaPlayer delivers it through the looper of the main thread that created
            // the player.
            mediaPlayer.prepareAsync();
            // Replaces the listener from onCreate, so for streams started here the class's own
            // onPrepared does not run; this one starts playback, goes foreground and begins the
            // heartbeat.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                    isPlaying = true;

                    sendBroadcast(true,"RÁDIO está começando","PLAY");

                    // Built after isPlaying becomes true, so the first notification shows the
                    // Pause button.
                    Notification notification = buildNotification();

                    //Cria o canal de notificação para Android 12 ou >.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        NotificationChannel channel = new NotificationChannel("channel_id", "Nome do Canal", NotificationManager.IMPORTANCE_DEFAULT);
                        NotificationManager manager = getSystemService(NotificationManager.class);
                        manager.createNotificationChannel(channel);
                        startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
                    } else {
                        startForeground(NOTIFICATION_ID, notification);
                    }

                    // new Handler() binds to the calling thread's looper, here the main thread, so
                    // heartbeat ticks run alongside the player callbacks.
                    handler = new Handler();
                    runnable = new Runnable() {
                        public void run() {
                            // The loop ends by itself: once isPlaying is false the run does not
                            // repost, so a pause stops the ticks without removing callbacks.
                            if (mediaPlayer != null && isPlaying) {
                                sendBroadcast(true,"ENVIAR QUE ESTÁ EXECUTANDO.","TOCANDO");
                                //Executar a condição a cada um segundo.
                                handler.postDelayed(this, 1000);
                            }
                        }
                    };
                    //Chama a primeira vez imediatamente.
                    handler.postDelayed(runnable, 0);
                }
            });
            // Returning false makes MediaPlayer call the completion listener, so after the ERRO
            // broadcast onCompletion stops the service.
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    sendBroadcast(true,"Erro ao reproduzir o áudio. Tente novamente.","ERRO");
                    return false;
                }
            });
        } catch (Exception e) {
            // A bad URL or an IOException from setDataSource is only printed; CARREGANDO was
            // already sent and no later event follows.
            e.printStackTrace();
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing true also removes the notification that startForeground posted.
        stopForeground(true); // Remove a notificação ao parar o serviço.
        if (mediaPlayer != null) {
            mediaPlayer.release(); //Libera os recursos do MediaPlayer quando o serviço for destruído
        }
        abandonAudioFocus();
        isPlaying = false;
        // Both exist only if a stream reached preparation.
        if(handler != null && runnable != null){
            handler.removeCallbacks(runnable);
        }
        sendBroadcast(true,"Rádio foi encerrado",ACTION_STOP);
    }

    /**
     * Unlike the listener set in onStartCommand, this one refreshes the existing notification
     * instead of starting foreground, and it does not start the heartbeat.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        //Quando o áudio é preparado, inicie a execução
        mediaPlayer.start();
        isPlaying = true;
        sendBroadcast(true,"ENVIAR QUE ESTÁ EXECUTANDO.","TOCANDO");
        updateNotification();
    }

    /**
     * Also reached after a playback error, because onError returns false.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        //----------Quando o áudio terminar parar o serviço
        stopSelf();
    }

    /**
     * Handles PAUSE intents: it broadcasts the change and rebuilds the notification so its button
     * flips to Play; the heartbeat stops on its next tick.
     */
    private void pauseAudio() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            isPlaying = false;
            sendBroadcast(true,"Audio está pausado: " + isPlaying ,"PAUSE" );
            updateNotification();
        }
    }

    private void resumeAudio() {
        // The flag is set before the check, so it is true even when the player was already playing
        // and only the else branch's log runs.
        isPlaying = true;
        if (mediaPlayer != null && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            isPlaying = true;
            Log.i(TAG,"resumeAudio.isPlaying() if " + isPlaying);
            sendBroadcast(true,"Audio está tocando: " +isPlaying,"PLAY" );
            updateNotification();
            // The heartbeat stopped with the pause, so it starts again here.
            if (handler != null) {
                // Removing first keeps a single heartbeat loop, even if an earlier tick is still
                // queued.
                handler.removeCallbacks(runnable);
                handler.post(runnable);
            }
        } else {
            Log.i(TAG,"resumeAudio.isPlaying() else " + isPlaying);
        }
    }

    /**
     * Reads isPlaying and radio, so radio must be set first; with isPlaying true the first action
     * is Pause, which sends PAUSE to this service.
     */
    private Notification buildNotification() {
        Intent openIntent = new Intent(this, RadiosActivity.class);
        // Brings an existing RadiosActivity forward instead of stacking a new one.
        openIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // Android 12 and later require every PendingIntent to state its mutability.
        PendingIntent openPendingIntent = PendingIntent.getActivity(this, 0, openIntent, PendingIntent.FLAG_IMMUTABLE);

        // Ação de pausa/resumo
        PendingIntent pausePendingIntent  = PendingIntent.getService(this, 0, new Intent(this, RadioPlaybackService.class).setAction("PAUSE"), PendingIntent.FLAG_IMMUTABLE);
        // Both use request code 0, but their actions differ, and the action counts when
        // PendingIntents are matched, so they stay separate intents.
        PendingIntent resumePendingIntent = PendingIntent.getService(this, 0, new Intent(this, RadioPlaybackService.class).setAction("RESUME") , PendingIntent.FLAG_IMMUTABLE);
        // Ação de stop
        PendingIntent stopPendingIntent = stopAction();

        // Ação de pause ou play
        NotificationCompat.Action actionPauseOrPlay;
        // The button is chosen from the flag at build time, so callers update isPlaying before
        // rebuilding.
        if (isPlaying) {
            actionPauseOrPlay = new NotificationCompat.Action(R.drawable.ic_pause_300_24px, "Pause", pausePendingIntent);
        }else {

            actionPauseOrPlay = new NotificationCompat.Action(R.drawable.ic_play_arrow_300_24px, "Play", resumePendingIntent);
        }

        // The channel id must match the channel created in onStartCommand; the compact view shows
        // the actions at indexes 0 and 1, play or pause and then stop.
        return new NotificationCompat.Builder(this, "channel_id")
                .setContentTitle(radio.getNome())
                .setContentText("Rádio em execução")
                .setSmallIcon(R.drawable.ic_radio_300_24px)
                .setContentIntent(openPendingIntent)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                //------------Adiciona a ação de pausa/resumo na notificação
                .addAction(actionPauseOrPlay)
                //------------Adiciona a ação de stop na notificação
                .addAction(R.drawable.ic_stop_300_24px, "Stop", stopPendingIntent)
                .setStyle(new androidx.media.app.NotificationCompat.MediaStyle()
                        .setShowActionsInCompactView(0, 1))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .build();
    }

    /**
     * Posting under the foreground notification's id replaces it in place.
     */
    private void updateNotification() {
        Notification notification = buildNotification();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    private PendingIntent stopAction() {
        Intent stopIntent = new Intent(this, RadioPlaybackService.class);
        stopIntent.setAction(ACTION_STOP);
        return PendingIntent.getService(this, 0, stopIntent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Builds the same PAUSE intent that buildNotification creates inline; playAction does the same
     * for RESUME.
     */
    private PendingIntent pauseAction() {
        Intent pauseIntent = new Intent(this, RadioPlaybackService.class);
        pauseIntent.setAction("PAUSE");
        return PendingIntent.getService(this, 0, pauseIntent, PendingIntent.FLAG_IMMUTABLE);
    }

    private PendingIntent playAction() {
        Intent playIntent = new Intent(this, RadioPlaybackService.class);
        playIntent.setAction("RESUME");
        return PendingIntent.getService(this, 0, playIntent, PendingIntent.FLAG_IMMUTABLE);
    }

    private void requestAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The request object is kept in a field because abandoning focus needs that same
            // object.
            focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setOnAudioFocusChangeListener(this)
                    .build();
            audioManager.requestAudioFocus(focusRequest);
        } else {
            // Before Android 8 focus is tied to the listener, so abandonAudioFocus passes this
            // same object.
            audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    private void abandonAudioFocus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Null when no stream was ever started.
            if (focusRequest != null) {
                audioManager.abandonAudioFocusRequest(focusRequest);
            }
        } else {
            audioManager.abandonAudioFocus(this);
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Other changes, such as a transient loss that allows ducking, leave playback as it is.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            //---------Perda temporária de foco, pausar a reprodução e preparar para retomar
            pause();
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            //Foco de áudio recuperado, retomar a reprodução
            resume();
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            //Perda permanente de foco: parar o serviço
            stopSelf();
        }
    }

    /**
     * Used by the focus callback; unlike pauseAudio it sends no broadcast and leaves the
     * notification unchanged.
     */
    public void pause() {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            isPlaying = false;
        }
    }

    /**
     * Unlike resumeAudio, this does not restart the heartbeat or refresh the notification, so no
     * TOCANDO ticks follow after focus returns.
     */
    public void resume() {
        if (!mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            isPlaying = true;
        }
    }

    /**
     * The flag sucesso is true in every call made from this class. The receiver tells events apart
     * by the parametro string.
     */
    public void sendBroadcast(boolean sucesso,String mensagem,String parametro) {
        Log.i(TAG,mensagem);

        // The intent names no package or component, so it reaches any receiver registered for
        // ACTION_STRING_ACTIVITY.
        Intent att = new Intent();
        att.putExtra(KEY_INTENT_SUCCESS,sucesso);
        att.putExtra(KEY_INTENT_MESSEGE,mensagem);
        att.putExtra(KEY_INTENT_TIPO_ACTION,parametro);
        att.setAction(ACTION_STRING_ACTIVITY);
        // Calls the Context overload taking an Intent, not this three-argument method.
        sendBroadcast(att);
    }

    private final IBinder binder = new LocalBinder();

    public class LocalBinder extends Binder {
        /**
         * Package-private, so only code in this package can reach the service instance through the
         * binder.
         */
        RadioPlaybackService getService() {
            return RadioPlaybackService.this;
        }
    }
}
