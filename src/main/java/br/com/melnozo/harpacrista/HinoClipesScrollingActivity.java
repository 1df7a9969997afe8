/*
 * Shows one hymn's lyrics under a collapsing header that holds a pager of audio clips, and lets
 * the user play those clips, move to the previous or next hymn, change the font size, switch the
 * chorus and night modes, and share the hymn. onCreate reads the hymn from the intent extras,
 * builds the clip pages and their dot indicator, and applies the theme, colours and header state.
 * It then starts a background server fetch that overwrites the hymn's fields, stores them and
 * redraws the lyrics. Moving to another hymn starts a new instance of this screen with that hymn
 * (and the playlist, if any) and finishes the current one. A floating player service is kept in
 * step by broadcasts: sendHinoToService sends "ToServiceHinoPlay", and receiverPlayDialogAtual
 * handles "ToActivityHinoPlay" while it is registered between onStart and onStop, acting only
 * while the static isShowActivity flag is set between onResume and onPause.
 */
package br.com.melnozo.harpacrista;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import br.com.melnozo.harpacrista.admob.AdmobKey;
import br.com.melnozo.harpacrista.admob.InterstitialManagerHarpa;
import br.com.melnozo.harpacrista.dao.ClipeDAO;
import br.com.melnozo.harpacrista.dao.HinoDAO;
import br.com.melnozo.harpacrista.dao.PlaylistItemDAO;
import br.com.melnozo.harpacrista.db.HinoJson;
import br.com.melnozo.harpacrista.fragments.ClipeAudioFragment;
import br.com.melnozo.harpacrista.fragments.ClipeVazioFragment;
import br.com.melnozo.harpacrista.fragments.ClipeVideoFragment;
import br.com.melnozo.harpacrista.objetos.Clipe;
import br.com.melnozo.harpacrista.objetos.Hino;
import br.com.melnozo.harpacrista.objetos.Playlist;
import br.com.melnozo.harpacrista.objetos.PlaylistItem;
import br.com.melnozo.harpacrista.playdialog.PlayDialogService;
import br.com.melnozo.harpacrista.playdialog.VideoPremiadoShowActivity;
import br.com.melnozo.harpacrista.preferences.AssinaturaPreference;
import br.com.melnozo.harpacrista.preferences.Preference;
import br.com.melnozo.harpacrista.utils.HttpRequestHelper;
import br.com.melnozo.harpacrista.utils.SharedFunction;
import br.com.melnozo.harpacrista.utils.Utils;

import com.google.android.gms.common.util.ArrayUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Screen for a single hymn. It also receives fragment callbacks, and the string callback restarts
 * the screen for the current hymn.
 */
