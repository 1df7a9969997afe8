/*
 * Shows the hymn list from HinoDAO in a RecyclerView inside TabActivity, with text and voice
 * search, ordering, favorites and a multi-selection that can become a new playlist. updateList
 * rebuilds the list and the adapter and wires the row listeners. Each selection change goes
 * through multSelectBar, which recolors the toolbar, tabs and status bar, swaps the menu items and
 * reports the selected count to the host listener. The selection is saved in onSaveInstanceState
 * as a dash-separated string of positions, read back in onCreate and reapplied in
 * onCreateOptionsMenu. Results from speech recognition (request 2), the hymn screen and playlist
 * creation return through onActivityResult.
 */
package br.com.melnozo.harpacrista.fragments;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import br.com.melnozo.harpacrista.HinoClipesScrollingActivity;
import br.com.melnozo.harpacrista.R;
import br.com.melnozo.harpacrista.SobreActivity;
import br.com.melnozo.harpacrista.TabActivity;
import br.com.melnozo.harpacrista.Temas;
import br.com.melnozo.harpacrista.activity.ContatoActivity;
import br.com.melnozo.harpacrista.activity.EscolherHinosActivity;
import br.com.melnozo.harpacrista.activity.RadiosActivity;
import br.com.melnozo.harpacrista.adapter.HinoTodosRecyclerViewAdapter;
import br.com.melnozo.harpacrista.dao.HinoDAO;
import br.com.melnozo.harpacrista.dao.PlaylistDAO;
import br.com.melnozo.harpacrista.dao.PlaylistItemDAO;
import br.com.melnozo.harpacrista.dialog.RateDialog;
import br.com.melnozo.harpacrista.dialog.TemaListDialog;
import br.com.melnozo.harpacrista.objetos.Hino;
import br.com.melnozo.harpacrista.objetos.Playlist;
import br.com.melnozo.harpacrista.objetos.PlaylistItem;
import br.com.melnozo.harpacrista.preferences.AssinaturaPreference;
import br.com.melnozo.harpacrista.preferences.Preference;
import br.com.melnozo.harpacrista.utils.SharedFunction;
import br.com.melnozo.harpacrista.worker.MySkeduleReceberVersiculo;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The host activity must implement OnFragmentInteractionListener, or onAttach throws.
 * multSelectBar also casts the activity to TabActivity.
 */
public class HinoTodosFragment extends Fragment {

    /**
     * A result with this code reloads hinoList in the current order and passes it to the existing
     * adapter instead of building a new one.
     */
    private static final int REQUEST_CODE_UPDATELIST = 100;
    /**
     * Request code for EscolherHinosActivity after a playlist is created from the selection. An OK
     * result refreshes the host and a cancel deletes the playlist.
     */
    public static final int REQ_ESCOLHOR_HINO = 145;
    /**
     * Used when a row tap opens a hymn. onActivityResult has no branch for it, so that result
     * changes nothing here.
     */
    public static final int REQ_LOAD_ANUNCIO = 125;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private static final String TAG = "AdmobAnuncio";


    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener mListener;
    private RecyclerView recyclerView;
    private TextView textViewVazio;
    private List<Hino> hinoList;

    private HinoTodosRecyclerViewAdapter adapter;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    public SearchView searchView;
    private HinoDAO hinoDAO;
    /**
     * Adapter positions of the selection joined by dashes, for example "3-7-12". An empty string
     * means there is nothing to restore, and multSelectUpdate resets it to empty.
     */
    public String getSaveMultSelectedOrietacion = "";
    private Menu menu;
    private Preference preference;
    public MenuItem searchItem;


    /**
     * Either "ID" or "NOME", taken from the ordering preference (0 gives "ID", any other value
     * gives "NOME"). Every DAO list call in this class passes it.
     */
    String orderColuna;

    private AssinaturaPreference assinaturaPreference;


    public static HinoTodosFragment newInstance(String param1, String param2) {
        HinoTodosFragment fragment = new HinoTodosFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public HinoTodosFragment() {}


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {

        // The adapter is null when no view was ever built. Saving "" then makes the restore step
        // in onCreateOptionsMenu skip.
        if (adapter != null){
            outState.putString("multselect", adapter.getItensSelectedToString());
        }else{
            outState.putString("multselect", "");
        }

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }



        if (savedInstanceState != null){
            // Only stored here. The positions are applied in onCreateOptionsMenu through the
            // adapter that onCreateView builds.
            getSaveMultSelectedOrietacion = savedInstanceState.getString("multselect");
            Log.i("xxx", ".....: "+getSaveMultSelectedOrietacion);
        }

        // Without this flag, onCreateOptionsMenu and onOptionsItemSelected are never called for
        // this fragment.
        setHasOptionsMenu(true);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_hino_todos, container, false);

