/*
 * Builds eight welcome fragments, feeds them to a ViewPager through a fragment adapter and mirrors
 * the current page in a row of radio-button dots and in the back and next controls. onCreate must
 * call getClipesFragments first, because it fills both fragment lists and creates the dots that
 * the page listener checks. indexPageView is the shared cursor: the page listener writes it on
 * every page change, and the next and back buttons move it by one and ask the pager to follow.
 * Only a next tap on the last page saves the preference flag and closes the activity.
 */
package br.com.melnozo.harpacrista;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import br.com.melnozo.harpacrista.fragments.BenVindoHarpaFragment;
import br.com.melnozo.harpacrista.preferences.PreferenceBenVindoHarpa;

import java.util.ArrayList;
import java.util.List;

/**
 * Onboarding screen: a pager of eight pages with a dot indicator. Finishing the last page stores
 * the preference flag and returns to TabActivity.
 */
public class BenVindoHarpaActivity extends AppCompatActivity implements BenVindoHarpaFragment.OnFragmentInteractionListener{

	private    Context       context = this;
	private    ViewPager     pager;
	private    Button        buttonPular;
	/**
	 * Index of the shown page; starts at 0 and is overwritten by onPageSelected, so it stays right
	 * when the user swipes or taps a dot.
	 */
	private    int           indexPageView = 0;
	private    RadioGroup    radioGroup;
	private    MyPageAdapter pageAdapter;
	/**
	 * Same fragments as galeriaFragments but typed; its size sets the dot count, and
	 * instantiateItem swaps in the instance the pager actually shows.
	 */
	private    List<BenVindoHarpaFragment> benVindoHarpaFragmentList;
	private    List<Fragment> galeriaFragments;
	private    ImageView     imageViewVoltar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ben_vindo_harpa);
		
		getClipesFragments();
		this.pageAdapter = new MyPageAdapter(getSupportFragmentManager(), galeriaFragments);
		this.pager       = findViewById(R.id.gallery_item);
		
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			
			}
			
			@Override
			public void onPageSelected(int position) {
				// Dot IDs were set to 0..7 in createInicadorPageViewByRadioGroup, so a page
				// position is also the ID of its dot.
				radioGroup.check(position);
				indexPageView =  position;

				if (position==8){
					buttonPular.setText(getString(R.string.benvindoharpa_btn_start));
				}

				// With eight pages the last index is 7: that page shows the start label on the
				// primary tint with white text, and every other page shows the next label on white
				// with gray text.
				if (position == galeriaFragments.size() - 1){
					buttonPular.setText(getString(R.string.benvindoharpa_btn_start));
					buttonPular.setBackgroundTintList (getResources().getColorStateList(R.color.colorPrimary));
					buttonPular.setTextColor(Color.parseColor("#FFFFFF"));
				}else{
					buttonPular.setText(getString(R.string.benvindoharpa_btn_next));
					try {
						buttonPular.setBackgroundTintList(getResources().getColorStateList(android.R.color.white));
					}catch (Exception e){}
					buttonPular.setTextColor(Color.parseColor("#878787"));
				}

				// The back arrow is hidden on page 0, so the back click cannot move indexPageView
				// below 0.
				if (position == 0){
					imageViewVoltar.setVisibility(View.GONE);
				}else{
					imageViewVoltar.setVisibility(View.VISIBLE);
				}
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
			
			}
		});
		
		this.pager.setAdapter(pageAdapter);
		
		
		this.buttonPular = findViewById(R.id.buttonPular);
		this.buttonPular.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				
				// On page 7 the tap saves the flag and finishes; on pages 0..6 it raises the
				// index, and setCurrentItem fires onPageSelected, which restyles the button.
				if (indexPageView == galeriaFragments.size() - 1){
					PreferenceBenVindoHarpa preferenceBenVindoHarpa = new PreferenceBenVindoHarpa(context);
					preferenceBenVindoHarpa.setShowTelaBenVindoHarpa(true);
					preferenceBenVindoHarpa.save();
					// TabActivity, opened by MainActivity for its result, is already underneath.
					finish();
				}else{
					indexPageView++;
					pager.setCurrentItem(indexPageView);
				}

			}
		});

		this.imageViewVoltar = findViewById(R.id.imageViewVoltar);
		this.imageViewVoltar.setVisibility(View.GONE);
		this.imageViewVoltar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
					indexPageView--;
					pager.setCurrentItem(indexPageView);
			}
		});
	
	
	}
	
	/**
	 * Serves pages straight from the given list; FragmentPagerAdapter keeps created fragments in
	 * the FragmentManager and looks them up by position before calling getItem.
	 */
	class MyPageAdapter extends FragmentPagerAdapter {
		private List<Fragment> fragments;
		private FragmentManager fm;

		public MyPageAdapter(FragmentManager fm, List<Fragment> fragments) {
			super(fm);
			this.fm = fm;
			this.fragments = fragments;
		}
		@Override
		public Fragment getItem(int position) {
			return this.fragments.get(position);
		}
		
		@Override
		public int getCount() {
			return this.fragments.size();
		}

		/**
		 * Replaces the backing list; pages change only after notifyDataSetChanged, and
		 * getItemPosition makes every page reload then.
		 */
		public void setUpdateList(List<Fragment> fragments){
			this.fragments = fragments;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {

			// The superclass may return a fragment restored by the FragmentManager instead of the
			// one from getItem, so the typed list is updated to the instance on screen; a failed
			// cast leaves the entry as it was.
			Object fragment = super.instantiateItem(container, position);
			try{
				BenVindoHarpaFragment benVindoHarpaFragment = (BenVindoHarpaFragment) fragment;
				benVindoHarpaFragmentList.set(position, benVindoHarpaFragment);
			}catch (Exception e){}

			return fragment;
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE tells the pager that every page moved, so all pages are rebuilt on
			// each data change.
			return PagerAdapter.POSITION_NONE;
		}
	}
	
	private void getClipesFragments() {
		
		// Empties the list in place when it already exists, so an adapter holding the same list
		// sees the new contents.
		if (galeriaFragments != null){
			this.galeriaFragments.removeAll(galeriaFragments);
		}else{
			this.galeriaFragments = new ArrayList<>();
		}
		
		this.benVindoHarpaFragmentList = new ArrayList<>();
		// Each fragment gets its page number as a string and its own layout; the list order is the
		// page order.
		benVindoHarpaFragmentList.add(BenVindoHarpaFragment.newInstance("1", R.layout.fragment_ben_vindo_harpa_1));
		benVindoHarpaFragmentList.add(BenVindoHarpaFragment.newInstance("2", R.layout.fragment_ben_vindo_harpa_2));
		benVindoHarpaFragmentList.add(BenVindoHarpaFragment.newInstance("3", R.layout.fragment_ben_vindo_harpa_3));
		benVindoHarpaFragmentList.add(BenVindoHarpaFragment.newInstance("4", R.layout.fragment_ben_vindo_harpa_4));
		benVindoHarpaFragmentList.add(BenVindoHarpaFragment.newInstance("5", R.layout.fragment_ben_vindo_harpa_5));
		benVindoHarpaFragmentList.add(BenVindoHarpaFragment.newInstance("6", R.layout.fragment_ben_vindo_harpa_6));
		benVindoHarpaFragmentList.add(BenVindoHarpaFragment.newInstance("7", R.layout.fragment_ben_vindo_harpa_7));
		benVindoHarpaFragmentList.add(BenVindoHarpaFragment.newInstance("8", R.layout.fragment_ben_vindo_harpa_8));
		
		for (BenVindoHarpaFragment fragment : benVindoHarpaFragmentList){
			this.galeriaFragments.add(fragment);
		}
		
		// Dots are built last because their count comes from the list just filled.
		createInicadorPageViewByRadioGroup();
	}
	
	@Override
	public void onFragmentInteractionBenVindoHarpa(String str) {
	}
	
	private void createInicadorPageViewByRadioGroup(){

		// 15dp converted to pixels, for example 30 px at density 2; the dots are square.
		int width  = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,getResources().getDisplayMetrics());
		int height = width;

	
		LinearLayout.LayoutParams params;
		radioGroup = findViewById(R.id.radiogroup);
		// Clears earlier dots so a second call does not double the row.
		radioGroup.removeAllViews();

        for (int i=0; i < benVindoHarpaFragmentList.size(); i++) {
            params = new LinearLayout.LayoutParams(width,height);
           final RadioButton radioButton = new RadioButton(this);
            radioButton.setId(i);
            radioButton.setLayoutParams(params);
            radioButton.setBackgroundResource(R.drawable.custon_radio_buttom_indicador);
            radioButton.setButtonDrawable(android.R.color.transparent);
            // Only the first dot starts checked, matching the pager's first page.
            radioButton.setChecked(i == 0);
			radioButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Tapping a dot jumps the pager to that page; onPageSelected then updates the
					// index and the controls.
					pager.setCurrentItem((radioButton.getId()));

				}
			});

            radioGroup.addView(radioButton);
        }
    }
}
