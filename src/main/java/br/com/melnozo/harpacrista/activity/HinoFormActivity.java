/*
 * Shows an edit form for one Hino record with five text fields and an optional photo, opened in
 * create mode when the intent carries no "hino" extra and in edit mode when it does. The action
 * bar drives the flow: save copies the fields into the record and passes it to the DAO's save or
 * updade, then closes; delete passes the record to the DAO and closes. The field pathImageFoto is
 * shared by loadForm, the photo dialog, onActivityResult and saveOrUpdate as the one source of the
 * photo's file path. A returned cropped image is written to app storage by storePictureToFile,
 * replaces the previous file and is persisted at once for an existing record.
 */
package br.com.melnozo.harpacrista.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import br.com.melnozo.harpacrista.R;
import br.com.melnozo.harpacrista.dao.HinoDAO;
import br.com.melnozo.harpacrista.objetos.Hino;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

public class HinoFormActivity extends AppCompatActivity {

    /**
     * onActivityResult treats a result as a cropped photo only when this request code and
     * RESULT_OK both match.
     */
    public static final int REQ_CODE_HINO_FOTO = 7833;

    TextInputLayout textInputLayoutNumero, textInputLayoutNome,textInputLayoutCompositor,textInputLayoutYoutube,textInputLayoutHino;

    /**
     * Empty string means no photo; the photo dialog tests this value to pick which option list to
     * show.
     */
    private String pathImageFoto = "";
    private ImageView imageFoto;
    private Button buttonFoto;
    /**
     * Null means a new record, which saveOrUpdate creates on its first call.
     */
    private Hino hino;
    private HinoDAO hinoDAO;
    /**
     * Captures the activity so the anonymous listeners below can build dialogs, where this would
     * refer to the listener.
     */
    private Context context = this;

    /**
     * Set in onCreateOptionsMenu; the show and hide helpers work only after the menu has been
     * created.
     */
    private Menu menu;

