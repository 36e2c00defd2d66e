/*
 * Encrypts and decrypts text with AES in CBC mode with PKCS5 padding, using a key and IV kept in
 * static fields that the companion's setters fill. Text becomes UTF-8 bytes, the key is fitted to
 * 32 bytes and the IV to 16, the cipher runs, and the ciphertext is Base64-encoded on one line.
 * getEncryptedRequest serializes any object to JSON with Gson, encrypts it, and wraps the result
 * in a DataModel.ApiRequest. The string-level decrypt methods reverse these steps and return an
 * empty string on any failure instead of throwing.
 */
package com.beldevio.android.appexe.apphavells.p1.utils;

import android.util.Base64;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import app.util.NetworkUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.google.gson.Gson;

public final class EncryptionUtility {
    public static final Companion Companion = new Companion(null);
    private static final String cipherTransformation = "AES/CBC/PKCS5Padding";
    private static final String aesEncryptionAlgorithm = "AES";
    /**
     * Shared by every caller in the process, like IV below; setKey and setIV have to run before
     * any encrypt or decrypt call so both sides use the same material.
     */
    private static String key = "";
    private static final String characterEncoding = "UTF-8";
    private static String IV = "";

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getKey() {
            return EncryptionUtility.key;
        }

        public final void setKey(String str) {
            NetworkUtils.checkNotNullParameter("<set-?>", str);
            EncryptionUtility.key = str;
        }

        public final String getIV() {
            return EncryptionUtility.IV;
        }

        public final void setIV(String str) {
            NetworkUtils.checkNotNullParameter("<set-?>", str);
            EncryptionUtility.IV = str;
        }

        public final DataModel.ApiRequest getEncryptedRequest(Object obj) {
            NetworkUtils.checkNotNullParameter("json", obj);
            Gson jsonSerializer = new Gson();
            // encrypt(String) yields the Base64 ciphertext of the JSON text, so the request
            // carries only that one encoded string.
            String str = java.lang.String.valueOf(encrypt(jsonSerializer.toJson(obj)));
            DataModel.ApiRequest apiRequest = new DataModel.ApiRequest(str);
            AppLog.Companion.printLog("apiRequest==" + apiRequest);
            return apiRequest;
        }

        public final String encrypt(String str) {
            byte[] bArr;
            if (str == null) {
                bArr = null;
            } else {
                Charset forName = Charset.forName(EncryptionUtility.characterEncoding);
                NetworkUtils.checkNotNullValue("forName(charsetName)", forName);
                bArr = str.getBytes(forName);
            }
            // Flag 2 is Base64.NO_WRAP, so no line breaks are added; for example, 20 plaintext
            // bytes pad to 32 ciphertext bytes, which encode to 44 characters.
            String encodeToString = Base64.encodeToString(encrypt(bArr, getKeyBytes(getKey()), getKeyBytesIV(getIV())), 2);
            return encodeToString;
        }

