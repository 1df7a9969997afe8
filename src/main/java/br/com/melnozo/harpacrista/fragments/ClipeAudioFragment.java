/*
 * Fragment that shows the title for one hymn audio track and streams that track from a URL with
 * MediaPlayer. newInstance puts the type and URL in the arguments, onCreate reads them back, and
 * onCreateView picks the title by whether the type is "voz". Playback is driven from outside
 * through the public play and stop. play always tears down any earlier player first and shows the
 * spinner until the async prepare finishes. stop hides the spinner and releases the player, and it
 * also runs when a track ends or when setup throws.
 */
package br.com.melnozo.harpacrista.fragments;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import br.com.melnozo.harpacrista.R;

public class ClipeAudioFragment extends Fragment {

    private static final String ARG_TIPO = "arg_tipo";
    private static final String ARG_URL = "arg_url";

    private String tipo;
    private String audioUrl;
    private MediaPlayer mediaPlayer;

    /**
     * Values go through the arguments bundle because it is restored when the system recreates the
     * fragment, unlike constructor parameters.
     */
    public static ClipeAudioFragment newInstance(String tipo, String url) {
        ClipeAudioFragment fragment = new ClipeAudioFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TIPO, tipo);
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    private ProgressBar progressLoading;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, tipo and audioUrl stay null.
        if (getArguments() != null) {
            tipo = getArguments().getString(ARG_TIPO);
            audioUrl = getArguments().getString(ARG_URL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.i("MARRONE", "URL: " + audioUrl);
        View view = inflater.inflate(R.layout.fragment_clipe_audio, container, false);
        TextView textTitulo = view.findViewById(R.id.textTitulo);
        // The literal-first equals is null-safe; any other type, including null, gets the Playback
        // title.
        if ("voz".equals(tipo)) {
            textTitulo.setText("\uD83C\uDFA4 Hino com Voz");
        } else {
            textTitulo.setText("\uD83C\uDFB6 Playback");
        }
        progressLoading = view.findViewById(R.id.progressLoading);
        return view;
    }

    public void play() {
        stop(); // Garante que não fiquem múltiplos áudios tocando
        // The view may not be created yet when play is called, hence the null check on the
        // spinner.
        if (progressLoading != null)
            progressLoading.setVisibility(View.VISIBLE);
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setDataSource(audioUrl);
            // start is called only from the prepared callback, since starting before preparation
            // ends is not allowed.
            mediaPlayer.setOnPreparedListener(mp -> {
                if (progressLoading != null)
                    progressLoading.setVisibility(View.GONE);
                mp.start();
            });
            // Releasing on completion frees the player as soon as a track ends, so the next play
            // starts from a clean state.
            mediaPlayer.setOnCompletionListener(mp -> stop());
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            stop();
        }
    }

    public void stop() {
        if (progressLoading != null)
            progressLoading.setVisibility(View.GONE);
        try {
            if (mediaPlayer != null) {
                // stop() throws while the player is idle or preparing; release() still runs.
                try { mediaPlayer.stop(); } catch (IllegalStateException ignore) {}
                mediaPlayer.release();
                // Clearing the field makes repeated stop calls no-ops, including the one at the
                // start of every play.
                mediaPlayer = null;
            }
        } catch (Exception ignore) {}
    }

}
