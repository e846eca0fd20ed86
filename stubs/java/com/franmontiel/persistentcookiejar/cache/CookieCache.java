// Small replacement, written for this app from its callers, for a library that no registry here
// serves (PersistentCookieJar); own code, not recalled from the library.
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;

import okhttp3.Cookie;

/** The cookies in memory; iterating allows removing. */
public interface CookieCache extends Iterable<Cookie> {

    /** Adds the cookies, each replacing a held one of the same name, domain and path. */
    void addAll(Collection<Cookie> cookies);

    void clear();
}
