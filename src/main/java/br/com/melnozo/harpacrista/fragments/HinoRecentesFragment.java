/*
 * Lists the hymns returned by the DAO's listRecentes, with search, a menu, a toggle of each hymn's
 * favorite flag, and an action that clears the list. It follows the same flow as the favorites
 * screen: onCreateView prepares the DAO, preferences and divider, then calls updateList, which
 * re-queries, switches the empty-state views and rebuilds the adapter. Toggling a favorite here
 * redraws the row in place instead of removing it. The host activity must implement
 * OnFragmentInteractionListener, which receives a Uri.
 */
package br.com.melnozo.harpacrista.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
import br.com.melnozo.harpacrista.adapter.HinoRecentesRecyclerViewAdapter;
import br.com.melnozo.harpacrista.dao.HinoDAO;
import br.com.melnozo.harpacrista.dialog.RateDialog;
import br.com.melnozo.harpacrista.objetos.Hino;
import br.com.melnozo.harpacrista.preferences.Preference;

import java.util.List;

public class HinoRecentesFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Holds "ID" when the shared sort preference is 0 and "NOME" otherwise; it is passed to
     * listRecentes.
     */
    String orderColuna;

    private HinoDAO hinoDAO;
    private List<Hino> hinoList;

    private LinearLayout linerLayoutVazio;
    private TextView textViewVazio;

    private RecyclerView recyclerView;
    private HinoRecentesRecyclerViewAdapter adapter;

    private StaggeredGridLayoutManager staggeredGridLayoutManager;

    private OnFragmentInteractionListener mListener;

    private String mParam1;
    private String mParam2;

    /**
     * onActivityResult treats this request code as the signal to reload the list into the existing
     * adapter.
     */
    private static final int REQUEST_CODE_UPDATELIST = 100;

    private Preference preference;

    public HinoRecentesFragment() {

    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HinoRecentesFragment.
     */
    public static HinoRecentesFragment newInstance(String param1, String param2) {
        HinoRecentesFragment fragment = new HinoRecentesFragment();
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
        // Needed so the search and clear menu items are delivered to this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_hino_recentes, container, false);

        // Every field that updateList reads must be set before the updateList(null) call below.
        hinoDAO = HinoDAO.getInstance(getActivity());

        linerLayoutVazio = view.findViewById(R.id.linerLayoutVazio);
        textViewVazio=view.findViewById(R.id.textViewVazio);

        preference = new Preference(getActivity());

        // The same preference that the favorites sort dialog writes, so the sort order chosen
        // there also applies here.
        orderColuna = preference.getOrdernarHinoBy()==0 ? "ID": "NOME";

        recyclerView= view.findViewById(R.id.recycler_view_fragment_hino_recentes);
        // Added once here so the repeated rebuilds in updateList do not add more dividers.
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));

        updateList(null);

        return view;
    }

    /**
     * Receives the search text, or null for no filter, and replaces hinoList and the adapter, so
     * listener positions match the list loaded here.
     */
    public void updateList(String hinoPesquisar){

        if (hinoPesquisar==null){
            hinoList=hinoDAO.listRecentes(hinoPesquisar,orderColuna);
        }else {
            hinoList=hinoDAO.listRecentes(hinoPesquisar,orderColuna);
        }

        // getTotalRecentes ignores the search text. With none at all, linerLayoutVazio shows; with
        // some but no match, textViewVazio shows.
        if (hinoDAO.getTotalRecentes()>0){
            linerLayoutVazio.setVisibility(View.GONE);
            if (hinoList.size()==0){
                textViewVazio.setVisibility(View.VISIBLE);
            }else {
                textViewVazio.setVisibility(View.GONE);
            }
        } else {
            linerLayoutVazio.setVisibility(View.VISIBLE);
        }

        // A single vertical span gives a plain list; a new manager is set on every reload.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);


        adapter = new HinoRecentesRecyclerViewAdapter(getActivity(),hinoList);
        adapter.setmOnItemClickListenerLinerLayout(new HinoRecentesRecyclerViewAdapter.OnItemClickListenerLinerLayout() {
            @Override
            public void onItemClick(View view, int position) {

                Hino hino = hinoList.get(position);
            }
        });

        adapter.setmOnItemClickListenerImageViewFavorito(new HinoRecentesRecyclerViewAdapter.OnItemClickListenerImageViewFavorito() {
            @Override
            public void onItemClick(View view, int position) {

                Hino hino = hinoList.get(position);

                // The toggle is persisted through updade. The hymn stays in the adapter, and only
                // a redraw is requested so the row shows the new flag.
                hino.setIsfavaritoToogle();

                hinoDAO.updade(hino);

                adapter.notifyDataSetChanged();

                // Passes null to the host after a favorite change.
                mListener.onFragmentInteractionHinoRecentesFragment(null);

            }
        });

        recyclerView.setAdapter(adapter);

    }

    /**
     * Shows linerLayoutVazio only when getTotalRecentes returns zero.
     */
    public void updateListEmpty() {
        if (hinoDAO.getTotalRecentes()>0){
            linerLayoutVazio.setVisibility(View.GONE);
        }else {
            linerLayoutVazio.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Saves two default-constructed Hino objects through the DAO.
     */
    public void populaList(){
        hinoDAO.save(new Hino());
        hinoDAO.save(new Hino());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Clearing first keeps items from the host or other fragments out of this screen's menu.
        menu.clear();
        inflater.inflate(R.menu.menu_fragment_hino_recentes, menu);

        MenuItem item = menu.findItem(R.id.action_seach);

        // The menu XML must declare androidx SearchView on action_seach, or this cast fails;
        // unlike the favorites screen, no query hint is set.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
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
                // Blank or whitespace-only text reloads with null; other text is passed as typed.
                if (s.trim().equals("")){
                    updateList(null);
                }else {
                    updateList(s);
                }

                return false;
            }
        });

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()){
            case R.id.action_fragment_hino_sobre:
                Intent intent =new Intent(getActivity(),SobreActivity.class);
                startActivity(intent);
                break;
            case R.id.action_fragment_hino_avaliar:
                showAvaliar();
                break;
            case R.id.action_fragment_hino_remover_anncio:
                Toast.makeText(getActivity(), "Change by you events", Toast.LENGTH_SHORT).show();
                break;
            // After clearRecentesAll, updateList reloads the list, and getTotalRecentes then
            // decides whether linerLayoutVazio shows.
            case R.id.action_fragment_hino_limpar_recente:
                Log.i("aaa","clear");
                hinoDAO.clearRecentesAll();
                updateList(null);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Forwards the Uri only while attached, because mListener is null after onDetach.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteractionHinoRecentesFragment(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws at attach time if the host does not implement the interface.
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
        // Ignores resultCode and data, reloads the unfiltered list into the current adapter, and
        // leaves the empty-state views untouched.
        if (requestCode==REQUEST_CODE_UPDATELIST) {
            hinoList=hinoDAO.listRecentes(null,orderColuna);
            adapter.updateList(hinoList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteractionHinoRecentesFragment(Uri uri);
    }

    /**
     * Refreshes the unfiltered list into the existing adapter, keeping its listeners, then
     * rechecks only linerLayoutVazio.
     */
    public void testeUpdate() {

        hinoList=hinoDAO.listRecentes(null,orderColuna);
        adapter.updateList(hinoList);
        adapter.notifyDataSetChanged();
        updateListEmpty();

    }

    /**
     * Draws a divider under every visible child, over the item content.
     */
    public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

        private Drawable mDivider;

        public SimpleDividerItemDecoration(Context context) {
            mDivider = context.getResources().getDrawable(R.drawable.line_divider);
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int left = parent.getPaddingLeft();
            // The right edge is 10 px inside the right padding; a width of 720 with zero padding
            // gives 710.
            int right = parent.getWidth() - parent.getPaddingRight()-10;
            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + mDivider.getIntrinsicHeight();

                // The left edge is a raw 125 px that is not scaled by density, so the indent looks
                // different on screens of different density.
                mDivider.setBounds(125, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }

    /**
     * Needs an attached activity to reach the support FragmentManager that shows the rating
     * dialog.
     */
    private void showAvaliar() {
        FragmentManager fm = getActivity().getSupportFragmentManager();
        RateDialog alertDialog = RateDialog.newInstance();
        alertDialog.show(fm, "fragment_alert");
    }
}
