/*
 * Runs the app's main screen: a navigation drawer, a toolbar and a four-page ViewPager (playlists,
 * all hymns, favorites, videos) linked to a TabLayout. When AdmobKey.showAnuncio is set,
 * interstitial and banner ads are created or reloaded on resume and on each tab change. Hosted
 * fragments report back through short string messages in the OnFragmentInteraction callbacks.
 * "SHOW_ANUNCIO" shows a loaded interstitial, a numeric string switches the hymn list's
 * multi-select flag, and other messages refresh the sibling pages. Drawer items switch pages, open
 * dialogs for the color theme, day/night mode and the verse-notification hour, or start other
 * activities. onCreate also offers a notification-permission card on newer Android and fires a
 * background web request whose result is only logged.
 */
package br.com.melnozo.harpacrista;

import static android.Manifest.permission.POST_NOTIFICATIONS;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import br.com.melnozo.harpacrista.activity.EscolherHinosActivity;
import br.com.melnozo.harpacrista.activity.RadiosActivity;
import br.com.melnozo.harpacrista.admob.AdBannerManagerHarpa;
import br.com.melnozo.harpacrista.admob.AdmobKey;
import br.com.melnozo.harpacrista.admob.Configuracao;
import br.com.melnozo.harpacrista.admob.InterstitialManagerHarpa;
import br.com.melnozo.harpacrista.billingv7.MainSubscribeActivity;
import br.com.melnozo.harpacrista.dao.PlaylistDAO;
import br.com.melnozo.harpacrista.dialog.RateDialog;
import br.com.melnozo.harpacrista.dialog.TemaListDialog;
import br.com.melnozo.harpacrista.firebasecloudmessaging.NoticationInscritoMsgActivity;
import br.com.melnozo.harpacrista.fragments.HinoFavoritosFragment;
import br.com.melnozo.harpacrista.fragments.HinoTodosFragment;
import br.com.melnozo.harpacrista.fragments.PlayListFragment;
import br.com.melnozo.harpacrista.fragments.VideosYoutubeDashboardFragment;
import br.com.melnozo.harpacrista.objetos.Playlist;
import br.com.melnozo.harpacrista.preferences.AssinaturaPreference;
import br.com.melnozo.harpacrista.preferences.Preference;
import br.com.melnozo.harpacrista.services.InfoAnuncioApps;
import br.com.melnozo.harpacrista.services.WebService;
import br.com.melnozo.harpacrista.utils.RoundedBackgroundSpan;
import br.com.melnozo.harpacrista.utils.SharedFunction;
import br.com.melnozo.harpacrista.utils.Utils;
import br.com.melnozo.harpacrista.worker.MySkeduleReceberVersiculo;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Implements the drawer-selection listener and the fragment and dialog callback interfaces, so the
 * hosted pages and the theme dialog can call back into this activity.
 */
public class TabActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, PlayListFragment.OnFragmentInteractionListener, HinoTodosFragment.OnFragmentInteractionListener, HinoFavoritosFragment.OnFragmentInteractionListener, TemaListDialog.OnFragmentInteractionTemaListener {

    /**
     * Page fragments are created in setupViewPager and then replaced in
     * ViewPagerAdapter.instantiateItem by the instances the FragmentManager actually attaches, so
     * calls made through these fields reach the live pages.
     */
    PlayListFragment playListFragment;
    VideosYoutubeDashboardFragment videosYoutubeDashboardFragment;
    HinoTodosFragment hinoTodosFragment;
    HinoFavoritosFragment hinoFavoritosFragment;
    private AdBannerManagerHarpa adBannerManagerHarpa;
    private InterstitialManagerHarpa interstitialManagerHarpa;
    private  String TAG = "TabActivity";
    /**
     * Assigned when the object is constructed, before onCreate, and used as the Context for
     * preferences, intents and toasts throughout.
     */
    private Context context = this;
    private Preference preference;
    private AssinaturaPreference assinaturaPreference;
    private ViewPager viewPager;
    public AppBarLayout appBarLayout;
    public TabLayout tabLayout;
    private List<Fragment> clipesFragments;
    public   Toolbar toolbar;
    ExtendedFloatingActionButton fab;
    private DrawerLayout drawer;
    private NavigationView navigationView;
    private TextView textViewMenuNome;
    /**
     * Becomes true when HinoTodosFragment reports a positive number. While it is true, a tab
     * change or a back press clears it and calls multSelectUpdate; for the back press this
     * replaces closing the activity.
     */
    private boolean isMultSelectFragmentTodosHinos = false;
    /**
     * NAV_INDEX_HINOS and NAV_INDEX_FAVORITOS are passed to viewPager.setCurrentItem, so they must
     * match the page order built in setupViewPager (1 = all hymns, 2 = favorites).
     */
    private int NAV_INDEX_HINOS = 1,
            NAV_INDEX_FAVORITOS = 2,
            NAV_INDEX_PLAYLIST = 3,
            NAV_INDEX_VIDEOS = 4;
    /**
     * Applies only when no interstitial is ready and a non-subscriber has no stored rating date:
     * the first back press shows the rating dialog and the second one finishes.
     */
    boolean isClicouShowAvaliar = false;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        EdgeToEdge.enable(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab);

