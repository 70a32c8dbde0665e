package net.zenvevik.oveit.util

import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.Tag
import android.nfc.tech.Ndef
import android.nfc.tech.NdefFormatable
import net.zenvevik.core.util.Logger
import java.io.IOException

/**
 * Indexed by nibble value 0..15, so the order and length must stay fixed.
 */
internal val HEX_CHARS = "0123456789ABCDEF".toCharArray()

object NfcUtils {

    // Converts the bytes to an upper-case hex string, two characters per byte
    fun bytesToHex(bytes: ByteArray): String {
        val result = StringBuffer()
        for (byte in bytes) {
            val value = byte.toInt()
            // toInt sign-extends negative bytes, but masking before the unsigned shift keeps each
            // index in 0..15; a byte of -1 gives "FF".
            result.append(HEX_CHARS[(value and 0xF0).ushr(4)])
            result.append(HEX_CHARS[value and 0x0F])
        }
        return result.toString()
    }

    fun writeMessageToTag(payload: String, tag: Tag): Boolean {
        // write a message to NFC tag
        val record = NdefRecord(
            NdefRecord.TNF_EXTERNAL_TYPE,
            "oveit.com:nfcapp".toByteArray(),
            byteArrayOf(),
            payload.toByteArray()
        )
        // The payload is UTF-8 encoded into one external-type record with an empty id.
        val message = NdefMessage(arrayOf(record))
        try {
            // If the tag is already formatted, just write the message to it
            val ndef = Ndef.get(tag)
            if (ndef != null) {
                ndef.connect()
                // Make sure the tag is writable
                if (!ndef.isWritable) {
                    ndef.close()
                    return false
                }

                // Check if there's enough space on the tag for the message
                val size = message.toByteArray().size
                // The whole encoded message is checked against the limit, record headers included,
                // not just the payload.
                if (ndef.maxSize < size) {
                    ndef.close()
                    return false
                }

                // Write the message to the tag; the connection is closed even when the write fails
                try {
                    ndef.writeNdefMessage(message)
                } finally {
                    ndef.close()
                }

                return true
            } else {
                // If the tag is not formatted, format it with the message
                val format = NdefFormatable.get(tag) ?: return false
                try {
                    format.connect()
                    format.format(message)
                    return true
                } catch (e: IOException) {
                    return false
                } finally {
                    format.close()
                }
            }
        } catch (e: Exception) {
            Logger.e(e)
        }

        return false
    }

}
