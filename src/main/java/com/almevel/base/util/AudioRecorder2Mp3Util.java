package com.almevel.base.util;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records the microphone into a file. There is one recording at a time: mRecorder and isRecording
 * are shared, so a screen that closes can stop a recording another view started. The sound is
 * stored as 16-bit mono PCM in a WAV container.
 */
public class AudioRecorder2Mp3Util {

    private static final int SAMPLE_RATE = 16000;

    public static AudioRecord mRecorder;
    public static volatile boolean isRecording = false;

    private AudioRecorder2Mp3Util() {
    }

    /**
     * Starts recording into file in the background. Returns false when the microphone cannot
     * be opened (no permission, or another recording runs).
     */
    public static synchronized boolean start(File file) {
        if (isRecording) {
            return false;
        }
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        if (bufferSize <= 0) {
            bufferSize = SAMPLE_RATE * 2;
        }
        final AudioRecord recorder;
        try {
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
                recorder.release();
                return false;
            }
            recorder.startRecording();
        } catch (RuntimeException e) {
            return false;
        }
        mRecorder = recorder;
        isRecording = true;
        final int size = bufferSize;
        new Thread(() -> write(recorder, file, size)).start();
        return true;
    }

    /**
     * Stops the recording; the file is complete once the writer has closed it.
     */
    public static synchronized void stop() {
        isRecording = false;
        if (mRecorder != null) {
            try {
                mRecorder.stop();
            } catch (IllegalStateException ignored) {
                // never started
            }
            mRecorder.release();
            mRecorder = null;
        }
    }

    private static void write(AudioRecord recorder, File file, int bufferSize) {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(0);
            out.write(new byte[44]);
            byte[] buffer = new byte[bufferSize];
            long dataLength = 0;
            while (isRecording) {
                int read;
                try {
                    read = recorder.read(buffer, 0, buffer.length);
                } catch (RuntimeException e) {
                    break;
                }
                if (read > 0) {
                    out.write(buffer, 0, read);
                    dataLength += read;
                } else if (read < 0) {
                    break;
                }
            }
            out.seek(0);
            out.write(wavHeader(dataLength));
        } catch (IOException e) {
            isRecording = false;
        }
    }

    private static byte[] wavHeader(long dataLength) {
        long byteRate = SAMPLE_RATE * 2L;
        byte[] h = new byte[44];
        writeAscii(h, 0, "RIFF");
        writeInt(h, 4, 36 + dataLength);
        writeAscii(h, 8, "WAVE");
        writeAscii(h, 12, "fmt ");
        writeInt(h, 16, 16);
        h[20] = 1; // PCM
        h[22] = 1; // mono
        writeInt(h, 24, SAMPLE_RATE);
        writeInt(h, 28, byteRate);
        h[32] = 2; // block align
        h[34] = 16; // bits per sample
        writeAscii(h, 36, "data");
        writeInt(h, 40, dataLength);
        return h;
    }

    private static void writeAscii(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[at + i] = (byte) s.charAt(i);
        }
    }

    private static void writeInt(byte[] b, int at, long v) {
        b[at] = (byte) (v & 0xff);
        b[at + 1] = (byte) ((v >> 8) & 0xff);
        b[at + 2] = (byte) ((v >> 16) & 0xff);
        b[at + 3] = (byte) ((v >> 24) & 0xff);
    }
}
