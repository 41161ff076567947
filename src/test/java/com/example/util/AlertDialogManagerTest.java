/*
 * Robolectric tests for AlertDialogManager.showAlertDialog. show opens a dialog with a fixed title
 * and message and retrieves it through ShadowAlertDialog. The tests check its text, which icon
 * each Boolean status selects, and that the positive button closes it.
 */
package com.example.util;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import com.love.message.husband.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AlertDialogManagerTest {

	private Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	/**
	 * Status is a boxed Boolean so the tests can pass null as well as true and false.
	 */
	private AlertDialog show(Boolean status) {
		new AlertDialogManager().showAlertDialog(activity, "No connection", "Check the network", status);
		return (AlertDialog) ShadowAlertDialog.getLatestDialog();
	}

	@Test
	public void showsTitleMessageAndAButtonThatDismisses() {
		AlertDialog dialog = show(true);
		assertEquals("No connection", shadowOf(dialog).getTitle());
		assertEquals("Check the network", shadowOf(dialog).getMessage());
		ImageView icon = dialog.findViewById(android.R.id.icon);
		assertEquals(R.drawable.success, shadowOf(icon.getDrawable()).getCreatedFromResId());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs pending main-looper work so the click's effects settle before isShowing is read.
		shadowOf(getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void iconFollowsTheStatus() {
		// False maps to a different drawable and null leaves the icon view GONE, so each of the
		// three states gives a distinct result.
		ImageView icon = show(false).findViewById(android.R.id.icon);
		assertEquals(R.drawable.ic_stat_onesignal_default, shadowOf(icon.getDrawable()).getCreatedFromResId());
		assertEquals(View.GONE, show(null).findViewById(android.R.id.icon).getVisibility());
	}
}
