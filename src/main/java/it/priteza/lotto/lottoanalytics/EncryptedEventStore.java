/*
 * Encrypts an event payload with Cryptography and writes it to private SharedPreferences. The
 * preferences file name and entry key are not kept as text; they are derived by XOR-ing fixed byte
 * tables with the event id. Both therefore depend on the event id, and storing again under the
 * same id overwrites the earlier entry.
 */
package it.priteza.lotto.lottoanalytics;

import android.content.Context;
import android.content.SharedPreferences;

import java.nio.charset.StandardCharsets;

import org.apache.cordova.CordovaInterface;

import it.priteza.lotto.cryptographyservice.CordovaCryptoException;
import it.priteza.lotto.cryptographyservice.Cryptography;

public class EncryptedEventStore {
    static final byte[] ENCODED_PREFS_NAME = {32, 4, 2, 8, 7, 4};
    static final byte[] ENCODED_PREFS_KEY = {49, 52, 61, 37};
    private final Cryptography mCrypto = new Cryptography();

    public EncryptedEventStore(CordovaInterface cordova) {
        // The cipher is set up once with the app context, before any store call.
        mCrypto.initialize(cordova.getContext());
    }

    // XORs the data with the key's bytes, repeating the key as needed
    private String xorDecode(byte[] data, String key) {
        // eventId must be non-empty, because the index below is taken modulo the key length.
        byte[] keyBytes = key.getBytes();
        byte[] decoded = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            // The key repeats over the data. With a two-byte key, data bytes 0, 1 and 2 are XOR-ed
            // with key bytes 0, 1 and 0.
            decoded[i] = (byte) (data[i] ^ keyBytes[i % keyBytes.length]);
        }
        return new String(decoded, StandardCharsets.US_ASCII);
    }

    public void store(Context context, String event, String eventId) {
        String encrypted = "";

        try {
            // If encryption throws, nothing is written, so an earlier payload for this id stays.
            encrypted = mCrypto.encrypt(event);
        } catch (CordovaCryptoException e) {
            return;
        }

        SharedPreferences settings = context.getSharedPreferences(xorDecode(ENCODED_PREFS_NAME, eventId), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(xorDecode(ENCODED_PREFS_KEY, eventId), encrypted);
        // apply updates the in-memory preferences at once and writes to disk asynchronously.
        editor.apply();
    }

}
