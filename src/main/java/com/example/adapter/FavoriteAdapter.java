/*
 * Shows favorite entries as a grid of square images, one per Pojo in the list passed to the
 * constructor. getCount follows that list's size. Each getView builds the image URL from the
 * entry's category name and image file name, then loads GIFs with Ion and other files with
 * Picasso. The inflater is fetched once in the constructor and reused for every cell.
 */
package com.example.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.favorite.Pojo;
import com.example.util.Constant;
import com.koushikdutta.ion.Ion;
import com.love.message.husband.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FavoriteAdapter extends BaseAdapter {
	Activity activity;
	LayoutInflater inflate;
	private int imageWidth;
	private List<Pojo> data;

	public FavoriteAdapter(List<Pojo> favoriteList, Activity activity, int screenWidth) {
		this.activity = activity;
		this.data = favoriteList;
		inflate = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageWidth = screenWidth;
	}

	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * A new latest_grid_item view is inflated on every call and the passed-in view is overwritten,
	 * so no cell is recycled. The GroupItem holder is local and never stored in a tag.
	 */
	public View getView(int position, View view, ViewGroup parent) {
		GroupItem holder = new GroupItem();
		view = inflate.inflate(R.layout.latest_grid_item, null);
		holder.img_fav = view.findViewById(R.id.item);
		holder.img_fav.setScaleType(ImageView.ScaleType.CENTER_CROP);
		holder.img_fav.setLayoutParams(new AbsListView.LayoutParams(imageWidth, imageWidth));

		// Position must be below data.size(), or get() throws IndexOutOfBoundsException; spaces in
		// both parts are encoded as %20.
		String Logo = Constant.SERVER_IMAGE_UPFOLDER_CATEGORY + data.get(position).getCategoryName().replace(" ", "%20") + "/" + data.get(position).getImageurl().replace(" ", "%20");
		// Animated GIFs go through Ion, static images through Picasso
		if ( Logo.contains(".gif")) {
			Ion.with(holder.img_fav).placeholder(R.drawable.ic_picture).load(Logo);
		} else {
			Picasso.with(activity).load(Logo).placeholder(R.drawable.ic_picture).resize(1000,1000).centerCrop().into(holder.img_fav);
		}
		return view;
	}

	class GroupItem {
		public ImageView img_fav;
	}
}
