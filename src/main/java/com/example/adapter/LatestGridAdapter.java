/*
 * Fills grid cells from a list of ItemLatest, with one square image per cell sized by the
 * screensize constructor argument. An out-of-range position returns the view untouched. Otherwise
 * the image URL is built from the item's category name and image file name under the category
 * folder URL, and handed to Ion for GIFs or to Picasso for other files.
 */
package com.example.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.example.item.ItemLatest;
import com.example.util.Constant;
import com.koushikdutta.ion.Ion;
import com.love.message.husband.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class LatestGridAdapter extends ArrayAdapter<ItemLatest>{
	private Activity activity;
	private int row;
	private List<ItemLatest> itemsLatest = null;
	private ItemLatest objLatestBean;
    private int imageWidth;
	public LatestGridAdapter(Activity act, int resource, List<ItemLatest> arrayList, int screensize) {
		super(act, resource, arrayList);
		activity = act;
		row = resource;
		itemsLatest = arrayList;
		imageWidth = screensize;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
			// No holder is kept: a recycled cell is reused as it is, and its image view is found
			// again with findViewById on each bind.
			if (view == null) {
				LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = inflater.inflate(row, null);
			}
			if ((itemsLatest == null) || ((position + 1) > itemsLatest.size()))
				return view;

			// objLatestBean is a field, so it holds whichever item was bound last.
			objLatestBean = itemsLatest.get(position);

			ImageView imgv_latest = view.findViewById(R.id.item);
			imgv_latest.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imgv_latest.setLayoutParams(new AbsListView.LayoutParams(imageWidth, imageWidth));

		String Logo = Constant.SERVER_IMAGE_UPFOLDER_CATEGORY + objLatestBean.getCategoryName().replace(" ", "%20") + "/" + objLatestBean.getImageurl().replace(" ", "%20");
		// Animated GIFs go through Ion, static images through Picasso
		if ( Logo.contains(".gif")) {
			Ion.with(imgv_latest).placeholder(R.drawable.ic_picture).load(Logo);
		} else {
			Picasso.with(activity).load(Logo).placeholder(R.drawable.ic_picture).resize(1000,1000).centerCrop().into(imgv_latest);
		}
		return view;
	}
}
