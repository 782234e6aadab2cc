// Stand-in for the BlurView library (not served here): a frame whose background is the blurred
// picture of what its root view shows behind it. The picture is taken at an eighth of the size and
// blurred by the algorithm; with auto update it is taken again each time the view draws.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {
    private static final int DOWNSCALE = 8;
    // Set while a root is drawn into a picture, so that no blur view draws itself into one.
    private static boolean capturing;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private ViewGroup root;
    private BlurAlgorithm algorithm;
    private float blurRadius = 16f;
    private boolean autoUpdate = true;
    private Bitmap blurred;

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BlurView setupWith(ViewGroup rootView) {
        root = rootView;
        blurred = null;
        invalidate();
        return this;
    }

    public BlurView setBlurAlgorithm(BlurAlgorithm algorithm) {
        this.algorithm = algorithm;
        blurred = null;
        invalidate();
        return this;
    }

    public BlurView setBlurRadius(float radius) {
        blurRadius = radius;
        blurred = null;
        invalidate();
        return this;
    }

    public BlurView setBlurAutoUpdate(boolean enabled) {
        autoUpdate = enabled;
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        if (capturing) return;
        if (root != null && algorithm != null && getWidth() > 0 && getHeight() > 0) {
            if (blurred == null || autoUpdate) blurred = capture();
            canvas.drawBitmap(blurred, null, new Rect(0, 0, getWidth(), getHeight()), paint);
        }
        super.draw(canvas);
    }

    private Bitmap capture() {
        Bitmap picture = Bitmap.createBitmap(Math.max(1, getWidth() / DOWNSCALE), Math.max(1, getHeight() / DOWNSCALE),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        int[] rootLocation = new int[2];
        int[] location = new int[2];
        root.getLocationInWindow(rootLocation);
        getLocationInWindow(location);
        canvas.scale(1f / DOWNSCALE, 1f / DOWNSCALE);
        canvas.translate(rootLocation[0] - location[0], rootLocation[1] - location[1]);
        capturing = true;
        try {
            root.draw(canvas);
        } finally {
            capturing = false;
        }
        return algorithm.blur(picture, blurRadius / DOWNSCALE);
    }
}
