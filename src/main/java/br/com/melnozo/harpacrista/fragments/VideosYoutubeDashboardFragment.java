/*
 * Shows a dashboard of featured videos and video categories that are read from a local DAO
 * (`videoDAO`). On first creation, `loadData` downloads a JSON list on a worker thread. Back on
 * the UI thread, `populaList` replaces the stored rows, keeping each known video's viewed flag,
 * and then `atualizaDados` refills both lists. `onResume` also refills the lists from the DAO
 * after a 150 ms delay, so stored rows are shown even when the download returns nothing. The
 * options menu shares the channel, opens the radio screen or opens the channel.
 */
package br.com.melnozo.harpacrista.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import br.com.melnozo.harpacrista.R;
import br.com.melnozo.harpacrista.activity.RadiosActivity;
import br.com.melnozo.harpacrista.activity.VideoYoutubeCanalIframeActivity;
import br.com.melnozo.harpacrista.activity.VideosYoutubePlaylistListActivity;
import br.com.melnozo.harpacrista.adapter.UtilsVideosCategoriasDashboardRecyView;
import br.com.melnozo.harpacrista.adapter.UtilsVideosDestaquesRecyclerView;
import br.com.melnozo.harpacrista.dao.VideoYtDAO;
import br.com.melnozo.harpacrista.objetos.VideoYt;
import br.com.melnozo.harpacrista.services.WebService;
import br.com.melnozo.harpacrista.utils.Utils;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideosYoutubeDashboardFragment extends Fragment {

    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Copied from the arguments in onCreate; they stay null when the fragment was created without
     * arguments.
     */
    private String mParam1;
    private String mParam2;

    /**
     * Holds both RecyclerViews; atualizaDados shows it only when the DAO reports at least one
     * video.
     */
    private LinearLayout layoutRecyclerView;

    private RecyclerView recyclerView;
    /**
     * Wraps the featured-videos RecyclerView; atualizaDados gives it its list and its click
     * handler.
     */
    private UtilsVideosDestaquesRecyclerView utilsVideosDestaques;

    private RecyclerView recyclerViewCategorias;
    /**
     * Wraps the categories RecyclerView; a click opens the playlist screen for the tapped
     * category.
     */
    private UtilsVideosCategoriasDashboardRecyView utilsCategorias;

    private ProgressBar progressBar;
    private LinearLayout errorLayout;
    private Button retryButton;

    /**
     * Prefix of the text sent by the share-channel menu action.
     */
    private String txt_menagem_compartilhamento="Estou compartilhando A Bíblia em Animação para as pessoas especiais. " +
            "Não se esqueça de se inscrever.";

    /**
     * Shared by every method here: it is the source of both lists and the target of the downloaded
     * rows. It is set in onCreate, so onCreateView and onResume can rely on it.
     */
    private VideoYtDAO videoDAO;

    public VideosYoutubeDashboardFragment() {
        // Required empty public constructor
    }

    /**
     * The values go into the arguments Bundle, which the framework restores when it recreates the
     * fragment, unlike plain fields.
     */
    public static VideosYoutubeDashboardFragment newInstance(String param1, String param2) {
        VideosYoutubeDashboardFragment fragment = new VideosYoutubeDashboardFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        videoDAO = VideoYtDAO.getInstance(getActivity());
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_videos_youtube_dashboard, container, false);

        // Configuração do RecyclerView Destaques
        recyclerView = view.findViewById(R.id.recyclerViewUtilsDestaques);
        utilsVideosDestaques = new UtilsVideosDestaquesRecyclerView(getContext(), recyclerView);

        // Configuração do RecyclerView Categorias
        recyclerViewCategorias = view.findViewById(R.id.recyclerViewUtilsCategorias);
        utilsCategorias = new UtilsVideosCategoriasDashboardRecyView(getContext(), recyclerViewCategorias);

        // Inicializa a ProgressBar e o LinearLayout de erro
        progressBar = view.findViewById(R.id.progressBar);
        errorLayout = view.findViewById(R.id.errorLayout);
        // The error panel stays hidden until loadData gets an empty result while the DAO holds no
        // videos.
        errorLayout.setVisibility(View.GONE);
        retryButton = view.findViewById(R.id.retryButton);

        // Configuração do LinearLayout que contém os RecyclerViews
        layoutRecyclerView = view.findViewById(R.id.layoutRecyclerView);

        // The category title is passed as the "playlist" extra, so that activity selects its
        // videos by title.
        utilsCategorias.setOnItemClickListener(item -> {
            Intent intent = new Intent (getActivity(), VideosYoutubePlaylistListActivity.class);
            intent.putExtra("playlist", item.getTitulo());
            startActivity(intent);
        });

        // Configura o botão de tentar novamente
        retryButton.setOnClickListener(v -> {
            // Retry shows the spinner and hides the error panel before downloading again, so a
            // second failure shows the panel again.
            progressBar.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            loadData(); // Tenta recarregar os dados
        });

        // Carrega os dados se não houver estado salvo
        if (savedInstanceState == null) {
            // After a recreation from saved state, no download starts here; onResume still refills
            // the lists from the DAO.
            progressBar.setVisibility(View.VISIBLE); // Mostra a ProgressBar
            loadData();
        }

        // Tapping the subscribe card asks for confirmation before opening the channel URL in
        // whatever app handles it.
        CardView linearLayouCardSeInscrever = view.findViewById(R.id.linearLayouCardSeInscrever);
        linearLayouCardSeInscrever.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("Inscreva-se no nosso canal")
                        .setMessage("Deseja se inscrever no nosso canal no YouTube?")
                        .setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Ir para o URL do canal
                                Uri uri = Uri.parse("https://www.youtube.com/channel/UC_EXAMPLE_CHANNEL_ID");
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                getActivity().startActivity(intent);
                            }
                        })
                        .setNegativeButton("Não", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Fecha o diálogo
                                dialog.dismiss();
                            }
                        });

                // Cria o dialogo
                AlertDialog dialog = builder.create();

                // Exibe o diálogo
                dialog.show();
            }
        });

        return view;
    }

    /**
     * onResume runs on every return to the screen, so the lists pick up rows that were marked as
     * viewed or downloaded while the user was away.
     */
    @Override
    public void onResume() {
        super.onResume();
        atualizaDadosComAtraso();
    }

    /**
     * Rebuilds both lists from the DAO and rebinds the featured click handler. It hides the
     * spinner, then shows or hides the lists by the stored total. For example, a total of 0 hides
     * layoutRecyclerView, and a total of 12 shows it.
     */
    private void atualizaDados(){
        // Carrega e configura os dados no RecyclerView de destaques
        List<UtilsVideosDestaquesRecyclerView.VideoItem> videosEmDestaques = videoDAO.getVideosEmDestaques();
        utilsVideosDestaques.setVideoList(videosEmDestaques);

        // Each call replaces the previous listener, so repeated refreshes do not stack handlers.
        utilsVideosDestaques.setOnItemClickListener(item -> {
            // Loads the stored row by id, copies the item's displayed fields onto it and sets
            // flVisto to "S". It saves the row before opening the video, so the next refresh shows
            // it as viewed.
            VideoYt v = videoDAO.objetct(item.getId());
            v.setUrl(item.getUrlVideo());
            v.setCategoria(item.getCategoria());
            v.setTitulo(item.getTitulo());
            v.setSubtitulo(item.getSubtitulo());
            v.setFlVisto("S");
            videoDAO.updade(v);  //atualiza o video como visto
            String videoId = VideoYoutubeCanalIframeActivity.extractYoutubeVideoId(item.getUrlVideo());
            VideosYoutubePlaylistListActivity.abrirVideoNoYoutubeComDialog(getContext(), videoId);
        });

        // Carrega e configura as categorias no RecyclerView
        List<UtilsVideosCategoriasDashboardRecyView.CategoryItem> categoryList = videoDAO.getCategoryList();
        utilsCategorias.setCategoryList(categoryList);

        // The spinner is hidden here as well, because loadData leaves it visible when the download
        // fails but stored rows exist.
        progressBar.setVisibility(View.GONE); // Esconde a ProgressBar ao carregar

        // Exibe a layout de recyclerView se houver itens, senão esconde
        if(videoDAO.getTotal() > 0){
            layoutRecyclerView.setVisibility(View.VISIBLE);
        } else {
            layoutRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * The no-argument Handler uses the looper of the calling thread, which is the main thread when
     * called from onResume. atualizaDados therefore runs on the UI thread 150 ms later.
     */
    private void atualizaDadosComAtraso(){
        new Handler().postDelayed(() -> {
            atualizaDados();
        }, 150);
    }

    // Carrega os dados na RecyclerView
    private void loadData() {
        String urlServer = "https://apps-host.example/app/harpaCrsita/videos-youtube.json";
        Log.i("VIDALOKA", "url...: https://services-host.example/apps/harpaCrsita/videos-youtube.json");

        // The request runs on a new thread because Android rejects network calls on the main
        // thread. The result is read after execute returns.
        new Thread(() -> {
            final WebService operation = new WebService (urlServer, "VIDEO_YT");
            operation.execute();

            // If the fragment is no longer attached, getActivity is null and the result is dropped
            // without touching the views.
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {

                    String result = operation.getResultString();

                    // A null or empty string counts as a failed download; any other text is handed
                    // to populaList, which parses it.
                    if (result != null && !result.isEmpty()) {
                        populaList(result);
                        progressBar.setVisibility(View.GONE); // Esconde a ProgressBar ao carregar

                    } else {
                        // After a failed download, the error panel is shown only when nothing is
                        // stored. With stored rows, the views are left as they are, so cached
                        // videos stay usable offline.
                        if ( videoDAO.getTotal() == 0){ //zero vídeo não mostra a progreessBar
                            progressBar.setVisibility(View.GONE);
                            errorLayout.setVisibility(View.VISIBLE); // Mostra o layout de erro
                            layoutRecyclerView.setVisibility(View.GONE); // Esconde a RecyclerView
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Replaces the stored videos with the downloaded array and then refreshes the lists. Viewed
     * flags are read before the delete and keyed by YouTube video id, so they survive the
     * replacement. A text that is not a JSON array throws in the constructor below, before any row
     * is deleted.
     */
    public void populaList(String result){
        try {
            JSONArray jsonArray = new JSONArray(result);

            // Recupera o status de visualização atual do banco de dados antes de qualquer alteração
            Map<String, String> viewedStatus = videoDAO.getAllViewedStatus();

            // An empty array "[]" deletes nothing and saves nothing, so the stored rows are kept.
            // Its length of 2 still lets the refresh below run.
            if(jsonArray.length() > 0 ){
                videoDAO.deleteAll();
            }

            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                // Every key is required; getInt and getString throw on a missing one.
                // Rows are already deleted by then, so a failure partway leaves only the rows
                // saved before the bad entry.
                int idVideo = jsonObject.getInt("idVideo");
                String categoria = jsonObject.getString("categoria");
                String titulo = jsonObject.getString("titulo");
                String subtitulo = jsonObject.getString("subtitulo");
                String imagem = jsonObject.getString("imagem");
                String url = jsonObject.getString("url");
                String flVisto = jsonObject.getString("flVisto");
                String tsInclusao = jsonObject.getString("tsInclusao");
                String tsInclusaoPagina = jsonObject.getString("tsInclusaoPagina");

                String views = jsonObject.getString("views");
                String likes = jsonObject.getString("likes");
                String comments = jsonObject.getString("comments");
                String duration = jsonObject.getString("duration");
                String playlistImagem = jsonObject.getString("playlistImagem");
                String channelUrl = jsonObject.getString("channelUrl");
                String playlistUrl = jsonObject.getString("playlistUrl");

                // The page timestamp wins when Utils.nullString of it is not empty. For example,
                // tsInclusaoPagina "" with tsInclusao "2020-01-01" stores "2020-01-01".
                String tsInclusaoTemp = (!Utils.nullString(tsInclusaoPagina).isEmpty()) ? tsInclusaoPagina : tsInclusao;

                // Lógica para preservar o status de visualização
                String videoIdFromUrl = VideoYoutubeCanalIframeActivity.extractYoutubeVideoId(url);
                String finalFlVisto;
                // For example, if the stored map holds "abc" → "S" and the JSON entry has that
                // video id with flVisto "N", "S" is saved. A video id not in the map takes the
                // JSON flag.
                if (viewedStatus.containsKey(videoIdFromUrl)) {
                    // Se o vídeo já existe no banco de dados, mantém o status de visualização salvo
                    finalFlVisto = viewedStatus.get(videoIdFromUrl);
                } else {
                    // Se é um vídeo novo, usa o flVisto do JSON
                    finalFlVisto = flVisto;
                }

                // Salva o registro no banco de dados
                videoDAO.save(new VideoYt(idVideo, categoria, titulo, subtitulo, imagem, url, finalFlVisto, tsInclusaoTemp, views, likes, comments, duration, playlistImagem, channelUrl, playlistUrl));
            }

            // loadData only calls this method with a non-empty result, so this refresh runs
            // whenever the loop finishes without an exception.
            if (result.length() > 0) {
                atualizaDados();
            }

        } catch (JSONException e) {
            // Any parse failure is logged and reported through Utils.enviarEmailServidor, with the
            // app name in the subject and the exception message in the body. The lists are not
            // refreshed here.
            Log.i("VIDEO_YT", "erro: " + e.getMessage());

            String assunto = getActivity().getString(R.string.app_name) + ": Erro ao obter os dados do videos do youtube.";
            String body = "Detalhe do erro: " + e.getMessage();
            Utils.enviarEmailServidor(getActivity(), assunto, body);
        }
    }

    // menu

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first drops items that the host or other fragments added, so only this
        // fragment's menu shows.
        menu.clear();
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.menu_fragment_videos_list, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each case only starts an activity or a chooser. The method still returns the superclass
        // result for every item.
        switch (item.getItemId()) {
            case R.id.action_fragment_compartilhar_canal: {

                // The share text is followed by the channel link, which carries a
                // subscription-confirmation parameter.
                String message = txt_menagem_compartilhamento + "\n\n" + "Acesse:\n" + "https://www.youtube.com/channel/UC_EXAMPLE_CHANNEL_ID?sub_confirmation=1";
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, message);
                startActivity(Intent.createChooser(sendIntent, "Compartilhar com"));

                break;
            }
            case R.id.action_fragment_radio:{
                startActivity(new Intent(getActivity(), RadiosActivity.class));
                break;
            }
            case R.id.action_fragment_ver_canal:{
                Toast.makeText(getActivity(), "Abrindo o canal no Youtube...", Toast.LENGTH_SHORT).show();
                callingIntenteCanalYoutube();
                break;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the channel URL with ACTION_VIEW, so the YouTube app or a browser handles it,
     * whichever is registered.
     */
    public void callingIntenteCanalYoutube(){
        Uri uri = Uri.parse("https://www.youtube.com/channel/UC_EXAMPLE_CHANNEL_ID");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * Tries the vnd.youtube scheme first. If startActivity throws, for example because no app
     * handles that scheme, it opens the watch URL instead.
     */
    private void abrirVideoNoYoutube(String videoId) {
        try {
            Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId));
            appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(appIntent);
        } catch (Exception ex) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + videoId));
            startActivity(browserIntent);
        }
    }
}
