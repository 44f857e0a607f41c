/*
 * Encrypts and decrypts strings with AES in CBC mode, producing and accepting Base64 text. Callers
 * first store a passphrase, IV and salt through the setters. Each encryptString or decryptString
 * call then derives the key from them, creates a fresh Cipher and hands it to the private encrypt
 * and decrypt helpers through shared fields. encryptString lets failures escape as
 * RuntimeException, while decryptString prints them and returns null.
 */
package tmsa.pv.adarsh.activities.auth

import android.util.Base64
import java.security.Key
import java.security.spec.KeySpec
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

class AppEncrypt {

    /**
     * Assigned by init on every public call; the helpers must not run before that, or the lateinit
     * access throws.
     */
    private lateinit var cipher: Cipher
    private lateinit var key: Key
    private var algorithm = "AES"
    private var transformation = "AES/CBC/PKCS5Padding"
    private lateinit var iv: IvParameterSpec
    /**
     * AES in CBC needs exactly 16 IV bytes, so cipher.init fails if setIv stores another length.
     */
    private var ivString: ByteArray = ByteArray(16)
    private var saltString: ByteArray = ByteArray(128)
    private var keyString: String = ""

    // Derives a 256-bit AES key from the passphrase with PBKDF2 and prepares the cipher.
    @Throws(Exception::class)
    private fun appEncryptData(key: String, iv: ByteArray, salt: ByteArray) {
        algorithm = "AES"
        transformation = "AES/CBC/PKCS5Padding"
        val factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
        // Uses 65536 iterations and a 256-bit output; the same passphrase and salt always give the
        // same key, which is what lets decryptString reverse encryptString.
        val spec: KeySpec = PBEKeySpec(key.toCharArray(), salt, 65536, 256)
        val secretKey = SecretKeySpec(factory.generateSecret(spec as PBEKeySpec).encoded, "AES")
        this.key = secretKey
        this.iv = IvParameterSpec(iv)
        init()
    }

    @Throws(java.lang.RuntimeException::class)
    private fun init() {
        try {
            // Lookup failures are rethrown as an unchecked exception that keeps only the message.
            cipher = Cipher.getInstance(transformation)
        } catch (e: java.lang.Exception) {
            throw java.lang.RuntimeException(e.message)
        }
    }

    @Throws(java.lang.RuntimeException::class)
    private fun encrypt(str: String): String {
        try {
            return encrypt(str.toByteArray(charset("UTF-8")))
        } catch (e: java.lang.Exception) {
            throw java.lang.RuntimeException(e.message)
        }
    }

    @Throws(java.lang.RuntimeException::class)
    private fun encrypt(data: ByteArray): String {
        try {
            // Initialised on each call so the one Cipher can switch between encrypt and decrypt
            // modes.
            cipher.init(Cipher.ENCRYPT_MODE, key, iv)
            // Flag 0 is Base64.DEFAULT, which wraps lines at 76 characters and appends a trailing
            // newline.
            return Base64.encode(cipher.doFinal(data), 0).toString(charset("UTF-8"))
        } catch (e: java.lang.Exception) {
            throw java.lang.RuntimeException(e.message)
        }
    }

    @Throws(java.lang.RuntimeException::class)
    private fun decrypt(str: String): String {
        try {
            return decrypt(Base64.decode(str, 0))
        } catch (e: java.lang.Exception) {
            throw java.lang.RuntimeException(e.message)
        }
    }

    @Throws(java.lang.RuntimeException::class)
    private fun decrypt(data: ByteArray): String {
        try {
            cipher.init(Cipher.DECRYPT_MODE, key, iv)
            // A wrong key, IV or salt usually fails here on padding and is rethrown as
            // RuntimeException.
            return String(cipher.doFinal(data), charset("UTF-8"))
        } catch (e: java.lang.Exception) {
            throw java.lang.RuntimeException(e.message)
        }
    }

    fun encryptString(content: String): String {
        appEncryptData(getKey(), getIV(), getSalt())
        return encrypt(content)
    }

    fun decryptString(content: String?): String? {
        return try {
            appEncryptData(getKey(), getIV(), getSalt())
            // A null input returns null without decrypting, just as a failure does.
            content?.let { decrypt(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Keeps the caller's array reference, so later changes to that array affect later calls.
     */
    fun setIv(key: ByteArray) {
        ivString = key
    }

    fun setSalt(key: ByteArray) {
        saltString = key
    }

    fun setKey(key: String) {
        keyString = key
    }

    private fun getIV(): ByteArray {
        return ivString
    }

    private fun getSalt(): ByteArray {
        return saltString
    }

    private fun getKey(): String {
        return keyString
    }

}
