package com.veldano.streaming.core;

import com.veldano.streaming.core.protocol.types.RtpPayloadTypes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDP of a published stream: a session part (with its attributes) and one part per track.
 */
public class SessionDescription {
    public List<SDPTrack> tracks = new ArrayList<SDPTrack>();
    private Map<String, String> attributes = new LinkedHashMap<String, String>();
    private List<MediaDescription> mediaDescriptions = new ArrayList<MediaDescription>();
    private int payloadType = 96;

    /**
     * Dynamic RTP payload types, handed out from 96 in call order.
     */
    public int nextPayloadType() {
        return payloadType++;
    }

    public void addMediaDescription(MediaDescription media) {
        mediaDescriptions.add(media);
    }

    /**
     * Fills the format of the track whose media line carries this payload type, and registers
     * the payload type of the encoding for the RTP packets.
     */
    public void addRtpMap(RtpMap rtpMap) {
        for (SDPTrack track : tracks) {
            if (track.media != null && rtpMap.payloadType.equals(track.media.format)) {
                track.format.encoding = rtpMap.encoding;
                track.format.channels = rtpMap.channels;
                track.format.sampleRate = rtpMap.clockRate;
            }
        }
        RtpPayloadTypes.setPayloadType(rtpMap.encoding, Integer.parseInt(rtpMap.payloadType));
    }

    public void addAttributes(HashMap<String, String> attributes) {
        this.attributes.putAll(attributes);
    }

    public String getSessionBody() {
        StringBuilder sb = new StringBuilder("v=0\r\no=- 0 0 IN IP4 0.0.0.0\r\ns=-\r\nc=IN IP4 0.0.0.0\r\nt=0 0\r\n");
        for (Map.Entry<String, String> entry : attributes.entrySet()) {
            sb.append("a=").append(entry.getKey()).append(':').append(entry.getValue()).append("\r\n");
        }
        return sb.toString();
    }

    /**
     * The tracks, in the order their media lines were added.
     */
    public String getTrackBody() {
        StringBuilder sb = new StringBuilder();
        for (MediaDescription media : mediaDescriptions) {
            for (SDPTrack track : tracks) {
                if (track.media == media) {
                    sb.append(track);
                }
            }
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return getSessionBody() + getTrackBody();
    }
}
