/*
 * Plays a YouTube video in an iframe inside a WebView and lets the user share the video's link
 * from the toolbar. The video comes from a serialized VideoYt passed in the launching intent.
 * onCreate pulls the 11-character video id from its URL and applies the saved color theme. It
 * loads the player only when a network connection is active; otherwise it shows an error panel
 * whose retry button repeats the load. While AdmobKey.showAnuncio is true, interstitial ads are
 * loaded on resume and then every three minutes through a handler runnable, and one is shown when
 * the activity finishes if an ad is ready.
 */
package br.com.melnozo.harpacrista.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import br.com.melnozo.harpacrista.R;
import br.com.melnozo.harpacrista.Temas;
import br.com.melnozo.harpacrista.admob.AdmobKey;
import br.com.melnozo.harpacrista.admob.InterstitialManagerHarpa;
import br.com.melnozo.harpacrista.objetos.VideoYt;
import br.com.melnozo.harpacrista.preferences.Preference;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VideoYoutubeCanalIframeActivity extends AppCompatActivity {
    private WebView webView;
    private Button retryButton;
    private LinearLayout errorLayout;
    private Preference preference;
    private VideoYt videoYt;
    private Context context = VideoYoutubeCanalIframeActivity.this;

    private InterstitialManagerHarpa interstitialManagerHarpa;

    /**
     * Created on the thread that builds the activity, so the delayed runnable runs on that
     * thread's looper.
     */
    private Handler handler = new Handler();

    /**
     * Calls the load check again, which posts this same runnable, so it repeats every 180000 ms
     * until onDestroy removes it.
     */
    private Runnable interstitialRunnable = new Runnable() {
        @Override
        public void run() {
            Log.i("ZICA01", "cai executar aui?");
            carregarIntersticialOnResume();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_youtube_canal_iframe);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The intent must carry a VideoYt under "video_yt"; its URL drives the id and sharing, and
        // its category and title fill the action bar.
        videoYt = (VideoYt) getIntent().getSerializableExtra("video_yt" );
        // Declared final so the retry listener below can capture it.
        final String videoId = extractYoutubeVideoId(videoYt.getUrl());

        preference = new Preference(context);
        setTitle(videoYt.getCategoria());
        getSupportActionBar().setSubtitle(videoYt.getTitulo());
        // Runs after preference is assigned, because setThemaEscolhido reads the chosen theme
        // index from it.
        setThemaEscolhido();

        webView = findViewById(R.id.webView);
        errorLayout = findViewById(R.id.errorLayout);
        errorLayout.setVisibility(View.GONE);
        retryButton = findViewById(R.id.retryButton);

        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps page loads inside this WebView instead of handing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadVideo(videoId);
            }
        });

        loadVideo(videoId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        carregarIntersticialOnResume();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs for every finish call, including the up arrow, so an ad can appear as the screen
        // closes.
        exibirIntersticialShow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending three-minute callback so it cannot fire after the activity is
        // destroyed.
        handler.removeCallbacks(interstitialRunnable);
    }

    /**
     * The first call only creates the manager; later calls ask it for a new ad only when none is
     * loaded yet. Either way, the repeating check is scheduled again.
     */
    public void carregarIntersticialOnResume() {
        Log.i("LoadHarpaConfigsService", "carregarIntersticialOnResume AdmobKey.showAnuncio: "+AdmobKey.showAnuncio );
        if(AdmobKey.showAnuncio){
            if(interstitialManagerHarpa == null){
                if(AdmobKey.debug)Log.i("AdmobAnuncio", "OnReume interstitialManager é null entao carregar... "+getClass().getSimpleName() );
                interstitialManagerHarpa = new InterstitialManagerHarpa("AdmobAnuncio", getClass().getSimpleName(), VideoYoutubeCanalIframeActivity.this);
            }else{
                if(!interstitialManagerHarpa.existAnuncioCarregado()) {
                    if (AdmobKey.debug)Log.i("AdmobAnuncio", "AnuncioActivity: VERIFICAR CARREGAMENTO ANUNCIOS NO onResume: " + getClass().getSimpleName());
                    interstitialManagerHarpa.carregarAnuncioInterstitial();
                }
            }
            // The three-minute delay comes from the 180000 ms value in the postDelayed call.
            Log.i("ZICA01", "cai ????? aui?" );
            // Agendar a execução após 3 minutos (180,000 milissegundos)
            handler.postDelayed(interstitialRunnable, 180000);
        }
    }

    /**
     * Does nothing unless ads are enabled, the manager exists and it reports a loaded ad.
     */
    public void exibirIntersticialShow(){
        if(AdmobKey.showAnuncio){
            if(interstitialManagerHarpa != null
                    && interstitialManagerHarpa.existAnuncioCarregado()){
                interstitialManagerHarpa.showAnuncio();
            }
        }
    }

    private void loadVideo(String videoId) {
        // Exactly one of the WebView and the error layout is visible after each call.
        if (isConnected()) {
        webView.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        String videoUrl = "https://www.youtube.com/embed/" + videoId + "?autoplay=1&vq=hd720";
        String html = "<html><body style=\"margin:0; padding:0; background-color:black;\">" +
                "<iframe width=\"100%\" height=\"100%\" src=\"" + videoUrl + "\" frameborder=\"0\" allowfullscreen></iframe>" +
                "</body></html>";
        webView.loadData(html, "text/html", "utf-8");
    } else {
        webView.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }
    }

    private boolean isConnected() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // False when there is no active network at all, as well as when one exists but is not
        // connected.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static String extractYoutubeVideoId(String url) {
        String pattern = "^(?:https?://)?(?:www\\.)?(?:youtube\\.com/watch\\?v=|youtu\\.be/)([\\w-]{11})";

        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(url);

        if (matcher.find()) {
            return matcher.group(1); // Retorna o ID do vídeo
        } else {
            // A URL in any other form, such as a watch link with another parameter before v=,
            // returns null.
            return null; // URL não corresponde ao padrão esperado
        }
    }

    // Menu toolbar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_activity_video_youtube_frame, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes the screen through the overridden finish.
        if(id == android.R.id.home){
            this.finish();
        }else if(id == R.id.action_compartilhar_video){
            shareVideoLink(videoYt.getUrl());
        }
        return super.onOptionsItemSelected(item);
    }

    private void shareVideoLink(String videoUrl) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // The shared text is the title, subtitle and original URL, not the embed URL.
        shareIntent.putExtra(Intent.EXTRA_TEXT, "Confira "+videoYt.getTitulo()+" - "+videoYt.getSubtitulo() +"  no YouTube: " + videoUrl);
        shareIntent.setType("text/plain");

        startActivity(Intent.createChooser(shareIntent, "Compartilhar via"));
    }

    public void setThemaEscolhido(){
        // The index is used on four parallel arrays in Temas, so it must be valid for each of
        // them.
        int escolhido = preference.getCorThema();

        if (getSupportActionBar() != null) {
            int colorResId = Temas.colorPrimary[escolhido];
            int color = ContextCompat.getColor(this, colorResId);
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(color));
        }

        setTheme( Temas.thema[escolhido] );
        int color = ContextCompat.getColor(this,
                Temas.colorAccent[escolhido]);

        Window window = getWindow();
        // The status bar color set below only takes effect while the window draws the system bar
        // backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        int colorResId = Temas.colorPrimaryDark[escolhido];
        window.setStatusBarColor(getResources().getColor(colorResId));
    }
}
