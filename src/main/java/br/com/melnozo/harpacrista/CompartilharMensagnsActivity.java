/*
 * Builds a shareable verse image and lets the user style, hear and share it. A background comes
 * either from the bundled drawables or, for a push message, from a remote image URL.
 * setImageMensagem redraws the whole picture from that source: the verse block is centred over a
 * semi-transparent box, optional "De:" and "Para:" lines go at the top, and a greeting goes near
 * the bottom. The result goes into bitmapBack, and shareBitmap writes it to a JPEG and offers it
 * through a chooser. Names, greeting and font size persist through Preference. Interstitial ads, a
 * rating prompt on back and text-to-speech run alongside this, driven by lifecycle callbacks.
 */
package br.com.melnozo.harpacrista;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import br.com.melnozo.harpacrista.admob.AdBannerManagerHarpa;
import br.com.melnozo.harpacrista.admob.AdmobKey;
import br.com.melnozo.harpacrista.admob.InterstitialManagerHarpa;
import br.com.melnozo.harpacrista.dialog.DeParaDialog;
import br.com.melnozo.harpacrista.dialog.LerVersiculoDialog;
import br.com.melnozo.harpacrista.dialog.RateDialog;
import br.com.melnozo.harpacrista.firebasecloudmessaging.NoticationInscritoMsgActivity;
import br.com.melnozo.harpacrista.preferences.AssinaturaPreference;
import br.com.melnozo.harpacrista.preferences.AvaliacaoPreference;
import br.com.melnozo.harpacrista.preferences.Preference;
import br.com.melnozo.harpacrista.utils.Utils;
import br.com.melnozo.harpacrista.worker.MySkeduleReceberVersiculo;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Receives the sender, recipient and greeting from DeParaDialog through onFragmentDePara, and the
 * readiness of the speech engine through onInit.
 */
public class CompartilharMensagnsActivity extends AppCompatActivity implements DeParaDialog.OnFragmentInteractionListener, TextToSpeech.OnInitListener {
    /**
     * Checked in onRequestPermissionsResult, where a granted result triggers the share.
     */
    private static final int REQUEST_PERMISSION_REQ_CODE = 31 ;

    // estados de toque (arrastar / zoom) da imagem
    static final int NONE = 0;
    /**
     * Touch mode values; mode holds one of NONE, DRAG or ZOOM.
     */
    static final int DRAG = 1;
    static final int ZOOM = 2;
    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 1f;
    private static final String TAG = "Touch";
    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();
    int mode = NONE;
    PointF start = new PointF();
    PointF mid = new PointF();
    float oldDist = 1f;

    /**
     * Points at the activity itself, so anonymous listeners can pass it where a Context is needed,
     * since `this` inside them is the listener.
     */
    private Context context = this;
    private Toolbar toolbar;
    /**
     * The composed image that is currently shown and shared. Each drawing step replaces it with a
     * new mutable copy, so it never aliases a resource bitmap.
     */
    Bitmap bitmapBack;
    /**
     * True means black text with a white shadow over a light box; false inverts all three colours.
     */
    boolean isBlack = true;
    private LinearLayout linerLayoutGaleria;
    private ImageView imageViewShared;
    private FloatingActionButton fabAumentarLetra, fab2DiminuirLetra;
    /**
     * Sender, recipient and greeting drawn on the image. An empty sender makes the share button
     * ask for names first.
     */
    String de_g = "", para_g = "", saudacoes_g = "";
    /**
     * Verse text size in raw pixels, kept between 15 and 100 by the size buttons. onCreate
     * replaces the initial 37 with the stored value.
     */
    int sizeFontMensagem = 37;
    /**
     * Drawable id of the current background, or -1 for the remote image. Recolouring, resizing and
     * name edits reuse it to redraw from the same source.
     */
    int imageSelecionado;
    Preference preference;
    private AssinaturaPreference assinaturaPreference;
    TextToSpeech tts;
    private InterstitialManagerHarpa interstitialManagerHarpa;
    private AdBannerManagerHarpa adBannerManagerHarpa;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Verse reference and text from the intent extras. They are drawn, spoken and passed to the
     * reading dialog.
     */
    String txtVrsiculo, txtVrsiculoTitulo;
    public static String MESSAGE_CONSTANT = "br.com.melnozo.harpacrista.notification";
    private Date dateInicioAvaliar;



