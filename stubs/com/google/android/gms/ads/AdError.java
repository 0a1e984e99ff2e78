/* Stand-in for the Google Mobile Ads SDK (not served here): no network, nothing rendered. */
package com.google.android.gms.ads;

public class AdError {
}
