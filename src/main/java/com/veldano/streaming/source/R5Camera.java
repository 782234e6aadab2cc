package com.veldano.streaming.source;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;

import com.veldano.streaming.media.R5AudioController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Camera controller used by publishers. This should be combined with a preview surface to get the video on screen.
 * 
 * This class will use the built in Surface on the Camera. It will keep a hold on the Surface you pass into it to activate
 * the Camera input.
 * 
 * 
 */
public class R5Camera extends R5VideoSource implements Camera.PreviewCallback {

	private Camera camera;

	// toggle between two buffers for camera encoder
	private int bufferToggle = 0;

	// these buffers are used in sending the frame bytes to the encoder
	private byte[] nv21FrameA;

	private byte[] nv21FrameB;

	private byte[] encodeFrame;
	
	private byte[] scratchFrame;

	// holder for the surface that the encoder is looking for
	private SurfaceHolder previewHolder;

	// baseline timestamp
	private long baseTimestamp = 0;

	private boolean encoding = false;

	/** the camera config */
	public Camera.Parameters parameters = null;
	
	/**
	 * Stream from android camera object
	 *
	 * @param camera
	 * @param width
	 * @param height
	 */
	public R5Camera(Camera camera, int width, int height) {
		super();
		this.camera = camera;
		this.width = width;
		this.height = height;
	}
	
	/**
	 * Scores each supported size by how close its aspect ratio, width and height are to the
	 * request. Lower is better, and an exact match scores 0. For example, 1280x720 against
	 * 1280x720 gives 3 - (1 + 1 + 1) = 0.
	 */
	public static Camera.Size getBestPreviewSize(int width,
		    int height, Camera.Parameters parameters) {
		
			float r1 = 0;
			float r2 = 0;
	
			if (width > height) {
				r1 = width;
				r2 = height;
			} else {
				r1 = height;
				r2 = width;
			}
	
			float ratio = r1 / r2; //note that ratio is always >= 1
			
			ArrayList<float[]> options = new ArrayList<float[]>();
			
			List<Camera.Size> supportedPreviewSizes = parameters.getSupportedPreviewSizes();
			int count = supportedPreviewSizes.size();
			for (int i = 0; i < count; i++) {
				Camera.Size psize = supportedPreviewSizes.get(i);
	
				r1 = 0;
				r2 = 0;
				
				if (psize.width > psize.height) {
					r1 = psize.width;
					r2 = psize.height;
				} else {
					r1 = psize.height;
					r2 = psize.width;
				}
				
				float r = r1 / r2; //note that ratio is always >= 1
				
				float ratioScore = 1 - Math.abs(r - ratio);
				
				float rmin = width > psize.width ? width : psize.width;
				float rmax = height > psize.height ? height : psize.height;
				
				float wh = 1 - Math.abs((width - psize.width)/rmin);
				float hh = 1 - Math.abs((height - psize.height)/rmax);
				
				float score = 3 - (ratioScore + wh + hh);
				
				options.add(new float[]{r, psize.width, psize.height, score, i});
			}
			
			Collections.sort(options, new Comparator<float[]>(){
				
				public int compare(float[] o1, float[] o2) {
					// Score differences under 0.01 truncate to 0 and compare equal.
					// Collections.sort is stable, so such ties keep the camera's list order.
					return (int)((o1[3] - o2[3]) * 100);
				}
			});
			
			
			Camera.Size selectedSize = null;
			if (options.size() > 0) {
				// Element 4 holds the size's index in supportedPreviewSizes.
				int i = (int) options.get(0)[4];
				selectedSize = supportedPreviewSizes.get(i);
			}
			
			if (selectedSize == null)
				return getBestPreviewSize(width, height, parameters);
			
	    return selectedSize;
	}