    /**
     * Background choices for the thumbnail strip. Thumbnail i gets view id i, and its click
     * handler uses that id to index back into this array.
     */
    int[] fotosOfGaleria = new int[]{
            R.drawable.pargaminho_hino,
            R.drawable.background_opcao_1,
            R.drawable.background_opcao_5,
            R.drawable.background_1,
            R.drawable.background_2,
            R.drawable.background_3,
            R.drawable.background_4,
            R.drawable.background_5,
            R.drawable.background_6,
            R.drawable.background_7,
            R.drawable.background_8,
            R.drawable.background_9,
            R.drawable.background_10,
            R.drawable.background_11,
            R.drawable.background_12,
            R.drawable.background_13,
            R.drawable.background_14,
            R.drawable.background_15,
            R.drawable.background_16,
            R.drawable.background_17,
            R.drawable.background_18,
            R.drawable.background_19,
            R.drawable.background_20,
            R.drawable.background_21,
            R.drawable.background_22,
            R.drawable.background_23,
            R.drawable.background_24,
            R.drawable.background_25,
            R.drawable.background_27,
            R.drawable.background_28,
            R.drawable.background_29,
            R.drawable.background_30,
    };
    /**
     * The value "sim" suppresses the interstitial in onCreate and showAnuncioNotificacao, and
     * skips the rating prompt on back.
     */
    String exibirAnuncioNotificacao="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compartilhar_mensagns);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setTitle("");

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        //toolbar escondida
        final Toolbar toolbar2 = findViewById(R.id.toolbar2);
        // Second toolbar with its own menu, hidden at start. Tapping an item toasts its title, and
        // the hide item makes the toolbar gone again.
        toolbar2.inflateMenu(R.menu.menu_activity_compartilhar_mensagens_2);
        toolbar2.setVisibility(View.GONE);
        toolbar2.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                String titulo = (String) item.getTitle();
                Toast.makeText(context, ""+titulo, Toast.LENGTH_SHORT).show();

