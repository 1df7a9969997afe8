package br.com.melnozo.harpacrista;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import br.com.melnozo.harpacrista.admob.AdmobKey;
import br.com.melnozo.harpacrista.billingv7.MainSubscribeActivity;
import br.com.melnozo.harpacrista.preferences.AssinaturaPreference;
import br.com.melnozo.harpacrista.preferences.NotificationPreference;
import br.com.melnozo.harpacrista.preferences.Preference;
import br.com.melnozo.harpacrista.preferences.UpdateJsonPreference;
import br.com.melnozo.harpacrista.services.LoadHarpaConfig;
import br.com.melnozo.harpacrista.utils.Utils;
import br.com.melnozo.harpacrista.worker.MySkeduleReceberVersiculo;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Random;

/**
 * Entry screen. It shows a random verse, opens TabActivity for a result, starts the config service
 * and background work, and routes launch extras from notifications to the matching screen.
 */
public class MainActivity extends AppCompatActivity {
    private FirebaseAnalytics mFirebaseAnalytics;
    private String TAG = "MainActivity";

    TextView textViewVersiculo;
    TextView textViewVersiculoTitulo;
    ImageView imageViewShared;

    public static final int REQ_CHANGE_TEMA = 1010;
    Context context = this;
    Preference preference;
    int temaEscolha = 7;
    public static boolean TEM_NOTIFICATION = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The theme is set before super.onCreate so it applies before any view is inflated.
        this.setTheme(R.style.AppTheme_NoActionBar);
        // So is the night mode: set after super.onCreate, a change recreates this screen, which
        // then opens the tabs, the subscription check and the splash a second time.
        preference = new Preference(context);
        applyThemeBasedOnPreference(); // Apply the theme based on the stored preference
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        // Ad setup failures are swallowed so the screen still opens without ads.
        try {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            MobileAds.setAppVolume(0.1f);
            MobileAds.setAppMuted(AdmobKey.anuncioMuted);
        } catch (Exception e) {

        }

        // The config service is started only if it is not already running, so it never runs twice.
        if (!Utils.isMyServiceRunning(context, LoadHarpaConfig.class)) {
            startService(new Intent(context, LoadHarpaConfig.class));
        }


        try {
            // Obtain the FirebaseAnalytics instance.
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        } catch (Exception x) {

        }

        new NotificationPreference(this);
        MySkeduleReceberVersiculo.startSchedulePeriodicWork(context);
        // temaEscolha is an index into the Temas arrays. It must be within their bounds for the
        // status bar and background colors below.
        temaEscolha = preference.getCorThema();
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color

        window.setStatusBarColor(getResources().getColor(Temas.colorPrimaryDark[temaEscolha]));

        RelativeLayout relativeLayout = findViewById(R.id.relativeLayoutMain);
        relativeLayout.setBackgroundResource(Temas.colorPrimary[temaEscolha]);



        textViewVersiculo = findViewById(R.id.TextViewVersiculo);
        textViewVersiculoTitulo = findViewById(R.id.TextViewVersiculoTitulo);

        //gerar aleatorio de um versiculo
        Random random = new Random();
        // nextInt(length) returns 0..length-1. An empty verse array would throw here.
        int idx = random.nextInt(Versiculos.versiculos.length);


        // Each entry has the form "title@text": for "A@B", the title is "A" and the text is "B".
        // An entry without "@" throws on index [1].
        final String txtVrsiculo = Versiculos.versiculos[idx].split("@")[1].trim();
        final String txtVrsiculoTitulo = Versiculos.versiculos[idx].split("@")[0].trim();

        textViewVersiculo.setText(txtVrsiculo);
        textViewVersiculoTitulo.setText(txtVrsiculoTitulo);

