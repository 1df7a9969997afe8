/*
 * Shows videos stored through VideoYtDAO as a list, grouped by category chips, and on first
 * creation refreshes the store from a remote JSON feed on a background thread. onCreateView wires
 * the adapter's click callbacks, builds the chips, shows the stored rows and starts the fetch.
 * populaList then replaces the stored rows while keeping each video's earlier watched flag, and
 * re-lists and rebuilds the chips. Every listing goes through updateList, which stores the search
 * filter and category in fields that LoadVideosTask reads off the UI thread before pushing the
 * rows into the adapter. The same fields hold the unread count and the empty-state text, and click
 * callbacks index videoList by adapter position, so videoList must match what the adapter shows.
 */
package br.com.melnozo.harpacrista.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import br.com.melnozo.harpacrista.R;
import br.com.melnozo.harpacrista.activity.RadiosActivity;
import br.com.melnozo.harpacrista.activity.VideoYoutubeCanalIframeActivity;
import br.com.melnozo.harpacrista.adapter.VideoListRecyclerViewAdapter;
import br.com.melnozo.harpacrista.dao.VideoYtDAO;
import br.com.melnozo.harpacrista.objetos.VideoYt;
import br.com.melnozo.harpacrista.services.WebService;
import br.com.melnozo.harpacrista.utils.Utils;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VideosListFragment extends Fragment {

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * When a result arrives with this code, onActivityResult reloads every stored video, with no
     * category or search applied.
     */
    private static final int REQUEST_CODE_UPDATELIST  = 100;

    /**
     * Starts empty and is set in onCreateView to the first distinct category. updateList and
     * populaList replace it, and it is the query key whenever no search filter is set.
     */
    private String categoriaSelecionada = "";

    private OnFragmentInteractionListener mListener;

    private RecyclerView recyclerView;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private VideoListRecyclerViewAdapter adapter;

    /**
     * Holds the last rows loaded by LoadVideosTask or a reload. Click callbacks look up adapter
     * positions here, and it stays null until the first load completes.
     */
    private List<VideoYt> videoList;
    /**
     * Holds the search text with spaces turned into '%', or null when no search is active. A
     * non-null value is queried instead of the category.
     */
    private String filtro = null;
    private TextView textViewVazio;

    private String mParam1;
    private String mParam2;
    private ProgressBar progressBar;
    private View view;

    private VideoYtDAO videoDAO;

    /**
     * Unread count for categoriaSelecionada. It is recomputed from the DAO after each load and
     * passed to the adapter.
     */
    private int totalCatogoriaNaoLida = 0;

    /**
     * Shared prefix for both share messages; a video's details or the channel link are appended
     * after it.
     */
    private String txt_menagem_compartilhamento = "Estou compartilhando A Bíblia em Animação para as pessoas especiais. Não se esqueça de se inscrever.";

    public VideosListFragment() {
        // Required empty public constructor
    }

    /**
     * Packs both strings into the arguments bundle so they survive recreation; onCreate reads them
     * back.
     */
    public static VideosListFragment newInstance(String param1, String param2) {
        VideosListFragment fragment = new VideosListFragment();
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

        // Without this, onCreateOptionsMenu is never called and the search and channel items do
        // not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_videos_list, container, false);

        // Inicializar componentes
        videoDAO = VideoYtDAO.getInstance(getActivity());
        textViewVazio = view.findViewById(R.id.textViewVazio);
        progressBar = view.findViewById(R.id.progressBar);
        recyclerView = view.findViewById(R.id.recycler_view_fragment_videos_list);

        // The first distinct category becomes the default selection. With an empty store it stays
        // "", and the adapter starts with no rows.
        List<String> categoriasList = getCategoriasVideos();
        if(categoriasList.size()>0){
            categoriaSelecionada = categoriasList.get(0);
        }

        totalCatogoriaNaoLida = videoDAO.getTotalPorCategoriaNaoLido(categoriaSelecionada);

        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);

        // Starts with an empty list; real rows arrive in LoadVideosTask.onPostExecute.
        adapter = new VideoListRecyclerViewAdapter(getActivity(), new ArrayList<VideoYt>(), filtro, categoriaSelecionada, totalCatogoriaNaoLida);
        recyclerView.setAdapter(adapter);

        adapter.setmOnItemClickListenerLinerLayout(new VideoListRecyclerViewAdapter.OnItemClickListenerLinerLayout() {
            @Override
            public void onItemClick(View view, int position) {

                // Marks the clicked video watched in the store and in the adapter, then rebuilds
                // the chips so its category badge drops by one, for example from 3 to 2, before
                // the player opens.
                VideoYt video = videoList.get(position);
                video.setFlVisto("S");
                videoDAO.updade(video);
                adapter.update(video);

                getCategoriaByDistinct();

                Intent intent = new Intent(getActivity(), VideoYoutubeCanalIframeActivity.class);
                // Putting an object extra requires VideoYt to be Serializable or Parcelable.
                intent.putExtra("video_yt", video);
                startActivity(intent);
            }
        });

        adapter.setmOnItemClickListenerImageViewCompartilhar(new VideoListRecyclerViewAdapter.OnItemClickListenerLinerLayout() {
            @Override
            public void onItemClick(View view, int position) {
                VideoYt videoSel = videoList.get(position);

                // The message reads: prefix, blank line, title, subtitle, blank line, URL.
                String mensagemCompartilhamento = txt_menagem_compartilhamento + "\n\n" + videoSel.getTitulo() + "\n"+ videoSel.getSubtitulo() +"\n\n"+ videoSel.getUrl();

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, mensagemCompartilhamento);
                startActivity(Intent.createChooser(shareIntent, "Compartilhar com"));
            }
        });

        adapter.setmOnItemClickListenerLinerLayoutMarcaLido(new VideoListRecyclerViewAdapter.OnItemClickListenerLinerLayout() {
            @Override
            public void onItemClick(View view, int position) {

                // Declared final so the dialog's anonymous listener can read it after this
                // callback returns.
                final VideoYt videoSel = videoList.get(position);
                AlertDialog.Builder dialogo = new AlertDialog.Builder(getActivity());

                dialogo.setTitle("Mudar o Status")
                        .setMessage(Html.fromHtml("Deseja marcar como visualizados os vídeos: <b>"+videoSel.getCategoria()+"</b>?"))
                        .setPositiveButton("Sim", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {

                                dialog.dismiss();

                                // Marks every video of the clicked video's category watched one
                                // row at a time. It then reloads that category, ignoring any
                                // active search, and sets the adapter's unread count to zero.
                                VideoYtDAO videoDAO = VideoYtDAO.getInstance(getActivity());
                                List<VideoYt> listaVideos = videoDAO.list(videoSel.getCategoria(), null);
                                for(VideoYt videoYt: listaVideos){
                                    videoYt.setFlVisto("S");
                                    videoDAO.updade(videoYt);
                                }

                                // Recarregar listas
                                List<VideoYt> listTodos = videoDAO.list(videoSel.getCategoria(), null);
                                // videoList is reassigned along with the adapter so later clicks
                                // index the same rows the adapter shows.
                                videoList = listTodos;
                                adapter.updateList(listTodos);

                                adapter.atualizarNaoLida(0);
                                adapter.notifyDataSetChanged();

                                // The chips are rebuilt last so the badge disappears once the rows
                                // are updated.
                                getCategoriaByDistinct();
                            }
                        })
                        .setNegativeButton("Não", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // vamos ao menos fechar o dialog
                                dialog.dismiss();
                            }
                        });
                // Cria o AlertDialog
                AlertDialog alerta = dialogo.create();
                alerta.show();
            }
        });

        // The subscribe button stays hidden once it has been clicked, using a flag kept in shared
        // preferences.
        addButtonSeInscrever(view);

        // Recuperar e criando Chips de categoria
        getCategoriaByDistinct();

        // API do site via JSON
        if(savedInstanceState == null){
            // The request runs on a plain thread, and its result string is read after execute
            // returns. populaList then runs on the UI thread because it touches views and the
            // adapter. If the fragment has lost its activity by then, the result is dropped.
            Thread t = new Thread(() -> {
                String url = "https://services.example/apps/videos/videos-youtube-dev.json";
                final WebService ws = new WebService(url, "VIDEO_YT");
                ws.execute();
                if(getActivity()!=null) {
                    getActivity().runOnUiThread(() -> {
                        progressBar.setVisibility(View.GONE);
                        populaList(ws.getResultString());
                    });
                }
            });
            t.start();
        }else{
            // On recreation no fetch happens; the stored rows are shown and the spinner is hidden.
            progressBar.setVisibility(View.GONE);
        }

        // Lists the stored rows right away, so the screen is filled while the fetch is still
        // running.
        updateList(null, categoriaSelecionada);

        return view;
    }

    /**
     * A null result leaves existing rows alone and seeds three sample videos only when the store
     * is empty. A JSON result replaces the stored rows, restores watched flags by id, re-lists,
     * rebuilds the chips and recounts unread videos.
     */
    public void populaList(String json){

        if(json == null){
            if(videoDAO.getTotal()==0){
                videoDAO.deleteAll();

                videoDAO.save(new VideoYt(1, "Bíblia em Vídeo - Gênesis", "Gêneses 1", "A Criação de Céu e da Terra", "https://img.youtube.com/vi/4_VV9qu9FaQ/0.jpg", "https://www.youtube.com/watch?v=4_VV9qu9FaQ", "N", "2024-01-01", "", "", "", "", "", "", ""));
                videoDAO.save(new VideoYt(2, "Bíblia em Vídeo - Gênesis", "Gêneses 2", "A Criação do Homem e da Mulher", "https://img.youtube.com/vi/2jgVtd5fNI8/0.jpg", "https://www.youtube.com/watch?v=2jgVtd5fNI8", "N", "2024-01-02", "", "", "", "", "", "", ""));
                videoDAO.save(new VideoYt(3, "Bíblia em Vídeo - Gênesis", "Gêneses 3", "A Tentação da Mulher e a Queda do Homen", "https://img.youtube.com/vi/EaHRPwi4BpA/0.jpg", "https://www.youtube.com/watch?v=EaHRPwi4BpA", "N", "2024-01-03", "", "", "", "", "", "", ""));
                updateList(null, categoriaSelecionada);

            }
            return;
        }

        try {
            JSONArray videoArray = new JSONArray(json);
            // Watched flags are read before deleteAll so they can be restored per video. The keys
            // are ids as strings, matching chaveVideo below.
            Map<String, String> viewedStatus = videoDAO.getAllViewedStatus();
            // An empty array keeps the current rows instead of wiping the store.
            if(videoArray.length()>0){
                // Limpar base
                videoDAO.deleteAll();
            }
            for (int i = 0; i < videoArray.length(); i++) {

                JSONObject videoObject = videoArray.getJSONObject(i);

                // getInt and getString throw JSONException when a key is missing. That ends the
                // loop at that object, and objects saved before it stay stored.
                int idVideo = videoObject.getInt("idVideo");
                String categoria = videoObject.getString("categoria");
                String titulo = videoObject.getString("titulo");
                String subtitulo = videoObject.getString("subtitulo");
                String imagem = videoObject.getString("imagem");
                String url = videoObject.getString("url");
                String flVisto = videoObject.getString("flVisto");
                String st_dataCadastro = videoObject.getString("tsInclusao");
                String st_dataCadastroPagina = videoObject.getString("tsInclusaoPagina");
                String views = videoObject.getString("views");
                String likes = videoObject.getString("likes");
                String comments = videoObject.getString("comments");
                String duration = videoObject.getString("duration");
                String playlistImagem = videoObject.getString("playlistImagem");
                String channelUrl = videoObject.getString("channelUrl");
                String playlistUrl = videoObject.getString("playlistUrl");

                // Uses tsInclusaoPagina when Utils.nullString of it is non-empty, and otherwise
                // falls back to tsInclusao.
                String dataCadstro = !Utils.nullString(st_dataCadastroPagina).isEmpty() ? st_dataCadastroPagina : st_dataCadastro;

                // Mantém o status existente se o vídeo já foi assistido
                String statusVistoFinal = flVisto;
                // For example, a stored id 7 marked "S" stays "S" even if the feed says "N". An id
                // not stored before takes the feed's flVisto.
                String chaveVideo = String.valueOf(idVideo);
                if (viewedStatus.containsKey(chaveVideo)) {
                    statusVistoFinal = viewedStatus.get(chaveVideo);
                }

                VideoYt video = new VideoYt(idVideo, categoria, titulo, subtitulo, imagem, url, statusVistoFinal, dataCadstro, views, likes, comments, duration, playlistImagem, channelUrl, playlistUrl);

                // Inserindo Banco
                videoDAO.save(video);
            }

            // Popular dados na lista
            updateList(null, categoriaSelecionada);

            // Atualizar categorias no Chip
            getCategoriaByDistinct();

            // Atualizando total não lido
            totalCatogoriaNaoLida = videoDAO.getTotalPorCategoriaNaoLido(categoriaSelecionada);
            adapter.atualizarNaoLida(totalCatogoriaNaoLida);

            totalCatogoriaNaoLida = videoDAO.getTotalPorCategoriaNaoLido(categoriaSelecionada);
            Log.i("VAI01", "totalCatogoriaNaoLida1.: " + totalCatogoriaNaoLida);
            Log.i("VAI01", "categoriaSelecionada1..: " + categoriaSelecionada);
            // When the current category has no unread videos, the selection moves to the first
            // distinct category and its count is recomputed. Otherwise the current count goes to
            // the adapter.
            if(totalCatogoriaNaoLida==0){
                List<String> categorias = getCategoriasVideos();
                if (!categorias.isEmpty()) {
                    categoriaSelecionada = categorias.get(0); // Pegar a categoria como string
                    totalCatogoriaNaoLida = videoDAO.getTotalPorCategoriaNaoLido(categoriaSelecionada);
                }
            }else{
                adapter.atualizarNaoLida(totalCatogoriaNaoLida);
            }

        } catch (JSONException e) {
            Log.i("VIDEO_YT", "erro: " + e.getMessage());
        }
    }

    private void addButtonSeInscrever(View v){
        // The file "MyPrefsFile" with key "buttonClicked" keeps the flag across launches; it
        // defaults to false, so the button shows.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        boolean buttonClicked = sharedPreferences.getBoolean("buttonClicked", false);

        Button btnInscrever = v.findViewById(R.id.buttonSeInscrever);
        btnInscrever.setVisibility(buttonClicked ? View.GONE : View.VISIBLE);

        btnInscrever.setOnClickListener(view -> {
            callingIntenteCanalYoutube();

            // Salvar que o botão foi clicado
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("buttonClicked", true);
            // apply writes in the background, and the button is hidden at once either way.
            editor.apply();

            // Esconder botão
            btnInscrever.setVisibility(View.GONE);
        });
    }

    /**
     * Returns true at the first video whose flag is exactly "N". Any other value, including null,
     * counts as watched, and an empty category returns false.
     */
    public boolean hasUnwatchedVideos(String categoria) {

        List<VideoYt> videos = videoDAO.list(categoria, null);
        for (VideoYt video : videos) {
            if ("N".equals(video.getFlVisto())) {
                return true;
            }
        }

        return false;
    }

    public List<String> getCategoriasVideos(){
        // Takes its own DAO instance, so it works even before the videoDAO field is set.
        VideoYtDAO videoDAO = VideoYtDAO.getInstance(getActivity());
        return videoDAO.listDistinctCategories();
    }

    /**
     * Rebuilds all chips from scratch on each call. It needs the view from onCreateView and an
     * attached activity for the inflater.
     */
    public void getCategoriaByDistinct(){
        List<String> categories = getCategoriasVideos();
        ChipGroup chipGroup = view.findViewById(R.id.chipGroup);

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        chipGroup.removeAllViews(); // Limpar chips existentes

        for (String category : categories) {
            Chip chip = (Chip) inflater.inflate(R.layout.chip_layout_categoria_video, chipGroup, false);
            // Example: "Bíblia em Vídeo - Gênesis" is lowercased, the prefix is removed to leave
            // "gênesis", and it is shown as "Gênesis". The tag keeps the full name for queries.
            chip.setText(capitalizeFirstLetter(category.toLowerCase().replace("bíblia em vídeo - ", "").trim()));
            chip.setCloseIconVisible(false); // Sem botão 'x' nos chips
            chip.setTag(category);

            // Verificar categorias com vídeos não visualizados
            int unwatchedCount = getUnwatchedVideoCount(category);
            if (unwatchedCount > 0) {
                chip.setChipIcon(createBadgeDrawable(unwatchedCount));
            }

            chip.setOnClickListener(v -> {
                String selectedCategory = (String) v.getTag();
                // The category goes in as both filter and category, so the query runs through the
                // filter path. Example: "Bíblia em Vídeo - Gênesis" becomes
                // "Bíblia%em%Vídeo%-%Gênesis".
                updateList(selectedCategory, selectedCategory);
            });

            chipGroup.addView(chip);
        }
    }

    private Drawable createBadgeDrawable(int number) {
        // A 48x48 bitmap holds a red circle of radius 24 centred at (24,24) that fills it. White
        // text of size 24 is centred at x 24 with its baseline at y 30, near mid-height.
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(24, 24, 24, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(24);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(String.valueOf(number), 24, 30, paint);
        return new BitmapDrawable(getResources(), bitmap);
    }

    private int getUnwatchedVideoCount(String category) {
        return videoDAO.getTotalPorCategoriaNaoLido(category);
    }
    /**
     * Uppercases only the first character; null or empty input is returned unchanged.
     */
    private String capitalizeFirstLetter(String str) {
        if (str == null || str.length() == 0) {
            return str;
        }
        return str.substring(0, 1).toUpperCase() + str.substring(1);
    }

    /**
     * A null filter means no search. Otherwise spaces become '%', so "arca noe" becomes
     * "arca%noe". Each call starts a new task, and the task reads the fields only when it runs, so
     * a later call can change what an earlier task queries.
     */
    public void updateList(String filter, String categoria){

        filtro = filter == null ? null : filter.replace(" ", "%");
        categoriaSelecionada = categoria;

        new LoadVideosTask().execute();
    }

    private class LoadVideosTask extends AsyncTask<Void, Void, List<VideoYt>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute and onPostExecute run on the UI thread, and doInBackground runs on a
            // worker.
            progressBar.setVisibility(View.VISIBLE); // Mostra o indicador de progresso
        }

        @Override
        protected List<VideoYt> doInBackground(Void... voids) {
            // Executa a operação de banco de dados em background
            // With no search, the selected category is listed.
            String filtroContext = filtro == null ? categoriaSelecionada : filtro;
            return videoDAO.list(filtroContext, null);
        }

        @Override
        protected void onPostExecute(List<VideoYt> videos) {
            super.onPostExecute(videos);
            progressBar.setVisibility(View.GONE); // Esconde o indicador de progresso
            videoList = videos;
            adapter.updateList(videoList);
            adapter.notifyDataSetChanged();

            atualizaTextView(filtro);
            totalCatogoriaNaoLida = videoDAO.getTotalPorCategoriaNaoLido(categoriaSelecionada);
            Log.i("VAI01", "totalCatogoriaNaoLida.: " + totalCatogoriaNaoLida);
            Log.i("VAI01", "categoriaSelecionada..: " + categoriaSelecionada);
            adapter.atualizarNaoLida(totalCatogoriaNaoLida);
        }
    }

    /**
     * With no rows stored, shows "Sem registro.". With rows stored but none loaded, shows a
     * no-results message with the filter in bold. Otherwise hides the text; videoList must be
     * non-null here.
     */
    public void atualizaTextView(String filtro){

        totalCatogoriaNaoLida = videoDAO.getTotalPorCategoriaNaoLido(categoriaSelecionada);

        if(!Utils.nullString(categoriaSelecionada).isEmpty()){
            adapter.atualizarTituloCategoriaVideo(categoriaSelecionada);
        }
        adapter.atualizarNaoLida(totalCatogoriaNaoLida);

        if(videoDAO.getTotal()==0){
            textViewVazio.setText("Sem registro.");
        }else{
            if(videoList.size()==0){
                // filtro here is the parameter, which hides the field of the same name.
                String textSemREgistro = "Sem resultados para:<br><b> '"+filtro+"'</b>";
                // The two-argument fromHtml exists from API 24, and older devices use the
                // one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    textViewVazio.setText(Html.fromHtml(textSemREgistro, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    textViewVazio.setText(Html.fromHtml(textSemREgistro));
                }
            }else{
                textViewVazio.setVisibility(View.GONE);
                return;
            }
        }

        textViewVazio.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, final MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears any items the host added before inflating, so entries are not duplicated.
        menu.clear();

        inflater.inflate(R.menu.menu_fragment_videos_list, menu);

        MenuItem searchItem = menu.findItem(R.id.action_seach);
        SearchView mSearchView = (SearchView) MenuItemCompat.getActionView(searchItem);
        mSearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                updateList(s, categoriaSelecionada);
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Empty or whitespace-only text clears the search and lists the selected category.
                // Any other text starts a new load on each keystroke.
                if(newText.trim().equals("")) {
                    updateList(null, categoriaSelecionada);
                }else{
                    updateList(newText, categoriaSelecionada);
                    // This runs before the new task finishes, so it reads the previous videoList.
                    atualizaTextView(newText);
                }
                return false;
            }
        });

        super.onCreateOptionsMenu(menu, inflater);
    }

    public void callingIntenteCanalYoutube(){
        Uri uri = Uri.parse("https://www.youtube.com/channel/UC0000000000000000000000");
        // ACTION_VIEW lets whichever app handles the link open the channel.
        Intent intentYoutube = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intentYoutube);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){
            case R.id.action_fragment_compartilhar_canal:

                // The channel share appends the channel's subscribe link after the shared prefix.
                String mensagemCompartilhamento = txt_menagem_compartilhamento + "\n\nAcesse:\nhttps://www.youtube.com/channel/UC0000000000000000000000?sub_confirmation=1";

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, mensagemCompartilhamento);
                startActivity(Intent.createChooser(shareIntent, "Compartilhar com"));
                break;

            case R.id.action_fragment_radio:
                Intent intentRadioActivity = new Intent(getActivity(), RadiosActivity.class);
                startActivity(intentRadioActivity);
                break;

            case R.id.action_fragment_ver_canal:
                Toast.makeText(getActivity(), "Abrindo o canal no Youtube...", Toast.LENGTH_SHORT).show();

                callingIntenteCanalYoutube();
                break;
        }

        // Each case still falls through to the superclass call, which decides the returned value.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener, or attaching throws. The reference is only held
        // here and is cleared in onDetach.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(requestCode == REQUEST_CODE_UPDATELIST){

            // Recarregar todos os itens do banco
            videoList = videoDAO.list();
            adapter.updateList(videoList);
            adapter.notifyDataSetChanged();

            atualizaTextView("");
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Hosts implement this to receive a Uri from the fragment.
         */
        void onFragmentInteractionVideosListFragment(Uri uri);
    }
}
