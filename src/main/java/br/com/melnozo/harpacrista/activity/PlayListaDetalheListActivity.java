/*
 * Shows one playlist's hymns in a list under a collapsing header with the title, hymn count and
 * image, and lets the user search the list, open a hymn, edit or delete the playlist, or start
 * floating playback. The playlist arrives as a serialized intent extra and stays in a field.
 * updateList reloads its items from PlaylistItemDAO and rebuilds the adapter on every call.
 * Floating playback passes through checks in startPlaySuspenso: the list must not be empty, then a
 * subscription or a rewarded video, then overlay permission. onActivityResult calls
 * startPlaySuspenso(true) again once a check passes. Interstitial ads are loaded on resume and
 * shown on finish and on item clicks.
 */
package br.com.melnozo.harpacrista.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import br.com.melnozo.harpacrista.HinoClipesScrollingActivity;
import br.com.melnozo.harpacrista.R;
import br.com.melnozo.harpacrista.Temas;
import br.com.melnozo.harpacrista.adapter.PlayListaDetalheRecyclerViewAdapter;
import br.com.melnozo.harpacrista.admob.AdBannerManagerHarpa;
import br.com.melnozo.harpacrista.admob.AdmobKey;
import br.com.melnozo.harpacrista.admob.InterstitialManagerHarpa;
import br.com.melnozo.harpacrista.dao.PlaylistDAO;
import br.com.melnozo.harpacrista.dao.PlaylistItemDAO;
import br.com.melnozo.harpacrista.objetos.Hino;
import br.com.melnozo.harpacrista.objetos.Playlist;
import br.com.melnozo.harpacrista.objetos.PlaylistItem;
import br.com.melnozo.harpacrista.playdialog.PlayDialogService;
import br.com.melnozo.harpacrista.playdialog.VideoPremiadoShowActivity;
import br.com.melnozo.harpacrista.preferences.AssinaturaPreference;
import br.com.melnozo.harpacrista.preferences.Preference;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class PlayListaDetalheListActivity extends AppCompatActivity {
    private static final String TAG = "AdmobAnuncio";
    /**
     * Request codes let onActivityResult tell apart replies from the rewarded video, the playlist
     * form and the overlay settings screen.
     */
    private static final int REQ_VIDEO_PREMIADO = 101;
    private static final int REQUEST_CODE_UPDATELIST = 8520;

    /**
     * Set to the activity itself when the instance is built, and used throughout as the context
     * for intents, toasts and DAOs.
     */
    private Context context = this;

    private RecyclerView recyclerView;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private PlayListaDetalheRecyclerViewAdapter adapter;
    private PlaylistItemDAO playlistItemDAO;

    /**
     * Holds the items currently shown, which may be a search-filtered subset. Item clicks index
     * into it, and startPlaySuspenso checks its size, so an empty search result also blocks
     * playback.
     */
    private List<PlaylistItem> playlistItemList;
    private FirebaseAnalytics mFirebaseAnalytics;
    private AppBarLayout appBarLayout;
    private CollapsingToolbarLayout collapsingToolbarLayout;

    private Playlist playlist;
    private Preference preference;

    private TextView textViewVazio;
    private TextView textViewPlayListTitle;
    private ImageView imageViewPlayListImage;
    private TextView textViewDetalheTotalPlayList;

    private AdBannerManagerHarpa adBannerManagerHarpa;
    private InterstitialManagerHarpa interstitialManagerHarpa;

    // Lista de playlist que não pode ser editadas...
    public static String[] playListNoEdit = {"IMG-COURINHO", "IMG-COURINHO-TOP10"};

    /**
     * Stays null until onCreateOptionsMenu runs. The hide and show helpers dereference it, which
     * is why every caller checks it first.
     */
    private Menu menu;
    private static final int OVERLAY_PERMISSION_REQ_CODE = 100;

    private AssinaturaPreference assinaturaPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_play_lista_detalhe);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Show the Up button in the action bar.
        ActionBar actionBar = getSupportActionBar();
        // The Up button reaches onOptionsItemSelected as android.R.id.home, which calls finish.
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Obtain the FirebaseAnalytics instance.
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        } catch (Exception e) {
        }


        collapsingToolbarLayout = findViewById(R.id.toolbar_layout);
        appBarLayout = findViewById(R.id.app_bar);

        // Everything below dereferences playlist, so the launching intent must carry a Playlist
        // under the key "playlist".
        playlist = (Playlist) getIntent().getSerializableExtra("playlist");

        setTitle("");

        this.textViewPlayListTitle = findViewById(R.id.textViewPlayListTitle);
        this.textViewPlayListTitle.setText(playlist.getTitulo());

        this.textViewDetalheTotalPlayList = findViewById(R.id.textViewDetalheTotalPlayList);
        // The count comes from storage and is shown as, for example, "12 hinos" for twelve items.
        this.textViewDetalheTotalPlayList.setText(playlist.getTotalListItem(context) + " hinos");

        this.preference = new Preference(this.context);
        // Must run after the app bar and collapsing toolbar lookups above, because
        // setThemaEscolhido colors both.
        setThemaEscolhido();

        imageViewPlayListImage = findViewById(R.id.imageViewPlayListImage);
        try {

            // The image field holds either one of the two marker values, which map to bundled
            // drawables, or a file path loaded from disk. Any exception, such as a null image
            // value reaching equals, is only logged, and the header image stays empty.
            if (playlist.getImagem().equals("IMG-COURINHO")) {
                Picasso.get()
                        .load(R.drawable.playlist_courinhos1)
                        .centerCrop()
                        .fit()
                        .into(imageViewPlayListImage);

            } else if (playlist.getImagem().equals("IMG-COURINHO-TOP10")) {
                Picasso.get()
                        .load(R.drawable.playlist_courinho_top10)
                        .centerCrop()
                        .fit()
                        .into(imageViewPlayListImage);
            } else {
                Picasso.get()
                        .load(new File(playlist.getImagem()))
                        .centerCrop()
                        .fit()
                        .into(imageViewPlayListImage);
            }
        } catch(Exception e) {
            Log.i("teste", "e: " + e.getMessage());
        }
        // PlaylistItemList
        playlistItemDAO = PlaylistItemDAO.getInstance(getApplicationContext());


        textViewVazio = findViewById(R.id.textViewPlaylistItemVazio);

        recyclerView = findViewById(R.id.recyclerViewPlaylistItemList);


        // The RecyclerView does not dispatch nested scroll events to its parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(context));

        // The first load is unfiltered. It must follow the lookups of textViewVazio and
        // recyclerView, because updateList uses both.
        updateList(null);
        // FAB
        final FloatingActionButton fab = findViewById(R.id.fabPlaylistItemList);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PlayListaDetalheListActivity.this.context, PlayListFormActivity.class);
                intent.putExtra("playlist", playlist);
                // The form's reply is handled in onActivityResult under this code: "OK" reloads
                // the list and header, and "DELETE" closes this screen.
                startActivityForResult(intent, REQUEST_CODE_UPDATELIST);
            }
        });

        // Playlists whose image is one of the fixed marker values cannot be edited, so the add
        // button is hidden for them.
        if (Arrays.asList(playListNoEdit).contains(playlist.getImagem())) {
            fab.setVisibility(View.GONE);

            // menu
            if (menu != null) {
                menuHideOption(R.id.action_activity_playlist_item_add);
            }
            if (menu != null) {
                menuHideOption(R.id.action_activity_playlist_item_delete_plasylist);
            }
        } else {
            fab.setVisibility(View.VISIBLE);

            // menu
            if (menu != null) {
                menuShowOption(R.id.action_activity_playlist_item_add);
            }

            if (menu != null) {
                menuShowOption(R.id.action_activity_playlist_item_delete_plasylist);
            }
        }


        // Assinatura
        assinaturaPreference = new AssinaturaPreference(this.context);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume so that an ad is ready when the activity finishes or a hymn is
        // opened.
        carregarIntersticialOnResume();
    }

    @Override
    public void finish() {
        super.finish();
        // The interstitial is requested after super.finish, so it appears over whatever screen is
        // revealed.
        exibirIntersticialShow();
    }

    /**
     * Creates the interstitial manager once. On later resumes it only reloads when no ad is
     * loaded. The banner manager is also created only once, and nothing happens when ads are off.
     */
    public void carregarIntersticialOnResume() {
        if(AdmobKey.showAnuncio) {
            if(interstitialManagerHarpa == null) {
                if(AdmobKey.debug) Log.i(TAG, "OnReume interstitialManager é null entao carregar... "+getClass().getSimpleName());
                interstitialManagerHarpa = new InterstitialManagerHarpa(TAG, getClass().getSimpleName(), this);
            } else {
                if(!interstitialManagerHarpa.existAnuncioCarregado()) {
                    if(AdmobKey.debug) Log.i(TAG, "AnuncioActivity: VERIFICAR CARREGAMENTO ANUNCIOS NO onResume: "+getClass().getSimpleName());
                    interstitialManagerHarpa.carregarAnuncioInterstitial();
                }
            }
            if (adBannerManagerHarpa == null) {
                adBannerManagerHarpa = new AdBannerManagerHarpa(this, TAG, getClass().getSimpleName());
            }
        }
    }

    /**
     * Shows an ad only when ads are enabled, the manager exists and it reports a loaded ad.
     * Otherwise the call does nothing.
     */
    public void exibirIntersticialShow() {
        if(AdmobKey.showAnuncio) {
            if(interstitialManagerHarpa != null) {
                if(interstitialManagerHarpa.existAnuncioCarregado()) {
                    interstitialManagerHarpa.showAnuncio();
                }
            }
        }
    }


    /**
     * A null text loads every item of the playlist, and any other text goes to the DAO's filtering
     * overload. Each call builds a new layout manager and adapter instead of updating the existing
     * adapter.
     */
    public void updateList(String texto) {
        if (texto == null) {
            playlistItemList = playlistItemDAO.list(playlist.getIdPlaylist());
        } else {
            playlistItemList = playlistItemDAO.list(playlist.getIdPlaylist(), texto);
        }

        // Set Texto vazio: an unfiltered empty list means the playlist itself has no items.
        if (playlistItemList.size() == 0) {
            // The message depends on whether a filter was used. For example, an empty playlist
            // shows "Não há registro.", and a search for "xyz" with no match shows "Pesquisa não
            // encontrada.".
            textViewVazio.setText(texto == null ? "Não há registro." : "Pesquisa não encontrada.");
            textViewVazio.setVisibility(View.VISIBLE);
        } else {
            textViewVazio.setVisibility(View.GONE);
        }

        // adapter
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        adapter = new PlayListaDetalheRecyclerViewAdapter(getApplicationContext(), playlistItemList);
        adapter.setmOnItemClickListenerLinerLayout(new PlayListaDetalheRecyclerViewAdapter.OnItemClickListenerLinerLayout() {
            @Override
            public void onItemClick(View view, int position) {
                // The listener reads the field at click time, and the field is the same list this
                // adapter was given, so positions match while this adapter is installed.
                PlaylistItem playlistItem = playlistItemList.get(position);
                Intent intent = new Intent(PlayListaDetalheListActivity.this.context, HinoClipesScrollingActivity.class);
                // The Hino is resolved from the item through the activity context. The playlist is
                // passed along too, so the hymn screen knows its source.
                intent.putExtra("hino", playlistItem.getHino(PlayListaDetalheListActivity.this.context));
                intent.putExtra("playlist", playlist);
                startActivity(intent);

                // Exibir anúncio
                if( AdmobKey.showAnuncio ) {
                    // Requested right after starting the hymn screen, so the ad shows over it.
                    interstitialManagerHarpa.showAnuncio();
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu m) {
        // Kept so that menuHideOption and menuShowOption can toggle items later.
        this.menu = m;

        getMenuInflater().inflate(R.menu.menu_activity_list_play_lista_detalhe, m);


        MenuItem menuItem = m.findItem(R.id.action_activity_playlist_item_seach);
        // The search item's action view is the SearchView whose listener drives updateList.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menuItem);
        searchView.setQueryHint("Pesquisar hino...");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                // called when the action button is clicked or the keyboard enter is pressed
                Log.i("pesquisar", "SearchOnQueryTextSubmit: " + query);
                updateList(query);
                // Returning false leaves the SearchView to run its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // called every time the input text is changed in the search field
                Log.i("pesquisar", "SearchOnQueryTextChanged: " + newText);

                // A blank or whitespace-only query, such as "  ", reverts to the full list and its
                // "Não há registro." message. Any other text reruns the DAO query on each
                // keystroke.
                if(newText.trim().equals("")) {
                    updateList(null);
                } else {
                    updateList(newText);
                }

                return false;
            }
        });


        // itens no menu
        if (Arrays.asList(playListNoEdit).contains(playlist.getImagem())) {
            // menu
            if (menu != null) {
                // Fixed playlists get neither the add-hymn nor the delete option.
                menuHideOption(R.id.action_activity_playlist_item_add_hino);
            }
            if (menu != null) {
                menuHideOption(R.id.action_activity_playlist_item_delete_plasylist);
            }
        } else {
            // menu
            if (menu != null) {
                menuShowOption(R.id.action_activity_playlist_item_add_hino);
            }

            if (menu != null) {
                menuShowOption(R.id.action_activity_playlist_item_delete_plasylist);
            }
        }

        // Returning true lets the inflated menu be displayed.
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_activity_playlist_dialog_supespense:
                // Passing false keeps the subscription or rewarded-video check active.
                startPlaySuspenso(false);
                break;
            case R.id.action_activity_playlist_item_add_hino:
                Intent intent = new Intent(PlayListaDetalheListActivity.this.context, PlayListFormActivity.class);
                intent.putExtra("playlist", playlist);
                startActivityForResult(intent, REQUEST_CODE_UPDATELIST);
                break;
            case R.id.action_activity_playlist_item_delete_plasylist:
                // The playlist's items are deleted first and then the playlist row, before the
                // toast and the close.
                playlist.deletePlayListItem(this.context);
                PlaylistDAO.getInstance(this.context).delete(playlist);

                Toast.makeText(this.context, "Playlist " + playlist.getTitulo() + " excluido com sucesso.", Toast.LENGTH_SHORT).show();

                // This goes through the overridden finish, so an interstitial may follow the
                // deletion.
                finish();
                break;
            case android.R.id.home:
                finish();
                break;
        }

        // super is called for every item, including the ones handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * derachPremium true skips the subscription and rewarded-video check. onActivityResult passes
     * true after a rewarded video or after overlay permission is granted.
     */
    public void startPlaySuspenso(boolean derachPremium) {

        // Verificar se tem item...
        if (playlistItemList.size() == 0) {
            Toast.makeText(context, "Não há item na playlist", Toast.LENGTH_SHORT).show();
            return;
        }

        // A non-subscriber without the bypass is sent to the rewarded video. A RESULT_OK reply
        // under REQ_VIDEO_PREMIADO retries with the check skipped.
        if ( !derachPremium && !new AssinaturaPreference(context).isAssinatura() ) {
            Intent intent = new Intent(context, VideoPremiadoShowActivity.class);
            startActivityForResult(intent, REQ_VIDEO_PREMIADO);
            return;
        }


        // The first hymn comes from the playlist's stored items, not from the filtered list, so
        // playback always starts at the playlist's first item.
        Hino hino = playlist.getPlayListItem(context).get(0).getHino(context);
        try {
            // From API 23 on, drawing over other apps needs permission. Without it, the settings
            // screen for this package opens, and its return is handled under
            // OVERLAY_PERMISSION_REQ_CODE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                if (!Settings.canDrawOverlays(context)) {
                    Intent i = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                    startActivityForResult(i, OVERLAY_PERMISSION_REQ_CODE);
                } else {
                    if (Settings.canDrawOverlays(context)) {

                        Intent intent = new Intent(context, PlayDialogService.class);
                        intent.putExtra("playlist", playlist);
                        intent.putExtra("hino", hino);
                        intent.putExtra("stop", false);
                        startService(intent);

                    }
                }
            } else {
                Intent intent = new Intent(context, PlayDialogService.class);
                intent.putExtra("hino", hino);
                intent.putExtra("playlist", playlist);
                intent.putExtra("stop", false);
                startService(intent);
            }

            // The broadcast with action "ToServiceHinoPlay" is sent on every path that reaches it,
            // including right after the permission screen is opened.
            Intent intent = new Intent();
            intent.setAction("ToServiceHinoPlay");
            intent.putExtra("hino", hino);
            intent.putExtra("playlist", playlist);
            intent.putExtra("stop", false);
            sendBroadcast(intent);
        } catch (Exception error) {
            // Any exception while starting the service or broadcasting is reported with a single
            // generic toast.
            Toast.makeText(context, "Seu smartphone não suporta esta funcionalidade.", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case OVERLAY_PERMISSION_REQ_CODE:
                // Settings.canDrawOverlays exists from API 23, and this code is only requested
                // from the API 23 branch of startPlaySuspenso.
                if (Settings.canDrawOverlays(this.context)) {
                    startPlaySuspenso(true);
                } else {
                    Toast.makeText(this.context, "Necessário aceitar para abrir janela flutuante", Toast.LENGTH_SHORT).show();
                }
                break;
            case REQ_VIDEO_PREMIADO:
                // Only a RESULT_OK reply from the rewarded video unlocks playback. Any other
                // result leaves it stopped.
                if(resultCode == RESULT_OK) {
                    startPlaySuspenso(true);
                }
                break;
            case REQUEST_CODE_UPDATELIST:
                if(resultCode == RESULT_OK) {
                    if(data != null) {
                        Bundle extras = data.getExtras();
                        // The form replies through the "result" extra, with "OK" or "DELETE".
                        String result = extras.getString("result");

                        // A missing result shows "Ops!" and closes this screen.
                        if (result == null) {
                            Toast.makeText(PlayListaDetalheListActivity.this.context, "Ops!", Toast.LENGTH_SHORT).show();
                            finish();
                            return;
                        }

                        if (result.equals("OK")) {
                            // The reload is unfiltered; the empty text follows it.
                            updateList(null);
                            // After the unfiltered reload, the header is refreshed from storage as
                            // well.
                            upadaActivity();
                        } else if (result.equals("DELETE")) {
                            finish();
                        }
                    }
                }
                break;
        }
    }

    /**
     * The playlist is re-read from storage so form edits to the title, count and image appear
     * here. The image is always loaded as a file.
     */
    public void upadaActivity() {
        // The playlist is reloaded by id through objetct, which replaces the field that later
        // intents and playback use.
        playlist = PlaylistDAO.getInstance(this.context).objetct(playlist.getIdPlaylist());
        this.textViewPlayListTitle.setText(playlist.getTitulo());
        this.textViewDetalheTotalPlayList.setText(playlist.getTotalListItem(context) + " hinos");
        try {
            Picasso.get()
                    .load(new File(playlist.getImagem()))
                    .centerCrop()
                    .fit()
                    .into(imageViewPlayListImage);
        } catch(Exception e) {
            Log.i("teste", "e: " + e.getMessage());
        }
    }

    public void setThemaEscolhido() {
        // One saved index selects the entry in each Temas array, so the stored value must be a
        // valid index in colorPrimary, thema and colorPrimaryDark alike.
        final int THEMA_ESCOLHIDO = this.preference.getCorThema();
        this.appBarLayout.setBackgroundResource(Temas.colorPrimary[THEMA_ESCOLHIDO]);
        this.collapsingToolbarLayout.setBackgroundResource(Temas.colorPrimary[THEMA_ESCOLHIDO]);

        this.collapsingToolbarLayout.setStatusBarScrimResource(Temas.colorPrimary[THEMA_ESCOLHIDO]);
        this.collapsingToolbarLayout.setContentScrimResource(Temas.colorPrimary[THEMA_ESCOLHIDO]);

        setTheme(Temas.thema[THEMA_ESCOLHIDO]);
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The status bar takes the darker variant of the chosen color. The
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag set just before it lets the window paint the
        // status bar.
        window.setStatusBarColor(getResources().getColor(Temas.colorPrimaryDark[THEMA_ESCOLHIDO]));
    }

    /**
     * HIDE
     */
    private void menuHideOption(int id) {
        // menu must be non-null here, and the id must exist in the inflated menu resource.
        menu.findItem(id).setVisible(false);
    }

    /**
     * Show
     */
    private void menuShowOption(int id) {
        menu.findItem(id).setVisible(true);
    }


    /**
     * Class SimpleDividerItemDecoration
     * Agora, vamos cria um decorador para ser utilizado no RecyclerView, pois seu layout não
     * possui um divisor nativo (como na ListView normal).
     **/
    public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Loaded once in the constructor and reused for every row on every draw.
         */
        private Drawable mDivider;

        public SimpleDividerItemDecoration(Context context) {
            mDivider = context.getResources().getDrawable(R.drawable.line_divider);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int left = parent.getPaddingLeft();
            // The right edge is inset by the padding and a further 10 pixels.
            int right = parent.getWidth() - parent.getPaddingRight() - 10  ;
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Each divider starts below the child's bottom margin and is as tall as the
                // drawable's intrinsic height.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + mDivider.getIntrinsicHeight();
                // The divider always starts 125 pixels from the left edge, whatever the padding.
                mDivider.setBounds(125, top, right, bottom);
                // Drawn in onDrawOver, so the line is painted on top of the item views.
                mDivider.draw(c);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Default back handling closes the activity through finish, so the interstitial check in
        // finish also runs on back.
        super.onBackPressed();
    }
}
