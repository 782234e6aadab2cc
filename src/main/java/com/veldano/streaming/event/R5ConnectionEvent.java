package com.veldano.streaming.event;

/**
 * The connection event reported will utilize this enum.
 * 
 */
public enum R5ConnectionEvent {

	// Connection related events
	CONNECTED(0), DISCONNECTED(1), ERROR(2), TIMEOUT(3), CLOSE(4),
	// Streaming related events
	START_STREAMING(5), STOP_STREAMING(6),
	// An event for status change from the net
	NET_STATUS(7),
	// Mute actions
	AUDIO_MUTE(8), AUDIO_UNMUTE(9), VIDEO_MUTE(10), VIDEO_UNMUTE(11),
	// License errors
	LICENSE_ERROR(12),
	// License verified
	LICENSE_VALID(13),
	// Buff event
	BUFFER_FLUSH_START(14),
	BUFFER_FLUSH_EMPTY(15),
	// First Frame Render start
	VIDEO_RENDER_START(16),
	// ABR Change event
	ABR_LEVEL_CHANGED(17),
	// Encryption Error
	SRTP_KEY_GEN_ERROR(18),
	SRTP_KEY_HANDLE_ERROR(19);
	
	// The actual event code
	
	public int eventCode = 0;
	// Event message
	public String message = "";

	/**
	 * A basic getter to return the event code
	 * 
	 * @return
	 */
	public int value() {
		return eventCode;
	}

	/**
	 * Codes are assigned by hand and getEventFromCode returns the first match, so each constant
	 * needs a distinct code to be found by it.
	 */
	private R5ConnectionEvent(int value) {
		this.eventCode = value;
	}

	/**
	 * Returns the event matching the given code, or null if there is none
	 * 
	 * @param code
	 * @return
	 */
	public static R5ConnectionEvent getEventFromCode(int code) {
		// Linear scan over every constant. An unknown code yields null, so callers must check the
		// result before using it.
		for (R5ConnectionEvent evt : R5ConnectionEvent.values()) {
			if (evt.eventCode == code) {
				return evt;
			}
		}
		return null;
	}
}