        // With edge-to-edge enabled above, content can draw behind the status and navigation bars.
        // Padding the root view by the system-bar insets keeps it clear of them, and returning the
        // insets unconsumed lets child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main), (v, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return insets;
        });

        appBarLayout = findViewById(R.id.toolbar_layout);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        try {
            // Any failure while getting the analytics instance is swallowed, and the field then
            // stays null.
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        } catch (Exception ex) {
        }

        preference = new Preference(context);
        assinaturaPreference = new AssinaturaPreference(context);

        fab = findViewById(R.id.fabTab);
        // The button is shown only on the playlist page (position 0), as set in the tab listener
        // below. It starts hidden because the pager opens on the hymn page.
        fab.setVisibility(View.GONE);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                createPlayList();
            }
        });

        drawer = findViewById(R.id.drawer_layout);
        // syncState draws the drawer indicator to match the drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.app_name, R.string.app_name);
        drawer.setDrawerListener(toggle);
        toggle.syncState();

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Checks the menu item at position 3 (all hymns, the tab shown first), not an id, so this
        // depends on the drawer menu order.
        navigationView.getMenu().getItem(3).setChecked(true);


        // Both the unchecked and the checked state map to the same theme color, so the drawer
        // icons keep the chosen theme's dark tint whether or not their item is selected.
        final int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked}, // Estado desmarcado
                new int[]{android.R.attr.state_checked}  // Estado marcado
        };

        // The color index comes from preference.getCorThema() and must be a valid index into
        // Temas.colorPrimaryDark.
        final int[] colors = new int[]{
                ContextCompat.getColor(this, Temas.colorPrimaryDark[preference.getCorThema()]),  // Cor quando não marcado
                ContextCompat.getColor(this, Temas.colorPrimaryDark[preference.getCorThema()])   // Cor quando marcado
        };

        final ColorStateList colorStateList = new ColorStateList(states, colors);
        navigationView.setItemIconTintList(colorStateList);

        textViewMenuNome = navigationView.getHeaderView(0).findViewById(R.id.textViewMenuNome);
        // The header shows the stored "share from" name, or a fixed default text when none has
        // been saved.
        if (preference.getCompartilharDe() == null)
            textViewMenuNome.setText("Sua Harpa Cristã");
        else
            textViewMenuNome.setText(preference.getCompartilharDe());

        // Both branches keep the remove-ads item visible. Subscribers see it retitled to show
        // premium status and have the search option hidden; other users see the item's normal
        // title.
        if (assinaturaPreference.isAssinatura()) {
            navigationView = findViewById(R.id.nav_view);
            Menu menu = navigationView.getMenu();
            menu.findItem(R.id.nav_remover_anuncio).setVisible(true);
            menu.findItem(R.id.nav_remover_anuncio).setTitle("Você é Premium");
            MenuItem nav_search = menu.findItem(R.id.menu_search_option);
            nav_search.setVisible(false);

        } else {
            navigationView = findViewById(R.id.nav_view);
            Menu menu = navigationView.getMenu();
            menu.findItem(R.id.nav_remover_anuncio).setVisible(true);
        }



        // The video tab icon is tinted white with SRC_IN, which keeps the drawable's shape but
        // replaces its color, and alpha 128 of 255 makes it half transparent. When tab 3 is
        // selected, the untinted drawable replaces it.
        Drawable drawableYoutube = ContextCompat.getDrawable(
                this,
                R.drawable.ic_youtube_activity_700_40px
        );

        drawableYoutube.setColorFilter(
                new PorterDuffColorFilter(
                        Color.WHITE,
                        PorterDuff.Mode.SRC_IN
                )
        );

        drawableYoutube.setAlpha(128); // translúcido

        // Adds a red rounded "NOVO" badge to the end of the nav_app_radios item's title; nothing
        // happens when that id is missing from the menu.
        MenuItem youtubeItem = navigationView.getMenu().findItem(R.id.nav_app_radios);

        if (youtubeItem != null) {
            SpannableString spannable =
                    new SpannableString(youtubeItem.getTitle() + "   NOVO");
            int bg = Color.RED;
            int textColor = Color.WHITE;
            int paddingH = 8;
            int paddingV = 8;

            // The span covers only the last four characters. For a title of 6 characters, the full
            // text has 6 + 7 = 13 characters, so the span runs from 9 to 13 and leaves the three
            // spaces outside the badge.
            spannable.setSpan(
                    new RoundedBackgroundSpan(bg, textColor, paddingH, paddingV),
                    spannable.length() - 4, // 4 é o tamanho de "NOVO"
                    spannable.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            youtubeItem.setTitle(spannable);
        }


        viewPager = findViewById(R.id.tabanim_viewpager);
        setupViewPager(viewPager);
        // Opens on page 1, the all-hymns list, which matches the drawer item checked above.
        viewPager.setCurrentItem(1);


        tabLayout = findViewById(R.id.tabanim_tabs);
        // setupWithViewPager builds the tabs from the adapter's pages and titles, so the icons and
        // blank texts set below must come after this call. The titles are cleared so that only the
        // icons show.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        tabLayout.getTabAt(0).setIcon(R.drawable.ic_playlist_play_black_36dp);
        // Page 1 starts with the white note icon because it is the selected page; the other tabs
        // use their dark variants.
        tabLayout.getTabAt(1).setIcon(R.drawable.ic_music_note_white_36dp);
        tabLayout.getTabAt(2).setIcon(R.drawable.ic_heart_black_36dp);
        tabLayout.getTabAt(3).setIcon(drawableYoutube);

        tabLayout.getTabAt(0).setText("");
        tabLayout.getTabAt(1).setText("");
        tabLayout.getTabAt(2).setText("");
        tabLayout.getTabAt(3).setText("");

        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#ffffff"));


        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves the pager to the selected tab's position directly, keeping the page and
                // the tab in step.
                viewPager.setCurrentItem(tab.getPosition());

                // Keeps the drawer's checked item and the button in line with the tab: tab 0
                // checks drawer position 5 and shows the button, tab 1 checks position 3, tab 2
                // checks position 4, and tab 3 leaves the drawer as it is. These are menu
                // positions, not ids, so they depend on the drawer menu's order.
                if (tab.getPosition() == 0) {
                    navigationView.getMenu().getItem(5).setChecked(true);
                    fab.setVisibility(View.VISIBLE);
                } else if (tab.getPosition() == 1) {
                    navigationView.getMenu().getItem(3).setChecked(true);
                    fab.setVisibility(View.GONE);
                } else if (tab.getPosition() == 2) {
                    navigationView.getMenu().getItem(4).setChecked(true);
                    fab.setVisibility(View.GONE);
                } else {
                    fab.setVisibility(View.GONE);
                }

                // Each tab switch runs the ad check again, so an interstitial that was already
                // shown gets replaced or reloaded.
                carregarIntersticialOnResume();
                // Every icon is first reset to its unselected version, and then only the selected
                // tab gets its white icon. Tab 3 also receives its untinted drawable and its own
                // toolbar title.
                tabLayout.getTabAt(0).setIcon(R.drawable.ic_playlist_play_black_36dp);
                tabLayout.getTabAt(1).setIcon(R.drawable.ic_music_note_black_36dp);
                tabLayout.getTabAt(2).setIcon(R.drawable.ic_heart_black_36dp);
                tabLayout.getTabAt(3).setIcon(drawableYoutube);

                setTitle("Minha Harpa Cristã");
                if (tab.getPosition() == 0) {
                    tabLayout.getTabAt(0).setIcon(R.drawable.ic_playlist_play_white_36dp);
                } else if (tab.getPosition() == 1) {
                    tabLayout.getTabAt(1).setIcon(R.drawable.ic_music_note_white_36dp);
                } else if (tab.getPosition() == 2) {
                    tabLayout.getTabAt(2).setIcon(R.drawable.ic_heart_white_36dp);
                } else {
                    tabLayout.getTabAt(3).setIcon(R.drawable.ic_youtube_activity_700_40px);
                    setTitle("Oração e Bíblia - Vídeo");
                }

                // Leaving a page while multi-select is active ends it in the hymn fragment, so a
                // selection is not carried over to another page.
                if (isMultSelectFragmentTodosHinos) {
                    isMultSelectFragmentTodosHinos = false;
                    hinoTodosFragment.multSelectUpdate();
                }


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


        // setThemaEscolhido uses toolbar, tabLayout and fab, so it must run after all three have
        // been looked up above.
        setThemaEscolhido();
        // Subscribers never get the automatic rating prompt; for other users, showDailogAvaliar
        // also checks the stored date.
        if (!assinaturaPreference.isAssinatura())
            showDailogAvaliar();
        addMeuAnuncio();

        addPermissaoNotificacao();

        // The background request goes to the configured server endpoint, and its listener only
        // logs the success flag, the status code, the URL with its parameters and the response
        // body.
        WebService ws = new WebService(Configuracao.URL_TRX + "fetch_youtube_videos.php", "ATAULIZAR123");
        ws.executeInBackgroundService();
        ws.setOnListener(new WebService.OnWebServiceListener() {
            @Override
            public void OnExecutouEmSegundoPlano(boolean flSucesso, int codeServer) {
                Log.i("ATAULIZAR123", "flSucesso.: " + flSucesso);
                Log.i("ATAULIZAR123", "codeServer: " + codeServer);
                Log.i("ATAULIZAR123", "param.....: " + ws.getUrlComParamentro());
                Log.i("ATAULIZAR123", "result....: " + ws.getResultString());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume follows onCreate and every return to this screen, so ads are created the first
        // time and reloaded after the previous interstitial has been used.
        carregarIntersticialOnResume();
    }

    /**
     * When ads are enabled, the interstitial manager is created lazily, or asked to load again if
     * it holds no loaded ad, and the banner manager is created once with its listener. When ads
     * are disabled, only an existing banner is hidden; the interstitial manager is left as it is.
     */
    public void carregarIntersticialOnResume() {
        Log.i("LoadHarpaConfigsService", "carregarIntersticialOnResume AdmobKey.showAnuncio: " + AdmobKey.showAnuncio);
        if (AdmobKey.showAnuncio) {
            if (interstitialManagerHarpa == null) {
                if (AdmobKey.debug)
                    Log.i("AdmobAnuncio", "OnReume interstitialManager é null entao carregar... " + getClass().getSimpleName());
                interstitialManagerHarpa = new InterstitialManagerHarpa("AdmobAnuncio", getClass().getSimpleName(), this);
            } else if (!interstitialManagerHarpa.existAnuncioCarregado()) {
                if (AdmobKey.debug)
                    Log.i("AdmobAnuncio", "AnuncioActivity: VERIFICAR CARREGAMENTO ANUNCIOS NO onResume: " + getClass().getSimpleName());
                interstitialManagerHarpa.carregarAnuncioInterstitial();
            }

            if (adBannerManagerHarpa == null) {
                adBannerManagerHarpa = new AdBannerManagerHarpa(this, "AdmobAnuncio", getClass().getSimpleName());
                adBannerManagerHarpa.setOnListener(new AdBannerManagerHarpa.OnBannerListener() {
                    @Override
                    public void OnCarregouBannerListener(boolean flCarregou, int codigo) {
                        // O anúncio próprio visível tem prioridade sobre o banner
                        if (flCarregou && findViewById(R.id.linearLayoutInfoAnuncioApps).isShown()) {
                            // Hides the banner that just loaded whenever the app's own promotional
                            // strip is currently on screen.
                            adBannerManagerHarpa.ocultarAnuncios();
                        }
                    }

                    @Override
                    public void ObClicouBannerListener(boolean flClicou, int codigo) {
                    }
                });
            }
        } else {
            if (adBannerManagerHarpa != null)
                adBannerManagerHarpa.ocultarAnuncios();
        }
    }

    /**
     * Creates the four pages in a fixed order, where the list index is the page position. The tab
     * icons, the drawer position mapping, the NAV_INDEX values and the instantiateItem switch all
     * depend on this order. The titles given here are cleared again in onCreate.
     */
    private void setupViewPager(ViewPager viewPager) {
        clipesFragments = new ArrayList<>();
        playListFragment = PlayListFragment.newInstance("Playlist", "PlasyList");
        hinoTodosFragment = HinoTodosFragment.newInstance("Hinos", "Hinos");
        hinoFavoritosFragment = HinoFavoritosFragment.newInstance("Favoritos", "Favoritos");
        videosYoutubeDashboardFragment = VideosYoutubeDashboardFragment.newInstance("Vidoes", "Vidoes");

        clipesFragments.add(playListFragment);
        clipesFragments.add(hinoTodosFragment);
        clipesFragments.add(hinoFavoritosFragment);
        clipesFragments.add(videosYoutubeDashboardFragment);

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(clipesFragments.get(0), "Recentes");
        adapter.addFrag(clipesFragments.get(1), "Hinos");
        adapter.addFrag(clipesFragments.get(2), "Favoritos");
        adapter.addFrag(clipesFragments.get(3), "Videos");
        viewPager.setAdapter(adapter);
    }

    /**
     * FragmentPagerAdapter keeps every page fragment in the FragmentManager and reuses it by
     * position, so page fragments are not destroyed while the pager lives.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList();
        private final List<String> mFragmentTitleList = new ArrayList();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {

            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Fragments and titles go into two parallel lists, so index i of one list belongs to index
         * i of the other; getItem and getPageTitle rely on that.
         */
        public void addFrag(Fragment fragment, String title) {


            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super returns either the fragment from getItem or one the FragmentManager already
            // holds for this position, for example after the activity is recreated. Storing it
            // keeps the activity's fields on the attached instance. The casts require the page
            // types to follow the order set in setupViewPager.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            switch (position) {
                case 0:
                    playListFragment = (PlayListFragment) fragment;
                    break;
                case 1:
                    hinoTodosFragment = (HinoTodosFragment) fragment;
                    break;
                case 2:
                    hinoFavoritosFragment = (HinoFavoritosFragment) fragment;
                    break;
                case 3:
                    videosYoutubeDashboardFragment = (VideosYoutubeDashboardFragment) fragment;
                    break;
            }
            return fragment;
        }
    }

    /**
     * createPlayList passes this code; results with any other code are ignored here.
     */
    private static final int REQUEST_CODE_UPDATELIST = 100;
    /**
     * Acts only on REQUEST_CODE_UPDATELIST. If the hymn picker returns RESULT_CANCELED together
     * with data, the Playlist extra "playlist" is removed: first its items, then its own record
     * through PlaylistDAO. In every case for this code, including a cancel without data, the
     * playlist page is refreshed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_UPDATELIST) {
            if (resultCode == RESULT_CANCELED) {
                if (data != null) {
                    Playlist playlist = (Playlist) data.getSerializableExtra("playlist");
                    playlist.deletePlayListItem(context);
                    PlaylistDAO dao = PlaylistDAO.getInstance(context);
                    dao.delete(playlist);
                }
            }
            if (playListFragment != null)
                playListFragment.testeUpdate();
        }
    }



    /**
     * Picks a random entry from Versiculos.versiculos and opens the share screen with it. Each
     * entry must contain '@': the text before it is the title and the text after it is the
     * message. For example, "Ref 1:1@Texto" gives titulo "Ref 1:1" and msg "Texto". nextInt(max)
     * returns 0 to max-1 and throws when the array is empty.
     */
    private void showVersiculo() {

        Random random = new Random();
        int max = Versiculos.versiculos.length;
        int rand = random.nextInt(max);

        String msg = Versiculos.versiculos[rand].split("@")[1].trim();
        String titulo = Versiculos.versiculos[rand].split("@")[0].trim();

        Intent it = new Intent(context, CompartilharMensagnsActivity.class);
        it.putExtra("versiculo", msg);
        it.putExtra("versiculoTitulo", titulo);
        startActivity(it);
    }


    /**
     * Reads the stored theme index and uses it across Temas.colorPrimary, Temas.thema and
     * Temas.colorPrimaryDark, so it must be valid for all three arrays.
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
     */
    public void setThemaEscolhido() {

        int thema = preference.getCorThema();

        toolbar.setBackgroundResource(Temas.colorPrimary[thema]);
        setTheme(Temas.thema[thema]);
        tabLayout.setBackgroundResource(Temas.colorPrimary[thema]);

        android.view.Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(Temas.colorPrimaryDark[thema]));


        fab.setBackgroundTintList(ContextCompat.getColorStateList(this, Temas.colorPrimary[thema]));
        fab.setTextColor(ContextCompat.getColor(this, R.color.white));
        fab.setIconTint(ContextCompat.getColorStateList(this, R.color.white));

    }

    /**
     * The tema value is not read here. Finishing with RESULT_OK hands the change to whichever
     * activity started this one for a result.
     */
    @Override
    public void onFragmentTema(int tema) {
        setResult(RESULT_OK);
        finish();
    }


    /**
     * Shows the rating dialog only when a next-show date is stored and Utils.compararDadas(today,
     * that date) returns false. With no stored date nothing happens here; onBackPressed handles
     * that case.
     */
    public void showDailogAvaliar() {

        if (preference.getProximoDiaShowAvaliar() == null)
            return;

        if (!Utils.compararDadas(Utils.dataAtual(), preference.getProximoDiaShowAvaliar()))
            showAvaliar();
    }


    public void showAvaliar() {
        FragmentManager fm = getSupportFragmentManager();
        RateDialog alertDialog = RateDialog.newInstance();
        alertDialog.show(fm, "fragment_alert");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_tab, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    /**
     * The playlist page only sends "SHOW_ANUNCIO". The text passes through Utils.nullString before
     * the comparison, and other messages are ignored.
     */
    @Override
    public void onFragmentInteractionPlayListFragment(String string) {

        if (Utils.nullString(string).equals("SHOW_ANUNCIO")) {
            exibirIntersticialShow();
        }

    }


    /**
     * Handles three kinds of message. A numeric string turns multi-select on when its value is
     * above 0 and off when it is 0 or less. "SHOW_ANUNCIO" shows an interstitial. Any other text
     * refreshes the favorites page and the playlist page, which are the pages whose contents
     * change when a hymn is edited.
     */
    @Override
    public void onFragmentInteractionHinoTodosFragment(String string) {

        Log.i("aaa", "all: " + string);

        if (Utils.isNumeric(string)) {
            if (Integer.parseInt(string) > 0) {
                isMultSelectFragmentTodosHinos = true;
            } else {
                isMultSelectFragmentTodosHinos = false;
            }
        } else if (string.equals("SHOW_ANUNCIO")) {
            exibirIntersticialShow();
        } else {
            // If the favorites refresh throws, the playlist refresh is skipped, and the exception
            // is only logged.
            try {
                hinoFavoritosFragment.testeUpdate();
                playListFragment.testeUpdate();
            } catch (Exception e) {
                Log.i("aaa", "onFragmentInteractionHinoTodosFragment: " + e.getMessage());
            }

        }
    }

    /**
     * Shows an interstitial for "SHOW_ANUNCIO". After any message it refreshes the all-hymns page
     * through clipesFragments.get(1), which is the instance made in setupViewPager and not the
     * hinoTodosFragment field that instantiateItem may have replaced.
     */
    @Override
    public void onFragmentInteractionHinoFavoritosFragment(String string) {

        if (Utils.nullString(string).equals("SHOW_ANUNCIO")) {
            exibirIntersticialShow();
        }

        try {
            ((HinoTodosFragment) clipesFragments.get(1)).testeUpdate();
        } catch (Exception e) {
            Log.i("aaa", "onFragmentInteractionHinoFavoritosFragment: " + e.getMessage());
        }

    }

    /**
     * Puts the toolbar, tab bar and status bar back on the app's default primary colors instead of
     * the chosen theme's colors.
     */
    public void changeColorToolBar(int intCor) {
        tabLayout.setBackgroundResource(R.color.colorPrimary);
        toolbar.setBackgroundResource(R.color.colorPrimary);
        android.view.Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.colorPrimaryDark));
    }

    /**
     * Checks run in order. First, an active multi-select is ended. Next, a loaded interstitial is
     * shown when ads are enabled, and the activity stays open. Next, a non-subscriber with no
     * stored rating date gets the rating dialog once, and the following press finishes. Otherwise
     * the activity finishes.
     */
    @Override
    public void onBackPressed() {


        if (isMultSelectFragmentTodosHinos) {
            isMultSelectFragmentTodosHinos = false;
            hinoTodosFragment.multSelectUpdate();
        } else {

            if (AdmobKey.showAnuncio && interstitialManagerHarpa.existAnuncioCarregado()) {
                exibirIntersticialShow();
            } else if (preference.getProximoDiaShowAvaliar() == null && !assinaturaPreference.isAssinatura()) {
                if (!isClicouShowAvaliar) {
                    isClicouShowAvaliar = true;
                    showAvaliar();
                } else {
                    finish();
                }
            } else
                finish();
        }

    }

    /**
     * The rating item is checked with its own if, before the else-if chain. Every selection then
     * closes the drawer and returns true, which marks the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.nav_avaliar) {
            showAvaliar();
        }
        if (id == R.id.nav_versiculo) {
            showVersiculo();
        } else if (id == R.id.nav_todos_hinos) {
            // Changing the page also selects the matching tab through setupWithViewPager's
            // listener, so the tab listener above updates the icons, the button and the drawer
            // check.
            viewPager.setCurrentItem(NAV_INDEX_HINOS);
        } else if (id == R.id.nav_favoritos) {
            viewPager.setCurrentItem(NAV_INDEX_FAVORITOS);
        }  else if (id == R.id.nav_tema) {
            showshowTema();
        } else if (id == R.id.nav_tema_app) {
            showOptionsDarkModoDialog();
        } else if (id == R.id.nav_share) {
            Toast.makeText(context, "Compartilhando....", Toast.LENGTH_SHORT).show();
            SharedFunction.shareWhatsApp(context);

        }  else if (id == R.id.nav_notificacao) {
            showHorasVersiculosNotificacao();

        }  else if (id == R.id.nav_criar_curriculo_portugues) {
            Intent viewIntent =
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.curriculo"));
            startActivity(viewIntent);

        } else if (id == R.id.nav_app_facecard) {
            Intent viewIntent =
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://bit.ly/exemplo-facecard"));
            startActivity(viewIntent);

        }  else if (id == R.id.nav_app_agenda_contatos) {
            Intent viewIntent =
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.agendadecontatos"));
            startActivity(viewIntent);

        } else if (id == R.id.nav_remover_anuncio) {
            Intent it = new Intent(context, MainSubscribeActivity.class);
            it.putExtra("validar_assinatura", false);
            startActivity(it);

        } else if (id == R.id.nav_notiication_messing) {
            Intent it = new Intent(context, NoticationInscritoMsgActivity.class);
            startActivity(it);

        } else if (id == R.id.nav_politica_privacidade) {
            Intent it = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://apps.example/politica-e-privacidade.html"));
            startActivity(it);
        } else if (id == R.id.nav_app_quebracabeca) {
            Intent viewIntent =
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://bit.ly/exemplo-quebracabeca"));
            startActivity(viewIntent);

        } else if (R.id.nav_app_instagram == id) {
            Intent viewIntent =
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://bit.ly/exemplo-instagram"));
            startActivity(viewIntent);

        } else if (id == R.id.nav_app_youtube) {
            viewPager.setCurrentItem(3);
        }  else if (id == R.id.nav_app_radios) {
            Intent it = new Intent(context, RadiosActivity.class);
            startActivity(it);

        } else if (R.id.nav_app_montar_palavras == id) {
            Intent viewIntent =
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://bit.ly/exemplo-palavras"));
            startActivity(viewIntent);

        } else if (R.id.nav_whatspp == id) {
            Intent viewIntent =
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://whatsapp.com/channel/CANAL_WHATSAPP_ID"));
            startActivity(viewIntent);

        } else if (R.id.nav_canal_youtube == id) {
            Intent viewIntent =
                    new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.youtube.com/channel/CANAL_YOUTUBE_ID?sub_confirmation=1"));
            startActivity(viewIntent);

        } else if (R.id.nav_duvidas == id) {
            try {
                // URLEncoder turns the prefilled message into query-string form, with spaces
                // becoming '+'. The catch handles both an encoding failure and an
                // ActivityNotFoundException when no app can open the link, and shows the toast.
                String aux = "https://wa.me/5500000000000?text=" + URLEncoder.encode("Informe sua dúvida ou sugestão.", "UTF-8");

                Intent it = new Intent(Intent.ACTION_VIEW);
                it.setData(Uri.parse(aux));
                startActivity(it);
            } catch (Exception ex) {
                Toast.makeText(context, "Seu smartphone não tem o aplicativo WhatsApp.", Toast.LENGTH_SHORT).show();
            }
        }


        // This local variable looks up the same drawer view held in the drawer field.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    /**
     * Offers three modes: index 0 follows the system, 1 is light and 2 is dark. The same index is
     * saved with Preference.setModoTemaApp and mapped to an AppCompatDelegate night mode. The
     * custom adapter draws an icon, a label and a radio button for each row.
     */
    private void showOptionsDarkModoDialog() {
        class DialogItem {
            public int iconResId;
            public String text;

            public DialogItem(int icon, String text) {
                this.iconResId = icon;
                this.text = text;
            }
        }
        int modovalue = preference.getModoTemaApp();

        final DialogItem listItems[] = new DialogItem[3];
        listItems[0] = new DialogItem(R.drawable.ic_contrast_300_24px, "Obter do Sistema");
        listItems[1] = new DialogItem(R.drawable.ic_light_mode_300_24px, "Modo Claro");
        listItems[2] = new DialogItem(R.drawable.ic_dark_mode_300_24px, "Modo Escuro");

        // A one-element array so the anonymous adapter can read it, since captured locals must be
        // effectively final. The dialog closes on the first pick, so it keeps the initial value.
        final int[] currentWhich = {modovalue};

        ArrayAdapter<DialogItem> adapter = new ArrayAdapter<DialogItem>(this, R.layout.dialog_item_tema_app, listItems) {
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
                View view;
                // Reuses the recycled row when one is given, and inflates a new one only when
                // convertView is null.
                if (convertView == null) {
                    view = getLayoutInflater().inflate(R.layout.dialog_item_tema_app, parent, false);
                } else {
                    view = convertView;
                }

                ImageView icon = view.findViewById(R.id.icon);
                TextView text = view.findViewById(R.id.text);
                RadioButton radioButton = view.findViewById(R.id.radio_button);

                icon.setImageResource(getItem(position).iconResId);
                text.setText(getItem(position).text);

                // Definir estado do RadioButton
                radioButton.setChecked(position == currentWhich[0]);

                return view;
            }
        };

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(TabActivity.this);
        builder.setTitle("Escolha o Modo")
                .setSingleChoiceItems(adapter, modovalue, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses the same load, set, save sequence as every other preference change
                        // in this activity.
                        preference.load();
                        preference.setModoTemaApp(which);
                        preference.save();
                        switch (which) {
                            case 0:

                                // setDefaultNightMode applies to the whole app, and AppCompat may
                                // recreate running activities, including this one, to apply the
                                // new mode.
                                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                                Toast.makeText(getApplicationContext(), "Modo de tema seguindo o sistema", Toast.LENGTH_SHORT).show();
                                break;
                            case 1:
                                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                                Toast.makeText(getApplicationContext(), "Modo claro ativado", Toast.LENGTH_SHORT).show();
                                break;
                            case 2:
                                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                                Toast.makeText(getApplicationContext(), "Modo escuro ativado", Toast.LENGTH_SHORT).show();
                                break;
                        }
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss(); // Fecha o diálogo ao clicar em Cancelar
                    }
                });
        android.app.AlertDialog dialog = builder.create();
        dialog.show();
    }


    /**
     * Shows the theme list; the user's choice comes back through onFragmentTema.
     */
    private void showshowTema() {
        FragmentManager fm = getSupportFragmentManager();
        TemaListDialog alertDialog = new TemaListDialog();
        alertDialog.show(fm, "fragment_dialog_tema");
    }


    /**
     * Uses REQUEST_CODE_UPDATELIST so that onActivityResult handles the result.
     */
    private void createPlayList() {
        Intent it = new Intent(context, EscolherHinosActivity.class);
        it.putExtra("TYPE_ACTION", "CREATE");
        startActivityForResult(it, REQUEST_CODE_UPDATELIST);
    }


    /**
     * Offers the notification hours from R.array.horas_label_notificao as a single choice. The
     * stored index is pre-checked, and -1 shows no selection. Picking an hour starts the periodic
     * verse work and saves the index. Cancel stops all scheduled work and saves -1. OK just closes
     * the dialog.
     */
    public void showHorasVersiculosNotificacao() {
        String[] horas = getResources().getStringArray(R.array.horas_label_notificao);
        boolean[] checkedItems = new boolean[horas.length];
        for (int i = 0; i < horas.length; i++) {
            checkedItems[i] = false;
        }
        List<Integer> selecionados = new ArrayList<>();

        new android.app.AlertDialog.Builder(this)
                .setTitle("Selecione a hora que deseja receber a palavra de Deus")
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MySkeduleReceberVersiculo.cancelAllWork(context);
                        preference.load();
                        preference.setHoraVersiculoAlerta(-1);
                        preference.save();
                        Toast.makeText(context, "Notificação da palavra de Deus cancelada.", Toast.LENGTH_SHORT).show();
                    }
                })
                .setPositiveButton(android.R.string.ok, null)
                .setSingleChoiceItems(horas, preference.getHoraVersiculoAlerta(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MySkeduleReceberVersiculo.startSchedulePeriodicWork(context);
                        // The toast label is read from the same string array as the dialog
                        // options, using the index that was picked.
                        String msg = "Receberá a palavra de Deus todos os dias às "
                                + context.getResources().getStringArray(R.array.horas_label_notificao)[which];
                        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
                        preference.load();
                        preference.setHoraVersiculoAlerta(which);
                        preference.save();
                    }
                })
                .show();
    }


    /**
     * Shows an interstitial only when ads are enabled, a manager exists and it holds a loaded ad;
     * otherwise nothing happens. A new ad is loaded on the next resume or tab change.
     */
    public void exibirIntersticialShow() {
        if (AdmobKey.showAnuncio) {
            if (interstitialManagerHarpa != null)
                if (interstitialManagerHarpa.existAnuncioCarregado()) {
                    interstitialManagerHarpa.showAnuncio();
                }
        }
    }

    /**
     * Subscribers get the app's own promotional strip hidden. For everyone else, InfoAnuncioApps
     * is given the strip's views, and a listener hides the ad banner once that promotion is
     * clicked.
     */
    public void addMeuAnuncio() {
        LinearLayout linearLayout       = findViewById(R.id.linearLayoutInfoAnuncioApps);
        LinearLayout layoutLayoutClose  = findViewById(R.id.layoutLayoutClose);

        TextView textViewInfoAppTexto   = findViewById(R.id.textViewInfoAppTexto);
        ImageView imageViewInfoAppIcon  = findViewById(R.id.imageViewInfoAppIcon);
        if (assinaturaPreference.isAssinatura()) {
            linearLayout.setVisibility(View.GONE);
        } else {
            InfoAnuncioApps infoAnuncioApps = new InfoAnuncioApps(context, linearLayout,layoutLayoutClose, textViewInfoAppTexto, imageViewInfoAppIcon);
            setListenerInfoAnuncioApps(infoAnuncioApps);
        }
    }

    private void setListenerInfoAnuncioApps(InfoAnuncioApps infoAnuncioApps) {
        infoAnuncioApps.setOnFragmentInteractionListener(new InfoAnuncioApps.OnBannerListener() {
            @Override
            public void OnBannerListener(boolean flClicouAnuncio) {
                // Only a click on the promotion hides the banner, and only when a banner manager
                // has already been created.
                if (flClicouAnuncio) {
                    if (adBannerManagerHarpa != null) {
                        adBannerManagerHarpa.ocultarAnuncios();
                    }
                }
            }
        });
    }


    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so the card is
     * hidden on older versions and when the permission is already granted. Otherwise the close
     * icon fades the card out, and the button asks for the permission with code 105, which
     * onRequestPermissionsResult checks.
     */
    public void addPermissaoNotificacao(){
        CardView cardPermissaoNotificacao = findViewById(R.id.cardPermissaoNotificacao);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            cardPermissaoNotificacao.setVisibility(View.GONE);
            return;
        }

        int permissao = ContextCompat.checkSelfPermission(this, POST_NOTIFICATIONS);
        if (permissao == PackageManager.PERMISSION_GRANTED) {
            cardPermissaoNotificacao.setVisibility(View.GONE);
            return;
        }

        ImageView imageClose = findViewById(R.id.imageClosePermissaoNotificacao);
        Button    buttonShow = findViewById(R.id.buttonShowPermissaoNotification);

        imageClose.setOnClickListener(this::onClick);

        buttonShow.setOnClickListener(view -> {
            log("Clicou para pedir permissao");
            ActivityCompat.requestPermissions(
                    TabActivity.this,
                    new String[]{POST_NOTIFICATIONS},
                    105 // REQUEST_CODE
            );
        });

    }


    /**
     * Only fades the card out; nothing is saved, so addPermissaoNotificacao decides again the next
     * time the activity is created.
     */
    private void onClick(View view) {
        CardView cardPermissaoNotificacao = findViewById(R.id.cardPermissaoNotificacao);
        Utils.fadeOutAnimation(cardPermissaoNotificacao);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CardView cardPermissaoNotificacao = findViewById(R.id.cardPermissaoNotificacao);

        log("requestCode: " + requestCode);
        // In debug builds, logs each requested permission with its grant result.
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            int result = grantResults[i];
            log("permissao...: " + permission);
            log("resultado...: " + result);
        }

        if (requestCode == 105) { // REQUEST_CODE
            // An empty grantResults array, as happens when the request is interrupted, is counted
            // as a refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Utils.fadeOutAnimation(cardPermissaoNotificacao);
            } else {
                SharedPreferences prefs = getSharedPreferences("nomeDoArquivoPermissao", MODE_PRIVATE);
                // The refusal count is kept in its own private preferences file. Starting from 0,
                // the first and second refusals (1 and 2) just hide the card. From the third
                // refusal on (3 > 2), a dialog offers the app's system settings screen, where the
                // permission can be granted by hand.
                int negado = prefs.getInt("total_recusado", 0) + 1;
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt("total_recusado", negado);
                editor.apply();

                if (negado > 2) {
                    new AlertDialog.Builder(context)
                            .setTitle("Ativar Notificação")
                            .setMessage("Para receber notificações, é necessário ativar as permissões manualmente. Deseja abrir as configurações para conceder permissões?")
                            .setPositiveButton("Permitir", (dialog, which) -> {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                                Utils.fadeOutAnimation(cardPermissaoNotificacao);
                            })
                            .setNegativeButton("Agora não", (dialog, which) -> {
                                Utils.fadeOutAnimation(cardPermissaoNotificacao);
                            })
                            .setIcon(android.R.drawable.stat_notify_call_mute)
                            .show();
                } else {
                    cardPermissaoNotificacao.setVisibility(View.GONE);
                }
            }
        }
    }


    /**
     * Writes only when AdmobKey.debug is set, under the TAG field, with the class's simple name in
     * front of the message.
     */
    public void log(String log) {
        if (AdmobKey.debug) Log.i(TAG, getClass().getSimpleName() + ": " + log);
    }
}
