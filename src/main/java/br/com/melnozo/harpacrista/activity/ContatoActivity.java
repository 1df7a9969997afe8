/*
 * Shows a contact screen whose button and floating button both call entrarEmContato. That method
 * first opens a chat link with a prefilled message; if that launch throws, it sends a mail intent
 * through a chooser, and if that also throws, it shows a short toast.
 */
package br.com.melnozo.harpacrista.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import br.com.melnozo.harpacrista.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.net.URLEncoder;

/**
 * "Entre em contato": the button and the FAB open the same contact as the drawer's "Dúvidas"
 * item, a chat link, and fall back to a Gmail message when no app can open it.
 */
public class ContatoActivity extends AppCompatActivity {

    private Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contato);
        setTitle("Entre em contato");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Button button2 = findViewById(R.id.button2);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                entrarEmContato();
            }
        });

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                entrarEmContato();
            }
        });
    }

    public void entrarEmContato() {
        try {
            // URLEncoder turns spaces into '+' and writes the accented letters as UTF-8 bytes, so
            // the text stays one query parameter. Its UnsupportedEncodingException is handled by
            // the same catch as a failed launch.
            String url = "https://wa.me/5500000000000?text=" + URLEncoder.encode("Informe sua dúvida ou sugestão.", "UTF-8");

            Intent it = new Intent(Intent.ACTION_VIEW);
            it.setData(Uri.parse(url));
            // startActivity throws ActivityNotFoundException when no app can view the link, and
            // that exception is what sends control to the mail fallback.
            startActivity(it);
        } catch (Exception e) {

            try {
                Intent i = new Intent(Intent.ACTION_SEND);
                i.setType("message/rfc822");
                // The package limits the send intent to one mail app, and the message/rfc822 type
                // asks for an email client.
                i.setPackage("com.google.android.gm");
                i.putExtra(Intent.EXTRA_SUBJECT, "Contato - Harpa Cristã");
                i.putExtra(Intent.EXTRA_TEXT, "Informe sua dúvida ou sugestão.");
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{"contato@mail.example"});
                startActivity(Intent.createChooser(i, "Compartilhe usando"));
            } catch (Exception e2) {
                Toast.makeText(context, "Seu smartphone não tem o aplicativo Gmail.", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate closes the screen, and the item is still passed on to
        // the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
