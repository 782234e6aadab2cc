package com.veldano.streaming.source;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.veldano.streaming.media.R5AudioController;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public class R5Camera2 extends R5VideoSource {

	private CameraDevice cameraDevice;

	private CameraCharacteristics characteristics;

	private CaptureRequest.Builder requestBuilder;

	private ImageReader imageReader;

	private boolean encoding;

	private long baseTimestamp;

	private Surface previewSurface;

	private byte[] frameBytes;

	private float displayAspect = 1.0f;

	private android.hardware.camera2.CameraCaptureSession captureSession;

	private ByteBuffer frameBuffer;

	private android.hardware.camera2.CaptureRequest captureRequest;

	/**
	 * acquireLatestImage skips older pending images. The image must be closed at the end, because
	 * the reader holds at most 2.
	 */
	private ImageReader.OnImageAvailableListener imageListener = new ImageReader.OnImageAvailableListener() {

		@Override
		public void onImageAvailable(ImageReader reader) {
			Image image;
			if ((image = reader.acquireLatestImage()) == null) {
				return;
			}

			// if encoder is running, read bytes and send to encoder
			if (encoding) {
				
				Image.Plane[] planes = image.getPlanes();
				ByteBuffer yBuffer = planes[0].getBuffer();
				ByteBuffer uBuffer = planes[1].getBuffer();
				ByteBuffer vBuffer = planes[2].getBuffer();
				int uvPixelStride = planes[1].getPixelStride();
				int uvRowStride = planes[1].getRowStride();
				int uvLoopLimit = image.getWidth() / 2;

				// Buffers are allocated once, at the first encoded frame. For example, 1280x720
				// gives 1280 * 720 * 1.5 = 1,382,400 bytes.
				int nv21Size = (int)(width * height * 1.5f);
				
				// allocate arrays if they don't exist
				if (frameBuffer == null) {
					frameBuffer = ByteBuffer.allocate(nv21Size);
					frameBytes = new byte[nv21Size];
					lastFrame = new byte[nv21Size];
				} else {
					// clear the buffer so we can populate the bytes
					frameBuffer.clear();
				}
								
				// using a row buffer to fill the rows out because put / get in a loop are slower
				byte[] rowData = new byte[width];
				// row iterators, y is grayscale, u and v are interleaved
				int i, j;
				// rowlen may differ depending on stride
				int rowlen = planes[0].getRowStride();
				int pstride = planes[0].getPixelStride();
				
				// y first
				for (i = 0; i < (int) yBuffer.limit(); i += rowlen) {
					yBuffer.position(i);
					yBuffer.get(rowData, 0, width);
					frameBuffer.put(rowData);
				}
				
				// then v next
				for (i = 0; i < vBuffer.limit(); i += uvRowStride) {
					for (j = 0; j < uvLoopLimit; j++) {
						int vuPos = j * uvPixelStride + i;
						if(vuPos >= vBuffer.limit()) 
							break; // this check might be the thing that needs to be removed (cost vs. safety)
						frameBuffer.put(vBuffer.get(vuPos));
					}
				}
				
								
				// then u last
				for (i = 0; i < uBuffer.limit(); i += uvRowStride) {
					for (j = 0; j < uvLoopLimit; j++) {
						int vuPos = j * uvPixelStride + i;
						if(vuPos >= uBuffer.limit()) 
							break; // this check might be the thing that needs to be removed (cost vs. safety)
						frameBuffer.put(uBuffer.get(vuPos));
					}
				}
				
				
				// Flip so the get reads from the start up to the bytes written.
				frameBuffer.flip();
				frameBuffer.get(lastFrame);
				// convert it to the incoming format
				prepareFrame(lastFrame, frameBytes);
				// add the frame to the encoder
				// determine timestamp for frame
				long realTS = image.getTimestamp();
				// Image timestamps are nanoseconds and are converted to microseconds here.
				realTS = realTS / 1000;
				
				long currentTS = 0;
				
			
				
				// Same rule as R5Camera. Audio sample time is used while audio runs and no base is
				// set; otherwise time counts from the first frame.
				if (R5AudioController.getInstance().isControllerRunning() && baseTimestamp == 0) {
					
					currentTS = R5AudioController.getInstance().getAudioSampleTime() * 1000; 						
				
				} else {


					if (baseTimestamp == 0) {
						baseTimestamp = realTS;
					}
		
				
					currentTS = realTS - baseTimestamp;
					
				}
				// send the frame over to the encoder
				encode(frameBytes, currentTS, false);
			}

			// close image
			image.close();

		}

	};

	/**
	 * Create Stream from Camera2 object
	 *
	 * @param cameraDevice
	 * @param characteristics
	 * @param width
	 * @param height
	 */
	public R5Camera2(CameraDevice cameraDevice,
			CameraCharacteristics characteristics, int width, int height) {
		super();
		this.cameraDevice = cameraDevice;
		this.characteristics = characteristics;
		StreamConfigurationMap map = this.characteristics
				.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
		// width and height are replaced by the negotiated size, which later sizes the crop, the
		// buffers and the minimum frame duration.
		android.util.Size[] outputSizes = map.getOutputSizes(ImageFormat.YUV_420_888);
		android.util.Size size = getBestPreviewSize(outputSizes, width, height);
		if (size == null) {
			// nothing fits the request, so take the smallest supported size
			size = outputSizes[0];
			for (android.util.Size s : outputSizes) {
				if (s.getWidth() * s.getHeight() < size.getWidth() * size.getHeight()) {
					size = s;
				}
			}
		}

		// setup ImageReader
		setFrameType(ImageFormat.YV12);
		imageReader = ImageReader.newInstance(size.getWidth(), size.getHeight(),
				ImageFormat.YUV_420_888, 2);
		imageReader.setOnImageAvailableListener(imageListener, null);
		this.width = size.getWidth();
		this.height = size.getHeight();

	}

	/**
	 * Picks the largest-area size that fits within both width and height; on equal area the
	 * earlier size wins. A null array returns the requested size, and no fitting size returns
	 * null.
	 */
	public static android.util.Size getBestPreviewSize(
			android.util.Size[] sizes, int width, int height) {
		android.util.Size ret = null;
		if (sizes == null)
			return new android.util.Size(width, height);
		for (android.util.Size size : sizes) {
			// grab the size nearest to what we actually want but smaller or
			// equal
			if (size.getWidth() <= width && size.getHeight() <= height) {
				if (ret == null) {
					ret = size;
				} else {
					if ((ret.getWidth() * ret.getHeight()) >= (size.getWidth() * size
							.getHeight())) {
						continue;
					}
					ret = size;
				}
			}
		}
		if (ret != null)
			Log.d("Codec", ret.getWidth() + "  X<->X  " + ret.getHeight());
		return ret;
	}

	/**
	 * Returns the Camera2 object
	 *
	 * @return
	 */
	public CameraDevice getCamera() {
		return cameraDevice;
	}
	
	/**
	 * Returns the aspect ratio of the camera capture
	 */
	@Override
	public float getDisplayAspect() {
		return displayAspect;
	}

	@Override
	public void initSource() {
		if (cameraDevice == null) {
			return;
		}

		try {
			// The request is configured only when no builder exists. Later calls just add targets
			// and open a new session.
			if (requestBuilder == null) {
				requestBuilder = cameraDevice
						.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
				requestBuilder.set(CaptureRequest.CONTROL_AF_MODE,
						CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO);
				requestBuilder.set(
						CaptureRequest.SCALER_CROP_REGION, computeCropRegion());

				// setup requestBuilder
				Long frameDuration = 1000000000L / framerate;
				StreamConfigurationMap map = characteristics
						.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
				long minDuration = map
						.getOutputMinFrameDuration(
								ImageFormat.YUV_420_888,
								new android.util.Size(getWidth(), getHeight()));
				if (minDuration > frameDuration) {
					frameDuration = minDuration;
				}
				// set 
				customFrameHandled = true;

				requestBuilder.set(CaptureRequest.SENSOR_FRAME_DURATION, frameDuration);
			}
			ArrayList<Surface> sfcs = new ArrayList<Surface>();

			if (previewSurface != null) {
				sfcs.add(previewSurface);
				requestBuilder.addTarget(previewSurface);
			}
			// The session outputs are the preview surface, if any, plus the ImageReader that feeds
			// the encoder.
			sfcs.add(imageReader.getSurface());
			requestBuilder.addTarget(imageReader.getSurface());

			cameraDevice.createCaptureSession(sfcs,
					new CameraCaptureSession.StateCallback() {

						@Override
						public void onConfigureFailed(
								CameraCaptureSession session) {
							Log.d("Camera", "Failed to create capture session");
						}

						@Override
						public void onConfigured(CameraCaptureSession session) {
							// The configure callback can arrive after the camera has been cleared.
							if (cameraDevice == null)
								return;
							captureSession = session;

							try {
								captureRequest = requestBuilder.build();
								captureSession.setRepeatingRequest(
										captureRequest, null, null);
							} catch (Exception e) {
								Log.e("Camera", "Failed to start repeating request", e);
							}

						}

					}, null);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Set the Camera2 source to be used by this controller
	 *
	 * @param cameraDevice
	 * @param characteristics
	 */
	public void setCamera(CameraDevice cameraDevice,
			CameraCharacteristics characteristics) {
		this.cameraDevice = cameraDevice;
		this.characteristics = characteristics;
		// A new session is opened only if one had been set up before. Otherwise the next
		// initSource call configures it.
		if (requestBuilder != null) {
			requestBuilder = null;
			initSource(); // start up a new capture session as the camera has
							// been reopened, the old session is gone.
		}
	}

	/**
	 * Set capture request builder. This is used in sending the Camera2 frames
	 * over to the encoder
	 *
	 * @param builder
	 */
	public void setCaptureRequestBuilder(CaptureRequest.Builder builder) {
		// A supplied builder skips the focus, crop and frame-duration setup in initSource, because
		// that setup only runs when no builder exists.
		boolean initialize = requestBuilder != null;
		this.requestBuilder = builder;
		if (initialize) {
			initSource();
		}
	}

	@Override
	public void setPreviewDisplay(SurfaceHolder view) {
		Log.d("7192", "setPreviewDisplay - view in");

		// A null view with no current surface, or the same surface again, leaves the session
		// unchanged.
		if (view == null && previewSurface != null) {
			setPreviewSurface(null);
			return;
		}

		if ((previewSurface != null || view != null)
				&& view.getSurface() != previewSurface) {
			setPreviewSurface(view.getSurface());
			return;
		}

	}

	/**
	 * Starts encoding the stream
	 *
	 */
	@Override
	public void startEncoding() {
		encoding = true;
	}

	/**
	 * Stops encoding the stream
	 */
	@Override
	public void stopEncoding() {
		encoding = false;
		baseTimestamp = 0;
	}

	/**
	 * Centred crop of the active sensor array matching the output aspect, and it also sets
	 * displayAspect. For example, a 4000x3000 sensor with 1280x720 output gives a 4000x2250 crop
	 * at y = 375.
	 */
	private Rect computeCropRegion() {
		StreamConfigurationMap map = characteristics
				.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
		Rect crop = characteristics
				.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
		
		float aspect = (float) width / (float) height;
		displayAspect = (float) crop.width() / (float) crop.height();
		Rect res = null;
		if (aspect > displayAspect) {
			int heightAdj = (int)(crop.width() / aspect); 
			res = new Rect(0, 0, crop.width(), heightAdj);
			res.offsetTo(0, (crop.height() - heightAdj) / 2);
		} else {
			int widthAdj = (int)(crop.height() * aspect); 
			res = new Rect(0, 0, widthAdj, crop.height());
			res.offsetTo((crop.width() - widthAdj) / 2, 0);
		}
		return res;
	}

	private void setPreviewSurface(Surface sfc) {
		// Every surface change opens a new capture session through initSource.
		if (requestBuilder != null && previewSurface != null) {
			requestBuilder.removeTarget(previewSurface);
		}
		previewSurface = sfc;
		initSource();
	}

}
