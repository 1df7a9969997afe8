/*
 * Shows a notification's title and subtitle, taken from the intent extras, along with a YouTube
 * thumbnail built from the video id extra. A button opens the watch URL for the same id through
 * any app that handles ACTION_VIEW. The action bar offers Up, which finishes the activity, and a
 * menu item that opens NoticationInscritoMsgActivity.
 */
package br.com.melnozo.harpacrista;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import br.com.melnozo.harpacrista.firebasecloudmessaging.NoticationInscritoMsgActivity;

import com.squareup.picasso.Picasso;

public class YouTubeNoticationFromActivity extends AppCompatActivity {

    private TextView textViewTitle;
    private TextView textViewSubtitle;

    private ImageView imageCapa;
    private Button watchButton;

    /**
     * Assigned while the activity is being constructed, so it is this activity itself. It is used
     * as the context when starting activities from the menu.
     */
    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_you_tube_notication_from);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }


        // The extras are read without defaults. If the video id extra is missing, videoId is null,
        // and string concatenation then puts the text "null" into both URLs.
        String videoId = getIntent().getStringExtra("codigoYoutube");
        String title = getIntent().getStringExtra("titulo");
        String subtitle = getIntent().getStringExtra("subtitulo");
        // The thumbnail URL is built from the same id as the watch URL. For example, an id of abc
        // gives img.youtube.com/vi/abc/0.jpg.
        String imageUrl = "https://img.youtube.com/vi/" + videoId + "/0.jpg";
        imageCapa = findViewById(R.id.imageCapa);
        textViewTitle = findViewById(R.id.textViewTitle);
        textViewSubtitle = findViewById(R.id.textViewSubtitle);
        watchButton = findViewById(R.id.watchButton);

        textViewTitle.setText(title);
        textViewSubtitle.setText(subtitle);

        // The lambda captures videoId, which works because the variable is effectively final.
        watchButton.setOnClickListener(view -> {
            //Abre o vídeo do YouTube recebido no getIntent
            String url = "https://www.youtube.com/watch?v=" + videoId;
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));

        });

        // Picasso fetches the image in the background and sets it on imageCapa when it arrives.
        // The title and subtitle are already shown before that.
        Picasso.get().load(imageUrl).into(imageCapa);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_activity_youtube_notificacao_form, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        // Up closes this screen. The notification item opens NoticationInscritoMsgActivity on top
        // of it.
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.action_notificacao) {
            startActivity(new Intent(context, NoticationInscritoMsgActivity.class));
        }

        // The method always ends by returning the superclass result, even after handling one of
        // the two ids above.
        return super.onOptionsItemSelected(item);
    }

}
