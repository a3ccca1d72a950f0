// Stand-in for the Audience Network SDK's Ad (see README).
package com.facebook.ads;

public interface Ad {
}