	/**
	 * Adds x mod align to x, so multiples of align come back unchanged. For example, ALIGN(1280,
	 * 16) = 1280 and ALIGN(360, 16) = 368.
	 */
	public int ALIGN(int x, int align) {
		return (x) + (x) % (align);
	}

	
	/**
	 * Returns an instance of the camera object
	 *
	 * @return
	 */
	public Camera getCamera() {
		return camera;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void initSource() {
		// this should be called AFTER the width / height / bitrate / and framerate are set
		if (camera != null) {

			// assigns the preview callback interface
			camera.setPreviewCallbackWithBuffer(this);
			// get the current parameters
			parameters = camera.getParameters();
			
			List <Integer> formats = parameters.getSupportedPreviewFormats();
			for (int format : formats) {
				System.out.println("Format " + Integer.toString(format, 16));
				// Only this one format is selected. If the camera does not list it, the preview
				// format and frame type keep their prior values.
				if (format == 0x32315659) {
					setFrameType(0x32315659);
					parameters.setPreviewFormat(0x32315659);
					break;
				}
			}

			Camera.Size sz = getBestPreviewSize(width, height, parameters);
			if (null != sz) {
				Log.d("Codec", "setting size from camera negotiation " + sz.width
						+ "  <->  " + sz.height);
				parameters.setPreviewSize(sz.width, sz.height);

				// apply the parameters to the camera
				camera.setParameters(parameters);
				// get the parameters again as the direction we send in might not be precisely what we get out
				parameters = camera.getParameters();
				// vv is the tight frame size in bytes. For example, 1280x720 at 12 bpp gives k =
				// 11,059,200 bits and vv = 1,382,400.
				int bpp = ImageFormat.getBitsPerPixel(camera.getParameters().getPreviewFormat());
				
				int k = sz.width * sz.height * bpp;
				int vv = k / 8;
				
				Log.d("Codec", "bpp " + bpp+ " k " + k + " vv" + vv);

				// set width and height to the negotiated size
				width = sz.width;
				height = sz.height;

				int Align = 16;
				// The callback buffers are sized with padded strides. For 1280x720: ystride 1280,
				// ysize 921,600, uvstride 640, uvSize 230,400, giving psize 1,382,400.
				int ystride = ALIGN(sz.width, Align);
				int ysize = ystride * sz.height;
				int uvstride = ALIGN(ystride / 2, Align);
				int uvSize = uvstride * sz.height / 2;
				int psize = ysize + uvSize * 2;

				Log.d("R5Camera", "psize: " + psize);
				
				// setup the outbound byte arrays
				nv21FrameA = new byte[psize];
				nv21FrameB = new byte[psize];
				encodeFrame = new byte[vv];

				Log.d("Codec", "Camera Configured with frame byte size of "
						+ k);

			}
		}
	}

	/**
	 * Interface method for preview frames from Camera object Used to relay frame bytes to be encoded, data is framerate
	 * dependant.
	 *
	 * @param data
	 * @param camera
	 */
	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
	
		// frame arrival time in microseconds
		long realTS = System.nanoTime() / 1000;

		if (encoding) {
	
			// toggle between the two frame buffers and add to the Camera object
			bufferToggle++;
			// Each frame hands one buffer back to the camera, alternating A and B. With buffered
			// callbacks the camera stops delivering frames once no buffer is queued, so frames
			// stop when encoding is false.
			if (bufferToggle % 2 == 0) {
				camera.addCallbackBuffer(nv21FrameA);
			} else {
				camera.addCallbackBuffer(nv21FrameB);
			}
	
			// Holds the unstripped camera array by reference, not as a copy.
			lastFrame = data;
			
			// strip the row padding when the frame size differs from the encoder frame size
			if (data.length != encodeFrame.length) {
						
				if (scratchFrame == null) {
					scratchFrame = new byte[encodeFrame.length];
				}
				
				byte [] dst = scratchFrame;
				
				int offset = 0;
				
				int Align = 16;

				int ystride = ALIGN(width, Align);
				int ysize = ystride * height;
				int uvstride = ALIGN(ystride / 2, Align);
				int uvSize = uvstride * height / 2;
								
				//get y
				for (int i = 0; i < height; i++) {
					
					System.arraycopy(data, offset, dst, 0 + (i * width), width);
						
					offset += ystride;
				}
				
				// The packed chroma follows the packed luma, width * height bytes in.
				int uvOffset = width * height;
				
			
				//get uv
				for (int i = 0; i < height; i++) {
					
					System.arraycopy(data, offset, dst, uvOffset + (i * width/2), width/2);
							
					offset += uvstride;
				}
				
				data = dst;
			}
					
			prepareFrame(data, encodeFrame);
			
			long currentTS = 0;
			
			// While the audio controller runs and no base is set, video time follows the audio
			// sample time. Otherwise it is microseconds since the first encoded frame.
			if (R5AudioController.getInstance().isControllerRunning() && baseTimestamp == 0) {
				
				currentTS = R5AudioController.getInstance().getAudioSampleTime() * 1000; 						
			
			} else {

				if (baseTimestamp == 0) {
					baseTimestamp = realTS;
				}
	
			
				currentTS = realTS - baseTimestamp;
				
			}
	
	        encode(encodeFrame, currentTS, false);
		}				
	}

	/**
	 * Set camera object
	 *
	 * @param camera
	 */
	public void setCamera(Camera camera) {
		this.camera = camera;
		if (null == camera) {
			return;
		}
		// initSource reallocates the buffers for the new camera. One buffer is then queued so
		// frames resume if encoding was on.
		initSource();
		if (encoding) {
			bufferToggle = 0;
			camera.addCallbackBuffer(nv21FrameA);
		}
		if (previewHolder != null) {
			try {
				camera.setPreviewDisplay(previewHolder);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		setBitrate(this.bitrate); // re-apply the bitrate for the new camera
	}

	@Override
	public void setPreviewDisplay(SurfaceHolder holder) {
		try {
			previewHolder = holder;
			if (camera != null) {
				camera.setPreviewDisplay(holder);
			}
		} catch (IOException e) {
			Log.e("R5Camera", "Failed to start the camera preview: " + e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Enable camera frame encoding
	 */
	@Override
	public void startEncoding() {
		try {
			// Queuing the first buffer is what starts the frame callbacks.
			if (!encoding && null != camera) {
				encoding = true;
				bufferToggle = 0;
				// get the buffers flowing
				camera.addCallbackBuffer(nv21FrameA);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Disable camera frame streaming
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void stopEncoding() {
		if (encoding) {
			encoding = false;
		}
		// Reset so the next encoding session starts its timestamps from zero.
		baseTimestamp = 0;
	}

}
