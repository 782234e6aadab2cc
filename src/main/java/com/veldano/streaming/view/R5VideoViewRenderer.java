/*
 * Adapts a GLSurfaceView's rendering callbacks to the attached stream's on_surface_created,
 * on_surface_changed and on_draw_frame hooks. start and stop toggle the GL thread between
 * continuous drawing and drawing on request. Until the stream's network is ready, a few cleared
 * frames are drawn.
 */
package com.veldano.streaming.view;

import android.opengl.GLSurfaceView;

import com.veldano.streaming.R5Stream;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer that draws a stream on a GLSurfaceView.
 */
public class R5VideoViewRenderer implements GLSurfaceView.Renderer
{
    public R5Stream stream;
    public boolean overrideCoreRenderer = true;
    public GLSurfaceView view;
    public static String TAG = "R5VideoViewRenderer";
    private static int maxClearFrames = 5;
    public int width;
    public int height;
    /**
     * Starts at the maximum, so the first ready frame re-sends the surface size instead of
     * drawing.
     */
    private int clearFrames = maxClearFrames;
    private boolean rendererSet = false;

    /**
     * Constructor
     *
     * @param view GLSurfaceView to render on
     */
    public R5VideoViewRenderer(GLSurfaceView view) {
        this.view = view;
        setUpGLView(view, this);
    }

    public void attachStream(R5Stream stream)
    {
        // A new stream is given the surface lifecycle at once, using the last known size, which is
        // 0x0 before any onSurfaceChanged.
        if (this.stream == null || this.stream != stream) {
            this.stream = stream;
            if (stream != null) {
                stream.on_surface_created();
                stream.on_surface_changed(width, height);
            }
        }
    }

    public GLSurfaceView getGLView()
    {
        return view;
    }

    public void onDrawFrame(int orientation, int scale_type)
    {
        // The orientation and scale arguments are not used here; the stream reads its own
        // metadata.
        stream.on_draw_frame(overrideCoreRenderer == false ? 1 : 0);
    }

    public void onSurfaceChanged(GL10 gl, int w, int h)
    {
        width = w;
        height = h;
        if (stream != null)
            stream.on_surface_changed(w, h);
        gl.glViewport(0, 0, w, h);
    }

    public void setUpGLView(GLSurfaceView glView, GLSurfaceView.Renderer renderer)
    {
    }

    public void onSurfaceCreated(GL10 gl, EGLConfig config)
    {
        if (stream != null)
            stream.on_surface_created();
    }

    public void start() {
        if (!rendererSet) {
            // A GLSurfaceView accepts setRenderer only once, so later starts just resume
            // continuous rendering.
            view.setRenderer(this);
            rendererSet = true;
        } else {
            view.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        }
    }

    public void stop() {
        if (rendererSet)
            view.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }

    /**
     * Called when the content of the view has to be redrawn.
     *
     * @param gl GL10
     */
    public void onDrawFrame(GL10 gl)
    {
        if (stream != null && stream.getNetworkIsReady()) {
            // Trace: when the network drops, up to 5 frames are cleared, raising the counter from
            // 0 to 5, and clearing then stops. The first ready frame after that re-sends the size
            // and skips drawing, then normal drawing resumes.
            if (clearFrames>0) {
                stream.on_surface_changed(width, height);
                clearFrames = 0;
                return;
            }
            onDrawFrame(stream.getOrientationMetadata(),stream.getScaleMode());
            clearFrames = 0;
        } else if (clearFrames<maxClearFrames) {
                gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
                clearFrames++;
        }
    }
}
