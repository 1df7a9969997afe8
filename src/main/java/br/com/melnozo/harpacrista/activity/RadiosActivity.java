/*
 * Shows the radio stations stored through RadioDAO in a one-column list. The user can filter it
 * with an all/favorites chip and with search text, sort it by a saved order preference, mark
 * favorites and reorder rows by dragging. Tapping a row starts RadioPlaybackService with that
 * Radio, and the service's status broadcasts flip each row's playing flag and drive the radio bar
 * through RadioBarManager. On creation the local table is filled or shown first, then a background
 * WebService request fetches a server list that addRadios merges in by name. updateList is the
 * main refresh path: it reads the chip and order preference, queries the DAO, hands the rows to
 * the adapter and lets atualizaTextView pick the empty-state views.
 */
package br.com.melnozo.harpacrista.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.Html;
import android.util.Log;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import br.com.melnozo.harpacrista.R;
import br.com.melnozo.harpacrista.Temas;
import br.com.melnozo.harpacrista.adapter.AppRadioListRecyclerViewAdapter;
import br.com.melnozo.harpacrista.admob.AdBannerRetangularManager;
import br.com.melnozo.harpacrista.admob.AdmobKey;
import br.com.melnozo.harpacrista.admob.Configuracao;
import br.com.melnozo.harpacrista.admob.InterstitialManagerHarpa;
import br.com.melnozo.harpacrista.dao.RadioDAO;
import br.com.melnozo.harpacrista.objetos.Radio;
import br.com.melnozo.harpacrista.preferences.AssinaturaPreference;
import br.com.melnozo.harpacrista.preferences.Preference;
import br.com.melnozo.harpacrista.preferences.RadioPreferences;
import br.com.melnozo.harpacrista.services.RadioPlaybackService;
import br.com.melnozo.harpacrista.services.WebService;
import br.com.melnozo.harpacrista.utils.AnimationUtils;
import br.com.melnozo.harpacrista.utils.RadioBarManager;
import br.com.melnozo.harpacrista.utils.Utils;
import br.com.melnozo.harpacrista.utils.UtilsListBottomSheetDialog;
import br.com.melnozo.harpacrista.utils.helper.SimpleItemTouchHelperCallback;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.snackbar.Snackbar;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RadiosActivity extends AppCompatActivity implements UtilsListBottomSheetDialog.Listener {

    /**
     * Created once in addRecyclerView; later refreshes swap its data through updateList instead of
     * building a new adapter.
     */
    private AppRadioListRecyclerViewAdapter adapter;
    /**
     * Request code handed to the order bottom sheet; SpinnerListDialogSheets receives it back but
     * does not branch on it.
     */
    private final int REQ_UTILS_LIST_BOTTOM_SHEET_DIALOG = 3453;
    private AppBarLayout appBarLayout;
    private Context context;
    private Toolbar toolbar;
    private RadioDAO radioDAO;
    /**
     * Rows currently on screen; reassigned on every query. The click listeners use adapter
     * positions as indexes into it, so it must be the same list the adapter was last given.
     */
    private List<Radio> radioList;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private TextView textViewVazio;
    private LinearLayout linearLayoutVazio;
    private Vibrator mVibrator;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Replaced in onCreate by the saved preference before the first query, and read again in
     * updateList so it follows later changes.
     */
    private String orderBy = "SEQUENCIA";
    private TextView textViewLegenda;
    private Menu menu;

    private RecyclerView recyclerView;
    private ChipGroup chipGroup;
    Preference preference;
    AssinaturaPreference assinaturaPreference;

    private Button buttonIrParaTodos;

    ActivityResultLauncher<Intent> updateListLauncher;

    private LinearLayout radioBar;
    private RadioBarManager radioBarManager;
    /**
     * Last radio tapped; the receiver compares its id with each row to decide which one is marked
     * as playing, and while it is null no row is marked.
     */
    private Radio radioSelecionado;

    /**
     * Both ad managers stay null until the first onResume with ads enabled.
     */
    private InterstitialManagerHarpa interstitialManager;
    private AdBannerRetangularManager adBannerRetangularManager;

    /**
     * Builds the screen in an order the code relies on: toolbar and radio bar are looked up before
     * setThemaEscolhido colors them, the chip group is set up before anything reads its checked
     * chip, and the adapter exists before the first updateList.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_radios);

        toolbar = findViewById(R.id.toolbar);
        // getSupportActionBar on the next line depends on this toolbar being installed first.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Rádios");

        context = this;
        preference = new Preference(context);
        assinaturaPreference = new AssinaturaPreference(context);

        radioBar = findViewById(R.id.linearLayouBarraRadio);
        radioBarManager = new RadioBarManager(this, radioBar);

        setThemaEscolhido();

        textViewVazio = findViewById(R.id.textViewRadioVazio);
        linearLayoutVazio = findViewById(R.id.linearLayoutVazio);

        mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        textViewLegenda = findViewById(R.id.textViewLegendaOrder);
        textViewLegenda.setVisibility(View.GONE);

        // Read before addRecyclerView so the first query already uses the saved order.
        orderBy = RadioPreferences.getOrderPreference(context);

        appBarLayout = findViewById(R.id.app_bar);

        radioDAO = RadioDAO.getInstance(getApplicationContext());

        // Must precede addRecyclerView and atualizaTextView, which read chipGroup's checked chip;
        // chipGroup is assigned only inside addFiltroChip.
        addFiltroChip();
        // registerForActivityResult has to run while the activity is being created, before it
        // reaches the started state, so the launcher is registered here.
        addActivityResult();

        recyclerView = findViewById(R.id.recyclerViewRadioList);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(context));

        // addRecyclerView lists every radio without the favorites filter; the updateList that ends
        // each branch below applies the chip.
        addRecyclerView();
        atualizaTextView("");

        // Seeds the built-in radios into an empty table. Stored radios, with the user's favorites
        // and order, stay until the server list replaces them, which happens only if the request
        // succeeds.
        if (radioDAO.getTotal() == 0) {
            addRadios(null);
        } else {
            updateList(null);
        }

        // Runs on every creation, after local data is already on screen, so the list appears
        // before the network answers.
        getRadioDoServido();

    }

    // Receives playback status updates sent by RadioPlaybackService
    BroadcastReceiver receiverRadioPlay = new BroadcastReceiver() {


        // Expects extras on the intent and dispatches on the action type string; every branch that
        // changes playing flags notifies the adapter so rows redraw.
        @Override
        public void onReceive(Context context, Intent intent) {


            intent.getExtras().getBoolean("KEY_INTENT_SUCCESS_AUDIO_RADIO", false);
            String messege = intent.getExtras().getString("KEY_INTENT_MESSEGE_AUDIO_RADIO", "");
            String tipoAction = intent.getExtras().getString("KEY_INTENT_TIPO_ACTION_AUDIO_RADIO", "");

            Log.i("RadioPlay10", "Chegou menagem do servico");
            Log.i("RadioPlay10", "messege....: " + messege);
            Log.i("RadioPlay10", "tipoAction.: " + tipoAction);

            // While a stream loads, no row is marked as playing and the bar shows its loading
            // state.
            if (tipoAction.equals("CARREGANDO")) {
                for (Radio radio : radioList) {
                    radio.setEmExecucao(false);
                }
                adapter.notifyDataSetChanged();
                radioBarManager.carregarAudio();
            } else if (tipoAction.equals("ERRO")) {

                // The service's message text is shown unchanged in a Snackbar over the content
                // view.
                radioBarManager.stopRadio();

                Snackbar.make(findViewById(android.R.id.content), messege, Snackbar.LENGTH_LONG).show();

            } else if (tipoAction.equals("PLAY")) {
                // The bar switches to playing; then only the row whose id equals
                // radioSelecionado's is marked and all others are cleared, so with no selection
                // every row ends up cleared.
                radioBarManager.startRadio();

                for (Radio radio : radioList) {

                    if (radioSelecionado != null && radioSelecionado.getId() == radio.getId()) {
                        radio.setEmExecucao(true);
                    } else {
                        radio.setEmExecucao(false);
                    }
                }

                adapter.notifyDataSetChanged();

            } else if (tipoAction.equals("PAUSE")) {

                for (Radio radio : radioList) {
                    radio.setEmExecucao(false);
                }
                adapter.notifyDataSetChanged();
                radioBarManager.pauseRadio();

            } else if (tipoAction.equals("STOP")) {
                for (Radio radio : radioList) {
                    radio.setEmExecucao(false);
                }
                adapter.notifyDataSetChanged();
                if (radioBarManager != null) {
                    radioBarManager.stopRadio();
                }

            } else if (tipoAction.equals("TOCANDO")) {
                // Status updates repeat while a stream plays; mudou records whether any flag
                // actually changed, so the adapter redraws only then. Example: radio id 5
                // selected, already marked and no other row marked leaves mudou false and nothing
                // is redrawn.
                boolean mudou = false;
                for (Radio radio : radioList) {
                    if (radioSelecionado != null && radioSelecionado.getId() == radio.getId()) {
                        if (!radio.isEmExecucao()) {
                            mudou = true;
                            radio.setEmExecucao(true);
                        }
                    } else {
                        if (radio.isEmExecucao()) {
                            mudou = true;
                            radio.setEmExecucao(false);
                        }
                    }
                }

                if (mudou) {
                    adapter.notifyDataSetChanged();
                }

            }

            Log.i("RadioPlay10", "\n\n");

        }
    };

    /**
     * Only an HTTP 200 response is used; any other status leaves the stored radios and the screen
     * untouched.
     */
    private void getRadioDoServido() {

        WebService ws = new WebService(Configuracao.getURL_TRX_IMAGE_BIBLIA_JSON_RADIOS(), "EBA1");
        ws.executeInBackgroundService();
        ws.setOnListener(new WebService.OnWebServiceListener() {
            @Override
            public void OnExecutouEmSegundoPlano(boolean success, int statusCode) {

                Log.i("ZICANE", "" + ws.toString());

                if (statusCode == HttpURLConnection.HTTP_OK) {
                    Log.i("ZICANE", "" + ws.getUrlComParamentro());

                    Log.i("ZICANE", "" + ws.toString());
                    // A null or empty parse result keeps the current table, because addRadios,
                    // which deletes before saving, is then skipped.
                    List<Radio> radioList = Radio.parseJsonArray(ws.getResultString());

                    if (radioList != null && radioList.size() > 0) {
                        addRadios(radioList);
                    }

                    // Refreshes after every 200 response; when addRadios ran it has already
                    // refreshed, so the list is queried twice.
                    updateList(null);
                }
            }
        });
    }

    /**
     * Replaces the whole table: snapshots the stored radios keyed by name, deletes every row, then
     * saves the new list with the old favorite flag and sequence carried over for matching names.
     * A null argument stands for the built-in list. Names are the only match key, so a renamed
     * station loses its favorite and position, and when two stored radios share a name the later
     * one in list order wins the map entry.
     */
    private void addRadios(List<Radio> radioListSalvar) {

        List<Radio> radioListLocal = radioDAO.list();
        Map<String, Radio> radioLocalMap = new HashMap<>();

        for (Radio radio : radioListLocal) {
            radioLocalMap.put(radio.getNome(), radio);

            Log.i("VAINESSA", radio.toString());

        }

        // The snapshot above is taken first because after this call the old favorite and sequence
        // values exist only in radioLocalMap.
        radioDAO.deleteAll();

        List<Radio> listaNova = new ArrayList<>();
        if (radioListSalvar == null) {

            // Built-in entries, saved when no list is given, as on the first run with an empty
            // table.
            listaNova.add(new Radio(3, "Rádio 107 FM (Belo Horizonte)", "https://cdn.instant.audio/images/logos/radiosaovivo-net/107-bh.png", "https://stm27.srvaudio.com.br:9330/stream/1/", "N", 3));
            listaNova.add(new Radio(4, "IPDA - Rádio Deus é Amor", "https://cdn.instant.audio/images/logos/radiosaovivo-net/ipda-deus-e-amor.png", "https://26573.live.streamtheworld.com/RJ_RADIOONLINE_SC", "N", 4));
            listaNova.add(new Radio(5, "Nossa Rádio (São Paulo)", "https://cdn.instant.audio/images/logos/radiosaovivo-net/nossa-sao-paulo.png", "https://servidor24-2.brlogic.com:8544/live", "N", 5));
            listaNova.add(new Radio(6, "Rádio Gospel Adoradores FM (Salvador)", "https://cdn.instant.audio/images/logos/radiosaovivo-net/gospel-salvador.png", "https://servidor31.brlogic.com:8018/live", "N", 6));
            listaNova.add(new Radio(7, "Rádio Vida FM (Andira)", "https://cdn.instant.audio/images/logos/radiosaovivo-net/vida-andira.png", "https://hts06.kshost.com.br:9294/stream/1/", "N", 7));

        } else {
            // The caller's Radio objects are saved directly, with their favorite and sequence
            // fields overwritten in place when a name matches.
            listaNova = radioListSalvar;
        }

        Log.i("VAINESSA", "--------------------- --------------------- --------------------- --------------------- --------------------- ---------------------");

        // Keep the favorite flag and ordering the user had for radios with the same name
        for (Radio radio : listaNova) {
            Radio radioLocal = radioLocalMap.get(radio.getNome());

            if (radioLocal != null) {
                radio.setFlFavorito(radioLocal.getFlFavorito());
                radio.setSequencia(radioLocal.getSequencia());
                Log.i("VAINESSA", radio.toString());
            }
            // Radios with no stored match are saved with the values their source gave them.
            radioDAO.save(radio);

        }

        // Ends with a refresh so the screen follows the rewritten table.
        updateList(null);

    }

    /**
     * On return, if the playback service is no longer running, the bar is stopped and a fresh
     * RadioBarManager is bound to the same layout so it does not keep showing an earlier station's
     * state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        chamarIntersticialOnResume();



        if (!Utils.isMyServiceRunning(context, RadioPlaybackService.class)) {

            if (radioBarManager != null) {
                radioBarManager.stopRadio();
                radioBar = findViewById(R.id.linearLayouBarraRadio);
                radioBarManager = new RadioBarManager(this, radioBar);

            }

        }

    }

    /**
     * Listens for the service's "ToActivityStatusAudio_RADIO" broadcasts; on API 26 and later the
     * registration passes the exported flag. The receiver is unregistered in onDestroy.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (receiverRadioPlay != null) {

            IntentFilter filter = new IntentFilter("ToActivityStatusAudio_RADIO");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                registerReceiver(receiverRadioPlay, filter, Context.RECEIVER_EXPORTED);
            } else {
                registerReceiver(receiverRadioPlay, filter);
            }

        }
    }

    /**
     * Unregisters the receiver and stops RadioPlaybackService, so playback does not outlive this
     * screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiverRadioPlay != null) {
            unregisterReceiver(receiverRadioPlay);
        }
        stopService(new Intent(context, RadioPlaybackService.class));
    }

    //region INTERSTICIAL ====================================================================================================

    @Override
    public void finish() {
        // The interstitial is requested after super.finish, and it only shows if one had already
        // loaded.
        super.finish();
        chamarIntersticialShow();
    }

    /**
     * On the first resume with ads enabled, both managers are created; on later resumes with no
     * interstitial loaded, a new one is requested and the banner is hidden.
     */
    public void chamarIntersticialOnResume() {
        if (AdmobKey.showAnuncio) {

            if (interstitialManager == null) {
                if (AdmobKey.debug) {
                    Log.i("AdmobAnuncio", "OnReume Objeto é null " + this.getClass().getSimpleName());
                }
                interstitialManager = new InterstitialManagerHarpa("AdmobAnuncio", this.getClass().getSimpleName(), this);
                if (adBannerRetangularManager == null) {
                    adBannerRetangularManager = new AdBannerRetangularManager(this, "AdmobAnuncio", this.getClass().getSimpleName());
                }
            } else {

                if (!interstitialManager.existAnuncioCarregado()) {
                    if (AdmobKey.debug) {
                        Log.i("AdmobAnuncio", "AnuncioActivity: VERIFICAR CARREGAMENTO ANUNCIOS NO onResume: " + this.getClass().getSimpleName());
                    }
                    interstitialManager.carregarAnuncioInterstitial();
                    if (adBannerRetangularManager != null) {
                        adBannerRetangularManager.hideAnuncios();
                    }
                }
            }
        }
    }

    /**
     * Does nothing when ads are off, when onResume never created the manager, or when no ad has
     * finished loading.
     */
    public void chamarIntersticialShow() {
        if (AdmobKey.showAnuncio) {
            if (interstitialManager != null) {
                if (interstitialManager.existAnuncioCarregado()) {
                    interstitialManager.showAnuncio();
                }
            }
        }
    }

    //endregion


    public void addRecyclerView() {

        // Lists every radio in the current order, ignoring chip and search; span count 1 on the
        // staggered grid gives a single vertical column.
        radioList = radioDAO.list(null, null, orderBy);

        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);

        adapter = new AppRadioListRecyclerViewAdapter(this, radioList);

        adapter.setmOnItemClickListenerLinerLayout(new AppRadioListRecyclerViewAdapter.OnItemClickListenerLinerLayout() {
            // Sets radioSelecionado before starting the service so the PLAY and TOCANDO broadcasts
            // that follow can match this row; the bar's name and icon change at once, without
            // waiting for the stream.
            @Override
            public void onItemClick(View view, int position) {


                Radio radio = radioList.get(position);

                RadiosActivity.this.radioSelecionado = radio;

                Intent intent = new Intent(RadiosActivity.this, RadioPlaybackService.class);
                intent.putExtra("radio", radio);
                startService(intent);

                radioBarManager.setRadioName(radio.getNome());
                radioBarManager.setRadioIcon(radio);

            }
        });

        adapter.setmOnItemClickListenerLinerLayoutFavoritar(new AppRadioListRecyclerViewAdapter.OnItemClickListenerLinerLayoutFavoritar() {
            // Toggles the flag, so "S" becomes "N" and any other value becomes "S", then saves it.
            // In the favorites view the list is queried again so an unfavorited row disappears;
            // otherwise the rows only redraw.
            @Override
            public void onItemClick(View view, int position) {
                Radio radio = radioList.get(position);

                if ("S".equals(radio.getFlFavorito())) {
                    radio.setFlFavorito("N");
                } else {
                    radio.setFlFavorito("S");
                }

                radioDAO.updade(radio);

                if (chipGroup.getCheckedChipId() == R.id.chipFavoritas) {
                    updateList(null);
                } else {
                    adapter.notifyDataSetChanged();
                }

            }
        });

        adapter.setmOnItemClickListenerLinerLayoutOrdenacao(new AppRadioListRecyclerViewAdapter.OnItemClickListenerLinerLayoutOrdenacao() {
            @Override
            public void onItemClick(View view, int position) {

                Toast.makeText(context, "coloque o seu evento ordenacao", Toast.LENGTH_SHORT).show();

            }

            // Gives an 80 ms vibration on a long press and returns false, so the press is not
            // reported as consumed.
            @Override
            public boolean onItemLongClicked(int position) {
                mVibrator.vibrate(80);
                return false;
            }
        });

        recyclerView.setAdapter(adapter);

        // Drag gestures reach the adapter through SimpleItemTouchHelperCallback.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(adapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);

        atualizaTextView("");
    }

    /**
     * Null or empty text means no name filter. With the favorites chip checked, display is "S" and
     * only favorites are listed; otherwise null lists all. The final atualizaTextView always gets
     * "", so a search caller that wants its query in the empty message must call it again.
     */
    public void updateList(String text) {

        String display = null;
        if (chipGroup.getCheckedChipId() == R.id.chipFavoritas) {
            display = "S";
        }

        // A drag saves "Minha Sequência" through the adapter, so the order is read again here.
        orderBy = RadioPreferences.getOrderPreference(context);

        if (Utils.nullString(text).isEmpty()) {
            radioList = radioDAO.list(null, display, orderBy);
        } else {
            radioList = radioDAO.list(text, display, orderBy);
        }

        adapter.updateList(radioList);
        adapter.notifyDataSetChanged();

        atualizaTextView("");
    }


    /**
     * Hides both empty-state views first, then shows at most the one that fits. In the favorites
     * view, zero favorites in the table shows the layout with the go-to-all button and hides the
     * list, while favorites that match no search show the no-match text. In the all view, an empty
     * table shows the no-records text, and an empty result shows the no-match text.
     */
    public void atualizaTextView(String text) {

        linearLayoutVazio.setVisibility(View.GONE);
        textViewVazio.setVisibility(View.GONE);


        if (chipGroup.getCheckedChipId() == R.id.chipFavoritas) {

            if (radioDAO.getTotalFavorito() == 0) {

                AnimationUtils.fadeIn(linearLayoutVazio, 500);
                linearLayoutVazio.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);

            } else {
                if (radioList.size() == 0) {
                    // The search text goes unescaped into HTML inside bold quotes; for text "fm"
                    // the message ends with a line break and a bold 'fm'. From API 24 the overload
                    // with a mode flag is used, before that the one-argument form.
                    String mensagem = getString(R.string.app_radio_list_sem_filtro_para) + "<br><b> '" + text + "'</b>";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        textViewVazio.setText(Html.fromHtml(mensagem, Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        textViewVazio.setText(Html.fromHtml(mensagem));
                    }
                    textViewVazio.setVisibility(View.VISIBLE);
                } else {
                    linearLayoutVazio.setVisibility(View.GONE);
                }
            }

        } else {
            // Undoes the GONE set when the favorites view had no favorites.
            recyclerView.setVisibility(View.VISIBLE);

            String mensagem = getString(R.string.app_radio_list_sem_registro);

            if (radioDAO.getTotal() == 0) {
                textViewVazio.setText(mensagem);
                textViewVazio.setVisibility(View.VISIBLE);
            } else {
                if (radioList.size() == 0) {
                    mensagem = getString(R.string.app_radio_list_sem_filtro_para) + "<br><b> '" + text + "'</b>";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        textViewVazio.setText(Html.fromHtml(mensagem, Html.FROM_HTML_MODE_COMPACT));
                    } else {
                        textViewVazio.setText(Html.fromHtml(mensagem));
                    }
                    textViewVazio.setVisibility(View.VISIBLE);
                } else {
                    textViewVazio.setVisibility(View.GONE);
                }
            }

            // The order legend appears only with at least two rows while the adapter shows its
            // ordering icons; in the favorites view it keeps its previous visibility.
            if (radioList.size() > 1) {
                if (adapter.flShowIconOrdenacao) {
                    textViewLegenda.setVisibility(View.VISIBLE);
                }
            } else {
                textViewLegenda.setVisibility(View.GONE);
            }
        }


    }

    /**
     * The chip is checked from the saved display preference before the listener is attached, so
     * the initial check neither refreshes nor rewrites the preference.
     */
    private void addFiltroChip() {
        buttonIrParaTodos = findViewById(R.id.buttonIrParaTodos);


        buttonIrParaTodos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checking chipTodas fires the change listener, which already refreshes and saves
                // "display_all"; the updateList after it queries once more.
                chipGroup.check(R.id.chipTodas);
                updateList(null);
            }
        });


        chipGroup = findViewById(R.id.chipGroup);
        chipGroup.setSingleSelection(true);

        if (RadioPreferences.getDisplayPreference(context).equals("display_favorites")) {
            chipGroup.check(R.id.chipFavoritas);
        } else {
            chipGroup.check(R.id.chipTodas);
        }
        chipGroup.setOnCheckedChangeListener(new ChipGroup.OnCheckedChangeListener() {

            // Each chip change refreshes with its filter and saves the choice, so the next
            // onCreate opens on the same chip.
            @Override
            public void onCheckedChanged(ChipGroup group, int checkedId) {
                // If the user unchecks the only selected chip, checkedId is View.NO_ID and nothing
                // is refreshed or saved.
                if (checkedId == R.id.chipTodas) {

                    // "" and null both mean no search filter in updateList.
                    updateList("");
                    RadioPreferences.saveDisplayPreference(context, "display_all");

                } else if (checkedId == R.id.chipFavoritas) {

                    updateList(null);

                    RadioPreferences.saveDisplayPreference(context, "display_favorites");
                }
            }

        });

    }

    /**
     * Keeps the menu for menuHideOption and menuShowOption. Search refreshes the list as the text
     * changes, and returning false leaves the SearchView's default handling in place.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.menu = menu;
        getMenuInflater().inflate(R.menu.menu_activity_list_app_radio, menu);

        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_app_radio_list_seach));

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Log.i("pesquisar", "SearchOnQueryTextSubmit: " + query);
                updateList(query);
                return false;
            }

            // Blank or whitespace-only text lists everything. Otherwise the list is filtered and
            // atualizaTextView gets the query, because updateList passes it "" and the no-match
            // message would show empty quotes.
            @Override
            public boolean onQueryTextChange(String query) {
                Log.i("pesquisar", "SearchOnQueryTextChanged: " + query);

                if (query.trim().equals("")) {
                    updateList(null);
                } else {
                    updateList(query);
                    atualizaTextView(query);
                }
                return false;
            }
        });

        return true;
    }

    /**
     * Home closes the screen, which also runs the interstitial in finish. The order item opens a
     * bottom sheet built from R.array.ordenar_list_por_arrays with the current order description,
     * and the choice returns through SpinnerListDialogSheets. The reorder item calls the adapter,
     * then sets the legend from flShowIconOrdenacao. Every item also reaches the superclass
     * handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();

        } else if (id == R.id.action_app_radio_list_ordenar_por) {
            UtilsListBottomSheetDialog.newInstance(REQ_UTILS_LIST_BOTTOM_SHEET_DIALOG, RadioPreferences.getOrderDescription(context), getString(R.string.radio_ordernar_por_titulo), null, true, true, false, R.array.ordenar_list_por_arrays, 0).show(getSupportFragmentManager(), "");

        } else if (id == R.id.action_app_radio_list_ordenar) {
            adapter.addShowOrdenacao();

            if (adapter.flShowIconOrdenacao) {
                AnimationUtils.fadeIn(textViewLegenda, 500);
            } else {
                textViewLegenda.setVisibility(View.GONE);
            }
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Registers a launcher for activities started for a result; on RESULT_OK it reloads every
     * radio in the current order, without chip or search filter, and updates the empty-state
     * views.
     */
    public void addActivityResult() {
        ActivityResultCallback<ActivityResult> callback = new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    String textoResultado = data.getStringExtra("result");

                    radioList = radioDAO.list(null, null, orderBy);
                    adapter.updateList(radioList);
                    adapter.notifyDataSetChanged();
                    atualizaTextView("");

                }
            }
        };
        updateListLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), callback);
    }

    /**
     * Both helpers need onCreateOptionsMenu to have run first, since menu is null until then.
     */
    private void menuHideOption(int id) {
        menu.findItem(id).setVisible(false);
    }

    private void menuShowOption(int id) {
        menu.findItem(id).setVisible(true);
    }

    /**
     * Called by the bottom sheet with the chosen option. orderBy is read back from preferences
     * after saving instead of being taken from opitionSelected, so it holds whatever
     * getOrderPreference returns for the saved choice.
     */
    @Override
    public void SpinnerListDialogSheets(String opitionSelected, int requestCode) {
        Toast.makeText(context, "Retornou: " + opitionSelected, Toast.LENGTH_SHORT).show();
        RadioPreferences.saveOrderPreference(context, opitionSelected);

        orderBy = RadioPreferences.getOrderPreference(context);

        updateList(null);
    }

    /**
     * Draws a divider under each visible row, on top of the rows, since onDrawOver runs after the
     * children are drawn.
     */
    public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
        private Drawable mDivider;

        /**
         * The line_divider drawable's intrinsic height sets how thick each divider is.
         */
        public SimpleDividerItemDecoration(Context context) {
            mDivider = context.getResources().getDrawable(R.drawable.line_divider);
        }

        /**
         * Example: a 1080 px wide list with no right padding on a 3.0 density screen gives left
         * 270 px (90 dp) and right 1070 px; each divider's top is the child's bottom plus its
         * bottom margin.
         */
        @Override
        public void onDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.State state) {
            int left = recyclerView.getPaddingLeft();
            int right = recyclerView.getWidth() - recyclerView.getPaddingRight();
            int childCount = recyclerView.getChildCount();

            // Divider starts 90dp from the left edge
            left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 90, getResources().getDisplayMetrics());
            // This 10 is pixels, not dp, so the right gap's physical size varies with screen
            // density.
            right = right - 10;


            for (int i = 0; i < childCount; i++) {
                View child = recyclerView.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + mDivider.getIntrinsicHeight();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }

    //region TEMA
    public void setThemaEscolhido() {
        // The saved theme index picks entries from the parallel Temas arrays for toolbar, theme,
        // radio bar and status bar, so it must be a valid index into each of them.
        int corThemaSelecionada = preference.getCorThema();

        //AppBar
        toolbar.setBackgroundResource(Temas.colorPrimary[corThemaSelecionada]);
        setTheme(Temas.thema[corThemaSelecionada]);

        int color = ContextCompat.getColor(this, Temas.colorAccent[corThemaSelecionada]);
        // The radio bar takes the theme's accent color, while the toolbar uses its primary color.
        radioBar.setBackgroundColor(color);

        Window window = getWindow();
        // setStatusBarColor only takes effect with the system-bar-backgrounds flag set.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(Temas.colorPrimaryDark[corThemaSelecionada]));

    }
//endregion
}
