// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the adapter class that
// names whose network extras a request carries.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
