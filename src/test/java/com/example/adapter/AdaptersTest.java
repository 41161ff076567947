/*
 * Robolectric tests that build each adapter's view for one position inside a shared GridView
 * parent, check bound text, layout sizes and image tags, then wait for the loaded image. The pager
 * test adds a ViewPager page, drives pinches through hand-built MotionEvents and reads the zoom
 * from the image matrix. touch builds one multi-pointer event, pinch chains such events into a
 * gesture, and awaitImage pumps drawing and the main looper until the expected width appears.
 */
package com.example.adapter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.favorite.Pojo;
import com.example.item.ItemAllPhotos;
import com.example.item.ItemCategory;
import com.example.item.ItemLatest;
import com.example.util.Constant;
import com.example.util.TouchImageView;
import com.love.message.husband.R;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each adapter as a screen uses it; the images come from the media server's stand-in in stubs/. */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

	/**
	 * JUnit makes a new instance per test method, so each test gets its own started Activity and
	 * parent.
	 */
	private Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private GridView parent = new GridView(activity);

	@Test
	public void categoryRowShowsNameAndThumbnail() {
		View row = new AllPhotosListAdapter(activity, R.layout.allphotos_list_item,
				Arrays.asList(new ItemAllPhotos("Roses", "red rose.png"))).getView(0, null, parent);
		assertEquals("Roses", ((TextView) row.findViewById(R.id.txt_allphotos_categty)).getText().toString());
		ImageView image = row.findViewById(R.id.image_category);
		// The tag is the thumbnail folder followed by the file name with its space escaped as %20.
		assertEquals(Constant.SERVER_IMAGE_UPFOLDER_THUMB + "red%20rose.png", image.getTag());
		awaitImage(image, 200);
	}

	@Test
	public void categoryGridShowsSquareCellsFromTheCategoryFolder() {
		ImageView cell = (ImageView) new CategoryItemGridAdapter(activity, R.layout.latest_grid_item,
				Arrays.asList(new ItemCategory("Sweet Words", "a b.png")), 120).getView(0, null, parent);
		// The cell is sized square from the 120 passed to the adapter.
		assertEquals(120, cell.getLayoutParams().width);
		assertEquals(120, cell.getLayoutParams().height);
		awaitImage(cell, 1000);
	}

	@Test
	public void latestGridShowsGifThroughIon() {
		ImageView cell = (ImageView) new LatestGridAdapter(activity, R.layout.latest_grid_item,
				Arrays.asList(new ItemLatest("Sweet Words", "kiss.gif")), 90).getView(0, null, parent);
		assertEquals(90, cell.getLayoutParams().height);
		awaitImage(cell, 10);
	}

	@Test
	public void favouritesGridShowsEachPojo() {
		FavoriteAdapter adapter = new FavoriteAdapter(Arrays.asList(new Pojo("Sweet Words", "a b.png")), activity, 80);
		ImageView cell = (ImageView) adapter.getView(0, null, parent);
		assertEquals(80, cell.getLayoutParams().width);
		awaitImage(cell, 1000);
	}

	@Test
	public void missingItemLeavesTheRowUnbound() {
		View row = new AllPhotosListAdapter(activity, R.layout.allphotos_list_item,
				Arrays.asList(new ItemAllPhotos("Roses", "red rose.png"))).getView(1, null, parent);
		// Position 1 is past the one-item list, so the row is inflated but nothing is bound to it.
		assertEquals("", ((TextView) row.findViewById(R.id.txt_allphotos_categty)).getText().toString());
		assertNull(((ImageView) row.findViewById(R.id.image_category)).getDrawable());
		// A null list is handled the same way: the cell comes back with no drawable.
		ImageView cell = (ImageView) new LatestGridAdapter(activity, R.layout.latest_grid_item, null, 90).getView(0, null, parent);
		assertNull(cell.getDrawable());
	}

	@Test
	public void pagerPageZoomsWithAPinchAndCloseFinishes() {
		ViewPager pager = new ViewPager(activity);
		activity.setContentView(pager);
		pager.setAdapter(new PinchZoomPageAdapter(activity, new String[] {"a b.png"}, new String[] {"Sweet Words"}));
		// Runs pending main-thread work so the pager lays out and creates its first page before
		// getChildAt(0).
		shadowOf(getMainLooper()).idle();
		View page = pager.getChildAt(0);
		TouchImageView image = page.findViewById(R.id.imgDisplay);
		awaitImage(image, 30);
		float first = scale(image);
		float[] centre = {CENTRE_X, CENTRE_Y};
		// Maps the screen centre back through the inverse matrix to find the image point under the
		// pinch, so the test can later check it has not moved.
		Matrix inverse = new Matrix();
		image.getImageMatrix().invert(inverse);
		inverse.mapPoints(centre);

		// Spreading the fingers from 200 to 400 apart gives a total factor near 2, well above the
		// 1.5 threshold.
		pinch(image, 200, 400);
		assertTrue(scale(image) > first * 1.5f);
		// The image point under the pinch's centre stays there.
		image.getImageMatrix().mapPoints(centre);
		assertEquals(CENTRE_X, centre[0], 0.5f);
		assertEquals(CENTRE_Y, centre[1], 0.5f);

		// Closing to 180 asks for a factor near 0.45, which would shrink below the starting size;
		// the clamp stops exactly at the first scale.
		pinch(image, 400, 180);
		assertEquals(first, scale(image), 0.001f);

		page.findViewById(R.id.btnClose).performClick();
		assertTrue(activity.isFinishing());
	}

	private static final float CENTRE_X = 150, CENTRE_Y = 200;

	/**
	 * Reads only the horizontal scale entry, since the zoom posts the same factor on both axes.
	 */
	private static float scale(ImageView image) {
		float[] values = new float[9];
		image.getImageMatrix().getValues(values);
		return values[Matrix.MSCALE_X];
	}

	/** Two fingers on a line through the centre, spread from one span to the other. */
	private static void pinch(View view, float from, float to) {
		touch(view, MotionEvent.ACTION_DOWN, from, 1);
		// The second finger's index, 1, is encoded in the pointer-index bits of the action.
		touch(view, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, from, 2);
		for (int step = 1; step <= 5; step++)
			touch(view, MotionEvent.ACTION_MOVE, from + (to - from) * step / 5, 2);
		// The second finger lifts first, then the final up ends the gesture with one pointer.
		touch(view, MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, to, 2);
		touch(view, MotionEvent.ACTION_UP, to, 1);
	}

	private static void touch(View view, int action, float span, int fingers) {
		PointerProperties[] properties = new PointerProperties[fingers];
		PointerCoords[] coords = new PointerCoords[fingers];
		for (int i = 0; i < fingers; i++) {
			properties[i] = new PointerProperties();
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new PointerCoords();
			// Finger 0 sits half a span left of the centre and finger 1 half a span right, so the
			// focus stays at the centre.
			coords[i].x = CENTRE_X + (i == 0 ? -span : span) / 2;
			coords[i].y = CENTRE_Y;
		}
		// Down and event times are 0 and pressure and size are 1; pointer count, action and
		// coordinates carry the gesture.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, fingers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	/**
	 * Waits until the view shows the decoded image of the given width, not the placeholder. Picasso
	 * delivers when the fake clock moves; Ion loads when its drawable is drawn.
	 */
	private static void awaitImage(ImageView view, int width) {
		// Gives up after 100 rounds; each round draws once so Ion starts loading, advances the
		// looper 100 ms so Picasso can deliver, and sleeps 20 ms for background work.
		for (int i = 0; i < 100 && (view.getDrawable() == null || view.getDrawable().getIntrinsicWidth() != width); i++) {
			view.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
			shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		// Fails with the actual width if the loop ran out before the expected image appeared.
		assertEquals(width, view.getDrawable().getIntrinsicWidth());
	}
}
