/*
 * Round-trips cascade frames through CascadeBleDevice.Packet: one constructor encodes fields into
 * frameBytes, and the byte-array constructor parses and checks them, throwing a ProtocolException
 * whose message names the reason. The tests check the checksum routine against a known vector,
 * check that encoding and decoding agree, and check that corrupted frames are refused.
 */
package app.ble.cascade;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.ble.devices.ByteUtils;
import app.device.ProtocolException;

/** Cascade frames: AB CB | length | seq | source | target | cmdType | payload | CRC-16 (high byte first). */
@RunWith(RobolectricTestRunner.class)
public class CascadeFrameTest {

    /**
     * Six bytes, the length of a MAC address; the decoded frame's address is expected to equal it.
     */
    static final byte[] SOURCE = new byte[6];
    /**
     * Target address from its hex form; frame bytes 10 to 15 must hold it.
     */
    static final byte[] TARGET = ByteUtils.parseMac("address", "AABBCC000001");

    @Test
    public void crc16IsCcittFalse() {
        // CRC-16/CCITT-FALSE (poly 0x1021, init 0xFFFF) of "123456789" is 0x29B1
        byte[] data = "123456789".getBytes(StandardCharsets.US_ASCII);
        assertArrayEquals(new byte[]{0x29, (byte) 0xB1}, CascadeBleDevice.Packet.crc16(data.length, data));
    }

    @Test
    public void encodedFrameDecodesToTheSameFields() throws Exception {
        byte[] payload = {0x04, 0x00, 0x0B, 0x3F};
        CascadeBleDevice.Packet sent = new CascadeBleDevice.Packet((byte) 7, SOURCE, TARGET, (byte) 0xB2, payload);
        byte[] frame = sent.frameBytes;
        // Overhead is 19 bytes (2 header, 1 length, 1 seq, 6 source, 6 target, 1 cmdType, 2 CRC),
        // so this 4-byte payload gives a 23-byte frame, and byte 2 holds that total.
        assertEquals(19 + payload.length, frame.length);
        assertEquals((byte) 0xAB, frame[0]);
        assertEquals((byte) 0xCB, frame[1]);
        assertEquals(frame.length, frame[2] & 0xFF);
        assertArrayEquals(TARGET, java.util.Arrays.copyOfRange(frame, 10, 16));

        CascadeBleDevice.Packet received = new CascadeBleDevice.Packet(frame);
        // The 7 passed as the constructor's first argument comes back as frameType.
        assertEquals(7, received.frameType);
        assertEquals((byte) 0xB2, received.cmdType);
        assertArrayEquals(payload, received.payload);
        // Decoding exposes the sender's address as address, which is SOURCE here.
        assertArrayEquals(SOURCE, received.address);
    }

    @Test
    public void corruptFramesAreRefused() throws Exception {
        byte[] frame = new CascadeBleDevice.Packet((byte) 1, SOURCE, TARGET, (byte) 0xB0, new byte[]{3, 5, -1, (byte) 0xAB}).frameBytes;

        byte[] badCrc = frame.clone();
        badCrc[badCrc.length - 1] ^= 0x01;
        assertRefused(badCrc, "checksum");

        byte[] flipped = frame.clone();
        // Payload starts at byte 17 after cmdType, so byte 18 is the second payload byte and only
        // the CRC can catch this flip.
        flipped[18] ^= 0x10; // a payload bit flipped in the air
        assertRefused(flipped, "checksum");

        byte[] truncated = java.util.Arrays.copyOf(frame, frame.length - 1);
        // Dropping the last byte leaves 22 bytes against a length byte that says 23.
        assertRefused(truncated, "length");

        byte[] badHeader = frame.clone();
        badHeader[0] = 0x00;
        // A wrong first header byte must be reported as unknown, not as a checksum error.
        assertRefused(badHeader, "unknown");
    }

    /**
     * Passes only when parsing throws a ProtocolException whose message contains reason;
     * acceptance, another message or another exception type each fail the test.
     */
    static void assertRefused(byte[] frame, String reason) {
        try {
            new CascadeBleDevice.Packet(frame);
            fail("accepted " + ByteUtils.toHexString(frame));
        } catch (ProtocolException e) {
            if (!e.getMessage().contains(reason)) {
                fail(e.getMessage());
            }
        } catch (Exception e) {
            fail("not a ProtocolException: " + e);
        }
    }
}
