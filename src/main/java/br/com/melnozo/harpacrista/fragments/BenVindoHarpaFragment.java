package br.com.melnozo.harpacrista.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * One page of the welcome screen: it shows the page layout it was created with.
 */
public class BenVindoHarpaFragment extends Fragment {
    private static final String ARG_PAGINA = "pagina";
    private static final String ARG_LAYOUT = "layout";

    public BenVindoHarpaFragment() {
    }

    /**
     * @param pagina the page number, as text.
     * @param layout the page's layout (fragment_ben_vindo_harpa_1 to _8).
     */
    public static BenVindoHarpaFragment newInstance(String pagina, int layout) {
        BenVindoHarpaFragment fragment = new BenVindoHarpaFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PAGINA, pagina);
        args.putInt(ARG_LAYOUT, layout);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(requireArguments().getInt(ARG_LAYOUT), container, false);
    }

    /**
     * Implemented by the activity that holds the pages.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteractionBenVindoHarpa(String string);
    }
}
