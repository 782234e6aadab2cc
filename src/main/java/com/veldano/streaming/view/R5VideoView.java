/*
 * Hosts the video surface for a stream inside a FrameLayout. Publish mode (and any mode other than
 * Susbscribe) uses a SurfaceView preview, while Susbscribe mode uses a GLSurfaceView driven by an
 * R5VideoViewRenderer. attachStream picks the surface by stream mode. The publish and subscribe
 * init methods add, reuse or remove children. The z-order flags are shared and applied to
 * whichever surface exists. While a stream is attached and the view is in a window, a Timer ticks
 * every 250 ms and posts work to the main thread. That work creates a missing surface for the
 * stream's mode and keeps an optional debug TextView up to date.
 */
package com.veldano.streaming.view;

import android.content.Context;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.veldano.streaming.R5Stream;
import com.veldano.streaming.source.R5VideoSource;

import java.util.Timer;
import java.util.TimerTask;

/**
 * View that renders a stream, using a SurfaceView for publishing and a GLSurfaceView renderer for subscribing.
 */
public class R5VideoView extends FrameLayout
{
    private static final String LOG_TAG = "R5VideoView";
    public int width;
    public int height;
    /**
     * Scale mode read by MeasuringSurfaceView: 0 or 1 keeps the video aspect ratio, 2 or more
     * falls back to default measuring. It is overwritten from the stream during measuring unless
     * streamlessSet is true.
     */
    public int scale;
    /**
     * Set to true by getPreviewSurface only when both width and height are non-zero, so the
     * preview sizes itself from those fields without a stream. attachStream clears it.
     */
    public boolean streamlessSet;
    private R5Stream stream;
    private SurfaceView previewSurface;
    /**
     * Both flags start false, and each setter clears the other flag when setting true, so they are
     * never true together.
     */
    private boolean zOrderOnTop = false;
    private boolean zOrderMediaOverlay = false;
    private boolean debugViewEnabled = false;
    private Timer statsTimer;
    private TextView debugView;
    private R5VideoViewRenderer renderer;

    public R5VideoView(Context context)
    {
        super(context);
    }

    /**
     * Constructor for xml views
     *
     * @param context Context
     * @param attrs   AttributeSet
     */
	public R5VideoView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	
	/**
	  * Constructor for inflating in Java code. attachStream is called automatically.
	  *
      * @param context Context
      * @param stream R5Stream
	  */
	public R5VideoView(Context context, R5Stream stream)
	{
		super(context);	
		attachStream(stream);
	}

    /**
     * Constructor that sets up the subscribe renderer right away.
     *
     * @param context Context
     * @param mode    R5Stream.StreamMode
     */
    public R5VideoView(Context context, R5Stream.StreamMode mode)
    {
        // The mode argument is not read; this constructor always builds the internal GL renderer,
        // with no stream attached yet.
        super(context);
        initSubscribeRenderer();
    }

	public boolean getZOrderOnTop() {
	  return this.zOrderOnTop;
	}

	public boolean getZOrderMediaOverlay() {
	  return this.zOrderMediaOverlay;
	}

    public R5VideoViewRenderer getRenderer() {
        return this.renderer;
    }

	/**
	  * Sets the order of the surface relative to its window. Setting true clears the media overlay setting.
	  *
	  * @param value boolean
	  */
	public void setZOrderOnTop(boolean value)
	{
        zOrderOnTop = value;
        if (value)
        {
            zOrderMediaOverlay = false;
        }
        updateZOrder();
	}

    /**
     * SurfaceView whose measured size follows the video's aspect ratio, taken from the stream's
     * video source or, in streamless mode, from the outer width and height. Because it is an inner
     * class, the bare scale and streamlessSet refer to the outer view's fields, and it writes the
     * stream's scale mode into scale.
     */
    private class MeasuringSurfaceView extends SurfaceView
    {
        private R5VideoView ownerView;

        MeasuringSurfaceView(Context context, R5VideoView owner)
        {
            super(context);
            ownerView = owner;
        }

