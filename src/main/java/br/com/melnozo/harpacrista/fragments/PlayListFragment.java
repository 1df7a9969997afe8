/*
 * Shows the saved playlists in a single-column list loaded from PlaylistDAO, with an options-menu
 * search that filters the list and two empty-state views. Tapping a row or its image opens the
 * playlist detail screen. The create button and menu item open the hymn picker. Every screen
 * opened for a result uses REQUEST_CODE_UPDATELIST, so onActivityResult reloads the list when any
 * of them returns, and deletes the returned playlist when the result is cancelled. The host
 * activity must implement OnFragmentInteractionListener, which onAttach enforces. onCreateView
 * must run before updateList, testeUpdate or onActivityResult, because they use the DAO, views and
 * adapter it sets up.
 */
package br.com.melnozo.harpacrista.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import br.com.melnozo.harpacrista.R;
import br.com.melnozo.harpacrista.SobreActivity;
import br.com.melnozo.harpacrista.activity.EscolherHinosActivity;
import br.com.melnozo.harpacrista.activity.PlayListaDetalheListActivity;
import br.com.melnozo.harpacrista.activity.RadiosActivity;
import br.com.melnozo.harpacrista.adapter.PlaylistRecyclerViewAdapter;
import br.com.melnozo.harpacrista.dao.PlaylistDAO;
import br.com.melnozo.harpacrista.dao.VideoYtDAO;
import br.com.melnozo.harpacrista.dialog.RateDialog;
import br.com.melnozo.harpacrista.objetos.Playlist;
import br.com.melnozo.harpacrista.preferences.AssinaturaPreference;

import java.util.List;

public class PlayListFragment extends Fragment {
    /**
     * Bundle keys that newInstance writes and onCreate reads back into mParam1 and mParam2.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private OnFragmentInteractionListener mListener;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    private RecyclerView recyclerView;
    private PlaylistRecyclerViewAdapter adapter;
    /**
     * The click listeners index this field by adapter position. Each reload replaces it and passes
     * the same list to the adapter, so positions stay in step with the rows shown.
     */
    private List<Playlist> playlistList;
    private PlaylistDAO playlistDAO;

    private String mParam1;
    private String mParam2;
    private TextView textViewVazio;
    private LinearLayout linerLayoutVazio;
    private Button buttonPlaylistCreate;
    private AssinaturaPreference assinaturaPreference;

