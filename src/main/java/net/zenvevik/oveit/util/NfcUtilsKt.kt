@file:JvmName("NfcUtilsKt")

package net.zenvevik.oveit.util

/**
 * Indexed by nibble value 0..15, so the order and length must stay fixed.
 */
internal val HEX_CHARS = "0123456789ABCDEF".toCharArray()
