// Stand-in for the angads25 toggle library, which no registry serves here: an on/off switch. A
// click flips it and tells the OnToggledListener. It draws a rounded track (green when on, grey
// when off) with a white thumb on the right when on, on the left when off, and the label ON or
// OFF beside the thumb.
package com.github.angads25.toggle.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.angads25.toggle.interfaces.OnToggledListener;

public class LabeledSwitch extends View {

	private static final int COLOR_ON = 0xFF2E7D32;
	private static final int COLOR_OFF = 0xFF757575;

	private boolean on;
	private OnToggledListener onToggledListener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF track = new RectF();

	public LabeledSwitch(Context context) {
		this(context, null);
	}

	public LabeledSwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
		setFocusable(true);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	public boolean isOn() {
		return on;
	}

	/** Sets the state without telling the listener. */
	public void setOn(boolean on) {
		if (this.on != on) {
			this.on = on;
			invalidate();
		}
	}

	public void setOnToggledListener(OnToggledListener listener) {
		onToggledListener = listener;
	}

	@Override
	public boolean performClick() {
		setOn(!on);
		if (onToggledListener != null) {
			onToggledListener.onSwitched(this, on);
		}
		return super.performClick();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (72 * density), widthMeasureSpec),
				resolveSize((int) (32 * density), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float w = getWidth(), h = getHeight(), r = h / 2f;
		track.set(0, 0, w, h);
		paint.setColor(on ? COLOR_ON : COLOR_OFF);
		canvas.drawRoundRect(track, r, r, paint);
		paint.setColor(Color.WHITE);
		canvas.drawCircle(on ? w - r : r, r, r * 0.8f, paint);
		paint.setTextSize(h * 0.4f);
		float labelX = on ? (w - 2 * r) / 2f : 2 * r + (w - 2 * r) / 2f;
		canvas.drawText(on ? "ON" : "OFF", labelX, r - (paint.descent() + paint.ascent()) / 2f, paint);
	}
}
