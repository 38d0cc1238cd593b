/*
 * Builds a four-section headline screen (India, World, Cricket, Movies) with four tappable rows
 * per section, filled from the static lists in News_feed_task, plus a banner ad and an
 * interstitial ad. onCreateView inflates the layout, starts both ad loads, adds a header label to
 * each section, then inflates sixteen row views and gives each clickable row a numeric id (0-3,
 * 6-9, 11-14, 15-18) that encodes its section and position. onClick reads that id back to choose a
 * list and an index, then opens DetailActivity with the item's title, description and image path.
 * The four section buttons may first show the interstitial, then open NewsListing with a section
 * address and title. The lists are read once, when the view is built, so they must already be
 * filled by then for the rows to show content.
 */
package com.news.newsroom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

public class Headline_Listing_FragmentFragment extends Fragment implements View.OnClickListener {

	LinearLayout layout1,layout2,layout3,layout4,sectionFirstLayout,sectionSecondLayout,sectionThirdLayout,sectionFourthLayout,lin;
	Button button1,button2,button3,button4;
	/**
	 * view is the fragment's root. views, lin, imageView2 and textView2 are overwritten on every
	 * loop pass, so after onCreateView they refer only to the last Movies row.
	 */
	View view,views;
	Intent detail,listing;
	LayoutInflater viewinflater;
	ImageView imageView2;
	TextView textView2,tv1,tv2,tv3,tv4;
	/**
	 * Shared between onCreateView, which loads it, and onClick, which shows it when a section
	 * button is tapped.
	 */
	InterstitialAd mInterstitialAd;
	AdView mAdView;
	/**
	 * Kept as a field so the interstitial's onAdClosed callback can reuse the same request to load
	 * the next ad.
	 */
	AdRequest adRequest;
	/**
	 * rowNumber counts the rows of the section being filled, so rowNumber-1 indexes its list. It is
	 * reset to 0 before the World, Cricket and Movies loops.
	 */
	int pos=0,pos1=0,pos2=0,pos3=0,pos4=0,rowNumber=0;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent, so the root's own layout_ attributes are not applied against
		// the container. The fragment machinery attaches the returned view itself.
		view = inflater.inflate(R.layout.fragment_headline__listing__fragment, null);
		 // The interstitial starts loading here so that isLoaded() can already be true by the time
		 // a section button is tapped. If it is not loaded, the buttons skip the ad.
		 mInterstitialAd = new InterstitialAd(getActivity());
		 mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");  
		 adRequest = new AdRequest.Builder().build();
		 mInterstitialAd.loadAd(adRequest);
		 
		 // The banner stays GONE until onAdLoaded makes it VISIBLE. If the load fails, it never
		 // takes up space.
		 mAdView = (AdView) view.findViewById(R.id.ad_view);
		 mAdView.setVisibility(View.GONE);
		 AdRequest adRequest1 = new AdRequest.Builder().build();
		 mAdView.loadAd(adRequest1);
		    mAdView.setVisibility(View.GONE);
		    mAdView.setAdListener(new AdListener() {
		    	@Override
		    	public void onAdLoaded() {
		    		super.onAdLoaded();
		    		mAdView.setVisibility(View.VISIBLE);
		    	}
		    });

		mInterstitialAd.setAdListener(new AdListener() {

			@Override
			public void onAdClosed() {
				super.onAdClosed();
				// preload the next interstitial once the current one is dismissed
				mInterstitialAd.loadAd(adRequest);

			}
		});
		
