package spin.tmsa.cvbu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import com.Global.Variable;

/**
 * The customer's signature pad: finger strokes drawn as lines. The first stroke sets
 * Variable.SignFlag to "Y", which the job card needs before it goes on.
 */
public class Line extends View {

	private final Paint paint = new Paint();
	private final Path path = new Path();

	public Line(Context context) {
		this(context, Color.BLACK);
	}

	public Line(Context context, int color) {
		super(context);
		init(color);
	}

	public void init(int color) {
		paint.setColor(color);
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4f);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawPath(path, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				path.moveTo(event.getX(), event.getY());
				break;
			case MotionEvent.ACTION_MOVE:
			case MotionEvent.ACTION_UP:
				path.lineTo(event.getX(), event.getY());
				Variable.SignFlag = "Y";
				break;
			default:
				return false;
		}
		invalidate();
		return true;
	}
}