        public void onMeasure(int widthSpec, int heightSpec)
        {
            // Start from the size the parent allows. Only one dimension is changed below,
            // depending on the scale mode.
            int measuredWidth = SurfaceView.resolveSize(getSuggestedMinimumWidth(), widthSpec);
            int measuredHeight = SurfaceView.resolveSize(getSuggestedMinimumHeight(), heightSpec);
            if (streamlessSet || ownerView.streamOf(ownerView) != null)
            {
                float aspectRatio;
                R5VideoSource videoSource = null;
                // When streamless, no stream is consulted and the scale passed to
                // getPreviewSurface is used as is.
                if (!streamlessSet) {
                    videoSource = ownerView.streamOf(ownerView).getVideoSource();
                    scale = ownerView.streamOf(ownerView).getScaleMode();
                }
                if (scale<2 && (streamlessSet || videoSource != null))
                {
                    if (videoSource != null) {
                        // Video rotated by 90 or 270 degrees is displayed sideways, so the inverse
                        // aspect is used; for example, 16:9 at 90 degrees becomes 0.5625.
                        if (videoSource.getOrientation() % 180 == 0) {
                            aspectRatio = videoSource.getDisplayAspect();
                        } else {
                            aspectRatio = 1.0f / videoSource.getDisplayAspect();
                        }
                    }
                    else
                        aspectRatio = ((float) width / (float) height);
                    // Worked example for a 1080x1920 view (ratio 0.5625) with 16:9 video (ratio
                    // 1.778). With scale 1, the height becomes 1080/1.778 = 607, fitting the video
                    // inside. With scale 0, the width becomes 1920*1.778 = 3413, overflowing the
                    // view so it is filled.
                    float viewRatio = (float) measuredWidth / (float) measuredHeight;
                    // keep the aspect ratio by shrinking height or width, depending on the scale mode
                    if (viewRatio > aspectRatio && scale == 0 || viewRatio < aspectRatio && scale == 1) {
                        measuredHeight = (int)(measuredWidth / aspectRatio);
                    } else {
                        measuredWidth = (int)(measuredHeight * aspectRatio);
                    }
                    // Returning here bypasses the SurfaceView measuring; setMeasuredDimension must
                    // be called because onMeasure is overridden.
                    setMeasuredDimension(measuredWidth, measuredHeight);
                    return;
                }
            }
            // Reached with no stream and no streamless size, with scale 2 or more, or with a
            // stream that has no video source.
            super.onMeasure(widthSpec, heightSpec);
        }
    }

	/**
	  * Sets the order of the surface relative to its window. Setting true clears the on-top setting.
	  *
      * @param value boolean
	  */
	public void setZOrderMediaOverlay(boolean value)
	{
        zOrderMediaOverlay = value;
        if (value)
        {
            zOrderOnTop = false;
        }
        updateZOrder();
	}

	/**
	  * Gets the surface that the R5VideoView is using for rendering, creating it if needed.
      *
      * @return SurfaceView
	  */
	public SurfaceView getPreviewSurface()
	{
        // Resets width, height and scale to 0. It leaves streamlessSet unchanged, so an earlier
        // streamless size keeps measuring active with the new zero values until attachStream
        // clears it.
        return getPreviewSurface(0,0,0);
	}
    public SurfaceView getPreviewSurface(int w, int h) { return getPreviewSurface(w,h,0); }

	/**
	  * Gets the surface that the R5VideoView is using for rendering, creating it if needed.
      * A non-zero size makes the surface measure itself without a stream.
      *
      * @return SurfaceView
      */
    public SurfaceView getPreviewSurface(int w, int h, int scale)
    {
        width = w;
        height = h;
        this.scale = scale;
        // A zero in either dimension leaves streamlessSet as it was, because the aspect ratio is
        // width/height.
        if (w!=0 && h!=0)
            this.streamlessSet = true;
        if (previewSurface == null)
        {
            Log.d(LOG_TAG,"getPreviewSurface()");
                initPublisherRenderer();
        }
        return previewSurface;
    }

    /**
     * Needs the preview surface to exist; the angle is truncated to whole degrees before being
     * applied.
     */
    public void setStreamRotation(float rotation) {
        previewSurface.setRotation((int) rotation);
    }

    public void setRenderer(R5VideoViewRenderer newRenderer) {
        // The old renderer is stopped, and its GL view leaves the layout when a new renderer
        // replaces it. Passing null only
        // stops it, and the field keeps the old renderer, so initSubscribeRenderer will not build
        // an internal one.
        if (renderer != null)
            renderer.stop();
        if (newRenderer != null) {
            Log.d(LOG_TAG,"setRenderer() - external.");
            if (renderer != null)
                removeView(renderer.getGLView());
            renderer = newRenderer;
            addGLView(renderer.getGLView());
            if (stream != null)
                renderer.attachStream(stream);
            renderer.start();
        }
    }

    public void showDebugView(boolean showStats)
    {
        debugViewEnabled = showStats;
    }