		layout1 = (LinearLayout) view.findViewById(R.id.layout1);
		layout2 = (LinearLayout) view.findViewById(R.id.layout2);
		layout3 = (LinearLayout) view.findViewById(R.id.layout3);
		layout4 = (LinearLayout) view.findViewById(R.id.layout4);
		button1 = (Button) view.findViewById(R.id.button1);
		button2 = (Button) view.findViewById(R.id.button2);
		button3 = (Button) view.findViewById(R.id.button3);
		button4 = (Button) view.findViewById(R.id.button4);
		// All four buttons and all sixteen rows share this fragment as their listener, so onClick
		// must tell them apart by view id alone.
		button1.setOnClickListener(this);
		button2.setOnClickListener(this);
		button3.setOnClickListener(this);
		button4.setOnClickListener(this);
		tv1=new TextView(getActivity());
		tv2=new TextView(getActivity());
		tv3=new TextView(getActivity());
		tv4=new TextView(getActivity());
		// View.generateViewId requires API level 17 or higher. These header labels get no click
		// listener, so their ids never reach onClick.
		tv1.setId(View.generateViewId());
		tv1.setTextSize(18);
		tv1.setText("India");
		layout1.addView(tv1);
		tv2.setId(View.generateViewId());
		tv2.setTextSize(18);
		tv2.setText("World");
		layout2.addView(tv2);
		tv3.setId(View.generateViewId());
		tv3.setTextSize(18);
		tv3.setText("Cricket");
		layout3.addView(tv3);
		tv4.setId(View.generateViewId());
		tv4.setText("Movies");
		tv4.setTextSize(18);
		layout4.addView(tv4);
		sectionFirstLayout = (LinearLayout) view.findViewById(R.id.sectionFirstLayout);
		sectionSecondLayout = (LinearLayout) view.findViewById(R.id.sectionSecondLayout);
		sectionThirdLayout = (LinearLayout) view.findViewById(R.id.sectionThirdLayout);
		sectionFourthLayout = (LinearLayout) view.findViewById(R.id.sectionFourthLayout);

		
		// item ids 0-3: India section
		for(int i=0;i<=3;i++)
		{
			viewinflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Each pass inflates a fresh row without a parent. It is attached with addView below,
			// after its id and listener are set.
			views = viewinflater.inflate(R.layout.sample_my_view, null);
			imageView2 = (ImageView) views.findViewById(R.id.imageView2);
			textView2 = (TextView) views.findViewById(R.id.textView2);
			lin = (LinearLayout) views.findViewById(R.id.lin);
			
			// The id is the only link between a row and its news item. onClick maps it back, for
			// example id 2 to indiaArr.get(2).
			lin.setId(i);
			lin.setOnClickListener(this);
			
			// The row is added even when the list is null or empty. In that case it keeps whatever
			// the row layout shows by default.
			sectionFirstLayout.addView(views);

			// A non-empty list must hold at least four entries, or get(i) throws
			// IndexOutOfBoundsException. The same rule applies to the other three lists below.
			if(News_feed_task.indiaArr!=null)
			{
				if(News_feed_task.indiaArr.size()>0)
				{
					// Only an exactly empty title falls back to the description. A null title is
					// not equal to "", so it is passed to setText unchanged.
					if(!"".equals(News_feed_task.indiaArr.get(i).getTitle()))
					{
						textView2.setText(News_feed_task.indiaArr.get(i).getTitle());
					}
					else
					{
						textView2.setText(News_feed_task.indiaArr.get(i).getDesc());
					}
					// Diagnostic output to standard out only. It has no effect on the UI.
					System.out.println("getimg"+News_feed_task.indiaArr.get(i).getImgPath());
					System.out.println("getimg"+News_feed_task.indiaArr.get(i).getTitle());
					
					// Picasso loads asynchronously into the ImageView captured at this call.
					// Reassigning imageView2 on the next pass does not redirect an image already
					// requested.
					if(!"".equals(News_feed_task.indiaArr.get(i).getImgPath()))
					{
					Picasso.with(getActivity()).load(News_feed_task.indiaArr.get(i).getImgPath()).into(imageView2);

					}
				}
			}
		}
		// Clears the counter so the World rows index worldArr from 0 while their ids run from 6.
		rowNumber=0;
		// item ids 6-9: World section
		for(int i=6;i<=9;i++)
		{
			viewinflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			views = viewinflater.inflate(R.layout.sample_my_view, null);
			imageView2 = (ImageView) views.findViewById(R.id.imageView2);
			textView2 = (TextView) views.findViewById(R.id.textView2);
			lin = (LinearLayout) views.findViewById(R.id.lin);
			lin.setId(i);
			lin.setOnClickListener(this);
			// rowNumber is increased before it is used, so rowNumber-1 is the current row's index.
			rowNumber++;
			sectionSecondLayout.addView(views);
			if(News_feed_task.worldArr!=null)
			{	
				// Only emptiness is checked. With, say, two World items, the third row calls
				// get(2) and throws IndexOutOfBoundsException.
				if(News_feed_task.worldArr.size()>0)
				{
					if(!"".equals(News_feed_task.worldArr.get(rowNumber-1).getTitle()))
					{
						textView2.setText(News_feed_task.worldArr.get(rowNumber-1).getTitle());
					}
					else
					{
						textView2.setText(News_feed_task.worldArr.get(rowNumber-1).getDesc());
					}
					if(!"".equals(News_feed_task.worldArr.get(rowNumber-1).getImgPath()))
					{
					Picasso.with(getActivity()).load(News_feed_task.worldArr.get(rowNumber-1).getImgPath()).into(imageView2);
					}
				}
			}
		}
		