public class HinoClipesScrollingActivity extends AppCompatActivity implements
        ClipeVideoFragment.OnFragmentInteractionListener, ClipeVazioFragment.OnFragmentInteractionListener {


    /**
     * Holds this activity and serves as the Context for DAOs, dialogs, toasts and intents across
     * the class.
     */
    private Context context = this;

    private Hino hino;
    /**
     * Pages shown by the pager. getClipesFragments fills it, and stopAllAudios and the dot
     * indicator loop over its size, so its length must match the adapter's page count.
     */
    private List<Fragment> clipesFragments;

    private List<Fragment> clipeMidiaFragments;

    private HinoDAO hinoDAO;
    private TextView textViewTitulo;
    private TextView textViewCompositor;
    private TextView textViewHino;

    private Toolbar toolbar;

    private Button buttonCompartilharLetraMusica;
    private Button buttonCompartilharLetraMusicaVideo;

    private FloatingActionButton fab;
    private FloatingActionButton fabAumetarLetra;

    private ViewPager pager;
    private MyPageCliperAdapter pageAdapter;

    private RadioGroup radioGroup;

    private CollapsingToolbarLayout collapsingToolbarLayout;

    /**
     * Starting size only; onCreate replaces it with the saved preference, and the two font buttons
     * move it in steps of 2 within 12 to 26.
     */
    private int fonteSize = 14;

    private FirebaseAnalytics mFirebaseAnalytics;

    private Preference preference;
    private AssinaturaPreference assinaturaPreference;

    private Menu menu;

    private InterstitialManagerHarpa interstitialManagerHarpa;


    private AppBarLayout appBarLayout;

    /**
     * Whether an audio clip is taken to be playing. setPlayOrPauseHino toggles it, onPageSelected
     * sets it when it auto-plays a page, and stopAllAudios clears it.
     */
    private boolean isPlay = false;

    private int isPlayIndex = 0;

    /**
     * State of the pin menu item. When true the collapsing toolbar only snaps and does not scroll
     * away with the lyrics.
     */
    private boolean isFixaVideo = false;

    /**
     * Clips that ClipeDAO stores for this hymn. The video share button indexes it by the pager's
     * current page.
     */
    private List<Clipe> clipeList;

    /**
     * Marks the result of the overlay-permission settings screen in onActivityResult. It must
     * differ from REQ_VIDEO_PREMIADO (101).
     */
    private static final int OVERLAY_PERMISSION_REQ_CODE = 100;

    /**
     * Non-null when the screen was opened from a playlist. It switches prev/next to playlist order
     * and is passed on to the next instance and to the floating service.
     */
    private Playlist playlist;
    private PlaylistItemDAO playlistItemDAO;
    /**
     * Items of the current playlist. Their order is the navigation order used by
     * getProximoHinoPlayList and getPrevHinoPlayList.
     */
    private List<PlaylistItem> playlistItemList;


    // Método chamado quando a Activity está visivel e em execucao
    @Override
    protected void onStart() {
        super.onStart();

        // Incializando RECEBER MENSAGEM quando está atuando
        if(receiverPlayDialogAtual != null){
            // Listens for "ToActivityHinoPlay" broadcasts from the floating player. The receiver is
            // not exported, so other apps cannot deliver to it; before Android 13 ContextCompat
            // guards it with the app's own signature permission.
            IntentFilter intentFilterPlayDialogAtual = new IntentFilter("ToActivityHinoPlay");
            ContextCompat.registerReceiver(this, receiverPlayDialogAtual, intentFilterPlayDialogAtual, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }


    @Override
    protected void onStop() {
        super.onStop();
        // Halts every audio page when the screen leaves view, so clips do not keep playing behind
        // other screens.
        stopAllAudios();

        // Encerrando BroadcastReceiver; onStart registers it again
        if(receiverPlayDialogAtual != null)
            unregisterReceiver(receiverPlayDialogAtual);
    }

    /**
     * Messages from the floating player. A true "hino_close" shows the header clip area again.
     * Otherwise the hymn named by "hino_play" becomes current and the screen moves in the
     * "hino_direcao" direction. isServico is false here, so no broadcast is sent back to the
     * service that made the request.
     */
    private BroadcastReceiver receiverPlayDialogAtual = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // A message without "hino_close" counts as false and is handled as a navigation
            // request.
            boolean isClose = intent.getExtras().getBoolean("hino_close", false);


            if (isClose) {

                isCloseOrOpenVideo(true);

            } else {


                String playHino = intent.getExtras().getString("hino_play");
                String hino_direcao = intent.getExtras().getString("hino_direcao");

                // The current hymn is replaced before navigating, so the neighbour is computed
                // from the hymn the player reports, not the one this screen opened with. Here
                // context is the receiver's parameter, which shadows the field.
                hino = HinoDAO.getInstance(context).objetctNumeroHino(playHino);

                playlist = (Playlist) intent.getExtras().getSerializable("playlist");
                // The prev and next lookups read the items of the playlist that the player runs.
                if(playlist != null){
                    playlistItemList = PlaylistItemDAO.getInstance(getApplicationContext()).list(playlist.getIdPlaylist());
                }

                // Navigation happens only while this screen is resumed; a paused screen still
                // takes the new hymn and playlist but starts nothing. Any direction other than
                // "next" goes to the previous hymn.
                if(isShowActivity){
                    if(hino_direcao.equals("next")){
                        hinoNext(false);
                    }else{
                        hinoPrev(false);
                    }
                }

            }


        }

    };



    @Override
    protected void onResume() {
        super.onResume();
        // The flag is static, so one value is shared by every instance of this screen, including
        // the one that replaces it during navigation.
        isShowActivity = true;

    }

    @Override
    protected void onPause() {
        super.onPause();
        isShowActivity = false;
    }

    public static boolean isShowActivity;

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        // The current page is saved under "viewpagerpos" and read back near the end of the pager
        // setup in onCreate.
        outState.putInt("viewpagerpos", pager.getCurrentItem());
        super.onSaveInstanceState(outState);
        Log.i("ddd","onSave?");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hino_clipes_scrolling);
        toolbar = findViewById(R.id.toolbar);
        // The toolbar must be set as the action bar before getSupportActionBar is used on the next
        // line, or that call returns null.
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        try {
            // Any failure here is swallowed, leaving mFirebaseAnalytics null.
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        }catch (Exception e){

        }

        preference = new Preference(context);
        assinaturaPreference = new AssinaturaPreference(context);

        collapsingToolbarLayout = findViewById(R.id.toolbar_layout);
        appBarLayout = findViewById(R.id.app_bar);

        // Must run after appBarLayout and collapsingToolbarLayout are found, because it sets their
        // backgrounds and scrims.
        setThemaEscolhido();

        fonteSize = preference.getSizeFonte();

        // The interstitial manager exists only when ads are on, and every later showAnuncio call
        // is guarded by the same flag.
        if (AdmobKey.showAnuncio) {
            interstitialManagerHarpa = new InterstitialManagerHarpa("AdmobAnuncio", getClass().getSimpleName(), HinoClipesScrollingActivity.this);
        }

        fab = findViewById(R.id.fab);

        // The fab takes the dark colour of the chosen theme; the theme index from preference
        // selects an entry in Temas.colorPrimaryDark.
        fab.setBackgroundTintList(getResources().getColorStateList(Temas.colorPrimaryDark[preference.getCorThema()]));

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // On mobile data the user must confirm before playback starts; the negative button
                // only closes the dialog. On any other connection the clip plays at once.
                if(Utils.isOnlineMovile(context)){
                    AlertDialog.Builder alertadd = new AlertDialog.Builder(context);

                    alertadd.setTitle("Atenção");
                    alertadd.setMessage("Você não está usando a internet do wi-fi. Assim pode gastar os dados da internet do celular. Tem certeza que deseja continuar?");

                    alertadd.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            setPlayOrPauseHino();
                        }

                    }).setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {

                        }

                    }).setIcon(android.R.drawable.ic_dialog_alert).show();


                }else{
                    setPlayOrPauseHino();
                }


            }
        });


        // Load the item
        Bundle arguments = getIntent().getExtras();
        // The hymn to show arrives as a Serializable extra under "hino".
        hino = (Hino) arguments.getSerializable("hino");
        // Shows a message and closes when no hymn was passed. finish() only schedules the close,
        // so onCreate returns at once.
        if(hino == null){
            Toast.makeText(context,"Selecione hino",Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Read before the pager is built; the video share button below looks up entries in it.
        clipeList = ClipeDAO.getInstance(context).listClipeByHino(hino.getId());

        playlist = (Playlist) getIntent().getExtras().getSerializable("playlist");
        if(playlist != null){
            playlistItemDAO = PlaylistItemDAO.getInstance(getApplicationContext());
            playlistItemList = playlistItemDAO.list(playlist.getIdPlaylist());
        }



        // Also finds and stores the three text views, which the font buttons and toogleColorFundo
        // use later, so it must come before them.
        setDadosHino();


                setTitle("");
                // False when there is no hymn or its category is "C". In that case only the lyrics
                // show and the header is collapsed.
                boolean isClipes = getClipesFragments();

                pager = findViewById(R.id.gallery_item);
                radioGroup = findViewById(R.id.radiogroup);

                fab = findViewById(R.id.fab);

                // Se não tem clipe
                if (!isClipes) {
                    // Somente comando
                    pager.setVisibility(View.GONE);
                    radioGroup.setVisibility(View.GONE);
                    fab.setVisibility(View.GONE);
                    // The collapse is posted so it runs after the first layout pass; the second
                    // false turns off the animation.
                    appBarLayout.post(() -> appBarLayout.setExpanded(false, false));


                } else {
                    pager.setVisibility(View.VISIBLE);
                    radioGroup.setVisibility(View.VISIBLE);
                    fab.setVisibility(View.VISIBLE);

                    // The adapter sizes its array of live fragments from clipesFragments here, so
                    // the page list must be complete before this line.
                    pageAdapter = new MyPageCliperAdapter(getSupportFragmentManager(), clipesFragments);

                    pager = findViewById(R.id.gallery_item);
                    pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Dot ids equal page indexes (see createInicadorPageViewByRadioGroup),
                            // so checking the position selects the matching dot.
                            if (radioGroup != null)
                                radioGroup.check(position);

                            // Every clip is stopped before the new page's clip is auto-played, so
                            // at most one audio page plays after a swipe.
                            stopAllAudios();


                            Fragment fragment = pageAdapter.getRegisteredFragment(position);
                            if (fragment instanceof ClipeAudioFragment) {
                                ClipeAudioFragment clipeAudioFragment = (ClipeAudioFragment) fragment;
                                clipeAudioFragment.play();

                                isPlay = true;
                                isPlayIndex = position;
                            }

                            // The stop icon is set even when the selected page is not an audio
                            // page.
                            fab.setImageResource(R.drawable.ic_stop_white_36dp);


                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    });
                    // The listener is attached before the adapter, so page selections during setup
                    // also reach it.
                    pager.setAdapter(pageAdapter);

                    // The dots are built after the adapter so there is one per page in
                    // clipesFragments.
                    createInicadorPageViewByRadioGroup();
                }


                if (savedInstanceState != null) {
                    // Returns to the page that onSaveInstanceState stored, or page 0 when the key
                    // is absent.
                    pager.setCurrentItem(savedInstanceState.getInt("viewpagerpos", 0));
                }




        // Attaches the grow and shrink handlers to their buttons; each handler changes fonteSize
        // by 2 and saves it.
        setAumentarLetra();

        setDiminuirLetra();

        buttonCompartilharLetraMusica = findViewById(R.id.buttonCompartilharLetraMusica);
        buttonCompartilharLetraMusica.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                compartilharHino();

            }
        });

        buttonCompartilharLetraMusicaVideo = findViewById(R.id.buttonCompartilharLetraMusicaVideo);
        buttonCompartilharLetraMusicaVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    // Builds a YouTube watch URL from the clip at the pager's current index. Any
                    // exception, including an index outside clipeList, ends in the toast below.
                    String url = "https://www.youtube.com/watch?v=" + clipeList
                            .get(pager.getCurrentItem()).getYoutube();

                    SharedFunction.shareWhatsAppVideo(context, url, preference.getCompartilharDe());

                } catch (Exception e) {
                    Toast.makeText(context, "Ops! Não foi pssível compartilhar esse hino.", Toast.LENGTH_SHORT).show();
                }
            }
        });



        // An interstitial is requested each time this screen opens while ads are on.
        if (AdmobKey.showAnuncio) {
            interstitialManagerHarpa.showAnuncio();
            Handler handler = new Handler();
            handler.post(new Runnable() {

                @Override
                public void run() {

                }
            });
        }


        // While the floating player service runs, the header clip area is hidden; otherwise it is
        // shown. onCreateOptionsMenu repeats the check, because the menu items exist only from
        // then on.
        if (Utils.isMyServiceRunning(context, PlayDialogService.class)) {
            isCloseOrOpenVideo(false);
        } else {
            isCloseOrOpenVideo(true);
        }

        // Must follow setDadosHino, since it recolours textViewHino and textViewTitulo.
        toogleColorFundo();

        atualizarHino();

    }


    /**
     * Posts form parameters to the server on a new thread, as Android forbids network access on
     * the main thread. For hymn number "15" the body is
     * "class=HinoClass&func=funcGetHinoToApp&id_hino=15". On success the returned fields overwrite
     * the hymn, the DAO stores it, and the lyrics are redrawn on the main thread. Any failure is
     * only logged and the local copy stays as it was.
     */
    public void atualizarHino() {
        Log.i("okok#","eba servidor: " );
        String nomeClasseConexao = "class=HinoClass";
        String nomeFuncao = "func=funcGetHinoToApp";
        String parametros = nomeClasseConexao + "&" + nomeFuncao + "&id_hino=" + hino.getNumero();


        // Executar em uma Thread separada
        new Thread(() -> {
            String response = HttpRequestHelper.executePost("https://api.example/ws/trx.php", parametros);
            Log.i("okok#","Resposta do Servidor: " + response );

            try {

                // A null or non-JSON response throws here and is caught below; a response whose
                // "success" is false changes nothing.
                JSONObject jsonObject = new JSONObject(response);
                boolean success = jsonObject.getBoolean("success");

                if (success) {
                    JSONObject dados = jsonObject.getJSONObject("data");

                    int id_hino = dados.getInt("id_hino");
                    String numero = dados.getString("numero");
                    String titulo = dados.getString("titulo");
                    String htmlhino = dados.getString("hino");
                    String compositor = dados.getString("compositor");

                    // Updates whatever object the field holds at this moment, which the player
                    // receiver may have replaced since the request began.
                    if(hino != null){
                        hino.setIdHinoServer(id_hino);
                        hino.setNumero(numero);
                        hino.setNome(titulo);
                        hino.setHino(htmlhino);
                        hino.setCompositor(compositor);

                        HinoDAO.getInstance(context).updade(hino);

                        // Atualiza a UI na thread principal
                        runOnUiThread(() -> {
                            if (textViewHino != null) {
                                setDadosHino();
                            }
                        });

                        Log.i("okok#","atualizou com sucesso" );

                    }else{
                        Log.i("okok#","nao atualizou pq o objeto hino esta null" );
                    }
                }
            } catch (Exception e) {
                Log.i("okok#","Deu Erro: : " + e.getMessage() );
            }

        }).start();
    }


    /**
     * Sends the current hymn and playlist (null when there is none) to the floating player. stop
     * true asks the player to close, and the options menu sends that when the service is already
     * running.
     */
    public void sendHinoToService(boolean stop) {

        Intent intent = new Intent();
        intent.setAction("ToServiceHinoPlay");
        intent.putExtra("hino", hino);
        intent.putExtra("playlist", playlist);
        intent.putExtra("stop", stop);

        sendBroadcast(intent);

    }

    /**
     * Outside a playlist, the previous hymn is the one with id minus 1 (id 10 gives 9), and null
     * means there is none. Inside a playlist it is the preceding item. On success this screen is
     * replaced by a new instance for that hymn. isServico true means the request came from this
     * screen, so the floating player is told too; false means the player asked.
     */
    public void hinoPrev(boolean isServico) {

        int idHino_ = hino.getId();

        idHino_ = idHino_ - 1;

        Hino hinoPrev = null;

        if(playlist != null){
            hinoPrev = getPrevHinoPlayList();
        }else{
            hinoPrev = HinoDAO.getInstance(context).objetct(idHino_);
        }



        if (hinoPrev != null) {

            // The field is assigned before sendHinoToService, because that method sends the field.
            hino = hinoPrev;

            Intent intent = new Intent(context, HinoClipesScrollingActivity.class);
            intent.putExtra("hino", hinoPrev);

            if(playlist != null){
                intent.putExtra("playlist", playlist);
            }

            if(isServico){
                sendHinoToService(false);
            }
            startActivity(intent);

            // Called right after startActivity so these animations apply to the switch.
            overridePendingTransition(R.anim.exit, R.anim.enter);
            // The overridden finish also requests an interstitial when ads are on.
            finish();

            if (AdmobKey.showAnuncio) {
                interstitialManagerHarpa.showAnuncio();
            }


        } else {
            if(playlist != null){
                Toast.makeText(context, "Está no começo da playlist.", Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(context, "Está no primeiro hino.", Toast.LENGTH_SHORT).show();
            }

        }


    }

    /**
     * Mirrors hinoPrev, using id plus 1 or the next playlist item. At the end of a playlist the
     * screen closes; at the last hymn outside a playlist only a toast shows.
     */
    public void hinoNext(boolean isServico) {

        int idHino_ = hino.getId();
        idHino_ = idHino_ + 1;



        final Hino hinoNext;
        if (playlist != null) {
            hinoNext = getProximoHinoPlayList();
        } else {
            HinoDAO.getInstance(context).objetctNumeroHino("" + idHino_);
            // For id 15 this asks the DAO for id 16; a null result leads to the "no more hymns"
            // branch.
            hinoNext = HinoDAO.getInstance(context).objetct(idHino_);
        }


        if (hinoNext != null) {

            hino = hinoNext;

            Intent intent = new Intent(context, HinoClipesScrollingActivity.class);
            intent.putExtra("hino", hinoNext);

            if(playlist != null){
                intent.putExtra("playlist", playlist);
            }

            // Qual caso false é foi executado pelo botao de play into
            if(isServico){
                sendHinoToService(false);
            }

            startActivity(intent);
            overridePendingTransition(R.anim.exit2, R.anim.enter2);
            finish();

            if (AdmobKey.showAnuncio) {
                interstitialManagerHarpa.showAnuncio();
            }

        } else {
            if(playlist != null){
                Toast.makeText(context, "Não há mais hino para a playlist.", Toast.LENGTH_SHORT).show();
                finish();
            }else{
                Toast.makeText(context, "Não tem mais hino.", Toast.LENGTH_SHORT).show();
            }

        }


    }

    public void onClickNextHino(View view) {
        // Click handler that passes true, so the floating player follows the change.
        hinoNext(true);
    }

    public void onClickPrevHino(View view) {
        // Click handler that passes true, so the floating player follows the change.
        hinoPrev(true);
    }



    /**
     * Scans every item for the current hymn's id and returns the hymn after the match. For ids [5,
     * 9, 12] and current 9 it returns 12; for 12, or an id not in the list, it returns null. The
     * loop does not stop at a match, so when a hymn appears twice the last occurrence decides. A
     * toast shows on each call.
     */
    public Hino getProximoHinoPlayList() {
        Hino hinoNext = null;

        if(playlist != null){
            Toast.makeText(context, "Próximo hino da Playlist", Toast.LENGTH_SHORT).show();
            Log.i("playtotal: ", " taota: " + playlistItemList.size());
            for(int i=0; i<playlistItemList.size(); i++){
                if(playlistItemList.get(i).getIdHino() == hino.getId()){
                    if( i < (playlistItemList.size() -1)) {
                        hinoNext = playlistItemList.get(i+1).getHino(context);
                    } else {
                        hinoNext = null;
                    }
                }
            }
        }

        return hinoNext;
    }

    /**
     * Stops at the first item matching the current hymn and returns the item before it. For ids
     * [5, 9, 12] and current 12 it returns 9. posicao starts at 0, so both "first item" and "not
     * in the list" return null.
     */
    public Hino getPrevHinoPlayList() {
        Hino hinoPrev = null;

        if(playlist != null){
            Log.i("playtotal: ", " taota: " + playlistItemList.size());
            int posicao = 0;
            for(int i=0; i<playlistItemList.size(); i++){
                if(playlistItemList.get(i).getIdHino() == hino.getId()){
                    posicao = i;
                    break;
                }
            }

            if(posicao == 0){
                return null;
            }else{
                hinoPrev = playlistItemList.get(posicao - 1).getHino(context);
            }
        }

        return hinoPrev;
    }




    /**
     * Hides the clip area when the connection is mobile data or there is none, and shows it on
     * Wi-Fi. While hidden, the number and title move into the collapsing toolbar title.
     */
    public void setVerificaInternetSeIsWiFi(){
        // Verificar se não é Rede wi-fi
        if(Utils.isOnlineMovile(context) || !Utils.isOnline(context)){
            // Any exception inside this block, such as a null menu before onCreateOptionsMenu, is
            // swallowed and skips the block's remaining steps.
            try{
                pager.setVisibility(View.GONE);
                radioGroup.setVisibility(View.GONE);
                fab.setVisibility(View.GONE);
                appBarLayout.setExpanded(false, false);
                menuHideOption(R.id.action_activity_hino_clipe_fixar);
                collapsingToolbarLayout.setTitle(hino.getNumero() + " - " + hino.getNome());
            }catch (Exception e){}

            // Avisar uma única vez que vídeo só com wi-fi
            if(!preference.isInfoSomenteVideoComWiFi()){
                new AlertDialog.Builder(context)
                        .setMessage("\nSó é possivel assistir video com internet wi-fi.")
                        .setPositiveButton("Entendi", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                preference.setInfoSomenteVideoComWiFi(true);
                                preference.save();
                            }
                        })
                        .show();
            }

        }
        // Rede Wi-Fi
        else{

            try{
                pager.setVisibility(View.VISIBLE);
                radioGroup.setVisibility(View.VISIBLE);
                fab.setVisibility(View.VISIBLE);
                appBarLayout.setExpanded(true, true);
                menuShowOption(R.id.action_activity_hino_clipe_fixar);
                collapsingToolbarLayout.setTitle("");

            }catch (Exception e){}

        }

    }



    /**
     * Toggles playback of the current page only when it is an audio page. A page not yet created
     * gives null, and then nothing happens. Playing first stops every other clip; the fab icon
     * follows the new state.
     */
    public void setPlayOrPauseHino() {

        Fragment fragment = pageAdapter.getRegisteredFragment(pager.getCurrentItem());
        if (fragment instanceof ClipeAudioFragment) {
            ClipeAudioFragment clipeAudioFragment = (ClipeAudioFragment) fragment;
            if (isPlay == false) {
                stopAllAudios();
                clipeAudioFragment.play();
                isPlay = true;

                fab.setImageResource(R.drawable.ic_stop_white_36dp);

            } else {
                clipeAudioFragment.stop();
                isPlay = false;

                fab.setImageResource(R.drawable.ic_play_white_36dp);
            }
        }
    }

    /**
     * Loops over the page count but looks each page up in the adapter's live array, so pages never
     * created come back null and are skipped. isPlay is cleared even when nothing was playing.
     */
    private void stopAllAudios() {

        for (int i = 0; i < clipesFragments.size(); i++) {
            Fragment fragment = pageAdapter.getRegisteredFragment(i);
            if (fragment instanceof ClipeAudioFragment) {
                ClipeAudioFragment clipeAudioFragment = (ClipeAudioFragment) fragment;
                clipeAudioFragment.stop();
            }
        }
        isPlay = false;
    }


    public void setAumentarLetra() {
        FloatingActionButton fabAumentarLetra = findViewById(R.id.fabAumentarLetra);
        fabAumentarLetra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example 24 becomes 26, and 26 would become 28 and is clamped back to 26.
                // Each change is saved to preferences.
                fonteSize = fonteSize + 2;
                if (fonteSize > 26) {
                    fonteSize = 26;
                }

                textViewHino.setTextSize(fonteSize);
                preference.setSizeFonte(fonteSize);
                preference.save();

            }
        });
    }

    public void setDiminuirLetra() {
        FloatingActionButton fabDiminuirLetra = findViewById(R.id.fabDiminuirLetra);
        fabDiminuirLetra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // For example 13 becomes 11 and is clamped to 12, the floor.
                fonteSize = fonteSize - 2;
                if (fonteSize < 12) {
                    fonteSize = 12;
                }

                textViewHino.setTextSize(fonteSize);
                preference.setSizeFonte(fonteSize);
                preference.save();


            }
        });
    }

    /**
     * The chorus item shows a minus icon when the chorus is on, meaning tapping removes it, and a
     * plus icon when it is off. Hymns listed in HinoJson.hinoNaoAddCoro have the item hidden. menu
     * must already be set.
     */
    public void setCoroIconLoad() {


        if (preference.isHinoComCoro())
            menuChangeIcon(R.id.action_activity_hino_clipe_coro, R.drawable.ic_playlist_minus_white_24dp);
        else
            menuChangeIcon(R.id.action_activity_hino_clipe_coro, R.drawable.ic_playlist_plus_white_24dp);

        //quando nao tiver coro
        if(ArrayUtils.contains(HinoJson.hinoNaoAddCoro, hino.getNumero() ) )
        {
            menuHideOption(R.id.action_activity_hino_clipe_coro);
        }
    }

    /**
     * Reads the current chorus setting, saves its opposite and shows the icon for the new state.
     * It does nothing before the menu exists.
     */
    public void setCoroIcon() {
        if(menu == null)
            return;

        if (preference.isHinoComCoro()) {
            menuChangeIcon(R.id.action_activity_hino_clipe_coro, R.drawable.ic_playlist_plus_white_24dp);
            preference.setHinoComCoro(false);
            preference.save();
        } else {
            menuChangeIcon(R.id.action_activity_hino_clipe_coro, R.drawable.ic_playlist_minus_white_24dp);
            preference.setHinoComCoro(true);
            preference.save();

        }
    }

    /**
     * Uses the chorus-expanded HTML when the chorus is on and the raw HTML when it is off; listed
     * hymns always get the raw HTML. On API 24 and above fromHtml gets flag 0; on older versions
     * getHinoUmCoroNegrito is applied first.
     */
    public void setCoroTexto() {
        String htmlTexto = (preference.isHinoComCoro()) ? Utils.getHinoComCoro(hino.getHino()) : hino.getHino();
        if(ArrayUtils.contains(HinoJson.hinoNaoAddCoro, hino.getNumero() ) ){
            htmlTexto = hino.getHino();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textViewHino.setText(Html.fromHtml(htmlTexto, 0));
        } else {
            textViewHino.setText(Html.fromHtml(Utils.getHinoUmCoroNegrito(htmlTexto)));
        }
    }

    /**
     * Finds the text views, applies fonteSize and writes "15 - Nome"-style titles. When the chorus
     * is off it formats the lyrics with getHinoUmCoroNegrito on every API level, unlike
     * setCoroTexto.
     */
    public void setDadosHino() {
        textViewTitulo = findViewById(R.id.textViewTitulo);
        textViewCompositor = findViewById(R.id.textViewCompositor);
        textViewHino = findViewById(R.id.textViewHino);



        textViewHino.setTextSize(fonteSize);


        textViewTitulo.setText(hino.getNumero() + " - " + hino.getNome());
        textViewCompositor.setText(hino.getCompositor());

        String htmlTexto = (preference.isHinoComCoro()) ? Utils.getHinoComCoro(hino.getHino()) : Utils.getHinoUmCoroNegrito(hino.getHino());
        if(ArrayUtils.contains(HinoJson.hinoNaoAddCoro, hino.getNumero() ) ){
            htmlTexto = hino.getHino();
        }

        Log.i("coro:>",hino.getHino());
        Log.i("coro",htmlTexto);


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textViewHino.setText(Html.fromHtml(htmlTexto, 0));
        } else {
            textViewHino.setText(Html.fromHtml(htmlTexto));
        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Stored before the helpers below run, because they look up menu items through this field.
        this.menu = menu;
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity_hino_clipes_scrolling, menu);
        setCoroIconLoad();
        // Re-renders the lyrics, so after the menu is built the text follows setCoroTexto's rules
        // rather than setDadosHino's.
        setCoroTexto();

        if (Utils.isMyServiceRunning(context, PlayDialogService.class)) {
            isCloseOrOpenVideo(false);
        } else {
            isCloseOrOpenVideo(true);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                finish();
                break;
            case R.id.action_activity_hino_clipe_play_dialog:

                // Acts as a toggle: a running service gets a stop broadcast and the header
                // returns; otherwise startPlaySuspenso(false) goes through the reward or
                // subscription check first.
                if(Utils.isMyServiceRunning(context, PlayDialogService.class)){
                    // Fechar
                    sendHinoToService(true);
                    isCloseOrOpenVideo(true);
                }else{
                    // Abrir
                    startPlaySuspenso(false);
                }

                break;

            case R.id.action_hino_clipe_modo_black_white:
                // Flips and saves the night-mode flag first, so toogleColorFundo reads the new
                // value.
                setCorFundo();
                toogleColorFundo();

                break;


            case R.id.action_activity_hino_form_mais:
                // These two items set the chorus mode directly instead of toggling it, then redraw
                // the text and icon.
                preference.setHinoComCoro(true);
                preference.save();
                setCoroTexto();
                setCoroIconLoad();
                break;

            case R.id.action_activity_hino_form_menos:
                preference.setHinoComCoro(false);
                setCoroTexto();
                setCoroIconLoad();
                preference.save();
                break;

            case R.id.action_activity_hino_form_compartilhar_app:
                SharedFunction.shareWhatsApp(context);
                break;

            case R.id.action_activity_hino_form_compartilhar:
                compartilharHino();

                break;

            case R.id.action_activity_hino_clipe_coro:

                setCoroIcon();


                setCoroTexto();
                break;

            case R.id.action_activity_hino_clipe_fixar:

                // Pinning removes the scroll flag so the header stays on screen; unpinning
                // restores scroll with exit-until-collapsed.
                if (isFixaVideo == false) {
                    isFixaVideo = true;
                    menuChangeIcon(R.id.action_activity_hino_clipe_fixar, R.drawable.ic_pin_white_24dp);
                    isScrollBar(true);

                } else {
                    isFixaVideo = false;
                    menuChangeIcon(R.id.action_activity_hino_clipe_fixar, R.drawable.ic_pin_off_white_24dp);
                    isScrollBar(false);

                }
                break;

            case R.id.action_activity_hino_form_informar_bug:
                // Builds a subject such as "Informar erro no Hino 15 - Nome" for the report.
                String assunto = "Informar erro no Hino " + hino.getNumero() + " - " + hino.getNome();
                String menssagem = "Escreva mais detalhes sobre o erro.";
                sendEmailParaMim(assunto, menssagem);

                break;
        }


        // Every case falls through to the superclass after being handled here.
        return super.onOptionsItemSelected(item);
    }

    /**
     * First opens a fixed chat link with ACTION_VIEW. Only if that throws, for instance when no
     * app handles it, does it build a mail intent for one fixed mail app with the given subject,
     * body and recipient. The subject and message are used only in that second path.
     */
    public void sendEmailParaMim(String assunto, String menssagem) {
        try {
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            sendIntent.setData(Uri.parse("https://wa.me/5500000000000"));

            startActivity(sendIntent);

        } catch (Exception e) {

            try {
                Intent i = new Intent(Intent.ACTION_SEND);

                i.setType("message/rfc822");
                i.setPackage("com.google.android.gm");
                i.putExtra(Intent.EXTRA_SUBJECT, assunto);
                i.putExtra(Intent.EXTRA_TEXT, menssagem);
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{"contato@mail.example"});
                startActivity(Intent.createChooser(i, "Compartilhe usando"));
            } catch (Exception e2) {
                Toast.makeText(context, "Seu smartphone não tem o aplivativo gmail.", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Requires a subscription or a completed reward screen (request 101), then the overlay
     * permission on API 23 and up (request 100). Both results come back through onActivityResult,
     * which calls this again with true. Once allowed, it starts PlayDialogService with the hymn
     * and playlist and hides the header clip area.
     */
    public void startPlaySuspenso(boolean isAssinante) {
        if (!isAssinante && !new AssinaturaPreference(context).isAssinatura()) {

            Intent intent = new Intent(context, VideoPremiadoShowActivity.class);
            startActivityForResult(intent, REQ_VIDEO_PREMIADO);

            return;

        }

        try {


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                //You don't have the permission for drawing over other apps ,try to get it with this intent
                if (!Settings.canDrawOverlays(context)) {
                    // Opens the system overlay settings for this package; the answer arrives in
                    // onActivityResult.
                    Intent myIntent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                    startActivityForResult(myIntent, OVERLAY_PERMISSION_REQ_CODE);

                } else {


                    // Check for runtime overlay permission
                    if (Settings.canDrawOverlays(context)) {


                        Intent serviceIntent = new Intent(context, PlayDialogService.class);
                        serviceIntent.putExtra("playlist", playlist);
                        serviceIntent.putExtra("hino", hino);
                        startService(serviceIntent);
                        isCloseOrOpenVideo(false);

                    }

                }
            } else {

                Intent serviceIntent = new Intent(context, PlayDialogService.class);
                serviceIntent.putExtra("hino", hino);
                serviceIntent.putExtra("playlist", playlist);
                startService(serviceIntent);
                isCloseOrOpenVideo(false);

            }

            // Runs after either branch, including when only the permission screen was opened, so
            // the current hymn is broadcast each time.
            sendHinoToService(false);

        } catch (Exception e) {
            // Any exception while starting the service or the settings screen ends in this toast.
            Toast.makeText(context, "Seu smartphone não suporta esta funcionalidade.", Toast.LENGTH_SHORT).show();
        }

    }

    private static final int REQ_VIDEO_PREMIADO = 101;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // The permission is read again here instead of trusting resultCode.
        if (requestCode == OVERLAY_PERMISSION_REQ_CODE) {

            if (Settings.canDrawOverlays(context)) {
                startPlaySuspenso(true);

            } else {
                Toast.makeText(context, "Necessário aceitar para abrir janela flutuante", Toast.LENGTH_SHORT).show();
            }

        }else if(requestCode == REQ_VIDEO_PREMIADO){
            if (resultCode == RESULT_OK){
                // Passing true skips the subscription check, since the reward screen has just been
                // completed.
                startPlaySuspenso(true);
            }
        }

    }


    /**
     * Clears the page list, then returns false with no pages for a null hymn or a category "C"
     * hymn (any case). Otherwise it adds a "voz" and a "playback" audio page whose URLs use the
     * three-digit hymn number, and returns true.
     */
    private boolean getClipesFragments() {

        if (clipesFragments != null)
            clipesFragments.clear();
        else
            clipesFragments = new ArrayList<Fragment>();


        clipeMidiaFragments = new ArrayList<Fragment>();

        // Sem hino ou categoria "C": não há áudio
        if (hino == null) {
            return false;
        }
        if (("C").equalsIgnoreCase(hino.getCategoria())) {
            return false;
        }

        String numero = hino.getNumero();
        try {
            // Pads to three digits: "7" gives "007" and " 15 " gives "015". A number that is not
            // numeric, such as "12A", makes parseInt throw and stays as it is.
            numero = String.format("%03d", Integer.parseInt(numero.trim()));
        } catch (Exception e) {

        }

        // Padrao
        clipesFragments.add(ClipeAudioFragment.newInstance("voz", "https://media.example/hinos/" + numero + ".mp3"));
        clipesFragments.add(ClipeAudioFragment.newInstance("playback", "https://media.example/playback/" + numero + ".mp3"));

        return true;

    }

    // Trocar hino quando for video
    private void getClipesFragments(Clipe clipe) {

        if (clipesFragments != null)
            clipesFragments.removeAll(clipesFragments);
        else
            clipesFragments = new ArrayList<Fragment>();


        clipesFragments.add(ClipeVideoFragment.newInstance(clipe, ""));


        createInicadorPageViewByRadioGroup();

    }


    /**
     * Makes one 15 dp square dot per page; at density 2.0 that is 30 px. Each dot's id is its page
     * index, so onPageSelected's check(position) and the click handler's setCurrentItem(v.getId())
     * map both ways. removeAllViews keeps a rebuild from adding duplicates.
     */
    private void createInicadorPageViewByRadioGroup() {

        int dip = 15;
        Resources r = getResources();
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, r.getDisplayMetrics());

        int width = (int) px;
        int height = (int) px;

        radioGroup = findViewById(R.id.radiogroup);
        radioGroup.removeAllViews();
        for (int i = 0; i < clipesFragments.size(); i++) {

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
            RadioButton rb = new RadioButton(this);
            rb.setId(i);
            rb.setLayoutParams(params);
            rb.setBackgroundResource(R.drawable.custon_radio_buttom_indicador);
            // The transparent button drawable leaves only the custom indicator background visible.
            rb.setButtonDrawable(android.R.color.transparent);
            rb.setChecked((i == 0) ? true : false);

            rb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(v.getId());
                }
            });

            radioGroup.addView(rb);
        }
    }


    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    /**
     * Restarts the screen for the current hymn. No playlist extra is passed, so the new instance
     * navigates by hymn id.
     */
    @Override
    public void onFragmentInteraction(String msg) {
        Log.i("tretaisso", "recarregar mano: " + msg);
        Intent intent = new Intent(context, HinoClipesScrollingActivity.class);
        intent.putExtra("hino", hino);
        startActivity(intent);
        finish();
    }


    /**
     * Hands out the prebuilt fragments and keeps the fragments actually attached per position, so
     * other code can reach live pages.
     */
    class MyPageCliperAdapter extends FragmentPagerAdapter {
        private final List<Fragment> fragments;
        private final Fragment[] registeredFragments;

        public MyPageCliperAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
            // The array length is fixed here from the list's size when the adapter is built.
            this.registeredFragments = new Fragment[fragments.size()];
        }


        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass may return a fragment restored by the FragmentManager instead of the
            // list's instance, so the returned fragment is the one recorded.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);

            registeredFragments[position] = fragment;


            return fragment;
        }

        public Fragment getRegisteredFragment(int position) {
            // Returns null for positions outside the array or pages not yet created; callers test
            // the result with instanceof.
            if (position >= 0 && position < this.registeredFragments.length) {
                return this.registeredFragments[position];
            }
            return null;
        }
    }


    /**
     * One theme index selects entries in the parallel arrays Temas.colorPrimary, colorPrimaryDark
     * and thema, so it must be valid for all three. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets
     * the status bar colour apply.
     */
    public void setThemaEscolhido() {
        int idTema = preference.getCorThema();
        appBarLayout.setBackgroundResource(Temas.colorPrimary[idTema]);
        collapsingToolbarLayout.setBackgroundResource(Temas.colorPrimary[idTema]);
        collapsingToolbarLayout.setStatusBarScrimResource(Temas.colorPrimary[idTema]);
        collapsingToolbarLayout.setContentScrimResource(Temas.colorPrimary[idTema]);

        this.setTheme(Temas.thema[idTema]);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(Temas.colorPrimaryDark[idTema]));

    }

    /**
     * Offers two formats. Index 0 shares "Hino: 15 - Nome" followed by a blank line and the lyrics
     * without HTML; index 1 opens the image-sharing screen with the hymn.
     */
    public void compartilharHino() {

        CharSequence opcoes[] = new CharSequence[]{"Somente texto", "Imagem com fundo"};

        // Create a builder

        AlertDialog.Builder builder = new AlertDialog.Builder(HinoClipesScrollingActivity.this);

        // Set dialog title
        builder.setTitle("Deseja compartilhar hino no formato: ");

        // Display a list of items and pass :the selected Item to a method
        builder.setItems(opcoes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    String mensage = "Hino: " + hino.getNumero() + " - " + hino.getNome() + "\n\n" + Utils.getHinoTextoSemHtml(hino.getHino());
                    SharedFunction.compartilharTexto(context, mensage);
                } else if (which == 1) {
                    Intent intent = new Intent(context, CompartilharHinoComImagemActivity.class);
                    intent.putExtra("hino", hino);
                    startActivity(intent);
                }

            }
        });
        // Create the dialog
        AlertDialog dialog = builder.create();

        // Finally, display the dialog
        dialog.show();

    }


    /**
     * Needs a non-null menu that contains the item, or it throws.
     */
    private void menuChangeIcon(int idOpction, int idDrawable) {
        menu.findItem(idOpction).setIcon(idDrawable);
    }

    /**
     * Sets the app bar to a third of the screen height plus tamanhoMais; for example, 1920 px tall
     * with 0 extra gives 640 px.
     */
    public void setHeightToolBar(int tamanhoMais) {


        float height;

        DisplayMetrics metrics = getResources().getDisplayMetrics();

        int heigth = metrics.heightPixels;

        int maxheight = heigth / 3;

        height = maxheight;

        CoordinatorLayout.LayoutParams params2 = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();

        params2.height = (int) height + tamanhoMais;
        appBarLayout.setLayoutParams(params2);
    }

    public void isScrollBar(boolean isFixar) {
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) collapsingToolbarLayout.getLayoutParams();
        if (isFixar) {
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);

            collapsingToolbarLayout.setLayoutParams(params);
        } else {
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);

            collapsingToolbarLayout.setLayoutParams(params);
        }
    }


    private void menuHideOption(int idMenu) {
        menu.findItem(idMenu).setVisible(false);
    }

    private void menuShowOption(int idMenu) {
        menu.findItem(idMenu).setVisible(true);
    }

    /**
     * false hides the clip area (used while the floating player runs): it collapses the bar, sizes
     * it to wrap content, hides the pager and dots, and hides the pin item. true expands the bar
     * to 220 dp and shows them again. Menu changes are skipped before the menu exists.
     */
    public void isCloseOrOpenVideo(boolean show) {

        if (!show) {
            // Esconder tudo

            appBarLayout.setExpanded(false);
            // The new LayoutParams replace the bar's existing ones entirely, not just their
            // height.
            appBarLayout.setLayoutParams(new CoordinatorLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT));

            // These local views shadow the pager and radioGroup fields.
            RadioGroup radioGroup = findViewById(R.id.radiogroup);
            radioGroup.setVisibility(View.GONE);

            ViewPager pager = findViewById(R.id.gallery_item);
            pager.setVisibility(View.GONE);


            if (menu != null) {
                menu.findItem(R.id.action_activity_hino_clipe_fixar).setVisible(false);
                menuChangeIcon(R.id.action_activity_hino_clipe_play_dialog, R.drawable.ic_airplay_white_not_24dp);
            }
        } else {

            appBarLayout.setExpanded(true);

            appBarLayout.setLayoutParams(new CoordinatorLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, convertToPx(220)));


            RadioGroup radioGroup = findViewById(R.id.radiogroup);
            radioGroup.setVisibility(View.VISIBLE);

            ViewPager pager = findViewById(R.id.gallery_item);
            pager.setVisibility(View.VISIBLE);


            if (menu != null) {
                menu.findItem(R.id.action_activity_hino_clipe_fixar).setVisible(true);
                menuChangeIcon(R.id.action_activity_hino_clipe_play_dialog, R.drawable.ic_airplay_white_24dp);
            }

        }

    }


    /**
     * Rounds to the nearest pixel; for example, 220 dp at density 2.625 gives 577.5, plus 0.5
     * truncates to 578.
     */
    public int convertToPx(int dp) {
        float scale = this.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void finish() {
        // Every close, whether by back, home or navigation, also requests an interstitial when ads
        // are on.
        super.finish();
        if (AdmobKey.showAnuncio) {
            interstitialManagerHarpa.showAnuncio();
        }
    }


    /**
     * Flips the night-mode flag and saves it.
     */
    public void setCorFundo() {
        if (preference.isModoNoturno()) {
            preference.setModoNoturno(false);
        } else {
            preference.setModoNoturno(true);
        }

        preference.save();
    }

    public void toogleColorFundo() {
        // Uses a new Preference instance rather than the field. Only the lyrics, title and
        // background are recoloured; the composer text keeps its colour.
        Preference preference = new Preference(context);

        LinearLayout layout = findViewById(R.id.linearLayoutColor);

        if (preference.isModoNoturno()) {
            //Preto
            textViewHino.setTextColor(Color.parseColor("#dbdbdb"));
            textViewTitulo.setTextColor(Color.parseColor("#dbdbdb"));
            layout.setBackgroundColor(Color.BLACK);
        } else {
            //Branco
            textViewHino.setTextColor(Color.BLACK);
            textViewTitulo.setTextColor(Color.BLACK);
            layout.setBackgroundColor(Color.WHITE);

        }

    }


    /**
     * A category "C" hymn has no audio, so the pager, dots and fab are hidden and the bar
     * collapses without animation; any other category shows them.
     */
    private void controlarVisibilidadeAudio() {
        if (("C").equalsIgnoreCase(hino.getCategoria())) {
            ViewPager pagerAudio = findViewById(R.id.gallery_item);
            RadioGroup radioGroupAudio = findViewById(R.id.radiogroup);
            AppBarLayout appBarLayout = findViewById(R.id.app_bar);
            FloatingActionButton fabAudio = findViewById(R.id.fab);
            // Somente comando
            pagerAudio.setVisibility(View.GONE);
            radioGroupAudio.setVisibility(View.GONE);
            fabAudio.setVisibility(View.GONE);
            appBarLayout.setExpanded(false, false);

        } else {
            findViewById(R.id.gallery_item).setVisibility(View.VISIBLE);
            findViewById(R.id.radiogroup).setVisibility(View.VISIBLE);
            findViewById(R.id.fab).setVisibility(View.VISIBLE);
        }

    }



}
