/*
 * Shows one hymn clip as a page with its title, duration and a favorite heart, plus either a
 * thumbnail or an embedded YouTube player in a WebView; with no clip, it shows a banner ad
 * instead. newInstance stores the clip and a mode string, onCreate reads them back, and
 * onCreateView binds the views and picks the player or the thumbnail from that mode. The host can
 * switch modes later with setPlay and setStop. If a thumbnail fails to load, a background web
 * service call refreshes the local clip rows and asks the host, through the listener, to reload.
 */
package br.com.melnozo.harpacrista.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import br.com.melnozo.harpacrista.R;
import br.com.melnozo.harpacrista.dao.ClipeDAO;
import br.com.melnozo.harpacrista.dao.HinoDAO;
import br.com.melnozo.harpacrista.objetos.Clipe;
import br.com.melnozo.harpacrista.objetos.Hino;
import br.com.melnozo.harpacrista.preferences.Preference;
import br.com.melnozo.harpacrista.services.WebService;
import br.com.melnozo.harpacrista.utils.Utils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.squareup.picasso.Picasso;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClipeVideoFragment extends Fragment {

    /**
     * Bundle keys for the clip and the mode string; newInstance writes them and onCreate reads
     * them back.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * A null clip selects the ad-only layout in onCreateView; onResume replaces this object with a
     * fresh copy read through ClipeDAO.
     */
    private Clipe mClipe;
    /**
     * Mode string: "Play" opens the player and any other value shows the thumbnail. It must be
     * non-null whenever a clip is set, since onCreateView calls equals on it.
     */
    private String mParam2;

    private WebView displayYoutubeVideo;
    private ImageView imageViewImageVideo;
    private ImageView imageViewFavorito;

    /**
     * Bound only when a clip is present.
     */
    private TextView textViewDuracao, textViewTitulo;

    /**
     * Bound in both branches of onCreateView, so setImageView and playIntoYouTube can show or hide
     * them.
     */
    private LinearLayout linearLayoutInternet, linearLayoutInfo;
    /**
     * Set in onAttach from the host activity and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Rebuilt on each favorite click and read again by the dialog's button listener.
     */
    private Preference preference;
    /**
     * The ad view and its spinner are bound only in the no-clip branch, so they stay null while a
     * clip is shown.
     */
    AdView adViewBig;
    ProgressBar progressBarAnuncio;

    /**
     * putSerializable takes a Serializable, so Clipe must implement it to be passed this way.
     */
    public static ClipeVideoFragment newInstance(Clipe param1, String param2) {
        ClipeVideoFragment fragment = new ClipeVideoFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mClipe = (Clipe) getArguments().getSerializable(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * The WebView is resumed first. The clip is then re-read by id so a favorite change made
     * elsewhere updates the heart; if the lookup returns null, mClipe stays null and later
     * favorite taps only show the retry toast.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (displayYoutubeVideo != null) {
            displayYoutubeVideo.onResume();
        }
        if (mClipe != null) {
            mClipe = ClipeDAO.getInstance(getActivity()).objetct(mClipe.getIdClipe());

            if (mClipe != null) {
                // "S" marks a favorite. Any other value gets the outline heart, and a null flag
                // would throw here.
                if (mClipe.getIsFavorito().equals("S")) {
                    imageViewFavorito.setImageResource(R.drawable.ic_heart_grey600_36dp);
                } else {
                    imageViewFavorito.setImageResource(R.drawable.ic_heart_outline_grey600_36dp);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_clipe_video, container, false);

        displayYoutubeVideo = rootView.findViewById(R.id.mWebView);
        imageViewImageVideo = rootView.findViewById(R.id.imageViewImageVideo);

        if (mClipe != null) {
            textViewDuracao = rootView.findViewById(R.id.textViewDuracao);
            textViewTitulo = rootView.findViewById(R.id.textViewTitulo);

            textViewDuracao.setText(mClipe.getDuracao());
            // The title is the hymn number and name, so hymn 15 named Abc shows as "15 - Abc";
            // getHino is called once for each part.
            textViewTitulo.setText(mClipe.getHino(getActivity()).getNumero() + " - " + mClipe.getHino(getActivity()).getNome());

            linearLayoutInfo = rootView.findViewById(R.id.linearLayoutInfo);
            imageViewFavorito = rootView.findViewById(R.id.imageViewFavorito);
            linearLayoutInternet = rootView.findViewById(R.id.linearLayoutInternet);

            // The offline warning starts hidden; playIntoYouTube shows it when there is no
            // connection.
            linearLayoutInternet.setVisibility(View.GONE);

            if (mClipe.getIsFavorito().equals("S")) {
                imageViewFavorito.setImageResource(R.drawable.ic_heart_grey600_36dp);
            } else {
                imageViewFavorito.setImageResource(R.drawable.ic_heart_outline_grey600_36dp);
            }
            // The drawable is tinted white, whichever heart was picked above.
            imageViewFavorito.setColorFilter(Color.WHITE);


            imageViewFavorito.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    preference = new Preference(getActivity());

                    if (mClipe == null) {
                        Toast.makeText(getActivity(), "Ops! tente novamente.", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Only "N" turns the clip into a favorite; every other value, "S" included,
                    // takes the else branch and becomes "N".
                    if (mClipe.getIsFavorito().equals("N")) {
                        imageViewFavorito.setImageResource(R.drawable.ic_heart_grey600_36dp);
                        mClipe.setIsFavorito("S");

                        try {
                            Toast.makeText(getActivity(), "Novo clipe favorito", Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                        }

                        // The explanation dialog keeps appearing on each new favorite until the
                        // user taps its positive button, which is the only place that saves the
                        // flag.
                        if (!preference.isInfoFavoritoClipe()) {
                            new AlertDialog.Builder(getActivity())
                                    .setTitle("Clipe está como favorito")
                                    .setMessage("Quando o clipe está como favorito, será exibido em primeiro.")
                                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int whichButton) {
                                            preference.setInfoFavoritoClipe(true);
                                            preference.save();
                                        }})
                                    .setIcon(R.drawable.ic_heart_grey600_36dp).show();
                        }
                    } else {
                        imageViewFavorito.setImageResource(R.drawable.ic_heart_outline_grey600_36dp);
                        mClipe.setIsFavorito("N");
                        Toast.makeText(getActivity(), "Não é clipe favorito", Toast.LENGTH_SHORT).show();
                    }
                    // The new flag is saved in both branches, after the icon and the field already
                    // hold the new state.
                    mClipe.setSaveClipeFavorito(getActivity());
                }
            });

            // Precondition: the mode string is non-null here, or equals throws.
            if (mParam2.equals("Play"))
                setPlay();
            else
                setImageView();

        } else {
            // With no clip there is nothing to play, so the player, thumbnail and info panel are
            // hidden and the ad area with its spinner is shown.
            displayYoutubeVideo.setVisibility(View.GONE);
            imageViewImageVideo.setVisibility(View.GONE);

            linearLayoutInternet = rootView.findViewById(R.id.linearLayoutInternet);
            linearLayoutInternet.setVisibility(View.GONE);

            linearLayoutInfo = rootView.findViewById(R.id.linearLayoutInfo);
            linearLayoutInfo.setVisibility(View.GONE);

            progressBarAnuncio = rootView.findViewById(R.id.progressBarAnuncio);
            progressBarAnuncio.setVisibility(View.VISIBLE);

            adViewBig = rootView.findViewById(R.id.adViewBig);
            adViewBig.setVisibility(View.VISIBLE);

            AdRequest adRequest = new AdRequest.Builder().build();

            adViewBig.loadAd(adRequest);
            adViewBig.setAdListener(new AdListener() {
                // The spinner is hidden on success and on failure alike; after a failure the ad
                // view itself stays visible.
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adViewBig.setVisibility(View.VISIBLE);
                    Log.i("anun", "carregou!!!!");
                    progressBarAnuncio.setVisibility(View.GONE);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    Log.i("anun", "falha!!!!");
                    progressBarAnuncio.setVisibility(View.GONE);
                }
            });
        }

        return rootView;
    }

    /**
     * The player page is loaded first, then a synthetic tap is scheduled to start playback.
     */
    public void setPlay() {
        playIntoYouTube();
        clickRoboTela();
    }

    /**
     * Returns to the thumbnail and pauses the WebView; the player page is not unloaded.
     */
    public void setStop() {
        setImageView();

        if (displayYoutubeVideo != null) {
            displayYoutubeVideo.onPause();
        }
    }

    /**
     * Gives the host the clip as it stands now, which may be the copy reloaded in onResume.
     */
    public Clipe getmClipe() {
        return mClipe;
    }

    public void onButtonPressed(String msg) {
        if (mListener != null) {
            mListener.onFragmentInteraction(msg);
        }
    }

    /**
     * The host activity must implement the listener, or attaching throws a RuntimeException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * The WebView is paused before the fragment's own pause.
     */
    @Override
    public void onPause() {
        if (displayYoutubeVideo != null) {
            displayYoutubeVideo.onPause();
        }
        super.onPause();
    }

    /**
     * onPause is called again defensively, and any exception it throws is swallowed before the
     * listener is dropped.
     */
    @Override
    public void onDetach() {
        super.onDetach();

        if (displayYoutubeVideo != null) {
            try {
                displayYoutubeVideo.onPause();
            } catch (Exception e){}
        }

        mListener = null;
    }

    /**
     * Messages from this fragment to its host. After the server returns clips, it sends
     * "ATUALIZAR" so the host can reload them.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(String msg);
    }

    /**
     * Hides the player and loads the clip's YouTube thumbnail, falling back to a local wallpaper
     * image. A load error starts the server refresh below.
     */
    public void setImageView() {

        if (!Utils.isOnline(getActivity())) {
            linearLayoutInternet.setVisibility(View.GONE);
        } else {
            linearLayoutInternet.setVisibility(View.GONE);
        }

        displayYoutubeVideo.setVisibility(View.GONE);

        // With no clip the code stays empty, so the image path becomes vi//0.jpg; that fails and
        // the fallback drawable is used.
        String codYouTube = "";
        if (mClipe != null) {
            codYouTube = mClipe.getYoutube();

            if (mClipe.getIdHino() == 1) {
                Log.i("marone", "etrou no hino 1");
            }
        }

        // The thumbnail path is built from the YouTube code: code abc gives a path ending in
        // vi/abc/0.jpg.
        Picasso.get().load("https://img.youtube.com/vi/" + codYouTube + "/0.jpg").error(R.drawable.wallpaper_music).fit().centerCrop().into(imageViewImageVideo, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {

                // No refresh is tried offline or when the clip is gone.
                if (!Utils.isOnline(getActivity()) || mClipe == null) return;

                Log.i("okok", "error: " + mClipe.toString());
                Log.i("okok", "error: " + HinoDAO.getInstance(getActivity()).objetct(mClipe.getIdHino()).getNome());

                // The hymn and its local id are captured before the worker starts, so the lambda
                // uses these values; mClipe itself is still read inside the worker.
                final Hino hino = HinoDAO.getInstance(getActivity()).objetct(mClipe.getIdHino());
                final int idHino = mClipe.getIdHino();

                if (Utils.isOnline(getActivity())) {

                    Log.i("okok", "esta online e vamos atualizar?: ");

                    // A single-thread executor runs the request off the UI thread.
                    ExecutorService es     = Executors.newSingleThreadExecutor();
                    es.execute( () -> {
                        try {

                            // The parameters identify the clip and its hymn to the server by
                            // server ids, hymn number, category and title.
                            final WebService webService = new WebService("https://api.example/ws/trx.php", "okok");
                            webService.addParam("class", "HinoClass");
                            webService.addParam("func", "funcGetCodigoDoYoutubeDoClique");
                            webService.addParam("id_clipe", mClipe.getIdClipeServer() + "");
                            webService.addParam("id_hino", hino.getNumero() + "");
                            webService.addParam("id_hino_server", hino.getIdHinoServer() + "");
                            webService.addParam("categoria", hino.getCategoria() + "");
                            webService.addParam("titulo", hino.getNome() + "");

                            Log.i("okok", "URL: " + webService.getUrlComParamentro());

                            webService.execute();

                            // The response is read right after execute. Only HTTP 200 with
                            // "success" true goes on; anything else, and any exception, is only
                            // logged.
                            int code = webService.getCodeServer();
                            Log.i("okok", "RETORNAO: " + webService.getResultString());
                            if (code == 200) {
                                JSONObject jsonAllResult = new JSONObject(webService.getResultString());
                                if (jsonAllResult.getBoolean("success")) {

                                    final JSONArray jsonData = jsonAllResult.getJSONArray("data");

                                    int qntClique = jsonData.length();
                                    // An empty data array leaves the local clips untouched, and one
                                    // clip updates the current row. Several first delete this
                                    // hymn's clips, before the loop writes rows from the response.
                                    if (qntClique > 1) {
                                        ClipeDAO.getInstance(getActivity()).deleteClipesDoHino(hino.getNumero());
                                    }

                                    // Each element needs "id_clipe", "youtube", "duracao" and
                                    // "autor". A missing key throws, so the catch below ends the
                                    // loop and keeps the rows already written.
                                    for (int c = 0; c < jsonData.length(); c++) {

                                        JSONObject clipeJson = jsonData.getJSONObject(c);

                                        int idClipeServerBanco = clipeJson.getInt("id_clipe");
                                        String youtubeBanco = clipeJson.getString("youtube");
                                        String duracaoBanco = Utils.nullString(clipeJson.getString("duracao"));
                                        String autorBanco = Utils.nullString(clipeJson.getString("autor"));

                                        Log.i("okok", youtubeBanco + "");
                                        Log.i("okok", idClipeServerBanco + "");

                                        //se for so um atualiza, se nao limpa o hino e refaz.
                                        if (qntClique == 1) {
                                            // With exactly one clip, the current row takes the
                                            // server's id and YouTube code and is saved. Its
                                            // thumbnail is then reloaded on the UI thread, because
                                            // Picasso's into must run on the main thread.
                                            mClipe.setIdClipeServer(idClipeServerBanco);
                                            mClipe.setYoutube(youtubeBanco);
                                            ClipeDAO.getInstance(getActivity()).updade(mClipe);

                                            getActivity().runOnUiThread( () -> Picasso.get().load("https://img.youtube.com/vi/" + youtubeBanco + "/0.jpg").error(R.drawable.wallpaper_music).fit().centerCrop().into(imageViewImageVideo));
                                        } else {
                                            Log.i("okok", "Deletar local e atualiar actitivy");

                                            // With several clips, each element becomes a new row
                                            // for this hymn with fresh defaults: not favorite,
                                            // zero views, and an empty photo and watched time.
                                            Clipe saveClipe = new Clipe();
                                            saveClipe.setIdHino(idHino);
                                            saveClipe.setIdClipeServer(idClipeServerBanco);
                                            saveClipe.setYoutube(youtubeBanco);
                                            saveClipe.setDuracao(duracaoBanco);
                                            saveClipe.setAutorVideo(autorBanco);
                                            saveClipe.setFoto("");
                                            saveClipe.setTsAssistido("");
                                            saveClipe.setTotalAssistido(0);
                                            saveClipe.setIsFavorito("N");
                                            ClipeDAO.getInstance(getActivity()).save(saveClipe);
                                        }
                                    }

                                    // The host is asked to reload once at least one clip came
                                    // back.
                                    if (qntClique > 0) {
                                        mListener.onFragmentInteraction("ATUALIZAR");
                                    }

                                }
                            }

                        } catch (Exception w) { Log.i("okok", "ERRO MANO", w); }
                    });
                    // The worker thread ends once the request has run.
                    es.shutdown();
                }
            }
        });

        // The thumbnail and info panel become visible at once, while Picasso is still loading.
        imageViewImageVideo.setVisibility(View.VISIBLE);
        linearLayoutInfo.setVisibility(View.VISIBLE);
    }

    /**
     * Offline, it shows the internet warning, hides the info and thumbnail, and returns without
     * touching the WebView. Online, it builds an HTML page that embeds the player, sets up the
     * WebView and loads that page.
     */
    public void playIntoYouTube() {

        if(!Utils.isOnline(getActivity())) {
            linearLayoutInternet.setVisibility(View.VISIBLE);
            linearLayoutInfo.setVisibility(View.GONE);
            imageViewImageVideo.setVisibility(View.GONE);
            return;
        }

        linearLayoutInternet.setVisibility(View.GONE);

        // Uri.encode percent-encodes most unsafe characters but keeps the apostrophe, which
        // htmlEncode then escapes. An id a'b therefore becomes a&#39;b and cannot close the
        // single-quoted src attribute.
        String youtubeId = (mClipe != null) ? mClipe.getYoutube() : "";
        String youtubeIdAttr = TextUtils.htmlEncode(Uri.encode(String.valueOf(youtubeId)));
        // Host HTML que embute o iframe da YouTube IFrame Player dentro do WebView.
        // playsinline=1: toca inline.
        String html = "<!DOCTYPE html><html><head>"
            + "<meta name='viewport' content='width=device-width, initial-scale=1.0, maximum-scale=1.0'>"
            + "<style>html,body{margin:0;padding:0;background:#000;height:100%}"
            + "iframe{border:0;width:100%;height:100%}</style></head><body>"
            + "<iframe src='https://www.youtube.com/embed/" + youtubeIdAttr
            + "?autoplay=1&playsinline=1&enablejsapi=1&modestbranding=1&rel=0&fs=1'"
            + " allow='accelerometer; autoplay; clipboard-write; encrypted-media; gyroscope;"
            + " picture-in-picture; web-share; fullscreen' allowfullscreen></iframe>"
            // Bloqueia window.open e cliques em links da página
            + "<script>(function(){var o=window.open;window.open=function(){return null};"
            + "document.addEventListener('click',function(e){"
            + "var a=e.target.closest('a');if(a){e.preventDefault();}"
            + "},true);}());</script>"
            + "</body></html>";

        // JavaScript and DOM storage let the embedded player run, and dropping the user-gesture
        // rule lets autoplay start media.
        WebSettings ws = displayYoutubeVideo.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setMediaPlaybackRequiresUserGesture(false);
        ws.setSupportMultipleWindows(true);
        ws.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        displayYoutubeVideo.setBackgroundColor(Color.BLACK);
        displayYoutubeVideo.setVisibility(View.VISIBLE);
        displayYoutubeVideo.onResume();

        // Each navigation goes through handle, which always returns true, so the WebView never
        // follows a link by itself.
        displayYoutubeVideo.setWebViewClient(new WebViewClient() {

            // Null URLs and YouTube video links are dropped. For example, a youtu.be link does
            // nothing, while any other URL is loaded again inside this same WebView.
            private boolean handle(String url) {
                if (url == null) return true;

                // URLs de vídeo do YouTube (vnd.youtube:, watch, shorts, youtu.be) são
                // ignoradas; qualquer outra navegação é carregada no próprio WebView.
                boolean isYoutubeVideoUrl =
                        url.startsWith("vnd.youtube:")
                        || url.contains("youtube.com/watch")
                        || url.contains("youtube.com/shorts")
                        || url.contains("m.youtube.com/watch")
                        || url.contains("youtu.be/");

                if (!isYoutubeVideoUrl) {
                    displayYoutubeVideo.loadUrl(url);
                }

                return true;
            }

            // The String form is the older callback and the WebResourceRequest form the newer one;
            // both go through handle, so behavior is the same on each API level.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handle(url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return handle(request.getUrl().toString());
            }
        });

        displayYoutubeVideo.getSettings().setJavaScriptEnabled(true);

        // HTML enviado em base64
        displayYoutubeVideo.loadData(Base64.encodeToString(html.getBytes(), Base64.NO_PADDING), "text/html", "base64");

        // The thumbnail and info panel are hidden so the player has the space.
        imageViewImageVideo.setVisibility(View.GONE);
        linearLayoutInfo.setVisibility(View.GONE);
    }

    /**
     * After a fixed wait it sends one tap at (200, 100) pixels in the WebView to start the video.
     */
    public void clickRoboTela() {
        // The wait runs on a new thread, and the touches are posted back to the UI thread, where the
        // WebView takes them.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The 2500 ms pause is fixed and does not wait for the page to finish
                        // loading.
                        SystemClock.sleep(2500);
                        displayYoutubeVideo.post(() -> {
                        try {
                            // auto-click para iniciar o video
                            long downTime = SystemClock.uptimeMillis();
                            // Down and up share one timestamp, so the tap has zero duration, and
                            // the meta state is 0.
                            displayYoutubeVideo.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, 200, 100, 0));
                            displayYoutubeVideo.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_UP, 200, 100, 0));
                        } catch (Exception e) {

                        }
                        });
                    }
                });
                // The thread is started from inside the UI-thread runnable; only the sleep runs on
                // it.
                thread.start();
            }
        });
    }

}
