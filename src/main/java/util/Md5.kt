package util

import java.math.BigInteger
import java.security.MessageDigest

/** MD5 digest of [text] as 32 lowercase hex digits, the form in which passwords are sent. */
fun md5Hex(text: String): String =
    BigInteger(1, MessageDigest.getInstance("MD5").digest(text.toByteArray())).toString(16).padStart(32, '0')
