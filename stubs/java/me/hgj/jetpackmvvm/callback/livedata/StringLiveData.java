// Small replacement, written for this app from its callers, for a library that no registry here
// serves (JetpackMvvm); own code, not recalled from the library.
package me.hgj.jetpackmvvm.callback.livedata;

import androidx.lifecycle.MutableLiveData;

/** A MutableLiveData of String; like any LiveData, a new observer gets the last value. */
public class StringLiveData extends MutableLiveData<String> {
}
