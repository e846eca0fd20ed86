// Small replacement, written for this app from its callers, for a library that no registry here
// serves (PersistentCookieJar); own code, not recalled from the library.
package com.franmontiel.persistentcookiejar;

import okhttp3.CookieJar;

/** A CookieJar whose cookies can be dropped. */
public interface ClearableCookieJar extends CookieJar {

    /** Drops the session cookies (those without an expiry); the persistent ones stay. */
    void clearSession();

    /** Drops every cookie, the stored ones too. */
    void clear();
}
