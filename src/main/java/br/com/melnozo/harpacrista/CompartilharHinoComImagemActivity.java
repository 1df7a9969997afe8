/*
 * Draws a hymn's number, title and lyrics, stripped of HTML, centered on a parchment image, shows
 * the result and shares it as a JPEG through a FileProvider URI. The hymn arrives as a
 * serializable intent extra and must be read before the first render in onCreate. fontSize is
 * shared state: it is loaded from Preference, changed in steps of 3 by the two small buttons
 * within 15..55, saved back and used by every render. Each render starts again from the drawable,
 * so a size change never draws over older text.
 */
package br.com.melnozo.harpacrista;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import br.com.melnozo.harpacrista.objetos.Hino;
import br.com.melnozo.harpacrista.preferences.Preference;
import br.com.melnozo.harpacrista.utils.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.FileOutputStream;

public class CompartilharHinoComImagemActivity extends AppCompatActivity{
	
	private ImageView imageViewCompartilhar;
	private Hino      hino;
	private Context   context = this;
	private Toolbar   toolbar;
	private Preference preference;
	/**
	 * Picks the shadow color: a white shadow around the black text when true, a black one when
	 * false.
	 */
	private boolean   isBlack = true;
	/**
	 * Text size in pixels, passed as is to TextPaint; the stored preference replaces this default
	 * in onCreate.
	 */
	private int   fontSize = 20;