    /**
     * Builds the fragment with both strings stored in its arguments, so they are restored with the
     * fragment and read in onCreate.
     */
    public static PlayListFragment newInstance(String param1, String param2) {
        PlayListFragment fragment = new PlayListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public PlayListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Without this call, the framework does not call onCreateOptionsMenu, and the search and
        // menu actions would not appear.
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_play_list, container, false);
        // The DAO and the empty-state views must be assigned before updateList at the end of this
        // method, because it reads them.
        playlistDAO = PlaylistDAO.getInstance(getActivity());
        assinaturaPreference =  new AssinaturaPreference(getActivity());
        this.linerLayoutVazio = view.findViewById(R.id.linerLayoutVazio);
        this.textViewVazio = view.findViewById(R.id.textViewVazio);
        this.recyclerView = view.findViewById(R.id.recycler_view_fragment_play_list);
        // The divider is added only once, here. updateList replaces the adapter but not the
        // decoration, so repeated searches do not stack dividers.
        this.recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));
        buttonPlaylistCreate = view.findViewById(R.id.buttonPlaylistCreate);
        buttonPlaylistCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), EscolherHinosActivity.class);
                intent.putExtra("TYPE_ACTION", "CREATE");
                // The picker's result comes back to onActivityResult under this code, which then
                // reloads the list.
                startActivityForResult(intent, REQUEST_CODE_UPDATELIST);
            }
        });

        popularVídeos();

        // Null loads every playlist instead of a filtered list.
        updateList(null);
        return view;
    }

    private void popularVídeos() {
        VideoYtDAO.getInstance(getActivity()).getTotal();
    }

    /**
     * A null argument loads all playlists, and any other value goes to the DAO's filtered list.
     * The full-table total decides which empty view shows. For example, with 3 playlists and a
     * search matching none, linerLayoutVazio is hidden and textViewVazio is shown. With 0
     * playlists, only linerLayoutVazio is shown, and textViewVazio keeps its previous visibility.
     */
    public void updateList(String pesquisar) {
        if(pesquisar == null) {
            playlistList = playlistDAO.list();
        }else{
            playlistList = playlistDAO.list(pesquisar);
        }

        if(playlistDAO.getTotal() > 0) {
            linerLayoutVazio.setVisibility(View.GONE);
            if(playlistList.size() == 0) {
                textViewVazio.setVisibility(View.VISIBLE);
            }else{
                textViewVazio.setVisibility(View.GONE);
            }
        }else{
            linerLayoutVazio.setVisibility(View.VISIBLE);
        }

        // A new layout manager and adapter are built on every call. A span count of 1 with
        // vertical orientation gives one column.
        this.staggeredGridLayoutManager =   new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);

        this.recyclerView.setLayoutManager(staggeredGridLayoutManager);
        this.adapter = new PlaylistRecyclerViewAdapter(getActivity(), playlistList);

        this.adapter.setmOnItemClickListenerLinerLayout(new PlaylistRecyclerViewAdapter.OnItemClickListenerLinerLayout() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the playlistList field, not a captured copy, so it matches
                // the list this adapter was built with.
                Playlist playlist =  playlistList.get(position);
                Intent intent = new Intent(getActivity(), PlayListaDetalheListActivity.class);
                intent.putExtra("playlist", playlist);
                startActivityForResult(intent, REQUEST_CODE_UPDATELIST);
                // The host gets the command string "SHOW_ANUNCIO". mListener is set in onAttach
                // and cleared in onDetach, and this call has no null check.
                mListener.onFragmentInteractionPlayListFragment("SHOW_ANUNCIO");
            }
        });

        // Tapping the image does the same thing as tapping the row.
        this.adapter.setmOnItemClickListenerImageViewImagem(new PlaylistRecyclerViewAdapter.OnItemClickListenerImageViewImagem() {
            @Override
            public void onItemClick(View view, int position) {
                Playlist playlist =  playlistList.get(position);
                Intent intent = new Intent(getActivity(), PlayListaDetalheListActivity.class);
                intent.putExtra("playlist", playlist);
                startActivityForResult(intent, REQUEST_CODE_UPDATELIST);
                mListener.onFragmentInteractionPlayListFragment("SHOW_ANUNCIO");
            }
        });

        recyclerView.setAdapter(adapter);
    }



    /**
     * Only toggles the no-playlists layout; textViewVazio is not changed here.
     */
    public void updateListEmpty() {
        if(playlistDAO.getTotal() > 0) {
            linerLayoutVazio.setVisibility(View.GONE);
        }else{
            linerLayoutVazio.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reloads the full list into the existing adapter rather than building a new one, so
     * updateList must have run first.
     */
    public void testeUpdate() {
        this.playlistList = this.playlistDAO.list();
        adapter.updateList(this.playlistList);
        adapter.notifyDataSetChanged();
        updateListEmpty();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Removes any items already in the menu before this fragment's own menu is inflated.
        menu.clear();
        inflater.inflate(R.menu.menu_fragment_play_list, menu);


        // The menu resource must declare the androidx SearchView as the action view of
        // action_seach, or this cast fails.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(menu.findItem(R.id.action_seach));
        searchView.setQueryHint("Pesquisar playlist...");


        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String query) {
                Log.i("pesquisar", "SearchOnQueryTextSubmit: " + query);
                updateList(query);
                // Returning false lets the SearchView also run its default submit handling.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                Log.i("pesquisar", "SearchOnQueryTextChanged: " + query);
                // A blank or whitespace-only query shows the full list. For example, "  " trims to
                // "" and calls updateList(null).
                if(query.trim().equals("")) {
                    updateList(null);
                }else{
                    updateList(query);
                }
                return false;
            }

        });

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_fragment_playlist_remover_anuncios:
            Toast.makeText(getActivity(), "Change by you events", Toast.LENGTH_SHORT).show();
                    break;

            case R.id.action_fragment_playlist_criar_play_list_icon:
                    Intent intent = new Intent(getActivity(), EscolherHinosActivity.class);
                    intent.putExtra("TYPE_ACTION", "CREATE");
                    startActivityForResult(intent, REQUEST_CODE_UPDATELIST);
                break;

            case R.id.action_fragment_playlist_avaliar:
                    showAvaliar();
                break;

            case R.id.action_fragment_playlist_sobre:
                startActivity(new Intent(getActivity(), SobreActivity.class));
                break;

            case R.id.action_fragment_radio:
                startActivity(new Intent(getActivity(), RadiosActivity.class));
                break;

        }
        // The handled cases break rather than return true, so every selection still reaches the
        // superclass and returns its result.
        return super.onOptionsItemSelected(item);
    }

    private void showAvaliar() {

        // The rating dialog is shown through the activity's support fragment manager under the tag
        // "fragment_alert".
        FragmentManager fm = getActivity().getSupportFragmentManager();
        RateDialog alertDialog = RateDialog.newInstance();
        alertDialog.show(fm, "fragment_alert");

    }

    /**
     * Forwards the action string to the host only while the fragment is attached.
     */
    public void onButtonPressed(String acao) {
        if (mListener != null) {
            mListener.onFragmentInteractionPlayListFragment(acao);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast at attach time if the host does not implement the listener, instead of
        // failing later at the first click.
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
        // Cleared so the fragment keeps no reference to an activity it has left.
        mListener = null;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both OK and cancelled results reload the list. Only a cancelled result that carries data
        // also deletes.
        if(requestCode == REQUEST_CODE_UPDATELIST) {
            if(resultCode == getActivity().RESULT_CANCELED) {
                // A cancelled result carrying a playlist means it should be deleted
                if(data != null) {
                    Playlist playlist = (Playlist) data.getSerializableExtra("playlist");
                    // The playlist's items are deleted through the playlist first, and then the
                    // DAO deletes the playlist itself.
                    playlist.deletePlayListItem(getActivity());
                    PlaylistDAO.getInstance(getActivity()).delete(playlist);
                }

            }
            // Always reloads the full list, so any active search filter is dropped after
            // returning.
            this.playlistList = this.playlistDAO.list();
            adapter.updateList(this.playlistList);
            adapter.notifyDataSetChanged();
            updateListEmpty();
        }
    }

    /**
     * Draws the divider drawable under each visible child in onDrawOver, so it is painted on top
     * of the items.
     */
    public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {
        private Drawable mDivider;
        private int mLeftMargin;

        public SimpleDividerItemDecoration(Context context) {
            mDivider = context.getResources().getDrawable(R.drawable.line_divider);
            // Converts 85dp to pixels for the current screen. At density 2.0, for example, this
            // gives 170px.
            mLeftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 85, context.getResources().getDisplayMetrics());
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int left = parent.getPaddingLeft();
            // The line ends 10px inside the right padding.
            int right = parent.getWidth() - parent.getPaddingRight() - 10;


            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // Each line starts just below the child's bottom margin and is as tall as the
                // drawable's intrinsic height.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + mDivider.getIntrinsicHeight();

                // The left edge comes from mLeftMargin, so every line is inset by the same 85dp.
                mDivider.setBounds(mLeftMargin, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteractionPlayListFragment(String acao);
    }

    /**
     * One request code is shared by every startActivityForResult call here, so onActivityResult
     * handles all of them in a single branch.
     */
    private static final int REQUEST_CODE_UPDATELIST = 100;
}
