/*
 * Lists the theme colours in Temas.colorPrimary and lets the user pick one. The tapped position is
 * saved in Preference as the theme index and then passed to the host through
 * OnFragmentInteractionTemaListener. onAttach makes sure the host implements that interface.
 * AdapterThema draws one row per entry with that entry as the row background, so a list position
 * and a theme index always match.
 */
package br.com.melnozo.harpacrista.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import br.com.melnozo.harpacrista.R;
import br.com.melnozo.harpacrista.Temas;
import br.com.melnozo.harpacrista.preferences.Preference;

/**
 * Activities that contain this fragment must implement the
 * {@link TemaListDialog.OnFragmentInteractionTemaListener} interface
 * to handle interaction events.
 */
public class TemaListDialog extends DialogFragment {

    private OnFragmentInteractionTemaListener mListener;

    ListView listView;
    AdapterThema adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionTemaListener) {
            mListener = (OnFragmentInteractionTemaListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " falta implement TemaListDialog na activity principal");
        }
    }


    public TemaListDialog() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.dialog_tema_list, container, false);
        Dialog mDialog = this.getDialog();
        mDialog.setTitle("Escolha o tema");


        listView = v.findViewById(R.id.listViewListTema);

        // The adapter keeps the array itself, so row positions line up one to one with
        // Temas.colorPrimary indices.
        adapter = new AdapterThema(getActivity(), Temas.colorPrimary);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The index is saved before the callback, so a host that reads Preference inside
                // onFragmentTema already sees the new theme.
                Preference preference = new Preference(getActivity());
                preference.setCorThema(position);
                preference.save();

                mListener.onFragmentTema(position);
                dismiss();
            }
        });

        return  v;

    }



    public interface OnFragmentInteractionTemaListener {
        void onFragmentTema(int cor);
    }

    /**
     * Inner class, so it can reach the fragment; its items are the entries of the array passed in.
     */
    class AdapterThema extends BaseAdapter {
        private int[] cores;
        private Context context;

        public AdapterThema(Context context, int [] cores) {
            this.context = context;
            this.cores = cores;
        }

        @Override
        public int getCount() {
            return this.cores.length;
        }

        @Override
        public Object getItem(int posicao) {
            // Returns the resource id itself, boxed as an Integer.
            return cores[posicao];
        }

        @Override
        public long getItemId(int posicao) {
            // The position doubles as the id, matching the index that gets saved.
            return posicao;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {

            int color = cores[position];

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.row_dialog_tema_list, null);
            LinearLayout linearLayout = v.findViewById(R.id.linerLayoutDialogList);
            // The entries are colour resource ids, so setBackgroundResource is used rather than
            // setBackgroundColor.
            linearLayout.setBackgroundResource(color);

            return v;
        }

    }
}
