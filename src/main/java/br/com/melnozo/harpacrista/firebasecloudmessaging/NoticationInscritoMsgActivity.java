/*
 * Settings screen where the user turns each daily push category on or off. setStatusNotification
 * creates a NotificationPreference, checks seven switches from its flags, then attaches a listener
 * to each one that writes its flag and saves at once, so storage follows every toggle with no
 * confirm step. A floating button and two topic-subscription buttons get click handlers but are
 * set to GONE. onCreate also colours the status bar from the saved theme, and the toolbar's up
 * arrow closes the screen.
 */
package br.com.melnozo.harpacrista.firebasecloudmessaging;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import br.com.melnozo.harpacrista.R;
import br.com.melnozo.harpacrista.Temas;
import br.com.melnozo.harpacrista.preferences.NotificationPreference;
import br.com.melnozo.harpacrista.preferences.Preference;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;

/**
 * The class is launched as an ordinary activity; its layout must contain every view id looked up
 * below, or findViewById returns null and the following calls throw.
 */
public class NoticationInscritoMsgActivity extends AppCompatActivity {
    private static final String TAG = "NotificationSubscribeTo";
    /**
     * All seven listeners write to and save this one instance, so each save stores the current
     * in-memory value of every flag, not only the one just toggled.
     */
    NotificationPreference notificationPreference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notication_inscrito_msg);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle("Versículos Diários ");
        // The action bar is non-null here because setSupportActionBar ran just above; the up arrow
        // it enables is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        final FloatingActionButton fab = findViewById(R.id.fab);
        // The button stays in the layout but is hidden, so its placeholder Snackbar handler never
        // fires from the UI.
        fab.setVisibility(View.GONE);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
            }
        });

        // Runs before the theme code, so the switches are filled even if the theme lookup below
        // throws.
        setStatusNotification();


        Button subscribeButton = findViewById(R.id.subscribeButton);
        subscribeButton.setVisibility(View.GONE);
        subscribeButton.setOnClickListener(view -> {
            Log.d(TAG, "Subscribing to news topic");
            // The subscription completes asynchronously. The completion listener runs on the main
            // thread, which is why it can show a Toast directly.
            FirebaseMessaging.getInstance().subscribeToTopic("versiculo")
                    .addOnCompleteListener(task -> {
                        String msg = "Subscribed to news topic";
                        // Both success and failure are reported only through the log and a Toast;
                        // nothing is saved or retried.
                        if (!task.isSuccessful()) {
                            msg = "Failed to subscribe to news topic";
                        }
                        Log.d(TAG, msg);
                        Toast.makeText(NoticationInscritoMsgActivity.this, msg, Toast.LENGTH_SHORT).show();
                    });
        });

        Button logTokenButton = findViewById(R.id.logTokenButton);
        logTokenButton.setVisibility(View.GONE);
        // Subscribes to the "weather" topic, and takes its result messages from string resources
        // instead of literals.
        logTokenButton.setOnClickListener(view -> FirebaseMessaging.getInstance().subscribeToTopic("weather")
                .addOnCompleteListener(task -> {
                    String msg = getString(R.string.msg_subscribed);
                    if (!task.isSuccessful()) {
                        msg = getString(R.string.msg_subscribe_failed);
                    }
                    Log.d(TAG, msg);
                    Toast.makeText(NoticationInscritoMsgActivity.this, msg, Toast.LENGTH_SHORT).show();
                }));


        // ------------------- Aplica Tema -----
        Preference preferenceTema = new Preference(this);
        // The returned id indexes Temas.colorPrimaryDark below, so it must lie within that array's
        // bounds.
        int temaId = preferenceTema.getCorThema();

        // ----------- Change status bar color
        Window window = getWindow();
        // Without this flag the window does not draw the status bar background, and
        // setStatusBarColor has no visible effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(Temas.colorPrimaryDark[temaId]));

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // After finish the item is still passed to super, and super's result is returned.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setStatusNotification() {

        // Created here rather than in a field initialiser so that it is built with the activity as
        // its context.
        notificationPreference = new NotificationPreference(this);

        Switch switchVersiculo = findViewById(R.id.switchVersiculo);
        Switch switchBomDia = findViewById(R.id.switchBomDia);
        Switch switchBoaNoite = findViewById(R.id.switchBoaNoite);
        Switch switchOracaoManha = findViewById(R.id.switchOracaoManha);
        Switch switchOracaoMeioDia = findViewById(R.id.switchOracaoMeioDia);
        Switch switchOracaoNoite = findViewById(R.id.switchOracaoNoite);
        Switch switchBibliaEmVideo = findViewById(R.id.switchBibliaEmVideo);

        // The switches are checked before any listener is attached, so filling them from storage
        // triggers no saves.
        switchVersiculo.setChecked(notificationPreference.isVersiculo());
        switchBomDia.setChecked(notificationPreference.isBomDia());
        switchBoaNoite.setChecked(notificationPreference.isBoaNoite());
        switchOracaoManha.setChecked(notificationPreference.isOracaoManha());
        switchOracaoMeioDia.setChecked(notificationPreference.isOracaoMeioDia());
        switchOracaoNoite.setChecked(notificationPreference.isOracaoNoite());
        switchBibliaEmVideo.setChecked(notificationPreference.isBibliaEmVideo());

        switchVersiculo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is saved immediately, so leaving the screen by any route keeps the
                // change.
                notificationPreference.setVersiculo(isChecked);
                notificationPreference.save();
            }
        });

        switchBomDia.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                notificationPreference.setBomDia(isChecked);
                notificationPreference.save();
            }
        });

        switchBoaNoite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                notificationPreference.setBoaNoite(isChecked);
                notificationPreference.save();
            }
        });

        switchOracaoManha.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                notificationPreference.setOracaoManha(isChecked);
                notificationPreference.save();
            }
        });

        switchOracaoMeioDia.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                notificationPreference.setOracaoMeioDia(isChecked);
                notificationPreference.save();
            }
        });

        switchOracaoNoite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                notificationPreference.setOracaoNoite(isChecked);
                notificationPreference.save();
            }
        });

        switchBibliaEmVideo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                notificationPreference.setBibliaEmVideo(isChecked);
                notificationPreference.save();
            }
        });
    }

}
