// Stand-in for the Audience Network SDK's AdError (see README).
package com.facebook.ads;

public class AdError {
}