                if (R.id.action_activity_compartilhar_hide == item.getItemId()) {
                    toolbar2.setVisibility(View.GONE);
                }
                // Returning false reports the click as not consumed.
                return false;
            }
        });


        preference=new Preference(context);
        assinaturaPreference = new AssinaturaPreference(context);

        // Needs both toolbar and preference, so it runs after they are set.
        setThemaEscolhido();

        fabAumentarLetra = findViewById(R.id.fab2AumentarLetra);
        // getCorThema is an index into the Temas colour arrays; the same index tints all three
        // buttons.
        fabAumentarLetra.setBackgroundTintList(getResources().getColorStateList(Temas.colorPrimaryDark[preference.getCorThema()]));
        fabAumentarLetra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aumetarLetra();
            }
        });

        fab2DiminuirLetra = findViewById(R.id.fab2DiminuirLetra);
        fab2DiminuirLetra.setBackgroundTintList(getResources().getColorStateList(Temas.colorPrimaryDark[preference.getCorThema()]));
        fab2DiminuirLetra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                letraDiminuir();
            }
        });

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setBackgroundTintList(getResources().getColorStateList(Temas.colorPrimaryDark[preference.getCorThema()]));
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no sender saved, "Sim" opens DeParaDialog, whose answer arrives in
                // onFragmentDePara and redraws the image. "Agora não" shares the current image
                // unchanged.
                if (de_g.equals("")) {
                    //confirmação
                    new AlertDialog.Builder(context)
                            .setMessage("Deseja colocar o seu nome e o nome do destinatário?\n")
                            .setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    FragmentManager fm = getSupportFragmentManager();
                                    DeParaDialog dialogFragment = DeParaDialog.newInstance(de_g, para_g, saudacoes_g);
                                    dialogFragment.show(fm, "fragment_de_para");
                                }
                            })
                            .setNegativeButton("Agora não", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    shareBitmap(bitmapBack, "teste", context);
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                } else {
                    // Names already exist, so the share goes straight through after a notice.
                    Snackbar.make(view, "Aguarde, processsando", Snackbar.LENGTH_LONG)
                            .setAction("Ok", null).show();
                    shareBitmap(bitmapBack, "teste", context);
                }
            }
        });


        //verificar se é cloud messaging
        boolean flCloudMessaging = getIntent().getExtras().getBoolean("isCloudMessaging",false);
        // Kept for setImageMensagem, which skips the default greeting for cloud messages.
        isCloudMessaging = flCloudMessaging;
        if (flCloudMessaging) {
            // Push-message extras: text colour, size and greeting, plus the remote image URL
            // below.
            isBlack = getIntent().getExtras().getBoolean("isBlack",false);
            sizeFontMensagem = getIntent().getExtras().getInt("sizeFontMensagem",27);

            // Saving the greeting to preferences lets the later read of saudacoes_g from
            // preferences pick it up.
            preference.setCompartilharSaudacoes(getIntent().getExtras().getString("saudacoes","") );
            saudacoes_g = getIntent().getExtras().getString("saudacoes");
            urlMsgCloud=getIntent().getExtras().getString("img_url");

            // Starts the remote load. Its callback calls setImageMensagem with either the remote
            // image or the parchment.
            showGaleriaCloudMessaging();
        }

        // Runs on both paths, so the stored preference size takes precedence over any size extra.
        sizeFontMensagem = preference.getSizeFonteMesssagem();
        //fim messaging

        showGaleria();

        txtVrsiculo = getIntent().getExtras().getString("versiculo");
        txtVrsiculoTitulo = getIntent().getExtras().getString("versiculoTitulo");

        try {
            // Missing extra becomes "" so the equals checks here and later cannot hit null. Any
            // exception in this block is swallowed.
            exibirAnuncioNotificacao = getIntent().getExtras().getString("exbir_anuncio");
            if (exibirAnuncioNotificacao == null) {
                exibirAnuncioNotificacao = "";
            }

            // Shows an interstitial only when ads are on and the extra is not "sim".
            if (!exibirAnuncioNotificacao.equals("sim")) {
                if (AdmobKey.showAnuncio) {
                    interstitialManagerHarpa.showAnuncio();
                }
            }
        } catch (Exception ex) {
        }

        imageViewShared = findViewById(R.id.imageViewShared);

        // Null preferences become empty strings because trim() and equals() are called on these
        // fields during drawing. A null greeting falls back to Utils.getSaudacao().
        de_g = (preference.getCompartilharDe() != null ? preference.getCompartilharDe() : "");
        para_g = (preference.getCompartilharPara() != null ? preference.getCompartilharPara() : "");
        saudacoes_g = (preference.getCompartilharSaudacoes() != null ? preference.getCompartilharSaudacoes() : Utils.getSaudacao());

        // Non-cloud starts on the parchment background right away. The cloud path draws when the
        // remote image callback fires.
        if (!flCloudMessaging) {
            setImageMensagem(R.drawable.pargaminho_hino);
        }

        // Engine setup is asynchronous; onInit receives the result.
        tts = new TextToSpeech(this,this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        carregarIntersticialOnResume();

        if (flAvaliar) {//se avaliou
            //verificar se voltou em 7 segundos
            long segundos = Utils.diffSegundos(dateInicioAvaliar,new Date());
            // Seven seconds or more away is taken as a completed rating.
            if (segundos >=7) {//se avaliou, salva no preference que avaliou
                AvaliacaoPreference avaliacaoPreference = new AvaliacaoPreference(context);
                avaliacaoPreference.setAvaliou(true);
                avaliacaoPreference.save();

                finish();
                showAnuncioNotificacao();
            }else {//se voltou rápido, apenas adiar por 3 dias para perguntar
                AvaliacaoPreference avaliacaoPreference = new AvaliacaoPreference(context);
                avaliacaoPreference.setDtAgoraNao(Utils.dataAddDias(Utils.dataAtual(),3));
                avaliacaoPreference.save();

                finish();
                showAnuncioNotificacao();
            }
            // Cleared so a later resume does not repeat the check.
            flAvaliar = false;
        }
    }

    @Override
    public void finish() {
        super.finish();
        exibirIntersticialShow();
    }

    /**
     * The first resume creates the interstitial manager; later resumes only reload when nothing is
     * loaded. The banner manager is created once. Nothing happens when AdmobKey.showAnuncio is
     * false.
     */
    public void carregarIntersticialOnResume() {
        if (AdmobKey.showAnuncio) {
            if (interstitialManagerHarpa == null) {
                if (AdmobKey.debug) {
                    Log.i("AdmobAnuncio", "OnReume interstitialManager é null entao carregar... " + this.getClass().getSimpleName());
                }

                interstitialManagerHarpa = new InterstitialManagerHarpa("AdmobAnuncio", this.getClass().getSimpleName(), this);
            } else if (!interstitialManagerHarpa.existAnuncioCarregado()) {//se já existe o gerenciador, carregar caso não exista um anúncio carregado
                if (AdmobKey.debug) {
                    Log.i("AdmobAnuncio", "AnuncioActivity: VERIFICAR CARREGAMENTO ANUNCIOS NO onResume: " + this.getClass().getSimpleName());
                }

                interstitialManagerHarpa.carregarAnuncioInterstitial();//carregar outro
            }
            //ativar banner
            if (adBannerManagerHarpa == null) {
                adBannerManagerHarpa = new AdBannerManagerHarpa(this, "AdmobAnuncio", this.getClass().getSimpleName());
            }
        }
    }

    /**
     * Shows only when the manager exists and reports a loaded ad, so calling this early is a
     * no-op.
     */
    public void exibirIntersticialShow() {
        if (AdmobKey.showAnuncio) {
            if (interstitialManagerHarpa != null) {
                if (interstitialManagerHarpa.existAnuncioCarregado()) {
                    interstitialManagerHarpa.showAnuncio();
                }
            }
        }
    }

    /**
     * Remote image URL from the "img_url" extra, used by both loads in showGaleriaCloudMessaging.
     */
    private String urlMsgCloud="";
    boolean isCloudMessaging = false;
    /**
     * Replaces the cloud strip with a single thumbnail for the remote image. It also loads the
     * same URL into the large hidden-source view that setImageMensagem(-1) reads its bitmap from.
     * Tapping the thumbnail redraws from that view.
     */
    public void showGaleriaCloudMessaging() {
        LinearLayout linerLayoutGaleria = findViewById(R.id.linerLayoutGaleriaCloudMessaging);
        linerLayoutGaleria.removeAllViews();

        // 70 dp in pixels; at density 3 this is 210 px per thumbnail side.
        int PIXEL_SIZE = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics());
        ImageView imageView = new ImageView(CompartilharMensagnsActivity.this);
        // Id -1 marks the remote source and matches the -1 branch of setImageMensagem.
        imageView.setId(-1);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT ));

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setImageMensagem(-1);
            }
        });
        linerLayoutGaleria.addView(imageView);

        try {
            Picasso.get().load(urlMsgCloud)
                    .error(android.R.drawable.ic_menu_agenda)
                    .resize(PIXEL_SIZE, PIXEL_SIZE)
                    .centerCrop()
                    .into(imageView);

            ImageView imageViewMsgCloudFoto = findViewById(R.id.imageViewGaleriaCloudMessagingBig);
            // A height of 0 tells Picasso to keep the aspect ratio at 900 px wide. On success the
            // composition uses this image; on error it falls back to the parchment.
            Picasso.get().load(urlMsgCloud) .resize(900, 0)
                    .into(imageViewMsgCloudFoto, new Callback() {
                        @Override
                        public void onSuccess() {
                            setImageMensagem(-1);
                        }

                        @Override
                        public void onError(Exception e) {
                            setImageMensagem(R.drawable.pargaminho_hino);
                        }
                    });

        } catch (Exception ex) {
            Log.i("testex", "e: " + ex.getMessage());
        }

    }

    /**
     * Builds one 70 dp thumbnail per entry in fotosOfGaleria. For example, tapping the thumbnail
     * with id 2 selects the third drawable in the array.
     */
    public void showGaleria() {
        linerLayoutGaleria = findViewById(R.id.linerLayoutGaleria);
        linerLayoutGaleria.removeAllViews();

        int PIXEL_SIZE = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 70, getResources().getDisplayMetrics());
        for (int i = 0; i < fotosOfGaleria.length; i++) {
            ImageView imageView = new ImageView(CompartilharMensagnsActivity.this);
            // The view id doubles as the array index read back in the click listener.
            imageView.setId(i);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT ));

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setImageMensagem(fotosOfGaleria[v.getId()]);
                }
            });
            linerLayoutGaleria.addView(imageView);

            try {
                Picasso.get().load(fotosOfGaleria[i])
                        .error(android.R.drawable.ic_menu_agenda)
                        .resize(PIXEL_SIZE, PIXEL_SIZE).into(imageView);
            } catch (Exception ex) {
                Log.i("testex", "e: " + ex.getMessage());
            }
        }
    }

    /**
     * Rebuilds the image from scratch on every call: base bitmap, verse block, "De:", "Para:",
     * then greeting. Each draw returns a fresh copy, so earlier text never accumulates across
     * calls. The result is shown in imageViewShared and kept in bitmapBack for sharing.
     */
    public void setImageMensagem(int imageSelecionado) {
        this.imageSelecionado = imageSelecionado;

        Drawable d = null;
        // Takes the bitmap already loaded into the large view. If that drawable is missing or is
        // not a BitmapDrawable, the exception sends it to the parchment instead.
        if (imageSelecionado == -1 ) {
            ImageView imageViewMsgCloudFoto = findViewById(R.id.imageViewGaleriaCloudMessagingBig);
            try {
                bitmapBack = ((BitmapDrawable) imageViewMsgCloudFoto.getDrawable()).getBitmap();
            }catch (Exception e) {
                bitmapBack = ((BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.pargaminho_hino)).getBitmap();;
            }
        }
        else {
            // Tries three ways to resolve the id, falling through on each exception; d stays null
            // if all fail.
            try {
                d = ContextCompat.getDrawable(context,imageSelecionado);
            } catch (Exception e) {
                try {
                    d = getResources().getDrawable(imageSelecionado);
                } catch (Exception e2) {
                    try {
                        d = this.context.getResources().getDrawable(imageSelecionado);
                    } catch (Exception e1) {
                    }
                }
            }

            // The cast assumes a bitmap drawable. With no drawable, a blank transparent bitmap of
            // the default dimensions is used, and isBlack is set false so the text is white; that
            // setting stays for later redraws.
            if (d!=null) {
                bitmapBack = ((BitmapDrawable) d).getBitmap();
            }else {

                isBlack = false;
                bitmapBack = Bitmap.createBitmap((int) getResources().getDimension(R.dimen.img_default_width), (int) getResources().getDimension(R.dimen.img_default_height), Bitmap.Config.ARGB_8888);

            }
        }

        int cor = Color.WHITE;
        if (isBlack) {
            cor = Color.BLACK;
        }

        // Reference and text joined by a blank line, with <br> tags turned into line breaks. The
        // added leading and trailing newlines pad the box by one line above and below.
        String texto = Utils.implodeJava("\n\n", new String[]{txtVrsiculo, txtVrsiculoTitulo}).replaceAll("<br>", "\n");
        if (!texto.equals("")) {
            bitmapBack = drawMultilineTextToBitmap(context, bitmapBack, "\n" + texto + "\n", cor, sizeFontMensagem);
        }

        // dp to pixels. At density 2, for example, sizeText is 30 px, "De:" sits at (60, 80) and
        // "Para:" at (60, 120).
        int sizeText = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());
        int sizeTextSaudacao = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics());
        int posX_De = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
        int posY_De = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        int posX_Para = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics());
        int posY_Para = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());

        if (!de_g.trim().equals("")) {
            bitmapBack = drawMultilineTextToBitmap(context, bitmapBack, "De: " + de_g, sizeText, posX_De, posY_De, cor, Layout.Alignment.ALIGN_NORMAL);
        }

        if (!para_g.trim().equals("")) {
            bitmapBack = drawMultilineTextToBitmap(context, bitmapBack, "Para: " + para_g, sizeText, posX_Para, posY_Para, cor, Layout.Alignment.ALIGN_NORMAL);
        }

        if (!para_g.trim().equals("")) {
            bitmapBack = drawMultilineTextToBitmap(context, bitmapBack, "Para: " + para_g, sizeText, posX_Para, posY_Para, cor, Layout.Alignment.ALIGN_NORMAL);
        }

        // The greeting size is chosen by length in raw pixels, overriding the dp value above. A
        // 7-character greeting gets 45 px; one of 12 or more characters gets 25 px.
        if (saudacoes_g.length()<12) {
            sizeTextSaudacao = 45;
        }else {
            sizeTextSaudacao = 25;
        }

        if (!saudacoes_g.trim().equals("")) {
            // Drawn from x 0, with its top 50 px above the bottom edge. ALIGN_OPPOSITE
            // right-aligns within the layout width, canvas width minus 64 px, so on a 1080 px
            // image the text ends at 1016 px.
            bitmapBack = drawMultilineTextToBitmap(context, bitmapBack,saudacoes_g , sizeTextSaudacao, 0, bitmapBack.getHeight() - 50, cor, Layout.Alignment.ALIGN_OPPOSITE);
        }else if (!isCloudMessaging) {
            bitmapBack = drawMultilineTextToBitmap(context, bitmapBack,Utils.getSaudacao() , sizeTextSaudacao, 0, bitmapBack.getHeight() - 50, cor, Layout.Alignment.ALIGN_OPPOSITE);
        }

        imageViewShared.setImageBitmap(bitmapBack);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity_compartilhar_mensagens, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

            switch (id) {
                case android.R.id.home:
                    preference.setCompartilharPara("");
                    preference.setCompartilharSaudacoes("");
                    preference.save();

                    showAnuncioNotificacao();
                    finish();
                    break;

                case R.id.action_activity_compartilhar_ler:
                    lerInDialog();
                    break;
                case R.id.action_activity_compartilhar_cor:
                    // Flips the colour scheme and redraws on the same background.
                    isBlack = !isBlack;
                    setImageMensagem(imageSelecionado);
                    break;
                case R.id.action_activity_compartilhar_editar_nome:
                    FragmentManager fm = getSupportFragmentManager();
                    DeParaDialog dialogFragment = DeParaDialog.newInstance(de_g, para_g, saudacoes_g);
                    dialogFragment.show(fm, "fragment_de_para");
                    break;

                case R.id.action_activity_compartilhar_enviar:
                    Toast.makeText(context, "Aguarde, processsando", Toast.LENGTH_SHORT).show();
                    shareBitmap(bitmapBack, "teste", context);
                    break;

                case R.id.action_activity_compartilhar_avaliar:
                    showAvaliar();
                    break;

                case R.id.action_activity_compartilhar_letra:
                    aumetarLetra();
                    break;

                case R.id.action_activity_compartilhar_editar_speak:
                        speakOut();
                        speakOut();
                    break;

                case R.id.action_activity_notif_palavra:
                    startActivity(new Intent(context, NoticationInscritoMsgActivity.class));
                    break;

            }

        // The default handling still runs after every case.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Raises the size by 3, capped at 100. For example, 97 becomes 100, and 100 becomes 103, is
     * clamped to 100 and shows a toast. The image is redrawn and the size is then saved.
     */
    public void aumetarLetra() {
        sizeFontMensagem += 3;
        if (sizeFontMensagem > 100) {
            sizeFontMensagem = 100;
            Toast.makeText(context, "Já está na maior fonte", Toast.LENGTH_SHORT).show();
        }
        setImageMensagem(imageSelecionado);
        preference.setSizeFonteMesssagem(sizeFontMensagem);
        preference.save();

    }

    /**
     * Lowers the size by 3, with a floor of 15. For example, 16 becomes 13, is clamped to 15 and
     * shows a toast. The image is redrawn and the size is then saved.
     */
    public void letraDiminuir() {
        sizeFontMensagem -= 3;
        if (sizeFontMensagem < 15) {
            sizeFontMensagem = 15;
            Toast.makeText(context, "Já está na menor fonte", Toast.LENGTH_SHORT).show();
        }
        setImageMensagem(imageSelecionado);
        preference.setSizeFonteMesssagem(sizeFontMensagem);
        preference.save();

    }

    /**
     * Shows the rate dialog directly, without the timing check used by pleaseAvaliame.
     */
    private void showAvaliar() {
        FragmentManager fm = getSupportFragmentManager();
        RateDialog alert = RateDialog.newInstance();
        alert.show(fm, "fragment_alert");
    }

    /**
     * Method to make any strings to Multiline Bitmap object or textLayer in your image
     */
    public Bitmap drawMultilineTextToBitmap(Context gContext,
                                            Bitmap bgBitmap,
                                            String gText,
                                            int textColor,
                                            int gTextSize) {

        // Used for the verse block. The layout width is the canvas width minus 64 dp, and the
        // block is centred both ways. For example, on a 1080 px wide image at density 3 the width
        // is 888 px and x is 96.
        Resources resources = gContext.getResources();
        float scale = resources.getDisplayMetrics().density;

        // Some bitmaps report no config; ARGB_8888 is used then so copy() has a format.
        Bitmap.Config bitmapConfig = bgBitmap.getConfig();
        // set default bitmap config if none
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        // resource bitmaps are imutable,
        // so we need to convert it to mutable one

        bgBitmap = bgBitmap.copy(bitmapConfig, true);

        // Drawing goes onto the mutable copy, leaving the passed bitmap untouched.
        Canvas canvas = new Canvas(bgBitmap);
        // new antialised Paint
        TextPaint paint=new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // text color
        paint.setColor(textColor);
        // text size in pixels
        paint.setTextSize(gTextSize);

        // The shadow takes the opposite colour to the text so edges stay legible on any
        // background.
        if (isBlack) {
            paint.setShadowLayer(3f, 1f, 1f, Color.WHITE);
        } else {
            paint.setShadowLayer(3f, 1f, 1f, Color.BLACK);
        }

        // The typeface is loaded from assets on every call.
        Typeface typeface = Typeface.createFromAsset(getAssets(),  "Nesia_Calligraphy.ttf");
            paint.setTypeface(typeface);

        int textWidth = canvas.getWidth() - (int) (64 * scale);
        StaticLayout staticLayout = new StaticLayout(gText, paint, textWidth, Layout.Alignment.ALIGN_CENTER, 1.0f,0.0f, false);
        int textHeight = staticLayout.getHeight();

        // Integer division before the float conversion; for example, (1080 - 888) / 2 gives 96.
        float x = (bgBitmap.getWidth() - textWidth)/2;
        float y = (bgBitmap.getHeight() - textHeight)/2;
        canvas.save();
        canvas.translate(x, y);


        // Semi-transparent white behind black text, or semi-transparent black behind white text.
        Paint paintFundo = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintFundo.setColor(Color.parseColor( isBlack ? "#80FFFFFF" : "#80000000"));

        // The box covers exactly the text layout area; radii of 0 give square corners.
        RectF rect = new RectF(0, 0, textWidth,  textHeight);
        canvas.drawRoundRect(rect, 0, 0, paintFundo);

        staticLayout.draw(canvas);
        // Undoes the translate so the canvas returns to its original origin.
        canvas.restore();

        return bgBitmap;
    }

    /**
     * Draws text with its top-left at (x, y), with no background box. The width is the canvas
     * width minus 64 raw pixels, not dp-scaled as in the centred overload, and alignment is
     * applied within that width.
     */
    public Bitmap drawMultilineTextToBitmap(Context gContext,
                                            Bitmap bgBitmap,
                                            String gText,
                                            int gTextSize, int x, int y,
                                            int textColor,
                                            Layout.Alignment alignmnet) {

        Resources resources = gContext.getResources();

        Bitmap.Config bitmapConfig = bgBitmap.getConfig();
        // set default bitmap config if none
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        // resource bitmaps are imutable,
        // so we need to convert it to mutable one
        bgBitmap = bgBitmap.copy(bitmapConfig, true);

        Canvas canvas = new Canvas(bgBitmap);
        // new antialised Paint
        TextPaint paint=new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // text color
        paint.setColor(textColor);
        // text size in pixels
        paint.setTextSize(gTextSize);

        if (isBlack) {
            paint.setShadowLayer(3f, 1f, 1f, Color.WHITE);
        } else {
            paint.setShadowLayer(3f, 1f, 1f, Color.BLACK);
        }

        Typeface typeface = Typeface.createFromAsset(getAssets(),  "Nesia_Calligraphy.ttf");
        paint.setTypeface(typeface);

        int textWidth = canvas.getWidth() - 32 * 2;
        StaticLayout staticLayout = new StaticLayout(gText, paint, textWidth, alignmnet, 1.0f,0.0f, false);
        int textHeight = staticLayout.getHeight();

        canvas.save();
        // Moves the origin so the layout's top-left lands at (x, y).
        canvas.translate(x, y);
        staticLayout.draw(canvas);
        canvas.restore();

        return bgBitmap;
    }

    /**
     * Returns a new bitmap the size of bmp1, with bmp2 painted on top of it at (x, y). If creating
     * or drawing throws, the stack trace is printed and null is returned.
     */
    public static Bitmap fusaoImage(Bitmap bmp1, Bitmap bmp2, int x, int y) {
        Bitmap result = null;
        try {
            result = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), bmp1.getConfig());
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(bmp1, new Matrix(), null);
            canvas.drawBitmap(bmp2, x, y, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Writes the bitmap to imagem.jpg under the app's external files "versiculo" folder, replacing
     * the previous file on each share. It then shares the file through a FileProvider content URI
     * in a chooser, along with a text extra. Any exception, such as getExternalFilesDir returning
     * null, is logged and the share is dropped.
     */
    private void shareBitmap(Bitmap bitmap, String fileNameToSave,
                             Context context) {
        try {
            String dir;
            dir = context.getExternalFilesDir(null).getAbsolutePath() + "/versiculo";
            File file = new File(dir);
            // Without braces, only the toast depends on these two ifs; the file write below runs
            // whether or not the directory exists.
            if(!file.exists())
                if(!file.mkdirs())
                    Toast.makeText(context, "Não foi possível criar o diretório.", Toast.LENGTH_SHORT).show();

                    File imageFile;
                    imageFile = new File(file,"imagem.jpg");
                    FileOutputStream out = new FileOutputStream(imageFile);

                    // JPEG at quality 100; flush and close complete the file before it is handed
                    // out.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                    out.close();
                    imageFile.setReadable(true, false);

            // The authority string must match the provider declared in the app manifest, or
            // getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(context,
                            "br.com.melnozo.harpacrista.provider", imageFile);

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/jpg");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // The text names the app and adds a store link built from the package name returned by
            // Utils.getPacote.
            shareIntent.putExtra(Intent.EXTRA_TEXT, "HarpaCristã - https://play.google.com/store/apps/details?id=" + Utils.getPacote(context));

            startActivity(Intent.createChooser(shareIntent, "Usando"));
        } catch (Exception e) {
            e.printStackTrace();
            Log.i("compar", e.getMessage() );
        }
    }

    @Override
    public void onBackPressed() {

        preference.setCompartilharPara("");
        preference.save();

        if (!assinaturaPreference.isAssinatura()) {
            if (!exibirAnuncioNotificacao.equals("sim")) {
                pleaseAvaliame();
            }else {
                finish();
            }
        }else {
            finish();
        }
    }

    /**
     * Set when the user leaves to rate; read and cleared in onResume.
     */
    private boolean flAvaliar=false;
    /**
     * Skips the prompt when the user already rated, or when Utils.compararDadas holds for today
     * and the postponed date. Otherwise it asks with three choices: rate now (timed in onResume),
     * postpone 3 days, or mark as already rated.
     */
    public void pleaseAvaliame() {
        final AvaliacaoPreference avaliacaoPreference = new AvaliacaoPreference(this);
        if (avaliacaoPreference.isAvaliou()) {
            showAnuncioNotificacao();
            finish();
            return;
        }else {//se não avaliou
            if (avaliacaoPreference.getDtAgoraNao() != null && Utils.compararDadas(Utils.dataAtual(),avaliacaoPreference.getDtAgoraNao())){
                finish();
                showAnuncioNotificacao();
                return;
            }
        }

        new AlertDialog.Builder(context, android.R.style.Theme_Material_Dialog_Alert)
                .setMessage("Caros, estamos trabalhando muito para cada dia melhorar o aplicativo. Para isso precisamos da sua ajuda avaliando o aplicativo com 5 estrelas. Gostaria de ajudar? Muito obrigado!")
                .setPositiveButton("Quero ajudar com 5 estrelas", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //abre a avaliação e marca o início para conferir no onResume
                        Utils.avaliarApp(context);
                        // Start time that onResume compares against the 7-second threshold.
                        dateInicioAvaliar = new Date();
                        flAvaliar = true;
                    }
                })
                .setNegativeButton("Agora não", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //adiar 3 dias para perguntar novamente
                        avaliacaoPreference.setDtAgoraNao(Utils.dataAddDias(Utils.dataAtual(),3));
                        // Saves the postponed date before closing so the next back press respects
                        // it.
                        avaliacaoPreference.save();

                        finish();
                        showAnuncioNotificacao();
                    }
                })
                .setNeutralButton("Já avalie", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Saved as rated, so later back presses close without asking.
                        avaliacaoPreference.setAvaliou(true);
                        avaliacaoPreference.save();

                        finish();
                        showAnuncioNotificacao();
                    }
                })

                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();
    }

    /**
     * Subscribers see nothing. Others get an interstitial unless the extra is "sim" or ads are
     * turned off.
     */
    public void showAnuncioNotificacao() {
        if (assinaturaPreference.isAssinatura()) {

        }else {
            if (!exibirAnuncioNotificacao.equals("sim")) {
                if (AdmobKey.showAnuncio) {
                    interstitialManagerHarpa.showAnuncio();
                }
            }
        }
    }

    @Override
    public void onFragmentDePara(String de_g, String para_g, String saudacoes_g) {
        preference.setCompartilharDe(de_g);
        preference.setCompartilharPara(para_g);
        preference.setCompartilharSaudacoes(saudacoes_g);
        preference.save();

        this.de_g = de_g;
        this.para_g = para_g;
        this.saudacoes_g = saudacoes_g;

        setImageMensagem(imageSelecionado);

        Log.i("aaa", preference.toString());
    }

    /**
     * The colour preference is one index into the parallel Temas arrays for toolbar colour, theme
     * and status-bar colour. The status-bar colour needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS to take
     * effect.
     */
    public void setThemaEscolhido() {
        int corHarpa = preference.getCorThema();
        toolbar.setBackgroundResource(Temas.colorPrimary[corHarpa]);
        setTheme(Temas.thema[corHarpa]);

        Window window = getWindow();

        // allow the window to draw the system bar backgrounds:
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        window.setStatusBarColor(getResources().getColor(Temas.colorPrimaryDark[corHarpa]));
    }

    /**
     * Single-choice list of hours, preselected from the stored index. Each tap schedules periodic
     * work and stores the tapped index. Cancel stops all scheduled work and stores -1, which
     * leaves no row preselected next time. OK just closes the dialog.
     */
    public void showHorasVersiculosNotificacao() {
        final String[] horasLabel = getResources().getStringArray(R.array.horas_label_notificao);

        final boolean[] checkedItems = new boolean[horasLabel.length];
        for (int i = 0; i < horasLabel.length; i++) {
            checkedItems[i] = false;
        }
        final List<String> horas = new ArrayList<>();

        new android.app.AlertDialog.Builder(this)
                .setTitle("Selecione a hora que deseja receber a palavra de Deus")
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MySkeduleReceberVersiculo.cancelAllWork(context);
                        preference.setHoraVersiculoAlerta(-1);
                        preference.save();
                        Toast.makeText(context, "Notificação da palavra de Deus cancelada.", Toast.LENGTH_SHORT).show();
                    }
                })
                .setPositiveButton(android.R.string.ok, null)
                .setSingleChoiceItems(horasLabel, preference.getHoraVersiculoAlerta(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Runs on every tap, so changing the choice reschedules the work.
                        MySkeduleReceberVersiculo.startSchedulePeriodicWork(context);

                        String msg = "Receberá a palavra de Deus todos os dias às " + context.getResources().getStringArray(R.array.horas_label_notificao)[which];
                        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();

                        preference.setHoraVersiculoAlerta(which);
                        preference.save();
                    }
                }).show();
    }


    @Override
    protected void onDestroy() {
        //Close the Text to Speech Library
        if(tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {

            int result = tts.setLanguage(Locale.getDefault());

            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            }

        } else {
            Log.e("TTS", "Initilization Failed!");
        }

    }

    /**
     * Builds the spoken text from the reference, with "-" and ":" spelled out as words, followed
     * by the verse, with ":" and "." replaced by commas for pauses. The text is then spoken with
     * QUEUE_FLUSH, which drops anything still queued.
     */
    private void speakOut() {

       String spokenText = "";

        String captulo = txtVrsiculo;
        captulo = captulo.replace("-", "Capítulo");
        captulo = captulo.replace(":", "Versículo");
        spokenText+=captulo+" . ";

        String frase = txtVrsiculoTitulo;
        frase = frase.replace(":", " , ");
        frase = frase.replace(".", " , ");
        spokenText += frase;

        String text = spokenText;

        if (text == null || text.isEmpty()) {

        } else {

            try {
                // The activity's hash code serves as the utterance id.
                String utteranceId = hashCode() + "";
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null,utteranceId);
                tts.setSpeechRate(0.76f);
            }catch (Exception ex) {
                Toast.makeText(context, "Desculpe, seu dispositivo não é compativel.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Shows the verse in a reading dialog instead of speaking it.
     */
    public void lerInDialog() {
        FragmentManager fm = getSupportFragmentManager();
        LerVersiculoDialog lerVersiculoDialog = LerVersiculoDialog.newInstance(txtVrsiculo, txtVrsiculoTitulo);
        lerVersiculoDialog.show(fm, "ler_dialog");
    }

    //region Permissions
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // permissão pedida para compartilhar a imagem
        if (requestCode == REQUEST_PERMISSION_REQ_CODE) {

            // Any denial toasts and closes the activity; full grant retries the share.
            if (hasAllPermissionsGranted(grantResults)) {
                shareBitmap(bitmapBack, "teste", context);
            }else {
                Toast.makeText(this, "Necessário aceitar para compartilhar", Toast.LENGTH_SHORT).show();
                finish();
            }

        }
    }

    /**
     * Returns false at the first denied entry. An empty array returns true.
     */
    public boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    //endregion

}
