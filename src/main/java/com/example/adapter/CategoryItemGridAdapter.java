/*
 * Fills grid cells from a list of ItemCategory, each cell one square image whose side comes from
 * the screensize constructor argument. The picture URL joins the category folder URL in Constant,
 * the item's category name and its image file name, with spaces encoded. Recycled cells keep a
 * ViewHolder in their tag, but the image view is still looked up again on every bind.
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

import com.example.item.ItemCategory;
import com.example.util.Constant;
import com.koushikdutta.ion.Ion;
import com.love.message.husband.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CategoryItemGridAdapter extends ArrayAdapter<ItemCategory>{
	private Activity activity;
	private int row;
	private List<ItemCategory> itemsCategory = null;
	private ItemCategory objCategoryBean;
    private int imageWidth;
	public CategoryItemGridAdapter(Activity act, int resource, List<ItemCategory> arrayList, int screensize) {
		super(act, resource, arrayList);
		activity = act;
		row = resource;
		itemsCategory = arrayList;
		imageWidth = screensize;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
			ViewHolder holder;

			if (view == null) {
				LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = inflater.inflate(row, null);

				holder = new ViewHolder();

				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}

			if ((itemsCategory == null) || ((position + 1) > itemsCategory.size()))
				return view;

			objCategoryBean = itemsCategory.get(position);

			holder.imgv_category = view.findViewById(R.id.item);
			holder.imgv_category.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Forces a square cell, so a screensize of 360 gives a 360 × 360 px image view.
			holder.imgv_category.setLayoutParams(new AbsListView.LayoutParams(imageWidth, imageWidth));

			// Category "Sweet Love" and image "a b.png" give the category folder URL +
			// "Sweet%20Love/a%20b.png". Only spaces are encoded, and other characters pass through
			// unchanged.
			String Logo = Constant.SERVER_IMAGE_UPFOLDER_CATEGORY + objCategoryBean.getItemCategoryName().replace(" ", "%20") + "/" + objCategoryBean.getItemImageurl().replace(" ", "%20");
			// Animated GIFs go through Ion, static images through Picasso
			if ( Logo.contains(".gif")) {
				// The match is case-sensitive and looks anywhere in the URL, so a ".GIF" file goes
				// to Picasso.
				Ion.with(holder.imgv_category).placeholder(R.drawable.ic_picture).load(Logo);
			} else {
				// Picasso scales to 1000 × 1000 before cropping, since its centerCrop needs that
				// target size. The view's own CENTER_CROP then fits the result to the square cell.
				Picasso.with(activity).load(Logo).placeholder(R.drawable.ic_picture).resize(1000,1000).centerCrop().into(holder.imgv_category);
			}
		return view;
	}
	public class ViewHolder {
		public ImageView imgv_category;
	}
}