	public void attachStream(R5Stream stream)
	{
        // Any stream attached here, including null, ends streamless measuring.
        streamlessSet = false;
        this.stream = stream;
        // Forwarded even when null, so an existing GL renderer always tracks the current stream.
        if (renderer != null)
            renderer.attachStream(stream);
        if (this.stream!=null)
        {
            Log.d(LOG_TAG, "attachStream():stream " + stream.getStreamMode());
            // Modes other than Publish and Susbscribe also get the SurfaceView preview.
            if (stream.getStreamMode() == R5Stream.StreamMode.Publish)
            {
                Log.d(LOG_TAG, "init publisher renderer =>");
                initPublisherRenderer();
            }
            else if (stream.getStreamMode() == R5Stream.StreamMode.Susbscribe)
            {
                initSubscribeRenderer();
            } else {
                Log.d(LOG_TAG, "init renderer =>");
                initPublisherRenderer();
            }

            // Restarting also removes the debug view, so the next tick rebuilds it for the new
            // stream.
            restartStatsTimer();
        }
        else
        {
            Log.d(LOG_TAG, "attachStream():nostream");
            // With no stream, the timer stops, but any existing debug view stays in the layout.
            if (statsTimer!=null)
                statsTimer.cancel();
            statsTimer=null;
        }
    }

    private void restartStatsTimer()
    {
        if (statsTimer!=null)
            statsTimer.cancel();
        if (debugView != null)
        {
            removeView(debugView);
            debugView = null;
        }
        // A cancelled Timer cannot be rescheduled, so a new one is created each time. The first
        // tick comes 250 ms after scheduling, then one every 250 ms, on the Timer's own thread.
        statsTimer = new Timer();
        statsTimer.scheduleAtFixedRate(new StatsTimerTask(this, this), 250, 250);

    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Restores the ticks cancelled by onDetachedFromWindow when the view returns to a window
        // with a stream still attached.
        if (stream != null && statsTimer == null)
            restartStatsTimer();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        // Stops the ticks so no more UI work is posted while detached.
        if (statsTimer != null)
            statsTimer.cancel();
        statsTimer = null;
        super.onDetachedFromWindow();
    }

    private void updateZOrder()
    {
        // Only one surface is updated. The preview surface is used whenever it exists, even after
        // initSubscribeRenderer removed it from the layout. The GL view is used only when no
        // preview surface was ever created. Each branch clears the competing flag before setting
        // the wanted one.
        if (previewSurface != null)
        {
            if (zOrderOnTop)
            {
                previewSurface.setZOrderMediaOverlay(false);
                previewSurface.setZOrderOnTop(true);
            }
            else if (zOrderMediaOverlay)
            {
                previewSurface.setZOrderOnTop(false);
                previewSurface.setZOrderMediaOverlay(true);
            }
            else
            {
                previewSurface.setZOrderMediaOverlay(false);
                previewSurface.setZOrderOnTop(false);
            }
        }
        else if (renderer!=null)
        {
            GLSurfaceView glView = renderer.getGLView();
            if (glView != null) {
                if (zOrderOnTop) {
                    glView.setZOrderMediaOverlay(false);
                    glView.setZOrderOnTop(true);
                } else if (zOrderMediaOverlay) {
                    glView.setZOrderOnTop(false);
                    glView.setZOrderMediaOverlay(true);
                } else {
                    glView.setZOrderMediaOverlay(false);
                    glView.setZOrderOnTop(false);
                }
            }
        }
    }

