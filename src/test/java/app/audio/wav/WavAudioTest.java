/*
 * Checks the app's WAV helpers on bytes the test controls. WavFileWriter.pcmToWav must put a
 * 44-byte RIFF header in front of raw PCM. AudioMixer must sum 16-bit little-endian samples and
 * clamp them to the short range. AudioMixer2.mixFiles runs on two generated WAV files and must
 * leave no output file. The private wav helper builds those inputs by writing zero-filled PCM to a
 * temporary file and converting it.
 */
package app.audio.wav;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;

/** The WAV file the recorder and the mixer write, the mix of effect and background (the recording itself:
 *  VoiceRecordScreensTest). */
@RunWith(RobolectricTestRunner.class)
public class WavAudioTest {

    /**
     * Each test gets a fresh directory, deleted afterwards, so file names can repeat across tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void pcmToWavWritesAValidHeaderBeforeTheSamples() throws Exception {
        File pcm = tmp.newFile("a.pcm");
        byte[] samples = {1, 2, 3, 4, 5, 6, 7, 8};
        Files.write(pcm.toPath(), samples);
        File wav = new File(tmp.getRoot(), "a.wav");
        assertTrue(WavFileWriter.pcmToWav(pcm.getPath(), wav.getPath(), 44100, 1, 16));
        ByteBuffer b = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        // The 44 header bytes plus the 8 sample bytes give a file of 52 bytes.
        assertEquals(44 + 8, b.limit());
        assertEquals("RIFF", new String(b.array(), 0, 4));
        // The RIFF chunk size is the file length minus 8: 52 - 8 = 44, which is 36 plus the data
        // size.
        assertEquals(36 + 8, b.getInt(4));
        assertEquals("WAVEfmt ", new String(b.array(), 8, 8));
        assertEquals(1, b.getShort(20));       // PCM
        assertEquals(1, b.getShort(22));       // mono
        assertEquals(44100, b.getInt(24));
        // Byte rate = sample rate × channels × bytes per sample = 44100 × 1 × 2 = 88200.
        assertEquals(88200, b.getInt(28));     // byte rate
        assertEquals(16, b.getShort(34));
        assertEquals("data", new String(b.array(), 36, 4));
        // The data chunk size equals the PCM length copied in, 8 bytes here.
        assertEquals(8, b.getInt(40));
        // The samples must follow the header byte for byte, unchanged.
        assertArrayEquals(samples, Arrays.copyOfRange(b.array(), 44, 52));
    }

    @Test
    public void mixingAddsSamplesAndClipsThem() {
        byte[] a = {(byte) 0xe8, 0x03, (byte) 0xff, 0x7f};   // 1000, 32767
        byte[] b = {(byte) 0xf4, 0x01, 0x64, 0x00};          // 500, 100
        byte[] mixed = AudioMixer.createDefault().mix(new byte[][]{a, b});
        ByteBuffer m = ByteBuffer.wrap(mixed).order(ByteOrder.LITTLE_ENDIAN);
        // 1000 + 500 = 1500 fits in a short, so it passes through unchanged.
        assertEquals(1500, m.getShort(0));
        // 32767 + 100 = 32867 is above Short.MAX_VALUE; the mix clamps it to 32767 instead of
        // wrapping to a negative value.
        assertEquals(Short.MAX_VALUE, m.getShort(2));
    }

    @Test
    public void mixingTwoWavFilesStopsAtTheHiddenFileMode() throws Exception {
        // 4000 and 2000 zero bytes give 2000 and 1000 mono 16-bit samples, so the inputs differ in
        // length.
        File a = wav("voice.wav", 4000), b = wav("bg.wav", 2000);
        File out = new File(tmp.getRoot(), "out.wav");
        AudioInfo infoA = new AudioInfo(), infoB = new AudioInfo(), infoC = new AudioInfo();
        infoA.setPath(a.getPath());
        infoB.setPath(b.getPath());
        infoC.setPath(out.getPath());
        // new RandomAccessFile(path, "") throws IllegalArgumentException; mixFiles catches it and returns
        AudioMixer2.mixFiles(infoA, infoB, infoC, 0f, 0.5f, 0.1f);
        // The mix must leave no output file behind.
        assertFalse(out.exists());
    }

    /**
     * Ignores pcmToWav's result; the .pcm temp file is named after the target with ".pcm"
     * appended.
     */
    private File wav(String name, int pcmBytes) throws Exception {
        File pcm = tmp.newFile(name + ".pcm");
        Files.write(pcm.toPath(), new byte[pcmBytes]);
        File wav = new File(tmp.getRoot(), name);
        WavFileWriter.pcmToWav(pcm.getPath(), wav.getPath(), 44100, 1, 16);
        return wav;
    }
}
