package net.zenvevik.ping;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * UserInfo is a helper class holding information about the user currently logged in
 * on the device and/or in the app.
 */
public class UserInfo {
    private static final String PREFIX_USER_ATTRIBUTES = "user.attrs.";
    private static final String KEY_USER_ID = "user.id";
    private static final String KEY_ANON_USER_ID = "user.anonymized_id";
    private static final String KEY_USER_NAME = "user.name";
    private static final String KEY_USER_EMAIL = "user.email";

    /**
     * A set, so adding a listener twice has no effect and notification order is unspecified.
     */
    private final Set<UserInfoUpdatedListener> listeners;
    private final Storage storage;

    private String anonymizedId;
    private String id;
    private String name;
    private String email;
    private Map<String, String> attributes;

    /**
     * Restores persisted values. Missing keys leave the fields null, and attributes come from keys
     * stored under PREFIX_USER_ATTRIBUTES.
     */
    UserInfo(Storage storage) {
        this.storage = storage;
        listeners = new HashSet<>();

        id = storage.getString(KEY_USER_ID, null);
        anonymizedId = storage.getString(KEY_ANON_USER_ID, null);
        name = storage.getString(KEY_USER_NAME, null);
        email = storage.getString(KEY_USER_EMAIL, null);
        attributes = storage.getMap(PREFIX_USER_ATTRIBUTES);
    }

    void addListener(UserInfoUpdatedListener listener) {
        listeners.add(listener);
    }

    void removeListener(UserInfoUpdatedListener listener) {
        listeners.remove(listener);
    }

    /**
     * Sets user id, name and email.
     */
    public void set(String id, String name, String email) {
        this.id = id;
        this.name = name;
        this.email = email;

        storage.putString(KEY_USER_ID, id);
        storage.putString(KEY_USER_NAME, name);
        storage.putString(KEY_USER_EMAIL, email);

        // The anonymized id is recomputed and persisted with every id change so the two stay in
        // step.
        anonymizeId(id);

        // Listeners are notified once, after all three fields are set.
        dispatchChanged();
    }

    /**
     * Returns MD5 hash of the user id for an anonymized identification.
     */
    public String getAnonymizedId() {
        return anonymizedId;
    }

    public String getId() {
        return id;
    }

    /**
     * Sets the user id for this application.
     */
    public void setId(String id) {
        this.id = id;
        storage.putString(KEY_USER_ID, id);
        anonymizeId(id);
        dispatchChanged();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
        storage.putString(KEY_USER_NAME, name);
        dispatchChanged();
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
        storage.putString(KEY_USER_EMAIL, email);
        dispatchChanged();
    }

    /**
     * Returns an unmodifiable Map holding additional attributes of the logged in user.
     */
    public Map<String, String> getAttributes() {
        // A read-only view, so it reflects later setAttribute calls.
        return Collections.unmodifiableMap(attributes);
    }

    /**
     * Looks up a string attribute of the user.
     * @param key Attribute key
     * @return value or {@code null} if key is not found
     */
    public String getAttribute(String key) {
        return attributes.get(key);
    }

    /**
     * Sets a string attribute of this user and writes it to storage.
     * @param key Attribute key
     * @param value Attribute value
     */
    public void setAttribute(String key, String value) {
        attributes.put(key, value);

        // Persisted under the prefix so the constructor's getMap call can load it again.
        String attributeKey = PREFIX_USER_ATTRIBUTES + key;
        storage.putString(attributeKey, value);

        dispatchChanged();
    }

    private void dispatchChanged() {
        // Listeners run synchronously on the thread that made the change.
        for (UserInfoUpdatedListener listener : listeners) {
            listener.onUserInfoUpdated(this);
        }
    }

    private void anonymizeId(String id) {
        // A null id clears the anonymized id as well.
        anonymizedId = id != null ? md5Hash(id) : null;
        storage.putString(KEY_ANON_USER_ID, anonymizedId);
    }

    private String md5Hash(String value) {
        try {
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            // US-ASCII encodes one byte per char, so the string length is used as the byte count.
            digest.update(value.getBytes(Charset.forName("US-ASCII")), 0, value.length());
            byte[] magnitude = digest.digest();
            // Signum 1 makes the digest read as a positive number whatever its first bit.
            BigInteger bi = new BigInteger(1, magnitude);
            // A 16-byte MD5 digest gives "%032x", zero-padded so leading zero bytes are kept.
            String result = String.format("%0" + (magnitude.length << 1) + "x", bi);

            return result;
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, the error is logged and the anonymized id becomes null.
            Ping.e(e);
            return null;
        }
    }

    @Override
    public String toString() {
        return "UserInfo{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", email='" + email + '\'' +
                ", attributes=" + attributes +
                ", anonymizedId='" + anonymizedId + '\'' +
                '}';
    }

    public interface UserInfoUpdatedListener {
        void onUserInfoUpdated(UserInfo userInfo);
    }
}