    private void addGLView(GLSurfaceView view)
    {
        if (view != null) {
            // Flags are applied before addView, since a SurfaceView's z-order is meant to be set
            // before it is attached to its window.
            view.setZOrderOnTop(zOrderOnTop);
            view.setZOrderMediaOverlay(zOrderMediaOverlay);
            this.addView(view, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    private void initPublisherRenderer() {
        Log.d(LOG_TAG, "init publisher renderer ()");
        // Repeated calls re-bind the existing surface to the current stream, returning it to the
        // layout if subscribing removed it.
        if (previewSurface!=null)
        {
            if (previewSurface.getParent() == null)
                this.addView(previewSurface, ViewGroup.LayoutParams.MATCH_PARENT);
            if (stream != null)
                stream.setView(previewSurface);
            return;
        }
        previewSurface = new MeasuringSurfaceView(getContext(), this);
        if (stream!=null)
            stream.setView(previewSurface);
        // Applied before addView for the same reason as in addGLView.
        previewSurface.setZOrderOnTop(zOrderOnTop);
        previewSurface.setZOrderMediaOverlay(zOrderMediaOverlay);
        this.addView(previewSurface, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void initSubscribeRenderer() {
        if (previewSurface != null)
        {
            Log.d(LOG_TAG, "remove initial view");
            // Only removed from the layout; the field keeps the surface, so initPublisherRenderer
            // can re-add it later. The stream is detached from it.
            removeView(previewSurface);
            if (stream!=null)
                stream.setView(null);
        }
        // An existing renderer, internal or external, is kept as is: it is not re-added, and it is
        // not started or attached to the stream here.
        if (renderer != null)
            return;
        Log.d(LOG_TAG,"initSubscribe() - internal");
        GLSurfaceView subscriberSurface = new GLSurfaceView(getContext());

        // OpenGL ES 2 context with 8-bit RGBA and no depth or stencil buffer.
        subscriberSurface.setEGLContextClientVersion(2);
        subscriberSurface.setEGLConfigChooser(8, 8, 8, 8, 0, 0);
        renderer = new R5VideoViewRenderer(subscriberSurface);
        // With this false, R5VideoViewRenderer passes 1 to the stream's on_draw_frame.
        renderer.overrideCoreRenderer = false;

        this.addView(subscriberSurface, ViewGroup.LayoutParams.MATCH_PARENT);
        if (stream != null)
            renderer.attachStream(stream);
        renderer.start();
    }

    /**
     * Ticks on the Timer thread and hands each tick to the main looper, because child views may be
     * touched only on the UI thread. owner and view are the same instance when created by
     * restartStatsTimer.
     */
    private class StatsTimerTask extends TimerTask
    {
        private final R5VideoView owner;
        private final R5VideoView view;
        public StatsTimerTask(R5VideoView owner, R5VideoView view)
        {
            this.owner = owner;
            this.view = view;
        }

        private class StatsUpdateRunnable implements Runnable {
            private final StatsTimerTask task;
            public StatsUpdateRunnable(StatsTimerTask task) {
                this.task = task;
            }
            /**
             * Runs on the main thread; nothing happens while no stream is attached. A missing
             * surface for the stream's mode is created lazily, which covers a stream whose mode
             * changes after attachStream.
             */
            public void run() {
                if (streamOf(owner) != null) {
                    if (streamOf(owner).getStreamMode() == R5Stream.StreamMode.Susbscribe && rendererOf(owner) == null)
                    {
                        Log.d(LOG_TAG,"StartTimer() subscriber");
                        startSubscribe(owner);
                    }
                    else if (streamOf(owner).getStreamMode() == R5Stream.StreamMode.Publish && previewSurfaceOf(owner) == null)
                    {
                        Log.d(LOG_TAG,"StartTimer() publisher");
                        startPublish(owner);
                    }
                    if (isDebugViewEnabled(owner)) {
                        String debug_info = "";
                        // On failure, the overlay shows empty text instead of stopping the tick.
                        try {
                            debug_info = streamOf(owner).getDebugInfo();
                        } catch (Exception e) {
                            Log.e(LOG_TAG, "Failed to get debug info");
                            e.printStackTrace();
                        }
                        // Created on the first tick with debugging enabled: full size, white on
                        // translucent black, and brought to the front over the video surface.
                        if (debugViewOf(owner) == null) {
                            setDebugView(owner, new TextView(view.getContext()));
                            debugViewOf(owner).setTextColor(Color.WHITE);
                            debugViewOf(owner).setBackgroundColor(Color.argb(70, 0, 0, 0));
                            owner.addView(debugViewOf(owner), ViewGroup.LayoutParams.MATCH_PARENT);
                            owner.bringChildToFront(debugViewOf(owner));
                        }
                        debugViewOf(owner).setText(debug_info);
                    } else if (debugViewOf(owner) != null) {
                        owner.removeView(debugViewOf(owner));
                        setDebugView(owner, null);
                    }
                }
            }
        }
        /**
         * A new Handler is made on each tick; only posting to the main looper matters.
         */
        public void run() {
            // Post to UI thread
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new StatsUpdateRunnable(this));
        }
    }

    /**
     * The static accessors below give the nested timer classes access to an explicit owner's
     * private state and init methods.
     */
    public static TextView setDebugView(R5VideoView owner, TextView tv)
    {
        owner.debugView = tv;
        return tv;
    }

    public static R5Stream streamOf(R5VideoView owner)
    {
        return owner.stream;
    }

    public static R5VideoViewRenderer rendererOf(R5VideoView owner)
    {
        return owner.renderer;
    }

    public static SurfaceView previewSurfaceOf(R5VideoView owner)
    {
        return owner.previewSurface;
    }

    public static boolean isDebugViewEnabled(R5VideoView owner) {
        return owner.debugViewEnabled;
    }

    public static TextView debugViewOf(R5VideoView owner) {
        return owner.debugView;
    }

    public static void startPublish(R5VideoView owner) {
        owner.initPublisherRenderer();
    }

    public static void startSubscribe(R5VideoView owner) {
        owner.initSubscribeRenderer();
    }
}
