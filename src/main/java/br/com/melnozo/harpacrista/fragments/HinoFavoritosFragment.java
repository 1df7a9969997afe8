/*
 * Shows the user's favorite hymns in a single-column list that can be searched, re-sorted, opened,
 * or unfavorited from the list. onCreateView sets up the DAO, the preferences, the empty-state
 * views and the divider, and then calls updateList. updateList re-queries favorites with the
 * current filter and orderColuna, switches the empty-state views, and builds a new layout manager
 * and adapter with their click listeners. The search box and the sort dialog both lead back into
 * updateList. The host activity must implement OnFragmentInteractionListener, because it is told
 * when a hymn is opened or unfavorited.
 */
package br.com.melnozo.harpacrista.fragments;

import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import br.com.melnozo.harpacrista.HinoClipesScrollingActivity;
import br.com.melnozo.harpacrista.R;
import br.com.melnozo.harpacrista.SobreActivity;
import br.com.melnozo.harpacrista.activity.RadiosActivity;
import br.com.melnozo.harpacrista.adapter.HinoFavoritosRecyclerViewAdapter;
import br.com.melnozo.harpacrista.dao.HinoDAO;
import br.com.melnozo.harpacrista.dialog.RateDialog;
import br.com.melnozo.harpacrista.objetos.Hino;
import br.com.melnozo.harpacrista.preferences.AssinaturaPreference;
import br.com.melnozo.harpacrista.preferences.Preference;

import java.util.List;

