/*
 * Shows the videos of one playlist category, named by the intent extra "playlist", in a one-column
 * RecyclerView fed by VideoYtDAO through a background load. Each load replaces the shared field
 * videoYtList and builds a new adapter; the item click handlers, the floating button and both
 * mark-as-seen actions all read that field. Tapping a video saves it as seen and offers to open it
 * in YouTube, the share button sends its text, and the search view reloads the list with the typed
 * filter. An interstitial ad is prepared on each resume and shown on finish, and the colours come
 * from a stored theme index into the Temas arrays.
 */
package br.com.melnozo.harpacrista.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import br.com.melnozo.harpacrista.R;
import br.com.melnozo.harpacrista.Temas;
import br.com.melnozo.harpacrista.adapter.VideosYoutubePlaylistListRecyclerViewAdapter;
import br.com.melnozo.harpacrista.admob.AdmobKey;
import br.com.melnozo.harpacrista.admob.InterstitialManagerHarpa;
import br.com.melnozo.harpacrista.dao.VideoYtDAO;
import br.com.melnozo.harpacrista.objetos.VideoYt;
import br.com.melnozo.harpacrista.preferences.Preference;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.List;

public class VideosYoutubePlaylistListActivity extends AppCompatActivity {
    private AdView adView;
    private RecyclerView recyclerView;
    /**
     * Null until the first LoadVideosTask finishes. Adapter click positions index into it, so it
     * must stay the same list that the current adapter shows.
     */
    private List<VideoYt> videoYtList;
    private ProgressBar progressBar;
    private TextView textViewVazio;
    private String orderBy = null;
    private String categoriaSelecionada;
    private VideoYtDAO videoYtDAO;
    /**
     * Assigned when the object is built, before onCreate. It is only used once the activity
     * exists, as the Context for dialogs, the DAO and intents.
     */
    private Context context = this;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private VideosYoutubePlaylistListRecyclerViewAdapter adapter;
    private Menu menu;
    private FrameLayout adContainerView;
    private AdView adViewAlto;
    private FrameLayout adContainerViewAlto;
    private AppBarLayout appBarLayout;
    private Toolbar toolbar;
    private Preference preference;
    private Button buttonMarcarTodosComoVisto;
    private InterstitialManagerHarpa interstitialManager;

