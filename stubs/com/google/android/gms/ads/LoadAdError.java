// Stand-in for the mobile-ads load error; the stand-in ad service never fails.
package com.google.android.gms.ads;

public class LoadAdError {
}
