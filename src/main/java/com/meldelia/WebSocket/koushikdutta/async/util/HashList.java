/*
 * Keeps a list of values under each string key, creating the list on the first add so that one key
 * can collect several values; contains is true only when that list is non-empty.
 */
package com.meldelia.WebSocket.koushikdutta.async.util;

import java.util.ArrayList;
import java.util.Hashtable;

@SuppressWarnings("serial")
public class HashList<T> extends Hashtable<String, ArrayList<T>> {
    private static final long serialVersionUID = 1L;

    public boolean contains(final String key) {
        final ArrayList<T> ret = get(key);
        return ret != null && ret.size() > 0;
    }
    
    public void add(final String key, final T value) {
        ArrayList<T> ret = get(key);
        if (ret == null) {
            ret = new ArrayList<T>();
            put(key, ret);
        }
        ret.add(value);
    }
}
