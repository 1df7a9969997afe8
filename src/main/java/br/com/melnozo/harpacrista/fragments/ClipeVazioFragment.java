package br.com.melnozo.harpacrista.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import br.com.melnozo.harpacrista.R;

/**
 * An empty clip page, for a hymn with nothing to show in the header. The host implements
 * OnFragmentInteractionListener.
 */
public class ClipeVazioFragment extends Fragment {

    public ClipeVazioFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_clipe_vazio, container, false);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