    /**
     * Shared text goes before the video's title, subtitle and URL when the share button is tapped.
     */
    private String txt_menagem_compartilhamento = "Estou compartilhando A Bíblia em Animação para as pessoas especiais. Não se esqueça de se inscrever.";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos_youtube_playlist_list);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setTitle(getString(R.string.video_yt_list_titulo));

        // The category filters every DAO query here and also replaces the title set just above.
        categoriaSelecionada= getIntent().getStringExtra("playlist");
        orderBy = "TS_INCLUSAO desc";

        appBarLayout = findViewById(R.id.app_bar);
        videoYtDAO = VideoYtDAO.getInstance(getApplicationContext());

        setTitle(categoriaSelecionada);
        // Must exist before setThemaEscolhido runs, because that method reads the theme index from
        // it.
        preference = new Preference(context);
        textViewVazio = findViewById(R.id.textViewVideoYtVazio);
        progressBar = findViewById(R.id.progressBar);

        setThemaEscolhido();

        // Activity result launchers have to be registered before the activity is started, so this
        // call stays inside onCreate.
        addActivityResult();

        recyclerView = findViewById(R.id.recyclerViewVideoYtList);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration( context ));

        // This first load has no filter. videoYtList and adapter stay null until its onPostExecute
        // runs.
        new LoadVideosTask(null).execute();

        ExtendedFloatingActionButton fab = findViewById(R.id.fabVideoYtList);
        fab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The guard covers both the time before the first load ends and an empty category.
                // The playlist URL is taken from the first loaded video.
                if(videoYtList!=null && videoYtList.size() > 0) {
                    VideoYt videoYt = videoYtList.get(0);
                    Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(videoYt.getPlaylistUrl()));
                    context.startActivity(it);
                }

            }
        });

        // Read once on the main thread at creation, only to decide whether the button starts
        // hidden.
        int total_nao_lidos = videoYtDAO.getTotalPorCategoriaNaoLido(categoriaSelecionada);

        buttonMarcarTodosComoVisto = findViewById(R.id.buttonMarcarTodosComoVisto);
        buttonMarcarTodosComoVisto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Recounted at click time so the dialog reflects videos that were marked seen one
                // by one since creation.
                final int total_nao_lidos = videoYtDAO.getTotalPorCategoriaNaoLido(categoriaSelecionada);

                AlertDialog.Builder dialog = new AlertDialog.Builder(context);
                dialog.setTitle("Mudar o Status")
                    .setMessage(Html.fromHtml("Deseja marcar como visualizados os <b>"+total_nao_lidos+"</b> vídeos do tema: <b>"+categoriaSelecionada+"</b>?"))
                    .setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        VideoYtDAO videoYtDAO = VideoYtDAO.getInstance(context);
                        // Every video of the category is marked seen, one update each, on the main
                        // thread. The list is then read again so the adapter and the click
                        // handlers share the stored flags.
                        List<VideoYt> videoYtList = videoYtDAO.list(null, categoriaSelecionada, null);
                        for (VideoYt videoYt : videoYtList) {
                            videoYt.setFlVisto("S");
                            videoYtDAO.updade(videoYt);
                        }

                        List<VideoYt> videoYtList2 = videoYtDAO.list(null, categoriaSelecionada, null);
                        VideosYoutubePlaylistListActivity.this.videoYtList = videoYtList2;
                        adapter.updateList(videoYtList2);
                        adapter.notifyDataSetChanged();

                        // After every video in the category is marked, nothing is left to mark, so
                        // the button is removed.
                        buttonMarcarTodosComoVisto.setVisibility(View.GONE);
                    }
                })
                .setNegativeButton("Não", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                dialog.create().show();
            }
        });

        // For example, a category whose five videos are all flagged "S" gives 0 here, and the
        // button never appears.
        if(total_nao_lidos==0){
            buttonMarcarTodosComoVisto.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The first resume creates the manager. Later resumes ask it to load an ad only when none
        // is already loaded.
        carregarIntersticialOnResume();
    }

    @Override
    public void finish() {
        super.finish();
        // An ad is shown only if ads are enabled, a manager was created on an earlier resume, and
        // an ad finished loading.
        exibirIntersticialShow();
    }

    public void carregarIntersticialOnResume() {
        if (AdmobKey.showAnuncio == true) {
            if (interstitialManager == null) {
                interstitialManager = new InterstitialManagerHarpa("AdmobAnuncio", this.getClass().getSimpleName(), this);
            } else {
                if (!interstitialManager.existAnuncioCarregado()) {
                    interstitialManager.carregarAnuncioInterstitial();
                }
            }
        }
    }

    public void exibirIntersticialShow() {
        if (AdmobKey.showAnuncio == true) {
            if (interstitialManager != null) {
                if (interstitialManager.existAnuncioCarregado()) {
                    interstitialManager.showAnuncio();
                }
            }
        }
    }

    /**
     * Draws a line under each visible child. It runs from a fixed 85 dp left inset to 10 px short
     * of the right padding, for example 170 px from the left on a density of 2.0.
     */
    public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
        private Drawable mDivider;
        private int mLeftMargin;

        public SimpleDividerItemDecoration(Context context) {
            mDivider = context.getResources().getDrawable(R.drawable.line_divider);
            mLeftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 85, context.getResources().getDisplayMetrics());
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight() - 10;

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);

                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The line starts just below the child's bottom margin and is as tall as the
                // drawable's intrinsic height.
                final int top = child.getBottom() + params.bottomMargin;
                final int bottom = top + mDivider.getIntrinsicHeight();

                mDivider.setBounds(mLeftMargin, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }

    /**
     * Queries the DAO off the main thread, then rebuilds the layout manager and adapter on the
     * main thread. execute() queues tasks on AsyncTask's serial executor, so rapid searches finish
     * in the order they started, and the newest query's result is the one left on screen.
     */
    private class LoadVideosTask extends AsyncTask<Void, Void, List<VideoYt>> {

        private String filtro;

        public LoadVideosTask(String filtro){
            this.filtro = filtro;
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected List<VideoYt> doInBackground(Void... voids) {
            List<VideoYt> videoYtList = null;

            // A null filter lists the whole category; otherwise the text goes to the DAO as the
            // filter. Both cases use the same orderBy.
            if(filtro==null) {
                videoYtList = videoYtDAO.list(null, categoriaSelecionada, orderBy);
            }else{
                videoYtList = videoYtDAO.list(filtro, categoriaSelecionada, orderBy);

            }
            return videoYtList;
        }

        @Override
        protected void onPostExecute(List<VideoYt> videoYts) {
            // The field is set before the adapter is built, so later clicks index the same list
            // the adapter draws.
            videoYtList = videoYts;

            // One span in vertical orientation gives a single column.
            staggeredGridLayoutManager = new StaggeredGridLayoutManager( 1, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(staggeredGridLayoutManager);

            adapter = new VideosYoutubePlaylistListRecyclerViewAdapter(VideosYoutubePlaylistListActivity.this, videoYtList);
            adapter.setmOnItemClickListenerLinerLayout(new VideosYoutubePlaylistListRecyclerViewAdapter.OnItemClickListenerLinerLayout() {
                @Override
                public void onItemClick(View v, int position) {
                    VideoYt videoYt = videoYtList.get(position);

                    // The flag is saved first, then adapter.update redraws that row as seen.
                    videoYt.setFlVisto("S");
                    videoYtDAO.updade(videoYt);
                    adapter.update(videoYt);

                    // A URL with no extractable id leads to a toast instead of the dialog, through
                    // the check in abrirVideoNoYoutubeComDialog.
                    String videoId = VideoYoutubeCanalIframeActivity.extractYoutubeVideoId(videoYt.getUrl());
                    abrirVideoNoYoutubeComDialog(context, videoId);
                }
            });

            adapter.setmOnItemClickListenerLinerLayoutCompartilhar(new VideosYoutubePlaylistListRecyclerViewAdapter.OnItemClickListenerLinerLayoutCompartilhar() {
                @Override
                public void onItemClick(View v, int position) {

                    VideoYt videoYt = videoYtList.get(position);

                    // The result reads: share text, blank line, title, subtitle, blank line, URL.
                    String txt_final = VideosYoutubePlaylistListActivity.this.txt_menagem_compartilhamento +"\n\n"+videoYt.getTitulo() +"\n"+videoYt.getSubtitulo() +"\n\n"+videoYt.getUrl();

                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, txt_final);
                    sendIntent.setType("text/plain");
                    startActivity(Intent.createChooser(sendIntent, "Compartilhar com"));
                }
            });

            recyclerView.setAdapter(adapter);

            // Called after videoYtList is replaced, because it reads that list's size.
            atualizaTextView(filtro);
            progressBar.setVisibility(View.GONE);
        }
    }

    public void updateList(String filtro){
        new LoadVideosTask(filtro).execute();
    }

    /**
     * Shows "no records" when the DAO holds no videos at all, which comes from getTotal with no
     * category. It shows the "nothing matches" text with the filter in bold quotes when the loaded
     * list is empty. Otherwise it hides the message.
     */
    public void atualizaTextView(String filtro){
        boolean vazio = false;
        int total = videoYtDAO.getTotal();

        String txtSemRegsitro = getString(R.string.videos_youtube_playlist_list_sem_registr);
        if(total==0){
            vazio = true;
            textViewVazio.setText(txtSemRegsitro);
        }else if(videoYtList.size()==0){
            vazio = true;
            String txt= getString(R.string.videos_youtube_playlist_list_sem_filtro_) + "<br><b> '"+filtro+"'</b>";
            // The flags overload of Html.fromHtml exists from API 24; older devices use the
            // one-argument form.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
                textViewVazio.setText(Html.fromHtml(txt, Html.FROM_HTML_MODE_COMPACT));
            }else {
                textViewVazio.setText(Html.fromHtml(txt));
            }
        }


        if(vazio==true) {
            textViewVazio.setVisibility(View.VISIBLE);
        }else{
            textViewVazio.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Kept for menuHideOption and menuShowOption, which must not run before this method sets
        // it.
        this.menu = menu;

        // Inflar o menu; isso adiciona itens à action bar se estiver presente.
        getMenuInflater().inflate(R.menu.menu_activity_list_videos_youtube_playlist, menu);

        MenuItem menuItemSearch = menu.findItem(R.id.action_videos_youtube_playlist_list_seac);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menuItemSearch);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String texto) {
                // Returning false leaves the SearchView's default submit handling in place.
                updateList(texto);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // A blank or whitespace-only query reloads the full category.
                if(newText.trim().equals("")){
                    updateList(null);
                }else{
                    updateList(newText);
                    // This runs before the new load finishes, so it reflects the previous list;
                    // onPostExecute refreshes the message again.
                    atualizaTextView(newText);
                }

                return false;
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // finish() here also triggers the interstitial through the overridden finish.
            finish();
        } else if (id == R.id.action_videos_youtube_playlist_marca_visto && videoYtList != null) {
            // Only the videos currently loaded are marked (none before the first load ends), so an
            // active search filter limits which ones change.
            for (VideoYt videoYt : videoYtList) {
                videoYt.setFlVisto("S");
                videoYtDAO.updade(videoYt);
                adapter.update(videoYt);
            }
        }

        // Falls through to the superclass for every item, including those handled above.
        return super.onOptionsItemSelected(item);

    }

    /**
     * Set up in onCreate. Only a RESULT_OK result reloads the category, with no filter.
     */
    ActivityResultLauncher<Intent> updateListLauncher;
    public void addActivityResult() {
        updateListLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent result_intent = result.getData();
                        String textoResultado = result_intent.getStringExtra("result");

                        new LoadVideosTask(null).execute();
                    }
                });
    }

    private void menuHideOption(int id){
        menu.findItem(id).setVisible(false);
    }

    private void menuShowOption(int id){
        menu.findItem(id).setVisible(true);
    }

    /**
     * The same index picks entries from four Temas arrays, so those arrays must line up position
     * by position.
     */
    public void setThemaEscolhido() {
        int indexTema = preference.getCorThema();
        if (getSupportActionBar() != null) {
            int cor = ContextCompat.getColor(this, Temas.colorPrimary[indexTema]);

            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(cor));
        }

        setTheme(Temas.thema[indexTema]);

        int colorAccent = ContextCompat.getColor(this, Temas.colorAccent[indexTema]);

        Window window = this.getWindow();
        // The window must draw the system bar backgrounds for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(this.getResources().getColor(Temas.colorPrimaryDark[indexTema]));
    }

    // Método para abrir o vídeo no YouTube exibindo o diálogo
    public static void abrirVideoNoYoutubeComDialog(Context context, String videoId) {

        // A null or blank id stops here with a toast, and no dialog is shown.
        if (videoId == null || videoId.trim().isEmpty()) {
            Toast.makeText(context, "Vídeo indisponível no momento.", Toast.LENGTH_SHORT).show();
            return;
        }

        new MaterialAlertDialogBuilder(context)
            .setTitle("Assistir no YouTube")
            .setMessage("Este vídeo será aberto no aplicativo do YouTube.\nDeseja continuar?")
            .setNegativeButton("Cancelar", (dialog, which) ->
                dialog.dismiss()
            )
            .setPositiveButton("Abrir YouTube", (dialog, which) -> {
                try {
                    // The vnd.youtube scheme targets the YouTube app. When no app can handle it,
                    // startActivity throws and the catch opens the web watch URL instead.
                    Intent intent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("vnd.youtube:" + videoId)
                    );
                    context.startActivity(intent);
                } catch (Exception e) {
                    // Fallback: abre no navegador
                    Intent fallback = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.youtube.com/watch?v=" + videoId)
                    );
                    context.startActivity(fallback);
                }
            })
            .show();
        }
}