        imageViewShared = findViewById(R.id.imageViewShared2);
        imageViewShared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, CompartilharMensagnsActivity.class);
                i.putExtra("versiculo", txtVrsiculo);
                i.putExtra("versiculoTitulo", txtVrsiculoTitulo);

                startActivity(i);
            }
        });

        // A RESULT_OK reply from TabActivity recreates this screen (see onActivityResult).
        Intent myIntent = new Intent(this,TabActivity.class);
        startActivityForResult(myIntent, REQ_CHANGE_TEMA);

        abrirTelaDaNotificacao();
        // Subscription validation is opened on every creation of this screen.
        Intent ix = new Intent(context, MainSubscribeActivity.class);
        ix.putExtra("validar_assinatura", true);

        startActivity(ix);

        atualizarJsonhINO();
        AssinaturaPreference assinaturaPreference = new AssinaturaPreference(context);
        Log.i("zica100", assinaturaPreference.toString());
        // The splash screen is shown only to non-subscribers.
        if(!assinaturaPreference.isAssinatura()) {
            startActivity(new Intent(context, SplashActivity.class));
        }


    }

    /**
     * A notification tapped while this screen runs brings it forward (SINGLE_TOP |
     * REORDER_TO_FRONT) with new extras, routed as on a launch.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        abrirTelaDaNotificacao();
    }

    /** Opens the screen that the extras of a notification ask for. */
    private void abrirTelaDaNotificacao() {
        // getExtras() is null on a plain launch. The catch covers that, and also an index past the
        // end of the verse array.
        try {
            int indiceVersiculo = getIntent().getExtras().getInt("extra_notificacao", -1);
            // Only positive values are used, so the default -1 is ignored and index 0 cannot be
            // chosen this way.
            if (indiceVersiculo > 0) {
                String txtVrsiculo2 = Versiculos.versiculos[indiceVersiculo].split("@")[1].trim();
                String txtVrsiculoTitulo2 = Versiculos.versiculos[indiceVersiculo].split("@")[0].trim();
                textViewVersiculo.setText(txtVrsiculo2);
                textViewVersiculoTitulo.setText(txtVrsiculoTitulo2);

                Intent i = new Intent(context, CompartilharMensagnsActivity.class);
                i.putExtra("versiculo", txtVrsiculo2);
                i.putExtra("versiculoTitulo", txtVrsiculoTitulo2);
                i.putExtra("exbir_anuncio", "sim");

                TEM_NOTIFICATION = true;
                startActivity(i);
            }
        } catch (Exception e) {
        }

        // Each handler returns without doing anything when its extras are absent, so both can be
        // called on every launch.
        addPalavraDoDiaCloudMessaging(); // foreground

        addPalavraDoDiaCloudMessagingBanckGround(); // quando o app está em background
    }

    /**
     * Stored values: 0 follows the system, 1 is light, 2 is dark. Any other value leaves the
     * current mode unchanged.
     */
    private void applyThemeBasedOnPreference() {
        int temaPreferencia = preference.getModoTemaApp();
        switch (temaPreferencia) {
            case 0: // "Sistema"
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
            case 1: // "Claro"
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case 2: // "Escuro"
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
        }
    }


    /**
     * On first run (a stored version of 0) this records the current versionCode and stops.
     */
    public void atualizarJsonhINO() {
        try {
            UpdateJsonPreference updateJsonPreference = new UpdateJsonPreference(context);

            PackageInfo pInfo = getPackageManager().getPackageInfo(this.getPackageName(), 0);
            int version = pInfo.versionCode;


            if (updateJsonPreference.getLastVesion() == 0) {
                updateJsonPreference.setLastVesion(version);
                updateJsonPreference.save();
                return;
            }

            if (updateJsonPreference.getLastVesion() != version) {
            }

        } catch (Exception x) {
        }
    }

    public void showAlarmeNotificacao(){
    }


    /**
     * Handles message data that arrives as launch extras when the app was in the background. Only
     * one target opens, in this order: a YouTube video, then a URL, then the image screen.
     */
    public void addPalavraDoDiaCloudMessagingBanckGround() {
        if (getIntent().getExtras() == null) return;
        // These defaults apply when a key is missing. sizeFontMensagem must be a decimal integer
        // string, or Integer.valueOf throws below.
        String sizeFontMensagem = "27";//27 pequeno, 50,80
        String isBlack = "false";
        String img = "";
        String codigoYoutube = "";
        String urlCompartsilhar = "";
        String titulo = "";
        String subtitulo = "";
        String saudacoes = "";

        String livro = "";
        String texto = "";

        // This becomes true when any message content key is present.
        boolean isCloudMessaging = false;

        for (String key : getIntent().getExtras().keySet()) {
            String value = getIntent().getExtras().getString(key);
            Log.i("okok", "Key: " + key + " Value: " + value);

            switch (key) {
                case "codigoYoutube":
                    codigoYoutube = value;
                    break;

                case "saudacoes":
                    saudacoes = value;
                    isCloudMessaging = true;
                    break;
                case "subtitulo":
                    subtitulo = value;
                    break;
                case "titulo":
                    titulo = value;
                    break;
                case "url_compartilhar":
                    urlCompartsilhar = value;
                    break;

                case "img":
                    img = value;
                    isCloudMessaging = true;
                    break;
                case "isBlack":
                    isBlack = value;
                    isCloudMessaging = true;
                    break;

                case "sizeFontMensagem":
                    sizeFontMensagem = value;
                    isCloudMessaging = true;
                    break;
                case "livro":
                    livro = value;
                    isCloudMessaging = true;
                    break;
                case "texto":
                    texto = value;
                    isCloudMessaging = true;
                    break;

            }
        }


        // Each branch returns, so a video takes priority over a URL, and a URL over an image.
        if (!codigoYoutube.isEmpty()) {
            final String codigoYoutubeFinal = codigoYoutube;
            final String subtituloFinal = subtitulo;
            final String tituloFinal = titulo;

            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // The pause runs on the UI thread, about 500 ms, before the screen
                            // opens.
                            SystemClock.sleep(500);
                            Intent i = new Intent(context, YouTubeNoticationFromActivity.class);
                            // NEW_TASK plus CLEAR_TOP lets the target open even while this
                            // activity is still being created.
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            i.putExtra("codigoYoutube", codigoYoutubeFinal);
                            i.putExtra("titulo", tituloFinal);
                            i.putExtra("subtitulo", subtituloFinal);
                            startActivity(i);
                            TEM_NOTIFICATION = true;
                        }
                    });
                }
            });
            thread.start();
            return;
        }
        if (!urlCompartsilhar.equals("")) {
            final String urlAppFinal = urlCompartsilhar;

            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            SystemClock.sleep(500);
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            i.setData(Uri.parse(urlAppFinal));
                            startActivity(i);
                            TEM_NOTIFICATION = true;
                        }
                    });
                }
            });
            thread.start();
            return;
        }
        // With no image, no screen is opened.
        if (img.equals("")) return;


        Intent i = new Intent(context, CompartilharMensagnsActivity.class);
        i.putExtra("versiculo", livro);
        i.putExtra("versiculoTitulo", texto);
        i.putExtra("isCloudMessaging", isCloudMessaging);

        i.putExtra("img_url", img);
        i.putExtra("exbir_anuncio", "sim");
        // Boolean.valueOf is true only for "true", ignoring case. Any other text gives false.
        i.putExtra("isBlack", Boolean.valueOf(isBlack));

        i.putExtra("sizeFontMensagem", Integer.valueOf(sizeFontMensagem));
        i.putExtra("saudacoes", saudacoes);
        TEM_NOTIFICATION = true;
        Log.i("okok", "preparando para executar a intent");



        startActivity(i);
    }


    /**
     * Handles extras that the app's own notification sets, marked by extra_cloud_messaging = true.
     * The keys here use the "extra_" prefix, unlike the background path.
     */
    public void addPalavraDoDiaCloudMessaging() {

        if (getIntent() == null) {
            Log.i("okok", "itent null");
            return;
        }

        boolean verificar_cloud_messaging = false;
        // A null extras bundle throws inside the try, and the method returns.
        try {
            verificar_cloud_messaging = getIntent().getExtras().getBoolean("extra_cloud_messaging", false);
        } catch (Exception e) {
            Log.i("okok", "xiiiiiiiiii de ruim");
            return;

        }

        Log.i("okok", "eaee : " + verificar_cloud_messaging);

        if (verificar_cloud_messaging == false) {
            return;
        }

        String img = getIntent().getExtras().getString("extra_img", "");
        String livro = getIntent().getExtras().getString("extra_livro", "");
        String msg = getIntent().getExtras().getString("extra_msg", "");

        String isBlack = getIntent().getExtras().getString("isBlack", "false");
        String sizeFontMensagem = getIntent().getExtras().getString("sizeFontMensagem", "27");
        String saudacoes = getIntent().getExtras().getString("saudacoes", "");

        Intent i = new Intent(context, CompartilharMensagnsActivity.class);
        // The book goes in "versiculo" and the message in "versiculoTitulo", the same mapping as
        // the background path.
        i.putExtra("versiculo", livro);
        i.putExtra("versiculoTitulo", msg);
        i.putExtra("isCloudMessaging", verificar_cloud_messaging);

        i.putExtra("img_url", img);
        i.putExtra("exbir_anuncio", "sim");
        i.putExtra("isBlack", Boolean.valueOf(isBlack));

        i.putExtra("sizeFontMensagem", Integer.valueOf(sizeFontMensagem));
        i.putExtra("saudacoes", saudacoes);
        Log.i("okok", "preparando para executar a intent");
        TEM_NOTIFICATION = true;
        startActivity(i);
    }

    @Override
    //receber informação da activity TabActivity
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Colors are applied only in onCreate, so a theme change from TabActivity restarts this
        // screen to take effect.
        if (requestCode == REQ_CHANGE_TEMA) {
            if (resultCode == RESULT_OK) {
                Intent intent = new Intent(context, MainActivity.class);
                startActivity(intent);
                finish();
            }

        }
    }
}
