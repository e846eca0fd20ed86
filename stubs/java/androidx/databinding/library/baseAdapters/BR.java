/*
 * A small replacement for the AndroidX data binding adapters, written for this app, since no
 * registry here serves them.
 */
package androidx.databinding.library.baseAdapters;

/**
 * Field ids of the adapters library: only the id for all fields.
 */
public class BR {
    public static final int _all = 0;
}