public class HinoFavoritosFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String TAG = "AdmobAnuncio";
    /**
     * Column name handed to listFavorito. It is "ID" when the saved sort preference is 0 and
     * "NOME" for any other value. It is set in onCreateView and again after the sort dialog.
     */
    String orderColuna;

    private HinoDAO hinoDAO;
    private List<Hino> hinoList;

    private LinearLayout linerLayoutVazio;
    private TextView textViewVazio;

    private RecyclerView recyclerView;
    private HinoFavoritosRecyclerViewAdapter adapter;

    private StaggeredGridLayoutManager staggeredGridLayoutManager;

    private OnFragmentInteractionListener mListener;

    private String mParam1;
    private String mParam2;

    /**
     * onActivityResult treats this request code as the signal to reload favorites into the
     * existing adapter.
     */
    private static final int REQUEST_CODE_UPDATELIST = 100;

    private Preference preference;

    private AssinaturaPreference assinaturaPreference;

    public HinoFavoritosFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HinoFavoritosFragment.
     */
    public static HinoFavoritosFragment newInstance(String param1, String param2) {
        // Both strings go into the argument bundle so they survive re-creation of the fragment;
        // onCreate reads them back.
        HinoFavoritosFragment fragment = new HinoFavoritosFragment();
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
        // Without this flag, onCreateOptionsMenu and onOptionsItemSelected are never called for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_hino_favoritos, container, false);

        // hinoDAO, the two empty-state views, preference and recyclerView must all be assigned
        // before updateList(null) below, because updateList uses every one of them.
        hinoDAO = HinoDAO.getInstance(getActivity());

        linerLayoutVazio = view.findViewById(R.id.linerLayoutVazio);
        textViewVazio=view.findViewById(R.id.textViewVazio);

        assinaturaPreference = new AssinaturaPreference(getActivity());

        preference = new Preference(getActivity());

        // For example, a saved preference of 1 gives "NOME", so listFavorito sorts by name.
        orderColuna = preference.getOrdernarHinoBy()==0 ? "ID": "NOME";

        recyclerView= view.findViewById(R.id.recycler_view_fragment_hino_favoritos);
        // The decoration is added once here rather than in updateList, so rebuilding the list does
        // not stack extra dividers.
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(getActivity()));

        updateList(null);

        return view;
    }

    /**
     * Receives the search text, or null on start-up, after a sort change, or when the search box
     * is emptied. Each call replaces hinoList and the adapter, so the positions the listeners
     * receive index the list loaded by this call.
     */
    public void updateList(String hinoPesquisar){

        if (hinoPesquisar==null){
            hinoList=hinoDAO.listFavorito(hinoPesquisar,orderColuna);
        }else {
            hinoList=hinoDAO.listFavorito(hinoPesquisar,orderColuna);
        }

        // There are two empty states. getTotalFavorito takes no search text; when it is zero,
        // linerLayoutVazio shows. When favorites exist but the filtered list is empty,
        // textViewVazio shows instead.
        if (hinoDAO.getTotalFavorito()>0){
            linerLayoutVazio.setVisibility(View.GONE);
            if (hinoList.size()==0){
                textViewVazio.setVisibility(View.VISIBLE);
            }else {
                textViewVazio.setVisibility(View.GONE);
            }
        } else {
            linerLayoutVazio.setVisibility(View.VISIBLE);
        }

        // A staggered grid with one vertical span lays the items out as a plain list; a new
        // manager is set on every reload.
        staggeredGridLayoutManager = new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);


        adapter = new HinoFavoritosRecyclerViewAdapter(getActivity(),hinoList);
        adapter.setmOnItemClickListenerLinerLayout(new HinoFavoritosRecyclerViewAdapter.OnItemClickListenerLinerLayout() {
            @Override
            public void onItemClick(View view, int position) {

                // The hymn travels as an extra under the key "hino", so Hino must be something
                // Intent.putExtra accepts, such as Serializable or Parcelable.
                Hino hino = hinoList.get(position);

                Intent  intent = new Intent(getActivity(),HinoClipesScrollingActivity.class);
                intent.putExtra("hino",hino);
                startActivity(intent);

                // mListener is set in onAttach and cleared in onDetach; this line tags the event
                // "SHOW_ANUNCIO" for the host.
                mListener.onFragmentInteractionHinoFavoritosFragment("SHOW_ANUNCIO");


            }
        });

        adapter.setmOnItemClickListenerImageViewFavorito(new HinoFavoritosRecyclerViewAdapter.OnItemClickListenerImageViewFavorito() {
            @Override
            public void onItemClick(View view, int position) {

                Hino hino = hinoList.get(position);

                // The toggled flag is persisted through updade, and the hymn is then removed from
                // the adapter so it disappears from this screen at once.
                hino.setIsfavaritoToogle();

                hinoDAO.updade(hino);

                adapter.removeHino(hino);
                adapter.notifyDataSetChanged();

                // Only linerLayoutVazio is rechecked here; textViewVazio keeps whatever state the
                // last updateList gave it.
                updateListEmpty();

                // Passes null, unlike the open-hymn path, which passes a tag.
                mListener.onFragmentInteractionHinoFavoritosFragment(null);

            }
        });

        recyclerView.setAdapter(adapter);

    }

    /**
     * Shows linerLayoutVazio only when the DAO reports zero favorites in total, whatever the
     * current search.
     */
    public void updateListEmpty() {
        if (hinoDAO.getTotalFavorito()>0){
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

        // Clearing first drops items added by the host or other fragments, so only this fragment's
        // menu is shown.
        menu.clear();
        inflater.inflate(R.menu.menu_fragment_hino_favoritos, menu);

        MenuItem item = menu.findItem(R.id.action_seach);

        // The action_seach item must declare androidx SearchView as its action view, or this cast
        // fails.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
        searchView.setQueryHint("Pesquisar hino...");

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                Log.i("pesquisar", "SearchOnQueryTextSubmit: " + s);
                updateList(s);
                // Returning false leaves the SearchView's default submit handling in place after
                // the reload.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {

                Log.i("pesquisar", "SearchOnQueryTextChanged: " + s);
                // Whitespace-only text counts as cleared, so "  " becomes updateList(null); any
                // other text is passed untrimmed.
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

        // Every handled case breaks and then falls through to the superclass call, so this method
        // returns whatever Fragment's default returns.
        switch (item.getItemId()){
            case R.id.action_fragment_hino_sobre:
                Intent intent =new Intent(getActivity(),SobreActivity.class);
                startActivity(intent);
                break;
            case R.id.action_fragment_radio:
                Intent radios =new Intent(getActivity(), RadiosActivity.class);
                startActivity(radios);
                break;
            case R.id.action_fragment_hino_avaliar:
                showAvaliar();
                break;
            case R.id.action_fragment_hino_remover_anncio:
                Toast.makeText(getActivity(), "Change by you events", Toast.LENGTH_SHORT).show();
                break;
            case R.id.action_fragment_hino_favorito_order_by:
                ordernarList();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * The option index equals the stored preference value: 0 "Número" maps to "ID" and 1 "Nome"
     * maps to "NOME". The current preference is pre-selected.
     */
    public void ordernarList(){

        CharSequence opcoes[]= new CharSequence[2];
        opcoes[0]="Número";
        opcoes[1]="Nome";

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Ordenar por");
        builder.setSingleChoiceItems(opcoes, preference.getOrdernarHinoBy(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int indOpcao) {

                preference.setOrdernarHinoBy(indOpcao);
                // The saved value is also read by HinoRecentesFragment's onCreateView, so both
                // screens share one sort setting.
                preference.save();

                orderColuna = preference.getOrdernarHinoBy()==0 ? "ID": "NOME";

                // Reloading with null drops any search text that is active.
                updateList(null);
                dialogInterface.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * Forwards the string only while a host is attached.
     */
    public void onButtonPressed(String fechar) {
        if (mListener != null) {
            mListener.onFragmentInteractionHinoFavoritosFragment(fechar);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time so that later listener calls can assume a host is present.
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
        // resultCode and data are ignored. Any return with this code reloads the unfiltered list
        // into the current adapter, without touching the empty-state views.
        if (requestCode==REQUEST_CODE_UPDATELIST) {
            hinoList=hinoDAO.listFavorito(null,orderColuna);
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
        void onFragmentInteractionHinoFavoritosFragment(String fechar);
    }

    /**
     * Reloads the unfiltered favorites into the existing adapter, keeping its listeners, then
     * rechecks only linerLayoutVazio.
     */
    public void testeUpdate() {

        hinoList=hinoDAO.listFavorito(null,orderColuna);
        adapter.updateList(hinoList);
        adapter.notifyDataSetChanged();
        updateListEmpty();

    }

    /**
     * Draws a divider just below each visible child, over the item content, from a fixed left
     * indent to near the right edge.
     */
    public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

        private Drawable mDivider;
        private int mLeftMargin;

        public SimpleDividerItemDecoration(Context context) {
            mDivider = context.getResources().getDrawable(R.drawable.line_divider);
            // Converts 85 dp to pixels; at a density of 2.0 this is 170 px, and it is used as the
            // divider's left edge.
            mLeftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,85,context.getResources().getDisplayMetrics());
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            int left = parent.getPaddingLeft();
            // The right edge sits 10 px inside the right padding; for a width of 1080 and zero
            // padding it is 1070.
            int right = parent.getWidth() - parent.getPaddingRight()-10;

            int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = parent.getChildAt(i);

                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                // The divider starts right under the child and its bottom margin, and its height
                // is the drawable's intrinsic height.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + mDivider.getIntrinsicHeight();

                mDivider.setBounds(mLeftMargin, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }

    private void showAvaliar() {
        // Shows the rating dialog through the activity's support FragmentManager, so the fragment
        // must be attached when this runs.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        RateDialog alertDialog = RateDialog.newInstance();
        alertDialog.show(fm, "fragment_alert");
    }


}
