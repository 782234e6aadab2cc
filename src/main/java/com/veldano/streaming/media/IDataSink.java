package com.veldano.streaming.media;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes the encoded packets of the media sources and their readiness signals.
 */
public interface IDataSink {
    void audioCodecReady();

    void cameraReady();

    boolean networkIsReady();

    void updateStreamMeta();

    void videoCodecReady();

    void write(PacketDataGroup dataGroup);

    /**
     * The packets of one encoded frame, with its source and time in microseconds.
     */
    class PacketDataGroup {
        public IDataSource source;
        public long timeUS;
        public List<PacketData> packets = new ArrayList<PacketData>();

        /**
         * True when a packet carries an H.264 IDR slice (NAL type 5), whole or as the first
         * fragment of an FU-A (type 28).
         */
        public boolean isKeyFrame() {
            for (PacketData packet : packets) {
                int type = packet.outData[0] & 0x1F;
                if (type == 5 || type == 28 && (packet.outData[1] & 0x1F) == 5) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * One RTP payload.
     */
    class PacketData {
        public byte[] outData;
    }
}
