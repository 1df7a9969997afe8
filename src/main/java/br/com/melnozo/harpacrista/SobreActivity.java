package br.com.melnozo.harpacrista;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import br.com.melnozo.harpacrista.preferences.AssinaturaPreference;
import br.com.melnozo.harpacrista.preferences.Preference;
import br.com.melnozo.harpacrista.utils.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * "About" screen. It shows the subscriber's plan name and a button to rate the app.
 */
public class SobreActivity extends AppCompatActivity {

    Context context = this;
    Toolbar toolbar;
    Preference preference;
    AssinaturaPreference assinaturaPreference;
    private FirebaseAnalytics mFirebaseAnalytics;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sobre);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        preference = new Preference(context);
        assinaturaPreference =  new AssinaturaPreference(context);
        // toolbar must be assigned before this call, because its background is colored here.
        setThemaEscolhido();

        try {
            // Obtain the FirebaseAnalytics instance.
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        } catch (Exception x) {

        }



        setTitle("Sobre-me");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Toast.makeText(context,"Obrigado!", Toast.LENGTH_SHORT).show();
                Utils.avaliarApp(context);
            }
        });


        // Logs every verse as "text | title". Any entry without "@" throws here.
        for (int i = 0 ; i < Versiculos.versiculos.length ;i++){
            Log.i("opss", Versiculos.versiculos[i].split("@")[1] +"              | " + Versiculos.versiculos[i].split("@")[0]);
        }

        addPlano();
    }

    public void addPlano() {

        LinearLayout linearLayoutPlanos = findViewById(R.id.linearLayoutPlanos);
        // The plan section is visible only to subscribers.
        linearLayoutPlanos.setVisibility(assinaturaPreference.isAssinatura() ? View.VISIBLE : View.GONE);

        TextView textViewPlano = findViewById(R.id.textViewPlano);
        // This maps product ids to period labels, and an unknown or missing id shows an empty
        // label.
        switch (Utils.nullString(assinaturaPreference.getTipoAssintura())) {
            case "delaroy_sixmonth_1":
                textViewPlano.setText("Semestral");
                break;
            case "delaroy_monthly_1":
                textViewPlano.setText("Mensal");
                break;
            case "delaroy_threemonth_1":
                textViewPlano.setText("Trimestral");

                break;
            case "delaroy_yearly_1":
                textViewPlano.setText("Anual");

                break;
            default:
                textViewPlano.setText("");

        }

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes this screen.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * The stored color choice indexes Temas.colorPrimary, thema and colorPrimaryDark. It must be
     * within the bounds of all three.
     */
    public void setThemaEscolhido() {
        int temaEscolha = preference.getCorThema();
        toolbar.setBackgroundResource(Temas.colorPrimary[temaEscolha]);
        setTheme(Temas.thema[temaEscolha]);

        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(Temas.colorPrimaryDark[temaEscolha]));
    }

}
