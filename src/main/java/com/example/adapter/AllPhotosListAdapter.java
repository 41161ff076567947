/*
 * Fills list rows from a list of ItemAllPhotos, showing each entry's category name as text and its
 * category image as a thumbnail under the thumbnail folder URL in Constant. The constructor keeps
 * the row layout id and the same list handed to ArrayAdapter, and getView reads items by position
 * from that list. Recycled rows keep their ViewHolder in the view tag, and the image URL decides
 * which library loads the picture.
 */
package com.example.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.item.ItemAllPhotos;
import com.example.util.Constant;
import com.koushikdutta.ion.Ion;
import com.love.message.husband.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AllPhotosListAdapter extends ArrayAdapter<ItemAllPhotos> {

	private Activity activity;
	private int row;
	private List<ItemAllPhotos> itemsAllphotos = null;
	private ItemAllPhotos objAllBean;

	public AllPhotosListAdapter(Activity act, int resource, List<ItemAllPhotos> arrayList) {
		super(act, resource, arrayList);
		activity = act;
		row = resource;
		itemsAllphotos = arrayList;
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

		// This check is position >= size: with 5 items, position 5 gives 6 > 5, and the view comes
		// back unbound, so a recycled view would still show its old content.
		if ((itemsAllphotos == null) || ((position + 1) > itemsAllphotos.size()))
			return view;

		objAllBean = itemsAllphotos.get(position);

		holder.txt = view.findViewById(R.id.txt_allphotos_categty);
		holder.img_cat = view.findViewById(R.id.image_category);
		// Spaces become %20, so "my cat.jpg" turns into the thumbnail folder URL plus
		// "my%20cat.jpg". The image view's tag holds this URL, while the row view's tag holds the
		// holder, so the two tags don't clash.
		holder.img_cat.setTag(Constant.SERVER_IMAGE_UPFOLDER_THUMB + objAllBean.getCategoryImage().replace(" ", "%20"));
		holder.txt.setText(objAllBean.getCategoryName().toString());

		String Logo = Constant.SERVER_IMAGE_UPFOLDER_THUMB+ objAllBean.getCategoryImage().replace(" ", "%20");

		// Animated GIFs go through Ion, static images through Picasso
		if ( Logo.contains(".gif")) {
			Ion.with(holder.img_cat).placeholder(R.drawable.ic_picture).load(Logo);
		} else {
			// Picasso's centerCrop needs a target size, which resize(200, 200) supplies.
			Picasso.with(activity).load(Logo).placeholder(R.drawable.ic_picture).resize(200, 200).centerCrop().into(holder.img_cat);
		}
		return view;
	}

	public class ViewHolder {
		public TextView txt;
		public ImageView img_cat;
	}
}