        /**
         * A malformed Base64 string or a wrong key or IV lands in the catch, so an empty result
         * may mean failure rather than empty plaintext.
         */
        public final String decrypt(String str) {
            NetworkUtils.checkNotNullParameter("encryptedText", str);
            try {
                byte[] decrypt = decrypt(Base64.decode(str, 2), getKeyBytes(getKey()), getKeyBytesIV(getIV()));
                NetworkUtils.checkNotNull(decrypt);
                Charset forName = Charset.forName(EncryptionUtility.characterEncoding);
                NetworkUtils.checkNotNullValue("forName(charsetName)", forName);
                return new String(decrypt, forName);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        /**
         * Same steps as encrypt(String), but a null plaintext is rejected up front instead of
         * being handed to the cipher.
         */
        public final String encrypt1(String str) {
            NetworkUtils.checkNotNullParameter("plainText", str);
            Charset forName = Charset.forName(EncryptionUtility.characterEncoding);
            NetworkUtils.checkNotNullValue("forName(charsetName)", forName);
            byte[] bytes = str.getBytes(forName);
            NetworkUtils.checkNotNullValue("this as java.lang.String).getBytes(charset)", bytes);
            byte[] keyBytes = getKeyBytes(getKey());
            byte[] keyBytesIV = getKeyBytesIV(getIV());
            String encodeToString = Base64.encodeToString(encrypt(bytes, keyBytes, keyBytesIV), 2);
            NetworkUtils.checkNotNullValue("encodeToString(encrypt(p…eybytes), Base64.NO_WRAP)", encodeToString);
            return encodeToString;
        }

        /**
         * Same as decrypt(String) except the input is not null-checked before decoding.
         */
        public final String decrypt1(String str) {
            try {
                byte[] decrypt = decrypt(Base64.decode(str, 2), getKeyBytes(getKey()), getKeyBytesIV(getIV()));
                NetworkUtils.checkNotNull(decrypt);
                Charset forName = Charset.forName(EncryptionUtility.characterEncoding);
                NetworkUtils.checkNotNullValue("forName(charsetName)", forName);
                return new String(decrypt, forName);
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        /**
         * Mode 1 is Cipher.ENCRYPT_MODE; any failure, checked or not, is rethrown unchanged
         * through sneakyThrow, so callers of the string methods meet it unchecked.
         */
        public final byte[] encrypt(byte[] bArr, byte[] bArr2, byte[] bArr3) {
            try {
                Cipher cipher = Cipher.getInstance(EncryptionUtility.cipherTransformation);
                cipher.init(1, new SecretKeySpec(bArr2, EncryptionUtility.aesEncryptionAlgorithm), new IvParameterSpec(bArr3));
                return cipher.doFinal(bArr);
            } catch (Throwable thrown) {
                // checked exceptions are passed on undeclared
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Mode 2 is Cipher.DECRYPT_MODE; unlike the encrypt overload, the checked exceptions are
         * declared and the string-level callers catch them.
         */
        public final byte[] decrypt(byte[] bArr, byte[] bArr2, byte[] bArr3) throws InvalidAlgorithmParameterException,
                InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
                NoSuchPaddingException {
            Cipher cipher = Cipher.getInstance(EncryptionUtility.cipherTransformation);
            cipher.init(2, new SecretKeySpec(bArr2, EncryptionUtility.aesEncryptionAlgorithm), new IvParameterSpec(bArr3));
            return cipher.doFinal(bArr);
        }

        // Key bytes are zero-padded or truncated to 32 bytes
        private final byte[] getKeyBytes(String str) {
            // A 32-byte array makes the cipher run AES-256; for example, a 3-byte key keeps its 3
            // bytes followed by 29 zeros, and the cut is by bytes, so a multi-byte UTF-8 character
            // can be split.
            byte[] bArr = new byte[32];
            Charset forName = Charset.forName(EncryptionUtility.characterEncoding);
            NetworkUtils.checkNotNullValue("forName(charsetName)", forName);
            byte[] bytes = str.getBytes(forName);
            NetworkUtils.checkNotNullValue("this as java.lang.String).getBytes(charset)", bytes);
            System.arraycopy(bytes, 0, bArr, 0, Math.min(bytes.length, 32));
            return bArr;
        }

        private final byte[] getKeyBytesIV(String str) {
            // CBC needs an IV of exactly one 16-byte AES block; a 20-byte IV string keeps only its
            // first 16 bytes, and a shorter one is zero-filled.
            byte[] bArr = new byte[16];
            Charset forName = Charset.forName(EncryptionUtility.characterEncoding);
            NetworkUtils.checkNotNullValue("forName(charsetName)", forName);
            byte[] bytes = str.getBytes(forName);
            NetworkUtils.checkNotNullValue("this as java.lang.String).getBytes(charset)", bytes);
            System.arraycopy(bytes, 0, bArr, 0, Math.min(bytes.length, 16));
            return bArr;
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