        // Must be set before updateList below, because updateList reads hinoDAO.
        hinoDAO = HinoDAO.getInstance(getActivity());

        textViewVazio = rootView.findViewById(R.id.textViewVazio);

        // The empty-state text is chosen once per view. A total of 0 means there are no records at
        // all. Otherwise an empty list can only come from a search, so the text says the search
        // found nothing.
        if (hinoDAO.getTotal() == 0) {
            textViewVazio.setText("Não há registro.");
        } else {
            textViewVazio.setText("Pesquisa não encontrada.");
        }

        assinaturaPreference = new AssinaturaPreference(getActivity());


        //Atualizando a ordem por preferencia
        preference = new Preference(getActivity());
        // For example, a stored preference of 1 gives "NOME", so the list is sorted by name.
        orderColuna = preference.getOrdernarHinoBy() == 0 ? "ID" : "NOME";

        recyclerView = rootView.findViewById(R.id.recycler_view_fragment_hino_todos);


        // The divider is added once per view. updateList only swaps the layout manager and
        // adapter, so repeated searches do not stack dividers.
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));

        // null means no filter, so the full list loads in orderColuna order.
        updateList(null);


        showCardInfoAgendaNotificacao(rootView);


        return rootView;
    }



    // O card da agenda fica sempre oculto
    public void showCardInfoAgendaNotificacao(View rootView){

        CardView cardViewInfoAgenda = rootView.findViewById(R.id.card_hino_todos_agenda);
        cardViewInfoAgenda.setVisibility(View.GONE);

    }

    /**
     * Each call queries the DAO again and creates a new layout manager and a new adapter. Any
     * selection held by the previous adapter is therefore dropped. It runs on view creation, on
     * every search keystroke or submit, and after the order changes.
     */
    public void updateList(String hinoPesquisar){

        if (hinoPesquisar == null){
            hinoList = hinoDAO.list(orderColuna);
        }else{
            hinoList  = hinoDAO.list(hinoPesquisar, orderColuna);
        }

        // An empty result shows the text chosen in onCreateView in place of rows.
        if (hinoList.size() == 0){
            textViewVazio.setVisibility(View.VISIBLE);
        }else{
            textViewVazio.setVisibility(View.GONE);
        }


        // One span, vertical, so the staggered grid acts as a single-column list.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        adapter = new HinoTodosRecyclerViewAdapter(getActivity(), hinoList);


        // A row tap opens the hymn only while nothing is selected. Once one or more items are
        // selected, a tap toggles that row instead. A long press always toggles, and it is the
        // only way to start a selection.
        adapter.setmOnItemClickListenerLinerLayout(new HinoTodosRecyclerViewAdapter.OnItemClickListenerLinerLayout() {
            @Override
            public void onItemClick(View itemView, int posicao) {
                if (adapter.getSelectedItemCount() == 0){
                    // posicao indexes hinoList, the same list the adapter was just built from, so
                    // the positions match.
                    Hino hino = hinoList.get(posicao);
                    Intent i = new Intent(getActivity(), HinoClipesScrollingActivity.class);
                    i.putExtra("hino", hino);
                    startActivityForResult(i,REQ_LOAD_ANUNCIO);

                    // The host gets "SHOW_ANUNCIO" right after the hymn screen is launched.
                    mListener.onFragmentInteractionHinoTodosFragment("SHOW_ANUNCIO");

                }else{
                    adapter.toggleSelection(posicao);
                    multSelectBar();
                    // The host receives the selected count as a decimal string, for example "2".
                    mListener.onFragmentInteractionHinoTodosFragment(adapter.getSelectedItemCount()+"");
                }
            }

            @Override
            public boolean onItemLongClicked(int posicao) {
                adapter.toggleSelection(posicao);
                multSelectBar();
                mListener.onFragmentInteractionHinoTodosFragment(adapter.getSelectedItemCount()+"");
                return false;
            }
        });


        adapter.setmOnItemClickListenerImageViewFavorito(new HinoTodosRecyclerViewAdapter.OnItemClickListenerImageViewFavorito() {
            @Override
            public void onItemClick(View itemView, int posicao) {

                // The favorite flag is flipped and saved through the DAO at once. The whole list
                // is then redrawn, and the host is told with "Update Fragment Favoritos".
                Hino hino = hinoList.get(posicao);
                hino.setIsfavaritoToogle();
                hinoDAO.updade(hino);
                adapter.notifyDataSetChanged();
                mListener.onFragmentInteractionHinoTodosFragment("Update Fragment Favoritos");
            }
        });



        // A tap on the description behaves like a row tap, except that it opens the hymn with
        // startActivity, uses no request code and sends no host notice.
        adapter.setmOnItemClickListenerTextViewDescricao(new HinoTodosRecyclerViewAdapter.OnItemClickListenerTextViewDescricao() {
            @Override
            public void onItemClick(View itemView, int posicao) {

                if (adapter.getSelectedItemCount() == 0){
                    Hino hino = hinoList.get(posicao);
                    Intent i = new Intent(getActivity(), HinoClipesScrollingActivity.class);
                    i.putExtra("hino", hino);
                    startActivity(i);

                }else{
                    adapter.toggleSelection(posicao);
                    multSelectBar();
                    mListener.onFragmentInteractionHinoTodosFragment(adapter.getSelectedItemCount()+"");
                }
            }
        });


        recyclerView.setAdapter(adapter);


    }




    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        this.menu = menu;

        // Clearing first removes any items already in the menu, so only this fragment's menu file
        // appears.
        menu.clear();

        inflater.inflate(R.menu.menu_fragment_hino_todos,menu);


        // searchItem and searchView are kept in fields so the voice result can expand the search
        // and fill in its query.
        searchItem = menu.findItem(R.id.action_seach);


        searchView = (SearchView) MenuItemCompat.getActionView(searchItem);

        searchView.setQueryHint("Pesquisar hino...");
        // Every change and every submit reloads through updateList, which rebuilds the adapter.
        // Returning false leaves the SearchView's own default handling in place.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {

                Log.i("pesquisar", "SearchOnQueryTextSubmit: " + s);
                updateList(s);
                return false;


            }
            @Override
            public boolean onQueryTextChange(String s) {
                Log.i("pesquisar", "SearchOnQueryTextChanged: " + s);

                // A blank or whitespace-only query, such as "  ", reloads the unfiltered list
                // instead of searching for spaces.
                if (s.trim().equals("")){
                    updateList(null);
                }else{
                    updateList(s);
                }

                return false;


            }
        });


        // Restaura a selecao multipla salva
        if (!getSaveMultSelectedOrietacion.equals("")){
            // For example, "3-7" toggles positions 3 and 7 and then applies the selection bar.
            // This uses the adapter built in onCreateView, and each piece must parse as an int.
            String[] itens = getSaveMultSelectedOrietacion.split("-");

            for (int i = 0; i < itens.length; i++){
                int posicao = Integer.parseInt(itens[i]);
                adapter.toggleSelection(posicao);
            }
            multSelectBar();
        }




        super.onCreateOptionsMenu( menu,inflater);



    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each case breaks out of the switch, and the item is then always passed on to super.
        switch (item.getItemId()) {

            case R.id.action_fragment_hino_voice:
                startListening();
                break;

            case R.id.action_fragment_hino_compartilhar_link:


                Toast.makeText(getActivity(), "Muito Obrigado!", Toast.LENGTH_SHORT).show();
                SharedFunction.shareWhatsApp(getActivity());


                break;

            case R.id.action_fragment_hino_entre_contato:
                startActivity(new Intent(getActivity(), ContatoActivity.class));
                break;

            case R.id.action_fragment_hino_avaliar:
                showAvaliar();
                break;

            case R.id.action_fragment_hino_order_by:
                ordernarList();
                break;

            case R.id.action_fragment_hino_sobre:
                startActivity(new Intent(getActivity(), SobreActivity.class));
                break;

            case R.id.action_fragment_radio:
                startActivity(new Intent(getActivity(), RadiosActivity.class));
                break;

            case R.id.action_fragment_hino_tema:
                showshowTema();
                break;


            // The up arrow is enabled only in selection mode by multSelectBar, so here it works as
            // "leave selection".
            case android.R.id.home:
                multSelectUpdate();
                break;

            case R.id.action_fragment_criar_playlist:


                // A playlist with empty fields is saved first. Each item then reads
                // playlist.getIdPlaylist() after that save, so it takes whatever id the save left
                // on the object.
                PlaylistDAO playlistDAODAO = PlaylistDAO.getInstance(getActivity());


                Playlist playlist = new Playlist("", "");
                playlistDAODAO.save(playlist);

                // getSelectedItems yields adapter positions, which are turned into hymn ids
                // through hinoList.
                for (Integer posicao_adapter : adapter.getSelectedItems()) {
                    int idPlaylist = playlist.getIdPlaylist();
                    int idHino = hinoList.get(posicao_adapter).getId();

                    PlaylistItem playlistItem = new PlaylistItem(idPlaylist, idHino);
                    PlaylistItemDAO.getInstance(getActivity()).save(playlistItem);

                }

                Intent intent = new Intent(getActivity(), EscolherHinosActivity.class);
                intent.putExtra("playlist", playlist);
                intent.putExtra("TYPE_ACTION", "CREATE");


                // The chooser screen receives the playlist and "CREATE". The REQ_ESCOLHOR_HINO
                // branch of onActivityResult handles its result.
                startActivityForResult(intent, REQ_ESCOLHOR_HINO);

                // The selection is cleared at once, so the normal bar returns while the chooser
                // screen is open.
                multSelectUpdate();

                break;


            case R.id.action_fragment_hino_remover_anncio:
                Toast.makeText(getActivity(), "Change by you events", Toast.LENGTH_SHORT).show();
                break;


        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Option indices 0 ("Número") and 1 ("Nome") are the same values stored in the preference, so
     * the current choice appears checked. Picking one rewrites orderColuna and reloads the
     * unfiltered list, so a typed search is not reapplied.
     */
    public void ordernarList(){


        CharSequence opcoes[] = new CharSequence[] {"Número", "Nome"};

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Ordenar por");

        builder.setSingleChoiceItems(opcoes, preference.getOrdernarHinoBy(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int ordernarBy) {

                preference.setOrdernarHinoBy(ordernarBy);
                preference.save();
                orderColuna = preference.getOrdernarHinoBy() == 0 ? "ID" : "NOME";

                updateList(null);


                dialog.dismiss();


            }
        });
        builder.create().show();


    }



    /**
     * Unlike the other host notices in this class, this one checks for a null listener first.
     */
    public void onButtonPressed(String acao) {
        if (mListener != null) {
            mListener.onFragmentInteractionHinoTodosFragment(acao);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is kept as the listener only if it implements the interface. Any other host
        // fails at attach time with a RuntimeException.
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
        // Cleared so the fragment holds no reference to the activity after detaching.
        mListener = null;
    }

    /**
     * A single string channel to the host. It carries "SHOW_ANUNCIO", "Update Fragment Favoritos",
     * "UPDATE LIST PLAYLIST" or the selected count written as digits.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteractionHinoTodosFragment(String acao);
    }



    /**
     * The dialog is shown on the activity's fragment manager, not on the child manager.
     */
    private void showshowTema() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        TemaListDialog temaListDialog = new TemaListDialog();
        temaListDialog.show(fragmentManager , "fragment_dialog_tema");

    }

    private void showAvaliar() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        RateDialog rateDialog = RateDialog.newInstance();
        rateDialog.show(fragmentManager , "fragment_alert");

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        switch (requestCode){
            // 2 is the request code that startListening uses for speech recognition.
            case 2:
                if (resultCode == getActivity().RESULT_OK && null != data) {
                    ArrayList<String> result = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);

                    // Only the first recognition result is used. For example, "15" parses and
                    // opens hymn 15 if the DAO finds it. A name such as "Grandioso" throws
                    // NumberFormatException and becomes a text search instead.
                    String hinoString = result.get(0);
                    Log.i("okok", hinoString);

                    try {
                        int hinoInt = Integer.parseInt(hinoString);
                        Hino hino = HinoDAO.getInstance(getActivity()).objetct(hinoInt);
                        if (hino != null) {

                            Toast.makeText(getActivity(), "Exibindo hino " + hinoInt + " - " + hino.getNome(), Toast.LENGTH_SHORT).show();

                            Intent i = new Intent(getActivity(), HinoClipesScrollingActivity.class);
                            i.putExtra("hino", hino);
                            startActivity(i);

                        } else {
                            Toast.makeText(getActivity(), "Não foi possível encontrar hino " + hinoInt, Toast.LENGTH_SHORT).show();

                        }


                    } catch (NumberFormatException e) {

                        // Nao e numero: pesquisa pelo nome falado
                        searchItem.expandActionView();
                        // Passing true submits the query, which reaches onQueryTextSubmit and then
                        // updateList with the spoken text.
                        searchView.setQuery(hinoString,true);

                        Toast.makeText(getActivity(), "Filtro para " + hinoString, Toast.LENGTH_LONG).show();

                    }

                    Log.i("okok", result.get(0));

                } else {
                    Log.i("okok", "falhou");

                }
                break;

            case REQUEST_CODE_UPDATELIST:


                // Reloads in the current order but keeps the existing adapter, so unlike
                // updateList it does not rebuild the listeners or the layout manager.
                hinoList = hinoDAO.list(orderColuna);
                adapter.updateList(hinoList);
                adapter.notifyDataSetChanged();

                break;

            case REQ_ESCOLHOR_HINO:


                // An OK result means the playlist was kept, and the host is asked to refresh its
                // playlist list.
                if (resultCode == Activity.RESULT_OK) {

                    mListener.onFragmentInteractionHinoTodosFragment("UPDATE LIST PLAYLIST");


                }else if (resultCode == Activity.RESULT_CANCELED){



                    try {
                        // On cancel, the playlist sent back in the extras has its items deleted
                        // and then itself, which undoes the save made when the menu action ran.
                        // Any exception here is ignored, including one from a null data intent.
                        Playlist playlist = (Playlist) data.getSerializableExtra("playlist");
                        if (playlist != null){
                            playlist.deletePlayListItem(getActivity());
                            PlaylistDAO.getInstance(getActivity()).delete(playlist);
                        }


                    }catch (Exception e){

                    }




                }
                break;

        }




    }


    /**
     * Does the same reload as the REQUEST_CODE_UPDATELIST branch: a fresh query in the current
     * order handed to the existing adapter.
     */
    public void testeUpdate(){
        hinoList = hinoDAO.list(orderColuna);
        adapter.updateList(hinoList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Leaves selection mode. It clears the adapter selection, lets multSelectBar restore the
     * normal bar, tells the host "0" and empties the saved string so that a recreation restores
     * nothing.
     */
    public void multSelectUpdate(){

        if (adapter != null){
            adapter.clearSelection();
            adapter.notifyDataSetChanged();
            multSelectBar();
            mListener.onFragmentInteractionHinoTodosFragment(adapter.getSelectedItemCount()+"");
            getSaveMultSelectedOrietacion = "";
        }else{
            Log.i("harpa", "fudeu");
        }

    }


    /**
     * Uses the menu stored in onCreateOptionsMenu.
     */
    private void menuHideOption(int id){
        MenuItem itemTogle = menu.findItem(id);
        itemTogle.setVisible(false);
    }

    private void menuShowOption(int id){
        MenuItem itemTogle = menu.findItem(id);
        itemTogle.setVisible(true);
    }





    /**
     * Draws a divider below each visible child over the drawn rows, starting at a fixed left
     * inset.
     */
    public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
        private Drawable mDivider;
        private int mLeftMargin;

        public SimpleDividerItemDecoration(Context context) {
            mDivider = context.getResources().getDrawable(R.drawable.line_divider);

            // 85 dp converted to pixels. For example, at a density of 2.0 this gives 170 px, and
            // each divider starts at that x.
            mLeftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 85, context.getResources().getDisplayMetrics());
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int left = parent.getPaddingLeft();
            // The right edge stops 10 px short of the parent's right padding.
            int right = parent.getWidth() - parent.getPaddingRight() - 10;

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // The divider starts just below the child plus its bottom margin and is as tall as
                // the drawable's intrinsic height.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + mDivider.getIntrinsicHeight();

                mDivider.setBounds(mLeftMargin, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }




    /**
     * A single-choice dialog of hour labels from resources. Picking an index starts the periodic
     * verse work and stores that index. Cancel stops all the work and stores -1. The stored index
     * is passed as the checked item, so the current hour shows as checked. OK only closes the
     * dialog.
     */
    public void showHorasVersiculosNotificacao(){

        final CharSequence[] horaVersiculoAlerta = getResources().getStringArray(R.array.horas_label_notificao);
        boolean[] checkedHora = new boolean[horaVersiculoAlerta.length];

        for (int i = 0; i < horaVersiculoAlerta.length; i++){
            checkedHora[i] = false;
        }

        final List<Integer> horaSelecionados = new ArrayList<>();




        new android.app.AlertDialog.Builder((getActivity()))
                .setTitle("Selecione a hora que deseja receber a palavra de Deus")
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        //Tras -1 como Cancelar
                        MySkeduleReceberVersiculo.cancelAllWork(getActivity());
                        // -1 stands for "no hour chosen". Passed as the checked item of a
                        // single-choice dialog, it leaves every option unchecked.
                        preference.setHoraVersiculoAlerta(-1);
                        preference.save();

                        Toast.makeText(getActivity(), "Notificação da palavra de Deus cancelada.", Toast.LENGTH_SHORT).show();

                    }
                })
                .setPositiveButton(android.R.string.ok, null)
                .setSingleChoiceItems(horaVersiculoAlerta, preference.getHoraVersiculoAlerta(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MySkeduleReceberVersiculo.startSchedulePeriodicWork(getActivity());
                        preference.setHoraVersiculoAlerta(which);
                        preference.save();
                    }
                })
                .show();



    }




    /**
     * Switches the activity chrome between selection mode (count above 0) and normal mode. Both
     * branches set the title, colors, scroll flags, status bar, menu items and up button.
     */
    public void multSelectBar(){
        if (adapter.getSelectedItemCount() > 0){

            // In selection mode the title becomes the count, for example "3".
            getActivity().setTitle(adapter.getSelectedItemCount()+"");

            ((TabActivity)getActivity()).toolbar.setBackgroundResource(R.color.colorGrey);
            ((TabActivity) getActivity()).tabLayout.setBackgroundResource(R.color.colorGrey);


            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) ((TabActivity) getActivity()).toolbar.getLayoutParams();
            // Selection mode uses scroll plus exit-until-collapsed flags, and normal mode uses
            // scroll plus enter-always.
            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);


            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorGreyDark));


            // Before the options menu exists there is nothing to swap. Returning here also skips
            // the host notice and the up button below.
            if (menu == null){
                return;
            }

            // In selection mode only the create-playlist item stays visible, and every other item
            // is hidden.
            for (int i = 0; i < menu.size(); i++){
                if (menu.getItem(i).getItemId() != R.id.action_fragment_criar_playlist){
                    menuHideOption(menu.getItem(i).getItemId());
                }else{
                    menuShowOption(menu.getItem(i).getItemId());

                }
            }
            mListener.onFragmentInteractionHinoTodosFragment(adapter.getSelectedItemCount()+"");
            ((TabActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        }else{



            // A fresh Preference is read for the theme index, which picks the colors from the
            // Temas arrays.
            Preference preference = new Preference(getActivity());

            getActivity().setTitle(getResources().getString(R.string.app_name));

            ((TabActivity) getActivity()).toolbar.setBackgroundResource(Temas.colorPrimary[preference.getCorThema()]);
            ((TabActivity) getActivity()).tabLayout.setBackgroundResource(Temas.colorPrimary[preference.getCorThema()]);




            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) ((TabActivity) getActivity()).toolbar.getLayoutParams();

            params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
            ((TabActivity) getActivity()).toolbar.setLayoutParams(params);

            ((TabActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);



            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(Temas.colorPrimaryDark[preference.getCorThema()]));

            // The reverse of selection mode: every item is shown except create-playlist.
            for (int i = 0; i < menu.size(); i++){
                if (menu.getItem(i).getItemId() != R.id.action_fragment_criar_playlist){
                    menuShowOption(menu.getItem(i).getItemId());
                }else{
                    menuHideOption(menu.getItem(i).getItemId());
                }

            }



        }

    }



    //Metodos de pesquisar por voz ************************************************************************************
    private void startListening() {

        // The query is cleared before listening, so the spoken result is applied to an empty
        // search.
        searchView.setQuery("",false);

        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Fale o número ou nome do hino");

        try {
            // Request code 2 matches the speech branch in onActivityResult. A device with no
            // speech activity gets a toast instead.
            startActivityForResult(intent, 2);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "Não suportado o comando por voz.", Toast.LENGTH_SHORT).show();
        }

    }
    //Metodos de pesquisar por voz ************************************************************************************



}
