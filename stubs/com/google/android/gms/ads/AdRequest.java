// Stand-in for the mobile-ads request and its builder; the stand-in ad service asks for nothing,
// so they carry nothing.
package com.google.android.gms.ads;

public class AdRequest {
	public AdRequest(final Builder builder) {
	}

	public static class Builder {
	}
}
