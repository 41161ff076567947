/*
 * Holds the server URLs the app requests, the string keys, and the grid numbers as static members.
 * The adapters form image URLs by appending encoded names to the two folder prefixes.
 */
package com.example.util;

import java.io.Serializable;

public class Constant implements Serializable {

	private static final long serialVersionUID = 1L;

	public static final String LATEST_URL = "http://media.example/husband/api.php?latest=6000";

	/**
	 * The adapters append a path straight onto these prefixes, so each one keeps its trailing
	 * slash.
	 */
	public static final String SERVER_IMAGE_UPFOLDER_THUMB = "http://media.example/husband/images/thumbs/";
	public static final String SERVER_IMAGE_UPFOLDER_CATEGORY = "http://media.example/husband/categories/";

	public static final String LATEST_ARRAY_NAME = "HDwallpaper";
	public static final String LATEST_IMAGE_URL = "image";
	public static final String LATEST_IMAGE_CATEGORY_NAME = "category_name";

	public static final String CATEGORY_URL = "http://media.example/husband/api.php";
	/**
	 * Ends with "cat_id=", so any value appended to it becomes that query parameter.
	 */
	public static final String CATEGORY_ITEM_URL = "http://media.example/husband/api.php?cat_id=";

	public static final String CATEGORY_ARRAY_NAME = "HDwallpaper";
	public static final String CATEGORY_ITEM_ARRAY = "HDwallpaper";
	public static final String CATEGORY_NAME = "category_name";
	public static final String CATEGORY_ITEM_CATNAME = "cat_name";
	public static final String CATEGORY_CID = "cid";
	public static final String CATEGORY_IMAGE_URL = "category_image";
	public static final String CATEGORY_ITEM_IMAGEURL = "images";

	/**
	 * These two are not final, so each holds whatever was last assigned to it, shared across the
	 * whole process.
	 */
	public static String CATEGORY_ID;
	public static String CATEGORY_TITLE;

	public static final int NUM_OF_COLUMNS = 3;
	public static final int GRID_PADDING = 4;
}
