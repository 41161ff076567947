/*
 * Feeds a ViewPager with full-screen zoomable images, one page per entry of mZoomImages. Each page
 * loads its picture with Picasso from the category folder URL, joining mZoomCatName and
 * mZoomImages at the same index. Its close button finishes the hosting activity. The page view
 * itself serves as the key the pager tracks, which is why isViewFromObject compares identity and
 * destroyItem removes that same object.
 */
package com.example.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.example.util.Constant;
import com.example.util.TouchImageView;
import com.love.message.husband.R;
import com.squareup.picasso.Picasso;

public class PinchZoomPageAdapter extends PagerAdapter {

	private LayoutInflater inflater;
	private Activity _activity;
	String[] mZoomImages, mZoomCatName;

	public PinchZoomPageAdapter(Activity activity, String[] mZoomImages, String[] mZoomCatName) {
		this._activity = activity;
		this.mZoomImages = mZoomImages;
		this.mZoomCatName = mZoomCatName;
	}

	@Override
	public int getCount() {
		// mZoomCatName is read at the same positions, so it must have at least this many entries,
		// or instantiateItem throws ArrayIndexOutOfBoundsException.
		return this.mZoomImages.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == ((RelativeLayout) object);
	}

	@SuppressLint("WrongConstant")
	@Override
	public Object instantiateItem(final ViewGroup container, int position) {
		inflater = (LayoutInflater) _activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The page is inflated with attachToRoot false and added to the pager by hand below.
		// destroyItem casts the returned view to RelativeLayout, so the layout's root must be one.
		View viewLayout = inflater.inflate(R.layout.pich_zoom_item, container, false);
		Button btnClose = viewLayout.findViewById(R.id.btnClose);

		TouchImageView imgDisplay = viewLayout.findViewById(R.id.imgDisplay);
		
		Picasso.with(_activity).load(Constant.SERVER_IMAGE_UPFOLDER_CATEGORY+ mZoomCatName[position].replace(" ", "%20") + "/" + mZoomImages[position].replace(" ", "%20")).into(imgDisplay);
		
		btnClose.setOnClickListener(new CloseClickListener());
 
		((ViewPager) container).addView(viewLayout);

		return viewLayout;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((RelativeLayout) object);

	}

	class CloseClickListener implements OnClickListener {

		public void onClick(View view) {
			_activity.finish();

		}

	}

}
