// Stand-in for the AndroidX drawer arrow drawable: it keeps the drawer's position
// (0 closed, 1 open) and draws one plain solid bar, wider while the drawer is open.
package androidx.appcompat.graphics.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class DrawerArrowDrawable extends Drawable {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final int size;
	private float progress;

	public DrawerArrowDrawable(final Context context) {
		// The colour is fixed white, where AndroidX reads it from the theme.
		paint.setColor(Color.WHITE);
		size = Math.round(24 * context.getResources().getDisplayMetrics().density);
	}

	public float getProgress() {
		return progress;
	}

	public void setProgress(final float progress) {
		if (this.progress != progress) {
			this.progress = progress;
			invalidateSelf();
		}
	}

	@Override
	public void draw(final Canvas canvas) {
		final Rect bounds = getBounds();
		final float height = bounds.height() / 4f;
		// Draws one bar, from half to full width as progress rises; AndroidX draws three bars that
		// turn into an arrow.
		final float width = bounds.width() * (0.5f + 0.5f * progress);
		canvas.drawRect(bounds.left, bounds.centerY() - height / 2, bounds.left + width, bounds.centerY() + height / 2, paint);
	}

	@Override
	public int getIntrinsicWidth() {
		return size;
	}

	@Override
	public int getIntrinsicHeight() {
		return size;
	}

	@Override
	public void setAlpha(final int alpha) {
		paint.setAlpha(alpha);
		invalidateSelf();
	}

	@Override
	public void setColorFilter(final ColorFilter colorFilter) {
		paint.setColorFilter(colorFilter);
		invalidateSelf();
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}
}
