// Stand-in for play-services-places' com.google.android.gms.location.places.Place (not served by
// the registry; play-services-places is gone from newer releases). ChatActivity only reads the
// picked place's coordinates.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {

    LatLng getLatLng();
}
