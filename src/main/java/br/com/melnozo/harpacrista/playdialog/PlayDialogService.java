/*
 * Runs a floating YouTube player for hymn clips that sits above other apps in an overlay window,
 * with a second overlay window holding a wiggling close target. onCreate registers the receiver,
 * builds the views, measures the screen and shows the player. onStartCommand picks the hymn and
 * playlist from the intent, or from saved preferences when restarted, loads the first clip and
 * re-adds both windows. Prev and next walk either the hymn table by id or the saved playlist
 * order. Every play stores the hymn number and playlist id, and broadcasts tell the activity what
 * changed. Dragging moves the window, and a drop near the bottom stops the service.
 */
package br.com.melnozo.harpacrista.playdialog;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import br.com.melnozo.harpacrista.HinoClipesScrollingActivity;
import br.com.melnozo.harpacrista.R;
import br.com.melnozo.harpacrista.TabActivity;
import br.com.melnozo.harpacrista.dao.HinoDAO;
import br.com.melnozo.harpacrista.dao.PlaylistDAO;
import br.com.melnozo.harpacrista.dao.PlaylistItemDAO;
import br.com.melnozo.harpacrista.objetos.Clipe;
import br.com.melnozo.harpacrista.objetos.Hino;
import br.com.melnozo.harpacrista.objetos.Playlist;
import br.com.melnozo.harpacrista.objetos.PlaylistItem;
import br.com.melnozo.harpacrista.preferences.PlayDialogServicePreference;
import br.com.melnozo.harpacrista.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PlayDialogService extends Service {
    /**
     * Log tag used by the receiver and by the outgoing broadcast helper.
     */
    public static final String TAG = "PlayDialogService";

    /**
     * Action of the broadcasts this service sends to the activity side in sendBroadcast(String,
     * String, boolean).
     */
    public static final String ACTION_STRING_ACTIVITY = "ToActivityHinoPlay";
    /**
     * Action the receiver registered in onCreate listens for; the activity uses it to switch the
     * hymn or stop the player.
     */
    public static final String ACTION_STRING_SERVICE = "ToServiceHinoPlay";
    private WebView displayYoutubeVideo;
    private LinearLayout linearPlay;
    private View viewPlayDialog;
    private WindowManager windowManager;
    /**
     * myParams positions the player window and is changed in place by the drag handlers and
     * move(); _closeParams positions the close target window at the bottom centre.
     */
    private WindowManager.LayoutParams myParams, _closeParams;
    private WindowManager windowManagerClose;
    private TextView textViewHinoNumero;
    private ImageView imageViewHinoRefresh, imageViewHinoNext, imageViewHinoPrev, imageViewDialogClose;
    /**
     * Animates the player window back toward resetX/resetY; drags cancel it on touch down.
     */
    private MoveAnimator animator;
    /**
     * Hymn now playing; prev/next navigation and the refresh button read it, and the receiver
     * replaces it.
     */
    private Hino hino;
    /**
     * A null playlist means navigation follows hymn ids instead of playlist order.
     */
    private Playlist playlist;
    private ImageView close;
    /**
     * Container for the close icon, added as its own overlay window and visible only while a drag
     * is in progress.
     */
    private LinearLayout layout;
    private Context context;
    private TextView textViewTitulo;
    /**
     * Resting position recorded in onStartCommand; a WebView drag that starts exactly here never
     * closes the player on release.
     */
    private int resetX = 0, resetY = 0;
    /**
     * Pixel size from getScreenSize, used for the drop zones and for the initial window size in
     * showFloat.
     */
    private int screen_width;
    private int screen_height;
    /**
     * Wiggle animation on the close icon, set to repeat forever.
     */
    private Animation shake;

    @Override
    public void onCreate() {
        super.onCreate();

        // RECEIVER_NOT_EXPORTED keeps other apps from delivering ACTION_STRING_SERVICE broadcasts
        // to this receiver.
        if (broadcastReceiver != null) {
            IntentFilter filter = new IntentFilter(ACTION_STRING_SERVICE);
            ContextCompat.registerReceiver(this, broadcastReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        // Order matters: initializeView sets windowManager and context, getScreenSize needs
        // windowManager, and showFloat needs both the views and the screen width.
        initializeView();
        getScreenSize();
        showFloat();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Balances the registration made in onCreate.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
    }


    @Override
    public IBinder onBind(Intent intent) {
        // TODO: Return the communication channel to the service.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With START_STICKY the system can restart the service with a null intent, so the else
        // branch restores the last hymn and playlist from preferences.
        if (intent != null) {
            hino = (Hino) intent.getSerializableExtra("hino");
            playlist = (Playlist) intent.getSerializableExtra("playlist");
            if (hino != null) {
                // Only the hymn's first clip is played; a hymn with no clips leaves the player
                // empty, but the windows are still added below.
                if (hino.getClipes(context).size() > 0) {
                    Clipe clipe = hino.getClipes(context).get(0);
                    playIntoYouTube(clipe.getYoutube(), hino.getNumero(),0);
                }
            }
        } else {
            // Stored values not above zero mean nothing usable was saved, so this falls back to
            // hymn 1 and no playlist.
            PlayDialogServicePreference playDialogServicePreference = new PlayDialogServicePreference(context);
            int numero_hino = 1;
            if (playDialogServicePreference.getHino() > 0){
                numero_hino = playDialogServicePreference.getHino();
            }
            Playlist playlist_ = null;
            if (playDialogServicePreference.getPlaylist() > 0){
                playlist_ = PlaylistDAO.getInstance(context).objetct(playDialogServicePreference.getPlaylist());
            }
            playlist = playlist_;
            // The number is turned into a String because the lookup is by hymn number, not by id.
            hino = HinoDAO.getInstance(context).objetctNumeroHino(numero_hino+"");
            if (hino.getClipes(context).size() > 0) {
                Clipe clipe = hino.getClipes(context).get(0);
                playIntoYouTube(clipe.getYoutube(), hino.getNumero(),0);
            }
        }

        int windowType;
        // Android O and later require TYPE_APPLICATION_OVERLAY for overlays drawn over other apps;
        // older versions use TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            windowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            windowType = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // showFloat already added both views in onCreate, and later start commands add them again
        // here; WindowManager.addView throws for a view that is already attached, so they are
        // removed first.
        removeFloat();
        _closeParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                windowType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // The close target sits at the bottom centre, 5 px above the edge here, while showFloat
        // places it 100 px up.
        _closeParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        _closeParams.x = 0;
        _closeParams.y = 5;

        myParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                windowType,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                , PixelFormat.TRANSLUCENT);

        // With BOTTOM|RIGHT gravity, x and y count from the right and bottom edges, which is why
        // the drag handlers subtract finger movement; y = 175 lifts the player above the close
        // target.
        myParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        myParams.y = 175;
        // Saved so the close button's animation and the WebView drop test know the resting
        // position.
        resetX = myParams.x;
        resetY = myParams.y;

        windowManager.addView(viewPlayDialog, myParams);
        windowManagerClose.addView(layout, _closeParams);
        // The close target stays hidden until a drag starts.
        layout.setVisibility(View.INVISIBLE);
        close.startAnimation(shake);
        // The connectivity check runs after the windows are added, so without a connection they
        // are removed at once, the activity gets a close broadcast and the service stops.
        if (!Utils.isOnline(context)) {
            sendBroadcast("prev", "0", true);
            removeFloat();
            stopSelf();
            Toast.makeText(context, "Necessário conexão com a internet!", Toast.LENGTH_SHORT).show();
        }

        return START_STICKY;
    }

    public void initializeView() {
        // Both fields hold the same window service; one is used for the player window, the other
        // for the close target.
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        windowManagerClose = (WindowManager) getSystemService(WINDOW_SERVICE);
        close = new ImageView(this);
        close.setImageResource(R.drawable._close);
        // Later methods use context for DAOs, preferences and toasts, so this must run before
        // onStartCommand, which onCreate ensures.
        context = this;

        shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.wiggle);
        shake.setRepeatCount(Animation.INFINITE);

        layout = new LinearLayout(this);
        layout.addView(close);

        animator = new MoveAnimator();
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent because the view becomes the root of a WindowManager window.
        viewPlayDialog = layoutInflater.inflate(R.layout.inflater_play_dialog, null);
        linearPlay = viewPlayDialog.findViewById(R.id.linearPlay);
        displayYoutubeVideo = viewPlayDialog.findViewById(R.id.mWebView);
        imageViewHinoPrev = viewPlayDialog.findViewById(R.id.imageViewHinoPrev);
        imageViewHinoNext = viewPlayDialog.findViewById(R.id.imageViewHinoNext);
        imageViewHinoRefresh = viewPlayDialog.findViewById(R.id.imageViewHinoRefresh);
        imageViewDialogClose = viewPlayDialog.findViewById(R.id.imageViewDialogClose);
        textViewTitulo = viewPlayDialog.findViewById(R.id.textViewTitulo);

        // Set the close button
        imageViewDialogClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Tells the activity the player closed, removes both windows, stops the service,
                // then reopens the app unless the clip screen is already showing.
                sendBroadcast("prev", "0", true);
                removeFloat();
                stopSelf();
                animator.start(resetX, resetY);
                if (!HinoClipesScrollingActivity.isShowActivity) {
                    // A Service context can only start activities with FLAG_ACTIVITY_NEW_TASK;
                    // TabActivity is started first and the clip screen on top of it, both given
                    // the current hymn and playlist.
                    Intent intent = new Intent(context, TabActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("playlist", playlist);
                    intent.putExtra("hino", hino);
                    intent.putExtra("open_activity", "hinoClipe");
                    context.startActivity(intent);

                    Intent intentClipes = new Intent(context, HinoClipesScrollingActivity.class);
                    intentClipes.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intentClipes.putExtra("playlist", playlist);
                    intentClipes.putExtra("hino", hino);
                    context.startActivity(intentClipes);
                }
            }
        });

        imageViewHinoPrev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickPrevHino();
            }
        });

        imageViewHinoNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickNextHino();
            }
        });

        imageViewHinoRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reload rebuilds the whole WebView for the current hymn's first clip, so the
                // video starts again from the beginning.
                if (hino != null) {
                    if (hino.getClipes(context).size() > 0) {
                        Clipe clipe = hino.getClipes(context).get(0);
                        playIntoYouTube(clipe.getYoutube(), hino.getNumero(),0);
                        Toast.makeText(context, "Recarregado o vídeo.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Keeps the last state for the sticky restart branch of onStartCommand.
     */
    public void saveDadosInPreference(String numero_hino, Playlist playlist) {
        PlayDialogServicePreference playDialogServicePreference = new PlayDialogServicePreference(context);
        try {
            // A number that does not parse as an int is ignored, leaving the previously stored
            // hymn in place.
            playDialogServicePreference.setHino(Integer.parseInt(numero_hino));
        } catch (Exception e) {
        }
        if (playlist != null) {
            playDialogServicePreference.setPlaylist(playlist.getIdPlaylist());
        }else{
            // 0 is what onStartCommand's restore treats as no playlist.
            playDialogServicePreference.setPlaylist(0);
        }
        playDialogServicePreference.save();

    }

    /**
     * Builds a fresh WebView with an embedded YouTube iframe for the given video id, autoplaying,
     * with an optional queue of following video ids, and puts it in linearPlay in place of the
     * previous one.
     */
    public void playIntoYouTube(final String video, String numero_hino, int play_position) {
        saveDadosInPreference(numero_hino,playlist);
        if (playlist != null) {
            // The title shows the playlist name, or for a single hymn the number, as in "12 -
            // Harpa Cristã".
            textViewTitulo.setText(playlist.getTitulo());
        } else {
            textViewTitulo.setText(numero_hino + " - Harpa Cristã");
        }

        //refresh
        linearPlay.removeAllViews();
        // The old WebView was removed just above, so the container holds exactly one player after
        // each call.
        WebView mWebView = new WebView(this);

        final WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                , PixelFormat.TRANSLUCENT);

        mWebView.setLayoutParams(params);

        // Queue choice: ids after the current video in the playlist; otherwise, if the clip screen
        // is showing, the hymn's other clips; otherwise the list from hino.getPlayListToList,
        // which also retitles the window. Example: playlist clips A, B, C with video A give lista
        // "B,C" and "&playlist=B,C".
        String lista = getPlayListToList(playlist, video);
        String playList = "";
        if (lista.equals("")) {
            if (hino != null) {
                if (HinoClipesScrollingActivity.isShowActivity) {
                    String listaHino = hino.getClipesToListHino(context, video);
                    if (!listaHino.equals("")) {
                        // Passing "," as an allowed character keeps the separators literal, so
                        // YouTube receives a comma-separated id list.
                        playList = "&playlist=" + Uri.encode(listaHino, ",");
                    }
                } else {
                    String listaHino = hino.getPlayListToList(context, hino.getId() + "");
                    if (!listaHino.equals("")) {
                        playList = "&playlist=" + Uri.encode(listaHino, ",");
                        textViewTitulo.setText("Lista Harpa Cristã");
                    }
                }
            }
        } else {
            playList = "&playlist=" + Uri.encode(lista, ",");
        }

        Log.i("devlog", "Lista: " + playList);
        String html = "<html> <script></script> <body bgcolor=\"#000000\">   <center>       <iframe " + "           width=\"100%\" " + "           height=\"80%\" " + "           src=\"" + "https://www.youtube.com/embed/" + Uri.encode(video) + "?enablejsapi=1" + "&autoplay=1" + playList + "\" " + "           frameborder=\"0\" allowfullscreen>       </iframe>   </center></body></html>";

        Log.i("devlog", "webview: " + html);
        mWebView.setWebViewClient(new WebViewClient() {
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load navigations itself instead of handing them
                // to another app.
                return false;
            }
        });

        // The YouTube embed player needs JavaScript to run.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // The HTML is passed base64-encoded so that characters such as '#' and '%' in it are not
        // read as URL syntax by loadData.
        mWebView.loadData(Base64.encodeToString(html.getBytes(), Base64.NO_PADDING), "text/html", "base64");
        try {
            // Same drag logic as the listener in showFloat, but every branch returns false so the
            // WebView still gets the touches for the player's own controls.
            mWebView.setOnTouchListener(new View.OnTouchListener() {
                public WindowManager.LayoutParams myParams2;
                private int initialX;
                private int initialY;
                private float initialTouchX;
                private float initialTouchY;

                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:

                            // Remember the initial position.
                            initialX = myParams.x;
                            initialY = myParams.y;

                            // Get the touch location.
                            initialTouchX = event.getRawX();
                            initialTouchY = event.getRawY();

                            // Cancels any running return animation so it does not fight the
                            // finger.
                            animator.stop();

                            return false;
                        case MotionEvent.ACTION_MOVE:
                            // The close target appears only during a drag.
                            layout.setVisibility(View.VISIBLE);
                            // Offsets are subtracted because the window is anchored bottom-right.
                            myParams.x = initialX - (int) (event.getRawX() - initialTouchX);
                            myParams.y = initialY - (int) (event.getRawY() - initialTouchY);
                            // Example: window at x = 0 and the finger moves 100 px left gives rawX
                            // delta -100, so x = 0 - (-100) = 100, meaning 100 px from the right
                            // edge and the window follows the finger.
                            windowManager.updateViewLayout(viewPlayDialog, myParams);

                            return false;

                        case MotionEvent.ACTION_UP:
                            Log.i("devlog", "x: " + myParams.x + " - y: " + myParams.y + " - " + screen_height / 3 + "," + screen_height / 2);
                            layout.setVisibility(View.INVISIBLE);

                            // A drag that began at the resting position never closes here, even if
                            // released over the target.
                            if (initialX != resetX || initialY != resetY) {
                                // Dropped over the close area at the bottom: close the player.
                                if (MathUtil.betweenExclusive(myParams.x, -250, 250) && event.getRawY() > screen_height - 300) {
                                    // Example: with screen_height 2000 the finger must be lifted
                                    // below raw y 1700 and myParams.x must lie strictly between
                                    // -250 and 250.
                                    sendBroadcast("prev", "0", true);
                                    removeFloat();
                                    stopSelf();
                                }
                            }
                            return false;
                    }
                    return false;
                }
            });
        } catch (Exception e) {
            // A failure while attaching the listener is only logged, and the WebView is still
            // added below.
            Log.i("devlog", "ops!!!! " + e.getMessage());
        }
        linearPlay.addView(mWebView);
    }

    private void getScreenSize() {
        // Size in pixels as reported by Display.getSize, stored for the drop-zone arithmetic.
        Display display = windowManager.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screen_width = size.x;
        screen_height = size.y;
    }

    /**
     * Shows the player as a square of 18% of the screen width, e.g. (int)(1080 * 0.18) = 194 px
     * per side on a 1080 px wide screen, with the close target 100 px above the bottom.
     */
    @SuppressLint({"RtlHardcoded", "ClickableViewAccessibility"})
    private void showFloat() {
        int windowType;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            windowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            windowType = WindowManager.LayoutParams.TYPE_PHONE;
        }

        _closeParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                windowType,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        _closeParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        _closeParams.x = 0;
        _closeParams.y = 100;

        myParams = new WindowManager.LayoutParams((int) (screen_width * 0.18), (int) (screen_width * 0.18),
                windowType,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                , PixelFormat.TRANSLUCENT);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On Android M and later nothing is added without the draw-over-other-apps permission;
            // before M that permission comes with installation.
            if (Settings.canDrawOverlays(context)) {
                // The isShown check keeps the view from being added a second time.
                if (!viewPlayDialog.isShown()) {
                    windowManager.addView(viewPlayDialog, myParams);
                    windowManagerClose.addView(layout, _closeParams);
                    layout.setVisibility(View.INVISIBLE);
                    close.startAnimation(shake);
                }
            }
        } else {
            if (!viewPlayDialog.isShown()) {
                windowManager.addView(viewPlayDialog, myParams);
                windowManagerClose.addView(layout, _closeParams);
                layout.setVisibility(View.INVISIBLE);
                close.startAnimation(shake);
            }
        }
        try {
            // This listener returns true throughout, so it consumes every touch that reaches the
            // player view outside the WebView.
            viewPlayDialog.setOnTouchListener(new View.OnTouchListener() {
                public WindowManager.LayoutParams myParams2;
                private int initialX;
                private int initialY;
                private float initialTouchX;
                private float initialTouchY;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Log.i("devlog", "x: " + myParams.x + " - y: " + myParams.y + " - " + screen_height / 2);
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:

                            // Remember the initial position.
                            initialX = myParams.x;
                            initialY = myParams.y;

                            // Get the touch location.
                            initialTouchX = event.getRawX();
                            initialTouchY = event.getRawY();

                            // Stops the return animation while the user drags.
                            animator.stop();

                            return true;
                        case MotionEvent.ACTION_MOVE:
                            // Reveals the close target for the duration of the drag.
                            layout.setVisibility(View.VISIBLE);
                            // Offsets are subtracted because the window is anchored bottom-right.
                            myParams.x = initialX - (int) (event.getRawX() - initialTouchX);
                            myParams.y = initialY - (int) (event.getRawY() - initialTouchY);
                            // Same inverted arithmetic as the WebView listener, because gravity
                            // anchors the window bottom-right.
                            windowManager.updateViewLayout(v, myParams);

                            return true;

                        case MotionEvent.ACTION_UP:
                            Log.i("devlog", "x: " + myParams.x + " - y: " + myParams.y + " - " + screen_height / 3 + "," + screen_height / 2);
                            // Hides the close target again on release.
                            layout.setVisibility(View.INVISIBLE);
                            // All bounds are exclusive. With width 1000 the raw release x must
                            // avoid (0,200), (800,1000), (200,400) and (600,1000), which leaves
                            // the middle fifth 400 to 600 plus exact edges such as 200. The window
                            // must also not be both within ±250 horizontally and lower than
                            // screen_height - 150.
                            if ((!MathUtil.betweenExclusive(myParams.x, -250, 250) || myParams.y <= screen_height - 150)
                                    && !MathUtil.betweenExclusive((int) event.getRawX(), 0, screen_width / 5)
                                    && !MathUtil.betweenExclusive((int) event.getRawX(), screen_width - (screen_width / 5), screen_width)
                                    && !MathUtil.betweenExclusive((int) event.getRawX(), screen_width / 5, (screen_width / 5) * 2)
                                    && !MathUtil.betweenExclusive((int) event.getRawX(), (screen_width / 5) * 3, screen_width)
                            ) {

                                // Then the drop closes only within ±300 horizontally and with the
                                // finger below screen_height - 300; with a height of 2000 and x =
                                // 270 that means raw y above 1700.
                                if (MathUtil.betweenExclusive(myParams.x, -300, 300) && event.getRawY() > screen_height - 300) {
                                    Log.i("devlog", "x: " + myParams.x + " - y: " + myParams.y);
                                    sendBroadcast("prev", "0", true);
                                    removeFloat();
                                    stopSelf();
                                }
                            }
                            // Returning true keeps the whole gesture with this listener.
                            return true;
                    }
                    return true;
                }
            });
        } catch (Exception e) {
            Log.i("devlog", "ops!!!! " + e.getMessage());
        }

    }

    /**
     * Removes the player and close target together and synchronously; callers that show the player
     * again add both back.
     */
    private void removeFloat() {
        if (windowManager != null) {
            windowManager.removeViewImmediate(viewPlayDialog);
            windowManagerClose.removeViewImmediate(layout);
        }
    }

    /**
     * Shifts the player window by a delta; the compound assignment truncates the float to int, so
     * x = 10 and dx = 2.7 give 12.
     */
    protected void move(float dx, float dy) {
        myParams.x += dx;
        myParams.y += dy;
        windowManager.updateViewLayout(viewPlayDialog, myParams);
    }

    /**
     * Steps back one hymn: in a playlist via getPrevHinoPlayList, otherwise the hymn whose id is
     * one lower.
     */
    public void onClickPrevHino() {
        if (hino == null) {
            Toast.makeText(context, "Tente novamente.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Captured before hino is replaced, so the broadcast reports the hymn being left.
        String hinoAtual = hino.getNumero();

        int posicao = hino.getId() - 1;
        Hino hinoAux = null;
        if (playlist != null) {
            hinoAux = getPrevHinoPlayList();
        } else {
            hinoAux = HinoDAO.getInstance(context).objetct(posicao);
        }
        // hino switches even when the new hymn has no clip; then nothing plays and no broadcast is
        // sent.
        if (hinoAux != null) {
            hino = hinoAux;
            List<Clipe> listaClipe = hino.getClipes(context);
            if (listaClipe.size() > 0) {
                Clipe clipe = listaClipe.get(0);
                playIntoYouTube(clipe.getYoutube(), hino.getNumero(),0);
                sendBroadcast("prev", hinoAtual, false);
            }
        } else {
            if (playlist != null) {
                Toast.makeText(context, "Não há mais hino para a playlist.", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "Não tem mais hino.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Mirror of onClickPrevHino: next playlist item, or the hymn whose id is one higher, reporting
     * "next" with the hymn being left.
     */
    public void onClickNextHino() {
        if (hino == null) {
            Toast.makeText(context, "Tente novamente.", Toast.LENGTH_SHORT).show();
            return;
        }
        String hinoAtual = hino.getNumero();
        // Computed for both paths but only used without a playlist.
        int posicao = hino.getId() + 1;
        Hino hinoAux = null;
        if (playlist != null) {
            hinoAux = getProximoHinoPlayList();
        } else {
            hinoAux = HinoDAO.getInstance(context).objetct(posicao);
        }

        if (hinoAux != null) {
            hino = hinoAux;
            List<Clipe> listaClipe = hino.getClipes(context);
            if (listaClipe.size() > 0) {
                Clipe clipe = listaClipe.get(0);
                playIntoYouTube(clipe.getYoutube(), hino.getNumero(),0);
                sendBroadcast("next", hinoAtual, false);
            }
        } else {
            if (playlist != null) {
                Toast.makeText(context, "Não há mais hino para a playlist.", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "Não tem mais hino.", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Finds the hymn after the current one by hymn id in the playlist's item order; it is null
     * when the current hymn is last or not in the list.
     */
    public Hino getProximoHinoPlayList() {
        Hino hino = null;
        if (playlist != null) {
            List<PlaylistItem> playListTotal = PlaylistItemDAO.getInstance(context).list(playlist.getIdPlaylist());
            Toast.makeText(context, "Próximo hino da Playlist", Toast.LENGTH_SHORT).show();
            Log.i("playtotal: ", " taota: " + playListTotal.size());
            // The loop does not break, so a repeated hymn resolves to its last occurrence: for ids
            // [5, 8, 5, 9] and current 5, a = 0 picks 8, then a = 2 picks 9.
            for (int a = 0; a < playListTotal.size(); a++) {
                if (playListTotal.get(a).getIdHino() == this.hino.getId()) {
                    if (a < playListTotal.size() - 1) {
                        hino = playListTotal.get(a + 1).getHino(context);
                    } else {
                        hino = null;
                    }
                }
            }
        }
        return hino;
    }

    /**
     * Despite its name, hinoAtual is a video id; the result is the first-clip video ids of the
     * items after the first item whose first clip equals it, joined by commas, or "" when the
     * playlist is null, the video is absent or nothing follows.
     */
    public String getPlayListToList(Playlist playlist, String hinoAtual) {
        if (playlist == null) {
            return "";
        }
        List<String> lista = new ArrayList<>();
        List<PlaylistItem> playListTotal = PlaylistItemDAO.getInstance(context).list(playlist.getIdPlaylist());
        int i = 0;
        boolean jaFoi = false;
        for (PlaylistItem playListItem : playListTotal) {
            List<Clipe> listaClipe = playListItem.getHino(context).getClipes(context);
            if (listaClipe.size() > 0) {
                // A later item with the same video id is skipped again by continue and does not
                // advance the counter.
                if (listaClipe.get(0).getYoutube().equals(hinoAtual)) {
                    jaFoi = true;
                    continue;
                }
                if (jaFoi) {
                    lista.add(listaClipe.get(0).getYoutube() + "");
                }
            }
            // The counter starts after the matched item, so at most 50 following items are
            // looked at.
            if (jaFoi && ++i > 50) {
                break;
            }
        }

        if (lista.size() > 0) {
            // Example: first clips A, B, C with hinoAtual "B" return "C".
            return TextUtils.join(",", lista);
        }

        return "";
    }

    /**
     * Returns the hymn of the item before the first item matching the current hymn id.
     */
    public Hino getPrevHinoPlayList() {
        Hino hino = null;
        if (playlist != null) {
            List<PlaylistItem> playListTotal = PlaylistItemDAO.getInstance(context).list(playlist.getIdPlaylist());
            Log.i("playtotal: ", " taota: " + playListTotal.size());
            int posicao = 0;
            for (int a = 0; a < playListTotal.size(); a++) {
                if (playListTotal.get(a).getIdHino() == this.hino.getId()) {
                    posicao = a;
                    break;
                }
            }
            // posicao stays 0 both when the current hymn is the first item and when it is not in
            // the list, and both return null.
            if (posicao == 0) {
                return null;
            }
            posicao--;
            // Example: item hymn ids [3, 7, 9] with current 9 give posicao 2, decremented to 1, so
            // hymn 7 is returned.
            hino = playListTotal.get(posicao).getHino(context);
        }
        return hino;
    }

    private static class MathUtil {

        /**
         * Both bounds excluded: betweenExclusive(250, -250, 250) is false, betweenExclusive(249,
         * -250, 250) is true.
         */
        public static boolean betweenExclusive(int x, int min, int max) {
            return x > min && x < max;
        }
    }

    /**
     * This {@link Runnable} is responsible for moving the floating dialog to a given
     * destination.
     */
    private class MoveAnimator implements Runnable {

        /**
         * Posts to the main looper because window layout updates must run on the UI thread.
         */
        private Handler handler = new Handler(Looper.getMainLooper());
        private float destinationX;
        private float destinationY;
        private long startingTime;

        /**
         * Starts the animation towards the requested destination.
         *
         * @param x The final destination coordinate in the X axis.
         * @param y The final destination coordinate in the Y axis.
         */
        private void start(float x, float y) {
            this.destinationX = x;
            this.destinationY = y;
            startingTime = System.currentTimeMillis();
            handler.post(this);
        }

        @Override
        public void run() {
            // Once the player view is detached the animation ends quietly without moving anything.
            if (viewPlayDialog != null && viewPlayDialog.getParent() != null) {
                // progress climbs to 1 over 400 ms, and each step moves that fraction of the
                // remaining distance; e.g. x = 0, destination 100 and 100 ms elapsed give progress
                // 0.25 and a 25 px step, and at progress 1 the window lands exactly.
                float progress = Math.min(1, (System.currentTimeMillis() - startingTime) / 400f);
                float deltaX = (destinationX - myParams.x) * progress;
                float deltaY = (destinationY - myParams.y) * progress;
                move(deltaX, deltaY);
                if (progress < 1) {
                    // Reposts with no delay, so it runs as often as the main looper allows until
                    // the 400 ms are over.
                    handler.post(this);
                }
            }
        }

        /**
         * Stops the animation on the next frame.
         */
        private void stop() {
            // Removes pending posts of this Runnable, so the next step never runs.
            handler.removeCallbacks(this);
        }
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.i(TAG, "mensagem recebida in Service...");
            // A true "stop" extra closes the player and ends the service without touching the
            // hymn.
            boolean closeService = intent.getExtras().getBoolean("stop");
            if (closeService) {
                removeFloat();
                stopSelf();
                return;
            }
            // Both fields are overwritten with whatever the intent carries, null when an extra is
            // missing; a null hymn leaves the current video playing.
            hino = (Hino) intent.getSerializableExtra("hino");
            playlist = (Playlist) intent.getSerializableExtra("playlist");
            if (hino != null) {
                if (hino.getClipes(context).size() > 0) {
                    Clipe clipe = hino.getClipes(context).get(0);
                    playIntoYouTube(clipe.getYoutube(), hino.getNumero(),0);
                }
            }
        }
    };

    /**
     * Overload of Context.sendBroadcast that reports to the activity. Closing sends ("prev", "0",
     * true); navigation sends the direction, the number of the hymn being left, and false.
     */
    public void sendBroadcast(String direcao, String hinoAux, boolean stop) {
        Log.i(TAG, "sendo broadCast to activity hino atual");
        Intent intentSend = new Intent();
        intentSend.putExtra("hino_close", stop);
        intentSend.putExtra("hino_play", hinoAux);
        intentSend.putExtra("hino_direcao", direcao);
        // The current playlist goes along so the activity can tell which list the player is
        // following.
        intentSend.putExtra("playlist", playlist);
        intentSend.setAction(ACTION_STRING_ACTIVITY);
        sendBroadcast(intentSend);
    }
}
