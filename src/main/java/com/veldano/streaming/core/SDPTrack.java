package com.veldano.streaming.core;

import java.util.ArrayList;
import java.util.List;

/**
 * One media track of a session description: its media line, rtpmap and fmtp attributes, the
 * control attribute its SETUP request names, and the interleaved RTP/RTCP channels it is sent on.
 */
public class SDPTrack {
    public List<String> labels = new ArrayList<String>();
    public List<String> controlAttributes = new ArrayList<String>();
    public MediaDescription media;
    public RtpMap rtpMap;
    public FmtpAttributes fmtp;
    public Format format = new Format();
    public int rtpChannel;
    public int rtcpChannel;
    private SessionDescription session;

    /**
     * Joins the track to a session before it is added there: its control attribute is
     * "trackID=" and its index among the session's tracks.
     */
    public void setSession(SessionDescription session) {
        this.session = session;
        controlAttributes.add("trackID=" + session.tracks.size());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (media != null) {
            sb.append(media);
        }
        if (rtpMap != null) {
            sb.append(rtpMap);
        }
        if (fmtp != null) {
            sb.append(fmtp);
        }
        for (String control : controlAttributes) {
            sb.append("a=control:").append(control).append("\r\n");
        }
        return sb.toString();
    }

    /**
     * The encoding of the track's payload; the session fills it from the track's rtpmap.
     */
    public static class Format {
        public String encoding;
        public String channels;
        public String sampleRate;
    }
}
