// Stand-in for play-services-places' com.google.android.gms.location.places.ui.PlacePicker (not
// served by the registry), with the members ChatActivity calls. IntentBuilder.build makes the
// Play Services "pick a place" intent and fails when no installed app answers it; getPlace reads
// the picked coordinates from the result's "geo:latitude,longitude" data.
package com.google.android.gms.location.places.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

public class PlacePicker {

    /** The picked place, or null when the result carries no geo: coordinates. */
    public static Place getPlace(Context context, Intent intent) {
        Uri data = intent.getData();
        if (data == null || !"geo".equals(data.getScheme())) {
            return null;
        }
        // geo:lat,lng or geo:lat,lng?q=...
        String[] parts = data.getSchemeSpecificPart().split("\\?")[0].split(",");
        if (parts.length < 2) {
            return null;
        }
        final LatLng latLng = new LatLng(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]));
        return new Place() {
            @Override
            public LatLng getLatLng() {
                return latLng;
            }
        };
    }

    public static class IntentBuilder {

        public Intent build(Activity activity)
                throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
            Intent intent = new Intent("com.google.android.gms.location.places.ui.PICK_PLACE");
            intent.setPackage("com.google.android.gms");
            // Only the not-available case is thrown; the library also throws
            // GooglePlayServicesRepairableException when Play Services can be updated or enabled.
            if (intent.resolveActivity(activity.getPackageManager()) == null) {
                throw new GooglePlayServicesNotAvailableException(ConnectionResult.SERVICE_MISSING);
            }
            return intent;
        }
    }
}
