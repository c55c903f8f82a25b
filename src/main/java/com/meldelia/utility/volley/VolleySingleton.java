package com.meldelia.utility.volley;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * One Volley request queue for the whole process, made on the first init call from the
 * application context.
 */
public class VolleySingleton {

    private static VolleySingleton instance;
    private RequestQueue requestQueue;

    private VolleySingleton() {
    }

    public static synchronized VolleySingleton getInstance() {
        if (instance == null) {
            instance = new VolleySingleton();
        }
        return instance;
    }

    public void init(Context context) {
        // Later init calls are ignored, so the queue keeps the context of the first call.
        if (requestQueue == null) {
            // The application context keeps this process-long queue from holding an Activity
            // alive.
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
    }

    public <T> void addToRequestQueue(Request<T> request) {
        // requestQueue is null until init runs, so init must come before the first request.
        requestQueue.add(request);
    }
}