		// Without this reset, rowNumber would still be 4 from the World loop, and the first
		// Cricket row would read cricketArr.get(4).
		rowNumber=0;
		// item ids 11-14: Cricket section
		for(int i=11;i<=14;i++)
		{
			// Incrementing at the top of the pass gives the same mapping as in the World loop:
			// i=11 gives index 0 and i=14 gives index 3.
			rowNumber++;
			viewinflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			views = viewinflater.inflate(R.layout.sample_my_view, null);
			imageView2 = (ImageView) views.findViewById(R.id.imageView2);
			textView2 = (TextView) views.findViewById(R.id.textView2);
			lin = (LinearLayout) views.findViewById(R.id.lin);
			lin.setId(i);
			lin.setOnClickListener(this);
			sectionThirdLayout.addView(views);
			if(News_feed_task.cricketArr!=null)
			{
				if(News_feed_task.cricketArr.size()>0)
				{
					if(!"".equals(News_feed_task.cricketArr.get(rowNumber-1).getTitle()))
					{
						textView2.setText(News_feed_task.cricketArr.get(rowNumber-1).getTitle());
					}
					else
					{
						textView2.setText(News_feed_task.cricketArr.get(rowNumber-1).getDesc());
					}
					// Diagnostic print of the current Cricket title.
					System.out.println("pxvalue1"+News_feed_task.cricketArr.get(rowNumber-1).getTitle());
					if(!"".equals(News_feed_task.cricketArr.get(rowNumber-1).getImgPath()))
					{
					Picasso.with(getActivity()).load(News_feed_task.cricketArr.get(rowNumber-1).getImgPath()).into(imageView2);
					}
				}
			}
		}
		// Resetting rowNumber here makes the Movies rows start again at moviesArr index 0.
		rowNumber=0;
		// item ids 15-18: Movies section
		for(int i=15;i<=18;i++)
		{
			// Same scheme again: i=15 gives rowNumber 1 and moviesArr index 0, and i=18 gives
			// index 3.
			rowNumber++;
			viewinflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			views = viewinflater.inflate(R.layout.sample_my_view, null);
			imageView2 = (ImageView) views.findViewById(R.id.imageView2);
			textView2 = (TextView) views.findViewById(R.id.textView2);
			lin = (LinearLayout) views.findViewById(R.id.lin);
			lin.setId(i);
			lin.setOnClickListener(this);
			sectionFourthLayout.addView(views);
			if(News_feed_task.moviesArr!=null)
			{	
				if(News_feed_task.moviesArr.size()>0)
				{
					// Prints the moviesArr index about to be read for this row.
					System.out.println("pxvalue"+(rowNumber-1));
					if(!"".equals(News_feed_task.moviesArr.get(rowNumber-1).getTitle()))
					{
						textView2.setText(News_feed_task.moviesArr.get(rowNumber-1).getTitle());
					}
					else
					{
						textView2.setText(News_feed_task.moviesArr.get(rowNumber-1).getDesc());
					}
					if(!"".equals(News_feed_task.moviesArr.get(rowNumber-1).getImgPath()))
					{
					Picasso.with(getActivity()).load(News_feed_task.moviesArr.get(rowNumber-1).getImgPath()).into(imageView2);
					}
				}
			}
		}
		// Leaves the counter at 0 once the view is built.
		rowNumber=0;
		
		
		// The returned root holds all sixteen rows, whether or not their lists had data.
		return view;
	}

	@Override
	public void onClick(View v) {
		// Created on every click but used only by the four button cases. Row cases build their own
		// DetailActivity intent.
		listing= new Intent(getActivity(),NewsListing.class);
		switch (v.getId()) {
		case 0:
			// As in onCreateView, only null and empty are checked. A non-empty indiaArr needs at
			// least as many entries as the fixed index read below.
			if(News_feed_task.indiaArr!=null)
			{
				if(News_feed_task.indiaArr.size()>0)
				{
					// The item travels as three string extras under the lowercase keys "title",
					// "desc" and "img". The image path may be an empty string, since it is passed
					// without the check onCreateView applies.
					Intent pass = new Intent(getActivity(),DetailActivity.class);
					pass.putExtra("title", News_feed_task.indiaArr.get(0).getTitle());
					pass.putExtra("desc", News_feed_task.indiaArr.get(0).getDesc());
					pass.putExtra("img", News_feed_task.indiaArr.get(0).getImgPath());
					startActivity(pass);
					
					
				}
			}
			break;
			
		case 1:
			if(News_feed_task.indiaArr!=null)
			{
				if(News_feed_task.indiaArr.size()>0)
				{
						Intent pass = new Intent(getActivity(),DetailActivity.class);
						pass.putExtra("title", News_feed_task.indiaArr.get(1).getTitle());
						pass.putExtra("desc", News_feed_task.indiaArr.get(1).getDesc());
						pass.putExtra("img", News_feed_task.indiaArr.get(1).getImgPath());
						startActivity(pass);
				}
			}
			break;
		case 2:
			if(News_feed_task.indiaArr!=null)
			{
				if(News_feed_task.indiaArr.size()>0)
				{
					Intent pass = new Intent(getActivity(),DetailActivity.class);
					pass.putExtra("title", News_feed_task.indiaArr.get(2).getTitle());
					pass.putExtra("desc", News_feed_task.indiaArr.get(2).getDesc());
					pass.putExtra("img", News_feed_task.indiaArr.get(2).getImgPath());
					detail= new Intent(getActivity(),DetailActivity.class);
					startActivity(pass);
				}
			}
			
			break;
		case 3:
			if(News_feed_task.indiaArr!=null)
			{
				if(News_feed_task.indiaArr.size()>0)
				{
					Intent pass = new Intent(getActivity(),DetailActivity.class);
					pass.putExtra("title", News_feed_task.indiaArr.get(3).getTitle());
					pass.putExtra("desc", News_feed_task.indiaArr.get(3).getDesc());
					pass.putExtra("img", News_feed_task.indiaArr.get(3).getImgPath());
					detail= new Intent(getActivity(),DetailActivity.class);
					startActivity(pass);
				}
			}
			break;
		case 4:
			Toast.makeText(getActivity(),"ay4",Toast.LENGTH_LONG).show();
			detail= new Intent(getActivity(),DetailActivity.class);
			startActivity(detail);
			break;
		case 5:
			Toast.makeText(getActivity(),"ay5",Toast.LENGTH_LONG).show();
			detail= new Intent(getActivity(),DetailActivity.class);
			startActivity(detail);
			break;
		case 6:
			// World rows carry ids 6-9, so id 6 reads worldArr index 0.
			if(News_feed_task.worldArr!=null)
			{
				if(News_feed_task.worldArr.size()>0)
				{
					Intent pass = new Intent(getActivity(),DetailActivity.class);
					pass.putExtra("title", News_feed_task.worldArr.get(0).getTitle());
					pass.putExtra("desc", News_feed_task.worldArr.get(0).getDesc());
					pass.putExtra("img", News_feed_task.worldArr.get(0).getImgPath());
					startActivity(pass);
				}
			}
			break;
		case 7:
			if(News_feed_task.worldArr!=null)
			{
				if(News_feed_task.worldArr.size()>0)
				{
					Intent pass = new Intent(getActivity(),DetailActivity.class);
					pass.putExtra("title", News_feed_task.worldArr.get(1).getTitle());
					pass.putExtra("desc", News_feed_task.worldArr.get(1).getDesc());
					pass.putExtra("img", News_feed_task.worldArr.get(1).getImgPath());
					startActivity(pass);
				}
			}
			break;
		case 8:
			if(News_feed_task.worldArr!=null)
			{
				if(News_feed_task.worldArr.size()>0)
				{
					Intent pass = new Intent(getActivity(),DetailActivity.class);
					pass.putExtra("title", News_feed_task.worldArr.get(2).getTitle());
					pass.putExtra("desc", News_feed_task.worldArr.get(2).getDesc());
					pass.putExtra("img", News_feed_task.worldArr.get(2).getImgPath());
					startActivity(pass);
				}
			}
			break;
		case 9:
			if(News_feed_task.worldArr!=null)
			{
				if(News_feed_task.worldArr.size()>0)
				{
					Intent pass = new Intent(getActivity(),DetailActivity.class);
					pass.putExtra("title", News_feed_task.worldArr.get(3).getTitle());
					pass.putExtra("desc", News_feed_task.worldArr.get(3).getDesc());
					pass.putExtra("img", News_feed_task.worldArr.get(3).getImgPath());
					startActivity(pass);
				}
			}
			break;
		case 10:
			Toast.makeText(getActivity(),"ay10",Toast.LENGTH_LONG).show();
			detail= new Intent(getActivity(),DetailActivity.class);
			startActivity(detail);
			break;
		case 11:
			// Cricket rows carry ids 11-14, so id 11 reads cricketArr index 0.
			if(News_feed_task.cricketArr!=null)
			{
				if(News_feed_task.cricketArr.size()>0)
				{
					Intent pass = new Intent(getActivity(),DetailActivity.class);
					pass.putExtra("title", News_feed_task.cricketArr.get(0).getTitle());
					pass.putExtra("desc", News_feed_task.cricketArr.get(0).getDesc());
					pass.putExtra("img", News_feed_task.cricketArr.get(0).getImgPath());
					startActivity(pass);
				}
			}
			break;
		case 12:
			if(News_feed_task.cricketArr!=null)
			{
				if(News_feed_task.cricketArr.size()>0)
				{
					Intent pass = new Intent(getActivity(),DetailActivity.class);
					pass.putExtra("title", News_feed_task.cricketArr.get(1).getTitle());
					pass.putExtra("desc", News_feed_task.cricketArr.get(1).getDesc());
					pass.putExtra("img", News_feed_task.cricketArr.get(1).getImgPath());
					startActivity(pass);
				}
			}
			break;
		case 13:
			if(News_feed_task.cricketArr!=null)
			{
				if(News_feed_task.cricketArr.size()>0)
				{
					Intent pass = new Intent(getActivity(),DetailActivity.class);
					pass.putExtra("title", News_feed_task.cricketArr.get(2).getTitle());
					pass.putExtra("desc", News_feed_task.cricketArr.get(2).getDesc());
					pass.putExtra("img", News_feed_task.cricketArr.get(2).getImgPath());
					startActivity(pass);
				}
			}
			break;
		case 14:
			if(News_feed_task.cricketArr!=null)
			{
				if(News_feed_task.cricketArr.size()>0)
				{
					Intent pass = new Intent(getActivity(),DetailActivity.class);
					pass.putExtra("title", News_feed_task.cricketArr.get(3).getTitle());
					pass.putExtra("desc", News_feed_task.cricketArr.get(3).getDesc());
					pass.putExtra("img", News_feed_task.cricketArr.get(3).getImgPath());
					startActivity(pass);
				}
			}
			break;
		case 15:
			// Movies rows carry ids 15-18, so id 15 reads moviesArr index 0.
			if(News_feed_task.moviesArr!=null)
			{
				if(News_feed_task.moviesArr.size()>0)
				{
					Intent pass = new Intent(getActivity(),DetailActivity.class);
					pass.putExtra("title", News_feed_task.moviesArr.get(0).getTitle());
					pass.putExtra("desc", News_feed_task.moviesArr.get(0).getDesc());
					pass.putExtra("img", News_feed_task.moviesArr.get(0).getImgPath());
					startActivity(pass);
				}
			}
			break;
		case 16:
			if(News_feed_task.moviesArr!=null)
			{
				if(News_feed_task.moviesArr.size()>0)
				{
					Intent pass = new Intent(getActivity(),DetailActivity.class);
					pass.putExtra("title", News_feed_task.moviesArr.get(1).getTitle());
					pass.putExtra("desc", News_feed_task.moviesArr.get(1).getDesc());
					pass.putExtra("img", News_feed_task.moviesArr.get(1).getImgPath());
					startActivity(pass);
				}
			}
			break;
		case 17:
			if(News_feed_task.moviesArr!=null)
			{
				if(News_feed_task.moviesArr.size()>0)
				{
					Intent pass = new Intent(getActivity(),DetailActivity.class);
					pass.putExtra("title", News_feed_task.moviesArr.get(2).getTitle());
					pass.putExtra("desc", News_feed_task.moviesArr.get(2).getDesc());
					pass.putExtra("img", News_feed_task.moviesArr.get(2).getImgPath());
					startActivity(pass);
				}
			}
			break;
		case 18:
			if(News_feed_task.moviesArr!=null)
			{
				if(News_feed_task.moviesArr.size()>0)
				{
					Intent pass = new Intent(getActivity(),DetailActivity.class);
					pass.putExtra("title", News_feed_task.moviesArr.get(3).getTitle());
					pass.putExtra("desc", News_feed_task.moviesArr.get(3).getDesc());
					pass.putExtra("img", News_feed_task.moviesArr.get(3).getImgPath());
					startActivity(pass);
				}
			}
			break;
		case 19:
			Toast.makeText(getActivity(),"ay19",Toast.LENGTH_LONG).show();
			detail= new Intent(getActivity(),DetailActivity.class);
			startActivity(detail);
			break;
		case R.id.button1:
			// The ad is shown only if it has finished loading. NewsListing is started right after,
			// whether or not an ad appeared.
			if (mInterstitialAd.isLoaded()) {
			    mInterstitialAd.show();
			}
			// NewsListing receives its extras under "url" and "Title". Note the capital T, unlike
			// the lowercase "title" used for DetailActivity.
			listing.putExtra("url", "http://indiatoday.intoday.in/section/114/1/india.html");
			
			listing.putExtra("Title", "India Story");
			startActivity(listing);
			break;
		case R.id.button2:
			// Same ad-then-listing sequence as button1, with the World section's address and
			// title.
			if (mInterstitialAd.isLoaded()) {
			    mInterstitialAd.show();
			}
			listing.putExtra("url", "http://indiatoday.intoday.in/section/113/1/world.html");
			listing.putExtra("Title", "World Story");
			startActivity(listing);
			break;
		case R.id.button3:
			// Same ad-then-listing sequence as button1, with the Cricket section's address and
			// title.
			if (mInterstitialAd.isLoaded()) {
			    mInterstitialAd.show();
			}
			listing.putExtra("url", "http://indiatoday.intoday.in/section/214/1/cricket.html");
			listing.putExtra("Title", "Cricket Story");
			startActivity(listing);
			break;
		case R.id.button4:
			// Same ad-then-listing sequence as button1, with the Movies section's address and
			// title.
			if (mInterstitialAd.isLoaded()) {
			    mInterstitialAd.show();
			}
			listing.putExtra("url", "http://indiatoday.intoday.in/section/67/1/movies.html");

			listing.putExtra("Title", "Movies Story");
			startActivity(listing);
			break;
		// Any other id, including the header labels' generated ids if they were ever clickable, is
		// ignored.
		default:
			break;
		

		}
		
	}

}
