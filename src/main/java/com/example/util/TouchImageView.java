/*
 * Pinch zoom runs through a ScaleGestureDetector: onTouchEvent hands it every event, and its
 * onScale callback updates a shared Matrix and the running scale together. The first scale event
 * copies the view's current image matrix and switches to MATRIX scale type, so later factors build
 * on the image as already drawn. Each step posts a scale about the pinch focus and pushes the
 * matrix back with setImageMatrix.
 */
package com.example.util;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that zooms its image with a two-finger pinch, about the pinch's centre, and never
 * below the size it first shows.
 */
public class TouchImageView extends ImageView {

	private Matrix matrix = new Matrix();
	/**
	 * Product of all factors applied since the first pinch, relative to the copied matrix; the
	 * clamp keeps it at or above 1.
	 */
	private float scale = 1f;
	private ScaleGestureDetector detector;

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector pinch) {
				if (getScaleType() != ScaleType.MATRIX) {
					// Zoom starts from the image as it first shows.
					matrix.set(getImageMatrix());
					setScaleType(ScaleType.MATRIX);
				}
				// Clamps the step so scale never drops under 1: at scale 1.5, a factor of 0.5
				// becomes max(0.5, 0.667) = 0.667, landing exactly on 1.
				float factor = Math.max(pinch.getScaleFactor(), 1f / scale);
				scale *= factor;
				matrix.postScale(factor, factor, pinch.getFocusX(), pinch.getFocusY());
				setImageMatrix(matrix);
				// Keeps a pager from taking the pinch as a swipe.
				getParent().requestDisallowInterceptTouchEvent(true);
				return true;
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		detector.onTouchEvent(event);
		// Claims every event, including the first down, so the detector receives the whole
		// gesture.
		return true;
	}
}