    private FirebaseAnalytics mFirebaseAnalytics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hino_form);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        // A failure to get the analytics instance is swallowed, so the field may stay null.
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        }catch(Exception e){}

        this.textInputLayoutNumero = findViewById(R.id.textInputLayoutHinoFormNumero);
        this.textInputLayoutNome = findViewById(R.id.textInputLayoutHinoFormNome);
        this.textInputLayoutCompositor = findViewById(R.id.textInputLayoutHinoFormCompositor);
        this.textInputLayoutYoutube = findViewById(R.id.textInputLayoutHinoFormYoutube);
        this.textInputLayoutHino = findViewById(R.id.textInputLayoutHinoFormHino);
        // Must run before loadForm, which draws the saved photo into the imageFoto view that
        // addFoto looks up.
        addFoto();

        hinoDAO = HinoDAO.getInstance(this.getApplicationContext());
        // With no extra this is null and the form stays empty for a new record.
        this.hino = (Hino)this.getIntent().getSerializableExtra("hino");
        loadForm();
    }

    public void finishReturnActivity(){
    }


    public void loadForm(){

        if(this.hino!=null) {
            // Appending an empty string turns each getter's result into text for setText.
            this.textInputLayoutNumero.getEditText().setText(hino.getNumero() + "");
            this.textInputLayoutNome.getEditText().setText(hino.getNome() + "");
            this.textInputLayoutCompositor.getEditText().setText(hino.getCompositor() + "");
            this.textInputLayoutYoutube.getEditText().setText(hino.getYoutube() + "");
            this.textInputLayoutHino.getEditText().setText(hino.getHino() + "");
            // Only a non-empty path is loaded; Picasso scales it to a 90 by 90 centre crop and
            // shows the delete icon if the file cannot be decoded.
            if(this.hino.getFoto()!=null&&!this.hino.getFoto().equals("")) {
                Picasso.get().load(new File(this.hino.getFoto())).error(android.R.drawable.ic_delete).resize(90, 90).centerCrop().into(imageFoto);
                // Keeping the path lets a later replacement delete this file and lets a save keep
                // it unchanged.
                this.pathImageFoto = this.hino.getFoto();
            }
        }

    }

    public void saveOrUpdate(){
            // Both branches copy the same five fields and the photo path; only a new record goes
            // to save, an existing one to updade.
            if(this.hino==null){
                this.hino = new Hino();
                this.hino.setNumero(this.textInputLayoutNumero.getEditText().getText().toString());
                this.hino.setNome(this.textInputLayoutNome.getEditText().getText().toString());
                this.hino.setCompositor(this.textInputLayoutCompositor.getEditText().getText().toString());
                this.hino.setYoutube(this.textInputLayoutYoutube.getEditText().getText().toString());
                this.hino.setHino(this.textInputLayoutHino.getEditText().getText().toString());


                this.hino.setFoto(this.pathImageFoto);
                this.hinoDAO.save(this.hino);
                Log.i("teste", "save");
            }else{
                this.hino.setNumero(this.textInputLayoutNumero.getEditText().getText().toString());
                this.hino.setNome(this.textInputLayoutNome.getEditText().getText().toString());
                this.hino.setCompositor(this.textInputLayoutCompositor.getEditText().getText().toString());
                this.hino.setYoutube(this.textInputLayoutYoutube.getEditText().getText().toString());
                this.hino.setHino(this.textInputLayoutHino.getEditText().getText().toString());
                this.hino.setFoto(this.pathImageFoto);
                this.hinoDAO.updade(this.hino);
                Log.i("teste", "update");
            }

    }

    /**
     * Passes the current record to the DAO and closes the activity.
     */
    public void delete(){
        this.hinoDAO.delete(this.hino);
        this.finish();
    }


    public void addFoto(){

        this.imageFoto = findViewById(R.id.imageViewHinoFormFoto);
        this.buttonFoto = findViewById(R.id.buttonHinoFormFoto);
        this.buttonFoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The alterar option list is shown when a photo path is set, the novo list
                // otherwise.
                int optionsView = 0;

                if(!pathImageFoto.equals("")){
                    optionsView = R.array.opcao_foto_alterar_arrays;
                }else{
                    optionsView = R.array.opcao_foto_novo_arrays;
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(context).setItems(
                        optionsView, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                String[] stringOptionsArrays = getResources().getStringArray(R.array.opcao_foto_alterar_arrays);

                                // The index of the tapped item; items 0 and 1 do nothing here, and
                                // item 2 removes the photo.
                                switch (which) {
                                    case 0:
                                        break;
                                    case 1:
                                        break;
                                    case 2:

                                            // remove the current photo
                                            File oldFile = new File(hino.getFoto());
                                            // The file is found through the record's stored path;
                                            // after deleting it, the path is cleared, the camera
                                            // icon is shown and the empty path is written through
                                            // updade so the record no longer points at the file.
                                            if(oldFile.exists()){
                                                oldFile.delete();
                                            }
                                            pathImageFoto = "";
                                            imageFoto.setImageResource(R.drawable.ic_photo_camera_white_36dp);
                                            hino.setFoto("");
                                            hinoDAO.updade(hino);


                                        break;
                                }
                            }
                        });
                builder.show();


            }
        });



    }




    //DATE
    private DatePickerDialog.OnDateSetListener dpickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Stored before inflating so later visibility changes reach this menu.
        this.menu = menu;
        getMenuInflater().inflate(R.menu.menu_activity_hino_form, menu);
        return true;
    }

    /**
     * Each helper calls findItem on the stored menu and sets the visibility of the item with the
     * given id.
     */
    private void menuShowOption(int menuId){
        this.menu.findItem(menuId).setVisible(true);
    }
    private void menuHideOption(int menuId){
        this.menu.findItem(menuId).setVisible(false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // Home closes without saving, save writes then closes, delete closes inside delete,
        // setting shows a toast, and any other id opens dialog 1; super is called for every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                this.finish();
            break;

            case R.id.action_activity_hino_form_save:
                saveOrUpdate();
                this.finish();
            break;

            case R.id.action_activity_hino_form_delete:
                delete();
                break;

            case R.id.action_activity_hino_form_setting:
                Toast.makeText(getApplicationContext(), "Change by our events", Toast.LENGTH_SHORT).show();
                break;

            default:
                showDialog(1);
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected Dialog onCreateDialog(int idItem) {
        if(idItem==1) {
            // Only dialog id 1 is built, using dpickerListener and a fixed start date; any other
            // id yields null.
            return new DatePickerDialog(this, dpickerListener, 2016, 8, 10);
        }

        return null;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned intent is read for its "retornoCrop" Uri only after both checks pass.
        if (requestCode == REQ_CODE_HINO_FOTO && resultCode == RESULT_OK) {
            Uri uri = data.getParcelableExtra("retornoCrop");

            // The previous photo file is removed before storing the new one, so each replacement
            // leaves one file behind at most.
            File oldFile = new File(this.pathImageFoto);
            if (oldFile.exists()) {
                oldFile.delete();
            }

            // nextInt can be negative, so a name may read like galeria-42.jpg.
            String name = "galeria"+new Random().nextInt()+".jpg";
            // An empty string comes back if storing fails, and that value becomes the form's photo
            // path.
            this.pathImageFoto = storePictureToFile(context, uri, name);
            Picasso.get().load(new File(this.pathImageFoto)).error(android.R.drawable.ic_delete).resize(90, 90).centerCrop().into(imageFoto);

            // An existing record is updated now, so the new path persists even if the form is
            // closed without saving; a new record only gets it on save.
            if (this.hino != null) {
                this.hino.setFoto(this.pathImageFoto);
                this.hinoDAO.updade(this.hino);
            }

        }

    }

    public void addImageSugeste(){
    }

    private void setTouchRipple(ImageView imageView){
        //ripple touch
        TypedArray typedArray = obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackgroundBorderless});
        Drawable drawable = typedArray.getDrawable(0);
        typedArray.recycle();
        imageView.setBackground(drawable);
    }


    /**
     * Returns the position of valor in the string array, or 0 when absent; for {"A","B","C"}, "B"
     * gives 1 and "Z" gives 0, the same as "A".
     */
    private int getIndexSpinnerByResource(String valor, int idResource) {
        int index = 0;
        String[] valores = this.getResources().getStringArray(idResource);
        for(int i = 0; i < valores.length; i++){
            if(valores[i].equals(valor)){
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Decodes the image at sourceUri and writes it to a file named nameFile in a folder named
     * after the lower-cased package inside the app's external files directory, returning its path
     * or an empty string on any exception.
     */
    public static String storePictureToFile(Context context, Uri sourceUri, String nameFile){
        String path = "";
        try {
            String packagename = context.getPackageName().toLowerCase();

            // If the external files directory is unavailable, the resulting exception is caught
            // below and an empty path is returned.
            String pathSaveFoto = context.getExternalFilesDir(null).getAbsolutePath()+"/"+packagename;
            File dir = new File(pathSaveFoto);
            if(!dir.exists()){
                // mkdir makes a single level, which is enough because the parent is the app's own
                // files directory.
                dir.mkdir();
            }
            File file = new File(pathSaveFoto, nameFile);
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), sourceUri);

            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality argument 90 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.close();
            Log.i("teste", file.getPath());
            path = file.getPath();

        } catch (Exception e) {
            e.printStackTrace();
            Log.i("teste", nameFile+" -  "+e.getMessage());
        }
        return path;

    }

}
