// Stand-in for the Facebook SDK's com.facebook.GraphResponse (facebook-core). GraphRequest's
// callback receives one; the app reads nothing from it.
package com.facebook;

public class GraphResponse {
}