	private static final String TAG = "imagem123";
	private static final int       REQUEST_PERMISSION_REQ_CODE = 31 ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_compartilhar_hino_com_imagem);
		this.toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		this.setTitle("");
	
		this.preference = new Preference(context);
		// Read before the first render so the image opens at the last chosen size.
		this.fontSize   = preference.getSizeFonteLetraHino();
		setThemaEscolhido();
		addFAB();
		
		// Must come before getImagemProcessada, which reads the number, name and text from the
		// hymn.
		this.hino = (Hino) getIntent().getSerializableExtra("hino");
		
		this.imageViewCompartilhar = findViewById(R.id.imageViewCompartilhar);
			
		this.imageViewCompartilhar.setImageBitmap(getImagemProcessada());
	}

	public void setThemaEscolhido(){
		// The stored theme index selects matching entries in the Temas arrays for the toolbar,
		// theme and status bar colors.
		int corThema = preference.getCorThema();
		toolbar.setBackgroundResource(Temas.colorPrimary[corThema]);
		setTheme(Temas.thema[corThema]);

		Window window = this.getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(getResources().getColor(Temas.colorPrimaryDark[corThema]));
	}

	public void addFAB(){

		FloatingActionButton fab =  findViewById(R.id.fab);
		final FloatingActionButton fabLetraMenos =  findViewById(R.id.fabLetraMenos);
		final FloatingActionButton fabLetraMais =  findViewById(R.id.fabLetraMais);
		
		fab.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Snackbar.make(view, "Processando.", Snackbar.LENGTH_LONG)
						.setAction("Action", null).show();
				// The share action renders a fresh image at the current size instead of reusing
				// the one on screen.
				shareBitmap(getImagemProcessada(),"letrahino.jpg",context);
			}
		});
		
		fabLetraMenos.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Example: 20 becomes 17, then 15 rather than 14, since the minimum is 15.
				fontSize-=3;
				if (fontSize < 15){
					fontSize = 15;
				}
				atualizaImage();
				preference.setSizeFonteLetraHino(fontSize);
				preference.save();
			}
		});
		
		fabLetraMais.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Example: 53 would become 56 and is clamped to 55.
				fontSize+=3;
				if (fontSize > 55){
					fontSize = 55;
				}
				atualizaImage();
				preference.setSizeFonteLetraHino(fontSize);
				preference.save();
			}
		});
	}
	
	public void atualizaImage(){
		imageViewCompartilhar.setImageBitmap(getImagemProcessada());
	}
	
	public Bitmap getImagemProcessada(){
		
		Bitmap bitmap = null;
		try{
			Resources resources = context.getResources();
			// Decoding the resource anew each time gives a clean background; if it throws, a blank
			// bitmap of the default dimensions is used instead.
			bitmap = BitmapFactory.decodeResource(resources, R.drawable.pargaminho_hino_2);
		}catch (Exception e){
			int width = (int)getResources().getDimension(R.dimen.img_default_width);
			int height = (int)getResources().getDimension(R.dimen.img_default_height);
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			
		}
		
		// The title line is followed by one blank line before the lyrics.
		String texto = (hino.getNumero()+" - "+hino.getNome()+"\n\n"+Utils.getHinoTextoSemHtml(hino.getHino()));
		
		bitmap = drawMultilineTextToBitmap(context, bitmap, texto,  Color.BLACK, fontSize, false);
		
		return bitmap;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_activity_compartilhar_hino_com_imagem, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
			case R.id.action_activity_compartilhar:
				shareBitmap(getImagemProcessada(),"letrahino.jpg",context);
				break;
			case android.R.id.home:
				this.finish();
				break;
			default:
				break;
		}
		// Returns what the superclass returns even after the item has been handled.
		return super.onOptionsItemSelected(item);
	}
	
	public Bitmap drawMultilineTextToBitmap(Context gContext, Bitmap bitmap,
											String gText, int textColor, int textSize,
											boolean isShowBackground) {

		float scale = gContext.getResources().getDisplayMetrics().density;
		
		Bitmap.Config bitmapConfig = bitmap.getConfig();
		if(bitmapConfig == null) {
			bitmapConfig = Bitmap.Config.ARGB_8888;
		}
		// Decoded bitmaps are immutable by default and a Canvas needs a mutable one, so the text
		// is drawn on a copy; a null config falls back to ARGB_8888.
		bitmap = bitmap.copy( bitmapConfig, true);
		
		Canvas canvas = new Canvas(bitmap);
		TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(textColor);
		textPaint.setTextSize(textSize);

		if (isBlack) {
			textPaint.setShadowLayer(3f, 1f, 1f, Color.WHITE);
		}else{
			textPaint.setShadowLayer(3f, 1f, 1f, Color.BLACK);
		}

		Typeface typeface = Typeface.createFromAsset(getAssets(), "Nesia_Calligraphy.ttf");
		textPaint.setTypeface(typeface);
		
		// Leaves 32dp of margin on each side: at density 2 on a 1000 px image the text is 872 px
		// wide and x is 64.
		int width  = canvas.getWidth()  - (int)(64 * scale);
		// Wraps the text at that width, centers each line and keeps normal line spacing.
		StaticLayout textLayout = new StaticLayout(
				gText, textPaint, width, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);
		int textHeight = textLayout.getHeight();
		float x = (bitmap.getWidth() - width)/2;
		// Centers the text block vertically: 400 px of text on a 1400 px image starts at y 500.
		float y = (bitmap.getHeight() - textHeight)/2;
	
		// Save and restore keep the translation from outlasting this drawing.
		canvas.save();
		canvas.translate(x, y);
		
		// Draws a half-transparent box the size of the text block behind it, light or dark to
		// match the shadow color.
		if (isShowBackground) {
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			
			if (isBlack) {
				paint.setColor(Color.parseColor("#80FFFFFF"));
			}else{
				paint.setColor(Color.parseColor("#80000000"));
			}
			
			RectF rect = new RectF(0, 0, width, textHeight);
			canvas.drawRoundRect(rect, 0, 0, paint);
		}
		textLayout.draw(canvas);
		canvas.restore();
		
		return bitmap;
	}

	private void shareBitmap(Bitmap bitmap, String fileNameToSave, Context context) {

		try {

			// Files go under the app's own external storage in a fixed subfolder and keep one file
			// name, so each share overwrites the last image.
			String path = context.getExternalFilesDir(null).getAbsolutePath() + "/versiculo";
			File dir = new File(path);
			// A failure to create the folder only shows a message; the write is still tried and
			// any error lands in the catch below.
			if (!dir.exists() && !dir.mkdirs()) {
				Toast.makeText(context, "Não foi possível criar o diretório.", Toast.LENGTH_SHORT).show();
			}

			File file = new File(dir, fileNameToSave);
			FileOutputStream fos = new FileOutputStream(file);
			// JPEG at quality 100; the stream is closed before the file's URI is handed out.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
			fos.flush();
			fos.close();

			file.setReadable(true, false);
			// The authority string has to match a provider declared in the app manifest, otherwise
			// getUriForFile throws.
			Uri contentUri = FileProvider.getUriForFile(context, "br.com.melnozo.harpacrista.provider", file);

			Intent shareIntent = new Intent();
			shareIntent.setAction(Intent.ACTION_SEND);
			shareIntent.setType("image/jpg");
			shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
			shareIntent.putExtra(Intent.EXTRA_TEXT, "HarpaCristã - https://play.google.com/store/apps/details?id=" + Utils.getPacote(context));
			// A chooser lets the user pick the receiving app; the fixed text with the package name
			// goes along as EXTRA_TEXT.
			startActivity(Intent.createChooser(shareIntent, "Usando"));

		} catch (Exception e) {
			// Any failure while writing or sharing is only logged; the user gets no message.
			e.printStackTrace();
			Log.i("compar", e.getMessage());
		}
	}

}
